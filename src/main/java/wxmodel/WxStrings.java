/*
 * Resource ids of the app id string and of the error messages for a missing API, an app that is
 * not installed, and a failed send.
 */
package wxmodel;

import cn.hk288.edu.R;

public final class WxStrings {
    public static final int APP_ID = R.string.wx_app_id;
    public static final int ERR_NO_API = R.string.wx_err_no_api;
    public static final int ERR_NOT_INSTALLED = R.string.wx_err_not_installed;
    public static final int ERR_SEND_FAILED = R.string.wx_err_send_failed;
}

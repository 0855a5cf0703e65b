/*
 * Resource ids of the analytics app key and channel strings, which ChannelInit reads at start.
 */
package uappconfig;

import cn.hk288.edu.R;

public final class AppIds {
    public static final int APP_KEY = R.string.umeng_app_key;
    public static final int APP_CHANNEL = R.string.umeng_channel;
}

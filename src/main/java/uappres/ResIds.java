/*
 * Resource id of the channel string, the same resource that AppIds.APP_CHANNEL names.
 */
package uappres;

import cn.hk288.edu.R;

public final class ResIds {
    public static final int CHANNEL = R.string.umeng_channel;
}

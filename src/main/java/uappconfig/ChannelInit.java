package uappconfig;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

public class ChannelInit {

    /** Starts Umeng with the app key and channel settings, as a phone, with no push secret. */
    public static void init(Context context) {
        UMConfigure.init(context, context.getString(AppIds.APP_KEY), context.getString(AppIds.APP_CHANNEL),
                UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}

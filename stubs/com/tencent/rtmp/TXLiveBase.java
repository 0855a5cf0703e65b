/*
 * Stand-in for the LiteAV SDK's base (a renderer) and its licence server (none can be had here):
 * every licence is refused, and the listener gets a non-zero result.
 */
package com.tencent.rtmp;

import android.content.Context;

public class TXLiveBase {
    private static final TXLiveBase instance = new TXLiveBase();
    private static TXLiveBaseListener listener;

    public static TXLiveBase getInstance() {
        return instance;
    }

    public static void setListener(TXLiveBaseListener licenceListener) {
        listener = licenceListener;
    }

    public void setLicence(Context context, String url, String key) {
        if (listener != null) {
            listener.onLicenceLoaded(-1, "licence server unavailable");
        }
    }
}

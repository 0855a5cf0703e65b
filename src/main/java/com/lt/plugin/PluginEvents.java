package com.lt.plugin;

import pluginapi.PageCallback;

public class PluginEvents {

    /**
     * Sends one answer to the page; a null callback is ignored.
     */
    public static void sendCallback(int code, String data, PageCallback callback, boolean keepAlive) {
        if (callback != null) {
            callback.onCallback(code, data, keepAlive);
        }
    }
}

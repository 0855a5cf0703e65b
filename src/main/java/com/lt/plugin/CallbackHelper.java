/*
 * Shorthands over PluginEvents.sendCallback. callbackOk answers with success code 0, the others
 * take a code, and only callbackKeepAlive can keep the call open.
 */
package com.lt.plugin;

import pluginapi.PageCallback;

public class CallbackHelper {

    public static void callbackOk(String data, PageCallback callback) {
        PluginEvents.sendCallback(0, data, callback, false);
    }

    public static void callbackKeepAlive(int code, String data, PageCallback callback, boolean keepAlive) {
        PluginEvents.sendCallback(code, data, callback, keepAlive);
    }

    public static void callback(int code, String data, PageCallback callback) {
        PluginEvents.sendCallback(code, data, callback, false);
    }
}

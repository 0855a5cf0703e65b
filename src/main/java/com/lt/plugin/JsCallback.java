/*
 * Answers page calls through PluginEvents.sendCallback. respond serializes the data with Gson,
 * respondString passes text unchanged, and every method except respondWithCode closes the call.
 */
package com.lt.plugin;

import pluginapi.PageCallback;

public class JsCallback {

    /** Success with the data as JSON. */
    public static void respond(Object data, PageCallback callback) {
        // Example: true becomes the text true, and a String becomes a quoted JSON string.
        PluginEvents.sendCallback(0, JsonUtil.toJson(data), callback, false);
    }

    public static void respondString(String data, PageCallback callback) {
        PluginEvents.sendCallback(0, data, callback, false);
    }

    public static void respondWithCode(int code, String data, PageCallback callback, boolean keepAlive) {
        PluginEvents.sendCallback(code, data, callback, keepAlive);
    }

    public static void fail(int code, String message, PageCallback callback) {
        PluginEvents.sendCallback(code, message, callback, false);
    }
}

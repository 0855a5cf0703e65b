/*
 * Carries a page's call from the JavaScript thread to the UI thread, then picks a handler in
 * order: PayPlugin.pay, then WxBridge for IWx, then any public method taking JSONObject,
 * ActivityBase and a callback that PageAnswer satisfies. A call that matches nothing, or has bad
 * argument JSON, is answered with ERR_NO_CALL.
 */
package com.lt.plugin;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import api.PayPlugin;
import pluginapi.Callback;
import pluginapi.ResultCallback;

/**
 * The start page's JavaScript interface (window.ltapp): ltapp.call(plugin, method, argsJson,
 * callbackId) runs the call on the activity's plugin instance, and every answer goes back as
 * ltappCallback(callbackId, code, data, keepAlive).
 */
public class PluginBridge {
    public static final String NAME = "ltapp";
    /** The code of an answer to an unknown plugin or method, or to arguments that are not JSON. */
    public static final int ERR_NO_CALL = -1;

    private final ActivityBase activity;
    private final WebView webView;

    public PluginBridge(ActivityBase activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @JavascriptInterface
    public void call(String plugin, String method, String args, String callbackId) {
        // JavascriptInterface methods run on a WebView background thread, so the work is posted to
        // the UI thread. Each call gets a new PageAnswer bound to its id.
        activity.runOnUiThread(() -> invoke(plugin, method, args, new PageAnswer(callbackId)));
    }

    private void invoke(String name, String method, String args, PageAnswer cb) {
        Object plugin = activity.getPlugin(name);
        JSONObject json;
        try {
            // Null or empty args become an empty object, so handlers can use opt getters on it.
            json = new JSONObject(args == null || args.isEmpty() ? "{}" : args);
        } catch (JSONException e) {
            cb.onCallback(ERR_NO_CALL, "bad arguments: " + e.getMessage(), false);
            return;
        }
        // For a pay plugin, "pay" is always handled here; a missing orderInfo arrives as "".
        if (plugin instanceof PayPlugin && "pay".equals(method)) {
            ((PayPlugin) plugin).pay(activity, json.optString("orderInfo"), cb);
            return;
        }
        // WxBridge returns false for names it does not know, which leaves them to reflection.
        if (plugin instanceof IWx && WxBridge.call((IWx) plugin, method, json, activity, cb)) {
            return;
        }
        if (plugin != null) {
            for (Method m : plugin.getClass().getMethods()) {
                Class<?>[] p = m.getParameterTypes();
                // The third parameter is checked against cb itself, so a method taking any
                // interface that PageAnswer implements, or Object, matches. The first match in
                // getMethods order wins.
                if (m.getName().equals(method) && p.length == 3 && p[0] == JSONObject.class
                        && p[1] == ActivityBase.class && p[2].isInstance(cb)) {
                    try {
                        m.invoke(plugin, json, activity, cb);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        // A plugin's exception is rethrown unchecked on the UI thread with its
                        // cause, and the page gets no answer.
                        throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
                    }
                    return;
                }
            }
        }
        cb.onCallback(ERR_NO_CALL, "no such call: " + name + "." + method, false);
    }

    /**
     * The page callback bound to one callback id, under every callback type the plugins use.
     */
    class PageAnswer implements Callback, api.JsCallback, api.Callback<String>, ResultCallback<Integer, String> {
        private final String id;

        PageAnswer(String id) {
            this.id = id;
        }

        @Override
        public void onCallback(int code, String data, boolean keepAlive) {
            // id and data are quoted as JSON strings, so quotes and newlines stay inside string
            // literals; for example, a"b becomes "a\"b". A page without window.ltappCallback
            // ignores the answer.
            String js = "window.ltappCallback&&ltappCallback(" + JSONObject.quote(id) + "," + code + ","
                    + (data == null ? "null" : JSONObject.quote(data)) + "," + keepAlive + ")";
            // Posted to the UI thread because a plugin may answer from its own thread.
            activity.runOnUiThread(() -> webView.evaluateJavascript(js, null));
        }

        @Override
        public void onResult(String result) {
            // A single-result callback means success, code 0, and closes the call.
            onCallback(0, result, false);
        }

        @Override
        public void onResult(Integer code, String data) {
            onCallback(code, data, false);
        }
    }
}

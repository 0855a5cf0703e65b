/*
 * Thin helpers for plugins. toast and setupWindow delegate to PluginUtils, and Result builds the
 * map a plugin answers with through chained puts.
 */
package com.lt.plugin;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

public class PluginUtil {

    public static void toast(Context context, String message) {
        PluginUtils.showToast(context, message);
    }

    /** A full-screen window that keeps the screen on, without the navigation bar. */
    public static void setupWindow(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        PluginUtils.hideNavigationBar(activity.getWindow());
    }

    /**
     * size is the HashMap's initial capacity, not a limit on entries.
     */
    public static Result newResult(int size) {
        return new Result(size);
    }

    /** Builds the map that a plugin answers with. */
    public static class Result {
        private final Map<String, Object> map;

        Result(int size) {
            map = new HashMap<>(size);
        }

        public Result put(String key, Object value) {
            map.put(key, value);
            return this;
        }

        public Map<String, Object> build() {
            // Returns the builder's own map, so later puts on this Result also appear in it.
            return map;
        }
    }
}

/*
 * Gson conversion shared by the bridge and the config; one Gson instance serves every call.
 */
package com.lt.plugin;

import com.google.gson.Gson;

public class JsonUtil {
    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Object data) {
        return gson.toJson(data);
    }
}

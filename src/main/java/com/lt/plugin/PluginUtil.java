package com.lt.plugin;

import java.util.HashMap;
import java.util.Map;

public class PluginUtil {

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
            return map;
        }
    }
}

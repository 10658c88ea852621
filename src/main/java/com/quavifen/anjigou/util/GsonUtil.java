/*
 * Keeps one eagerly created Gson behind a singleton and exposes a typed wrapper that parses JSON
 * into a given class.
 */
package com.quavifen.anjigou.util;

import com.google.gson.Gson;

public class GsonUtil {
    private static final GsonUtil instance = new GsonUtil();
    private final Gson gson = new Gson();

    public static GsonUtil getInstance() {
        return instance;
    }

    public <T> T jsonToObj(String json, Class<T> clz) {
        return gson.fromJson(json, clz);
    }
}

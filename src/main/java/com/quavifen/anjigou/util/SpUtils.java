/*
 * Reads and writes values in one private SharedPreferences file. The typed accessor is chosen from
 * the runtime type of the value written or of the default read. String lists are stored as JSON
 * text under a single key. Writes go through apply, so they are queued and saved asynchronously.
 */
package com.quavifen.anjigou.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavifen.anjigou.App;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences 存取，按默认值的类型读写
 */
public class SpUtils {
    private static final String FILE_NAME = "anjigou";

    private static SharedPreferences sp() {
        return App.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setParam(String key, Object object) {
        SharedPreferences.Editor editor = sp().edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // Every other type, Double included, is stored as its toString text, so it must be
            // read back with a String default.
            editor.putString(key, object == null ? null : object.toString());
        }
        editor.apply();
    }

    public static Object getParam(String key, Object defaultObject) {
        SharedPreferences sp = sp();
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // Handles String or null defaults; a default of any other type throws ClassCastException
        // here. A stored value whose type differs from the default's also makes SharedPreferences
        // throw.
        return sp.getString(key, (String) defaultObject);
    }

    public static void saveList(String key, List<String> list) {
        // The list is serialized to a JSON array string, for example ["a","b"].
        setParam(key, new Gson().toJson(list));
    }

    public static List<String> getList(String key) {
        // A missing key falls back to "[]", which parses to an empty list.
        List<String> list = new Gson().fromJson((String) getParam(key, "[]"), new TypeToken<List<String>>() {
        }.getType());
        // Gson returns null for empty text, so this guard makes callers always get a list.
        return list == null ? new ArrayList<String>() : list;
    }
}

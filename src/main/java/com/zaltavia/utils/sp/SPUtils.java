/*
 * Typed key-value storage over SharedPreferences, with one cached wrapper per file name. put picks
 * the SharedPreferences type from the value's runtime class. get picks it from the default value's
 * class, so a key must be read with a default of the same type it was written with.
 */
package com.zaltavia.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaltavia.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences by file name. {@code get} reads the stored type of its default value.
 */
public final class SPUtils {

    /**
     * File used by the no-argument getInstance.
     */
    private static final String DEFAULT_NAME = "spUtils";
    /**
     * One wrapper per file name, reached only through the synchronized getInstance.
     */
    private static final Map<String, SPUtils> INSTANCES = new HashMap<>();

    private final SharedPreferences sp;

    private SPUtils(String name) {
        // Uses the application context, so a cached wrapper never holds a screen.
        sp = Utils.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        return getInstance(DEFAULT_NAME);
    }

    /**
     * Synchronized, so concurrent first calls for one name still create a single wrapper.
     */
    public static synchronized SPUtils getInstance(String name) {
        SPUtils utils = INSTANCES.get(name);
        if (utils == null) {
            utils = new SPUtils(name);
            INSTANCES.put(name, utils);
        }
        return utils;
    }

    /**
     * A null value removes the key. A Double or any other unlisted type is stored as its toString,
     * so 1.5 becomes the string "1.5" and must be read back with a String default.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        // apply writes asynchronously, but the in-memory value is visible to get at once.
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        Object value;
        // A null default falls through to the getString branch. SharedPreferences throws
        // ClassCastException when the stored type differs from the default's.
        if (defaultValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = sp.getFloat(key, (Float) defaultValue);
        } else {
            value = sp.getString(key, (String) defaultValue);
        }
        // The cast is unchecked; the value matches T only when T is the default's class.
        return (T) value;
    }

    /**
     * Removes every key in this file only.
     */
    public void clear() {
        sp.edit().clear().apply();
    }
}

/*
 * Wraps one shared Gson instance to turn JSON text into objects and lists, plus org.json lookups
 * of single keys.
 */
package com.pridatec.mclibrary.utils;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.List;

/** Gson parsing helpers. */
public class JsonPraise {
    private static final Gson gson = new Gson();

    /** Returns null when the text does not parse. */
    public static <T> T jsonToObj(String json, Class<T> cls) {
        // Catches every exception, not only parse errors, and prints it before returning null.
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * type should be a full generic type, such as one taken from a TypeToken; a raw List type
     * would give maps instead of beans.
     */
    public static <T> List<T> opt001ListData(JSONArray array, Type type) {
        return gson.fromJson(array.toString(), type);
    }

    public static Object opt001ObjData(String json, Class<?> cls, String key) throws JSONException {
        Object value = new JSONObject(json).opt(key);
        // A missing key gives null rather than an exception; a present value is turned back into
        // text and parsed into cls.
        return value == null ? null : gson.fromJson(value.toString(), cls);
    }

    public static String optCode(String json, String key) throws JSONException {
        // A missing key gives an empty string; text that is not a JSON object throws
        // JSONException.
        return new JSONObject(json).optString(key);
    }
}

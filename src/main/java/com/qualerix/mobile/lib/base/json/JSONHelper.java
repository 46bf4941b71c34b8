/*
 * Converts objects to and from JSON text with Gson and org.json. Every Gson read goes through one
 * private parse step that returns null instead of throwing, both for empty input and for malformed
 * or mismatched JSON, so callers must check for null. Generic targets such as List<Foo> are built
 * at runtime from a raw class plus its type arguments. The org.json helpers read single fields and
 * build small objects; on bad input they also yield null, "" or false rather than throwing.
 */
package com.qualerix.mobile.lib.base.json;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.internal.$Gson$Types;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.List;

public class JSONHelper {

    /**
     * One shared default instance; Gson instances are thread-safe, so static reuse across threads
     * works.
     */
    private static final Gson GSON = new Gson();
    /**
     * Used only by fromJsonListWithDate. Date fields are read and written in the year-month-day
     * hour:minute:second pattern.
     */
    private static final Gson GSON_DATE = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static String toJson(Object object, Type type) {
        return GSON.toJson(object, type);
    }

    public static String toJsonList(List<?> list, Class<?> clazz) {
        // A Class object cannot carry type arguments, so the List<clazz> type is built here for
        // Gson.
        return GSON.toJson(list, $Gson$Types.newParameterizedTypeWithOwner(null, List.class, clazz));
    }

    public static JSONObject toJsonObject(Object object) {
        // Returns null when org.json cannot read the text as an object, for example when the
        // object serialises to an array or a plain value.
        return getJSONObject(toJson(object));
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return fromJson(json, (Type) clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        return parse(GSON, json, type);
    }

    /**
     * Parses a generic type: raw type with its type arguments, e.g. (Response.class, Data.class).
     */
    public static <T> T fromJson(String json, Class<?> raw, Type... args) {
        // An empty args array uses the raw class as it is.
        return parse(GSON, json, args.length == 0 ? raw : $Gson$Types.newParameterizedTypeWithOwner(null, raw, args));
    }

    public static <T> T fromJson(double version, String json, Class<?> raw, Type... args) {
        // A new Gson is built for each call with this version. Fields marked @Since with a higher
        // version, or @Until at or below it, are skipped.
        Gson gson = new GsonBuilder().setVersion(version).create();
        return parse(gson, json, args.length == 0 ? raw : $Gson$Types.newParameterizedTypeWithOwner(null, raw, args));
    }

    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        return parse(GSON, json, $Gson$Types.newParameterizedTypeWithOwner(null, List.class, clazz));
    }

    public static <T> List<T> fromJsonListWithDate(String json, Class<T> clazz) {
        return parse(GSON_DATE, json, $Gson$Types.newParameterizedTypeWithOwner(null, List.class, clazz));
    }

    private static <T> T parse(Gson gson, String json, Type type) {
        // Both null and "" give null without calling Gson.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static JSONObject getJSONObject(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public static String getString(String json, String key) {
        JSONObject object = getJSONObject(json);
        // Unparsable json gives "", and optString also gives "" for a missing key, so the two
        // cases cannot be told apart.
        return object == null ? "" : object.optString(key);
    }

    public static boolean getBoolean(String json, String key) {
        JSONObject object = getJSONObject(json);
        // False for unparsable json, for a missing key, and for a value optBoolean cannot read as
        // true (it accepts true or the string "true" in any case).
        return object != null && object.optBoolean(key);
    }

    /**
     * True when json is an object whose member key is itself a JSON object.
     */
    public static boolean isJsonObject(String json, String key) {
        try {
            // Malformed or null input throws a RuntimeException here, which the catch turns into
            // false.
            JsonElement element = JsonParser.parseString(json);
            if (!element.isJsonObject()) {
                return false;
            }
            JsonObject object = element.getAsJsonObject();
            return object.has(key) && object.get(key).isJsonObject();
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static Builder buildJSON() {
        return new Builder();
    }

    public static class Builder {
        private final JSONObject object = new JSONObject();

        /**
         * In org.json, a null value removes the key instead of storing it.
         */
        public Builder put(String key, Object value) {
            try {
                // org.json rejects non-finite numbers such as NaN or infinite doubles; the error
                // is rethrown unchecked.
                object.put(key, value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            return this;
        }

        public String build() {
            return object.toString();
        }
    }
}

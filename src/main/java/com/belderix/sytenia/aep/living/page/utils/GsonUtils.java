package com.belderix.sytenia.aep.living.page.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * One shared Gson for turning objects into JSON and back.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    /** The type List&lt;cls&gt;, for fromJson. */
    public static Type getListType(Class<?> cls) {
        return TypeToken.getParameterized(java.util.List.class, cls).getType();
    }
}

package com.lorlara.lib.utils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Gson conversions of the device pages: object to JSON, JSON to a bean or to a list.
 */
public class GsonUtil {
  private static final Gson gson = new Gson();

  public static String gsonToString(Object object) {
    return gson.toJson(object);
  }

  public static <T> T gsonToBean(String json, Class<T> cls) {
    return gson.fromJson(json, cls);
  }

  public static <T> List<T> stringToArray(String json, Class<T[]> cls) {
    return new ArrayList<>(Arrays.asList(gson.fromJson(json, cls)));
  }
}

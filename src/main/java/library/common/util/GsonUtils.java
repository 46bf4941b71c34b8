package library.common.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Gson helpers: object to JSON text and back.
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    public static String gsonToString(Object object) {
        return gson.toJson(object);
    }

    public static <T> String gsonListToString(List<T> list) {
        return gson.toJson(list);
    }

    public static <T> T gsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * Parses a JSON array into a list, e.g. stringToArray(text, Bean[].class). Null or empty text
     * gives an empty list.
     */
    public static <T> List<T> stringToArray(String json, Class<T[]> cls) {
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        T[] array = gson.fromJson(json, cls);
        return array == null ? new ArrayList<T>() : new ArrayList<>(Arrays.asList(array));
    }

    public static Type getListType(Class<?> cls) {
        return TypeToken.getParameterized(List.class, cls).getType();
    }
}

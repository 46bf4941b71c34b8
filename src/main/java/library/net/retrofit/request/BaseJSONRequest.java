/*
 * Builds a JSON object one parameter at a time and serializes it as a request body with media type
 * application/json; charset=utf-8. Each put method replaces any earlier value under the same name.
 * The list variants copy the list into a JSONArray first and skip null or empty lists, leaving any
 * earlier value in place. JSONException from org.json is caught and printed rather than thrown, so
 * callers get no signal that a value was rejected.
 */
package library.net.retrofit.request;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseJSONRequest {
    /**
     * Single shared object read by getJson and getRequestBody; each call serializes its current
     * contents.
     */
    private JSONObject params = new JSONObject();

    public String getJson() {
        return params.toString();
    }

    /**
     * Serializes anew on each call, so puts made afterwards show up in the next body but not in
     * one already created.
     */
    public RequestBody getRequestBody() {
        return RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), getJson());
    }

    public void put(String name, int value) {
        try {
            // put alone would overwrite, so removing first yields the same end state, except that
            // a put which then throws leaves the name absent instead of keeping the old value.
            if (params.has(name)) {
                params.remove(name);
            }
            params.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void put(String name, float value) {
        try {
            if (params.has(name)) {
                params.remove(name);
            }
            // org.json rejects NaN or infinite numbers, so such a value throws here after the
            // removal above and the name ends up missing.
            params.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void put(String name, long value) {
        try {
            if (params.has(name)) {
                params.remove(name);
            }
            params.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void put(String name, boolean value) {
        try {
            if (params.has(name)) {
                params.remove(name);
            }
            params.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void put(String name, String value) {
        try {
            if (params.has(name)) {
                params.remove(name);
            }
            params.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void put(String name, Object value) {
        try {
            if (params.has(name)) {
                params.remove(name);
            }
            // With a null value org.json removes the name rather than storing JSON null;
            // JSONObject and JSONArray values are nested as given.
            params.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void putIntArray(String name, List<Integer> value) {
        // Null and empty lists return early, so the name keeps any earlier value and this method
        // never writes an empty array.
        if (value == null || value.size() == 0) {
            return;
        }
        JSONArray jsonArray = new JSONArray();
        for (Integer integer : value) {
            jsonArray.put(integer);
        }
        try {
            if (params.has(name)) {
                params.remove(name);
            }
            params.put(name, jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void putFloatArray(String name, List<Float> value) {
        if (value == null || value.size() == 0) {
            return;
        }
        JSONArray jsonArray = new JSONArray();
        for (Float number : value) {
            jsonArray.put(number);
        }
        try {
            if (params.has(name)) {
                params.remove(name);
            }
            params.put(name, jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void putLongArray(String name, List<Long> value) {
        if (value == null || value.size() == 0) {
            return;
        }
        JSONArray jsonArray = new JSONArray();
        for (Long integer : value) {
            jsonArray.put(integer);
        }
        try {
            if (params.has(name)) {
                params.remove(name);
            }
            params.put(name, jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void putBooleanArray(String name, List<Boolean> value) {
        if (value == null || value.size() == 0) {
            return;
        }
        JSONArray jsonArray = new JSONArray();
        for (Boolean boolea : value) {
            jsonArray.put(boolea);
        }
        try {
            if (params.has(name)) {
                params.remove(name);
            }
            params.put(name, jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void putStringArray(String name, List<String> value) {
        if (value == null || value.size() == 0) {
            return;
        }
        JSONArray jsonArray = new JSONArray();
        for (String string : value) {
            jsonArray.put(string);
        }
        try {
            if (params.has(name)) {
                params.remove(name);
            }
            params.put(name, jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void putExtraArray(String name, List<Object> value) {
        if (value == null || value.size() == 0) {
            return;
        }
        JSONArray jsonArray = new JSONArray();
        for (Object object : value) {
            jsonArray.put(object);
        }
        try {
            if (params.has(name)) {
                params.remove(name);
            }
            params.put(name, jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Reads single values by key from a JSON object string. Each getter returns a default when the
 * text is empty, is not wrapped in braces, fails to parse, or lacks the key. getJSONType is the
 * gate, and it only checks the braces, so malformed text can still throw; that exception is caught
 * and printed. The defaults are the caller's optional fallback or an empty string, -1000000000,
 * false, null, and a new empty JSONArray.
 */
package com.belderix.sytenia.aep.living.utils;

import android.text.TextUtils;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DateJsonParse {
    public String getStringDate(String pingBackData, String identifier, String... str) {
        // Only the first optional argument is used as the fallback; any further ones are ignored.
        String string = str.length > 0 ? str[0] : "";
        if (!TextUtils.isEmpty(pingBackData) && getJSONType(pingBackData)) {
            try {
                JSONObject jsonObject = new JSONObject(pingBackData);
                // getString also returns non-string values as text, so a stored number 5 comes
                // back as "5".
                if (jsonObject.has(identifier))
                    string = jsonObject.getString(identifier);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return string;
    }

    public int getIntDate(String pingBackData, String identifier) {
        // -1000000000 marks a missing key or input that is not an object. getString also accepts a
        // JSON number, so 5 and "5" both parse. A non-numeric value throws NumberFormatException,
        // which is caught here and leaves the marker.
        int value = -1000000000;
        if (!TextUtils.isEmpty(pingBackData) && getJSONType(pingBackData)) {
            try {
                JSONObject jsonObject = new JSONObject(pingBackData);
                if (jsonObject.has(identifier))
                    value = Integer.parseInt(jsonObject.getString(identifier));
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    public boolean getBoolean(String pingBackData, String identifier) {
        boolean value = false;
        if (!TextUtils.isEmpty(pingBackData) && getJSONType(pingBackData)) {
            try {
                JSONObject jsonObject = new JSONObject(pingBackData);
                // A value that cannot be read as a boolean throws JSONException, which is caught,
                // and the method returns false.
                if (jsonObject.has(identifier))
                    value = jsonObject.getBoolean(identifier);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    public Object getObject(String pingBackData, String identifier) {
        Object value = null;
        if (!TextUtils.isEmpty(pingBackData) && getJSONType(pingBackData)) {
            try {
                JSONObject jsonObject = new JSONObject(pingBackData);
                // The raw stored value is returned, such as a String, a number, a JSONObject or a
                // JSONArray, and the caller must cast it.
                if (jsonObject.has(identifier))
                    value = jsonObject.get(identifier);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    public JSONArray getJSONArray(String pingBackData, String identifier) {
        // An empty array is returned rather than null, so callers can iterate the result directly;
        // a key whose value is not an array also yields it.
        JSONArray value = new JSONArray();
        if (!TextUtils.isEmpty(pingBackData) && getJSONType(pingBackData)) {
            try {
                JSONObject jsonObject = new JSONObject(pingBackData);
                if (jsonObject.has(identifier))
                    value = jsonObject.getJSONArray(identifier);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return value;
    }
    /**
     * Checks only the shape of the text after trimming, so "  {x}  " passes while "[1]" and blank
     * input fail.
     */
    public static boolean getJSONType(String str) {
        if (StringUtils.isNotBlank(str)) {
            str = str.trim();
            if (str.startsWith("{") && str.endsWith("}")) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Reads single top-level fields out of a JSON object given as text and never throws. Each getter
 * first checks getJSONType, then parses a fresh JSONObject. It falls back to a default when the
 * text is null, is not wrapped in braces, cannot be parsed or lacks the tag. Parse errors are
 * printed and swallowed. getIntDate relies on BaseUtils.getPosition to cut off a decimal part
 * before parsing.
 */
package com.galtator.debugfirappupdate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataJsonParse {

    /**
     * The optional varargs supply the fallback, otherwise ""; any values after the first are
     * ignored.
     */
    public static String getStringDate(String dataString, String tag, String... defultValue)    {
        String value = "";
        if (defultValue.length > 0) {
            value = defultValue[0];
        }

        if (dataString != null && getJSONType(dataString))    {
            try {
                JSONObject mJSONObject = new JSONObject(dataString);
                if (mJSONObject.has(tag))   {
                    // org.json's getString coerces non-string values to text, so a number 5 comes
                    // back as "5".
                    value = mJSONObject.getString(tag);
                }
            } catch (JSONException mJSONException) {
                mJSONException.printStackTrace();
            }
        }
        return value;
    }

    public static int getIntDate(String dataString, String tag)    {
        // -100000 is the result for null or non-object text, a missing tag or a value that cannot
        // be parsed.
        int value = -100000;
        if (dataString != null && getJSONType(dataString))    {
            try {
                JSONObject mJSONObject = new JSONObject(dataString);
                if (mJSONObject.has(tag))   {
                    String stringValue = mJSONObject.getString(tag);
                    int length = 0;
                    // Keeps only the part before the first '.', so "12.7" becomes 12. Non-numeric
                    // text throws NumberFormatException, which leaves the -100000 marker.
                    length = BaseUtils.getPosition(stringValue, ".", 1);
                    // A '.' at index 0 is not cut, so ".5" goes to parseInt unchanged and ends as
                    // -100000.
                    if (length > 0) {
                        stringValue = stringValue.substring(0, length);
                    }
                    value = Integer.parseInt(stringValue);
                }
            } catch (JSONException mJSONException) {
                mJSONException.printStackTrace();
            } catch (NumberFormatException mNumberFormatException) {
                mNumberFormatException.printStackTrace();
            }
        }
        return value;
    }

    public static boolean getBoolean(String dataString, String tag)   {
        // False covers a missing tag and any parse failure.
        boolean value = false;
        if (dataString != null && getJSONType(dataString))    {
            try {
                JSONObject mJSONObject = new JSONObject(dataString);
                if (mJSONObject.has(tag))   {
                    value = mJSONObject.getBoolean(tag);
                }
            } catch (JSONException mJSONException) {
                mJSONException.printStackTrace();
            }
        }
        return value;
    }


    public static Object getObject(String dataString, String tag)   {
        // Returns whatever value org.json stores for the tag, or null when the text is rejected or
        // the tag is absent.
        Object value = null;
        if (dataString != null && getJSONType(dataString))    {
            try {
                JSONObject mJSONObject = new JSONObject(dataString);
                if (mJSONObject.has(tag))   {
                    value = mJSONObject.get(tag);
                }
            } catch (JSONException mJSONException) {
                mJSONException.printStackTrace();
            }
        }
        return value;
    }

    public static JSONArray getJSONArray(String dataString, String tag)   {
        // Starts as an empty array so callers never get null; a tag holding a non-array makes
        // getJSONArray throw, and the empty array is returned.
        JSONArray value = new JSONArray();
        if (dataString != null && getJSONType(dataString))    {
            try {
                JSONObject mJSONObject = new JSONObject(dataString);
                if (mJSONObject.has(tag))   {
                    value = mJSONObject.getJSONArray(tag);
                }
            } catch (JSONException mJSONException) {
                mJSONException.printStackTrace();
            }
        }
        return value;
    }

    public static boolean getJSONType(String str) {

        if (str != null)    {
            // Only the trimmed outer braces are checked, not validity: "{bad}" passes here, the
            // later JSONObject constructor throws, and the callers catch it. Arrays such as "[1]"
            // are rejected.
            str = str.trim();
            if (str.startsWith("{") && str.endsWith("}")) {
                return true;
            }
        }
        return false;
    }
}

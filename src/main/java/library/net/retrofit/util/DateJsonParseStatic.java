package library.net.retrofit.util;

import com.galtator.debugfirappupdate.DataJsonParse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static JSON field readers, shared with DataJsonParse.
 */
public class DateJsonParseStatic extends DataJsonParse {

    /**
     * Reads an int array under tag; missing entries stay 0. Returns an array of the given size.
     */
    public static int[] getIntListDate(String dataString, String tag, int size) {
        int[] value = new int[size];
        if (dataString != null && getJSONType(dataString)) {
            try {
                JSONObject mJSONObject = new JSONObject(dataString);
                if (mJSONObject.has(tag)) {
                    JSONArray array = mJSONObject.getJSONArray(tag);
                    for (int i = 0; i < size && i < array.length(); i++) {
                        value[i] = array.optInt(i);
                    }
                }
            } catch (JSONException mJSONException) {
                mJSONException.printStackTrace();
            }
        }
        return value;
    }
}

/*
 * Holds a JSON array given at construction and returns it through getmArray.
 */
package library.net.retrofit.entity;

import org.json.JSONArray;

public class ErrorArrayInfo {
    private JSONArray mArray;

    public ErrorArrayInfo(JSONArray array) {
        mArray = array;
    }

    public JSONArray getmArray() {
        return mArray;
    }

}

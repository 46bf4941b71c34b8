// Stand-in for the IoT platform's network-joining guide of a product (/awss/enrollee/guide/get), answered from the guides in StubState.
package com.sytenia.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class GuideApi {
    private GuideApi() {
    }

    /** The guides of the product asked for (none when the platform keeps none), each with its productKey. */
    static JSONArray guide(StubState state, JSONObject params) {
        JSONArray guides = new JSONArray();
        JSONObject kept = params.getString("productKey") == null ? null : state.guides.get(params.getString("productKey"));
        if (kept != null) {
            JSONObject g = new JSONObject(new java.util.LinkedHashMap<>(kept));
            g.put("productKey", params.getString("productKey"));
            guides.add(g);
        }
        return guides;
    }
}

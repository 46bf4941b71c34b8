// Stand-in for the project services of the app's own back end: a project's stages and the stage it is at, the property's notices and announcements, a project's zones; answered from PropertyData.
package com.sytenia.stubserver;

import static com.sytenia.stubserver.AppBackend.answer;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;

final class ProjectApi {
    private ProjectApi() {
    }

    /** The answer to path, or null when it is not one of these endpoints; phone is the account of the token sent. */
    static JSONObject handle(StubState state, String path, String phone, JSONObject body) {
        switch (path) {
            case "wisdom/node/list":
            case "wisdom/node/selectCurrentNodeByProjectId":
            case "ibs/sysNotice/received":
            case "ibs/sysZone/list":
                break;
            default:
                return null;
        }
        if (phone == null) return answer(401, "not signed in", null);
        PropertyData pd = state.property;
        switch (path) {
            case "ibs/sysNotice/received": {
                // the notices (type 1) or announcements (type 2), newest first
                JSONArray found = new JSONArray();
                for (JSONObject n : pd.notices) {
                    if (String.valueOf(n.get("type")).equals(body.getString("type"))) found.add(n);
                }
                found.sort(Comparator.comparingLong(n -> -((JSONObject) n).getLongValue("publicTime")));
                JSONObject page = PropertyBackend.page(found, body);
                page.put("pageSize", page.get("size"));
                return answer(200, "ok", page);
            }
            case "ibs/sysZone/list": {
                JSONArray zones = new JSONArray();
                for (JSONObject z : pd.zones) {
                    if (z.getString("proId") != null && z.getString("proId").equals(body.getString("proId"))) zones.add(z);
                }
                JSONObject data = new JSONObject();
                data.put("array", zones);
                return answer(200, "ok", data);
            }
            default: {
                JSONObject project = null;
                for (JSONObject p : pd.projects) {
                    if (p.getString("id") != null && p.getString("id").equals(body.getString("projectId"))) project = p;
                }
                if (project == null) return answer(404, "no such project", null);
                JSONArray nodes = new JSONArray();
                for (Object o : project.getJSONArray("nodes") == null ? new JSONArray() : project.getJSONArray("nodes")) {
                    JSONObject node = new JSONObject(new java.util.LinkedHashMap<>((JSONObject) o));
                    node.put("projectId", project.getString("id"));
                    nodes.add(node);
                }
                nodes.sort(Comparator.comparingInt(n -> ((JSONObject) n).getIntValue("sort")));
                if ("wisdom/node/list".equals(path)) return answer(200, "ok", PropertyBackend.page(nodes, body));
                // the stage the project is at: the last one begun (1 under way, 2 done), else the first
                if (nodes.isEmpty()) return answer(404, "the project has no stages", null);
                JSONObject current = nodes.getJSONObject(0);
                for (Object o : nodes) {
                    if (((JSONObject) o).getIntValue("status") != 0) current = (JSONObject) o;
                }
                return answer(200, "ok", current);
            }
        }
    }
}

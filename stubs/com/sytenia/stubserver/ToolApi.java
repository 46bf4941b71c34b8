// Stand-in for the back end's tool calls: its error-code table (rest/tool/getErrCode), the app build it publishes (updateinfo), the camera passwords it keeps (rest/appDevice/passwordGenerate, passwordGet), the files uploaded by path (util/file/uploadByFilePath, served again by StubServer) and the help page's questions and feedback (rest/help/faqlist, feedback), from StubState; and for the speaker SDK's key check (sdk/v1/initialize), which refuses every key.
package com.sytenia.stubserver;

import static com.sytenia.stubserver.AppBackend.answer;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class ToolApi {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String LETTERS = "abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private ToolApi() {
    }

    /** The answer to p, or null when it is not one of these endpoints. */
    static JSONObject handle(StubState state, String p, String phone, JSONObject body) {
        switch (p) {
            case "rest/tool/getErrCode":
                return answer(200, "ok", state.errorCodes);
            case "sdk/v1/initialize": {
                // a licence server that can't be had: no key is ever accepted
                JSONObject refused = answer(403, "The SDK key is not accepted.", null);
                refused.put("code", "ERROR_SDK_KEY_INVALID");
                return refused;
            }
            case "rest/appDevice/passwordGenerate":
                return generate(state, phone, body);
            case "util/file/uploadByFilePath": {
                // a file kept under the path the app names (a lock's database: iot/.../<name>)
                if (phone == null) return answer(401, "not signed in", null);
                JSONArray files = body.getJSONArray("files");
                if (body.getString("filePath") == null || files == null || files.isEmpty()) return answer(400, "filePath and a file are required", null);
                state.files.put(body.getString("filePath") + files.getJSONObject(0).getString("filename"), (byte[]) files.getJSONObject(0).get("content"));
                return answer(200, "ok", new JSONObject());
            }
            case "rest/help/faqlist": {
                if (phone == null) return answer(401, "not signed in", null);
                int size = body.getIntValue("size") > 0 ? body.getIntValue("size") : Math.max(state.faq.size(), 1);
                int from = Math.min((Math.max(body.getIntValue("current"), 1) - 1) * size, state.faq.size());
                JSONObject page = new JSONObject();
                page.put("total", state.faq.size());
                page.put("records", state.faq.subList(from, Math.min(from + size, state.faq.size())));
                return answer(200, "ok", page);
            }
            case "rest/help/feedback": {
                // kept with the account's earlier feedback
                if (phone == null) return answer(401, "not signed in", null);
                if (body.getString("content") == null || body.getString("content").isEmpty()) return answer(400, "content is required", null);
                JSONObject feedback = new JSONObject();
                feedback.put("contacts", body.getString("contacts"));
                feedback.put("content", body.getString("content"));
                feedback.put("createDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                state.helpFeedback.computeIfAbsent(phone, k -> new JSONArray()).add(feedback);
                return answer(200, "ok", null);
            }
            case "rest/appDevice/passwordGet": {
                if (phone == null) return answer(401, "not signed in", null);
                JSONArray list = new JSONArray();
                String iotId = body.getString("iotId");
                if (iotId != null && state.devicePasswords.containsKey(iotId)) list.add(entry(iotId, state.devicePasswords.get(iotId)));
                return answer(200, "ok", list);
            }
            default:
                // the build's update file on the storage host (updateinfo, App/Debug/<appKey>/updateinfo): the file itself, no envelope
                if (!p.equals("updateinfo") && !p.endsWith("/updateinfo")) return null;
                return state.appRelease.isEmpty() ? answer(404, "no build published", null) : state.appRelease.clone();
        }
    }

    /** Keeps the password given (or a new one of the length asked) for the device, unless one is kept and cover is false. */
    private static JSONObject generate(StubState state, String phone, JSONObject body) {
        if (phone == null) return answer(401, "not signed in", null);
        String iotId = body.getString("iotId");
        if (iotId == null || iotId.isEmpty()) return answer(400, "iotId is required", null);
        String password = body.getString("password");
        if (password == null || password.isEmpty()) {
            StringBuilder made = new StringBuilder();
            for (int i = 0; i < (body.containsKey("length") ? body.getIntValue("length") : 10); i++) {
                made.append(LETTERS.charAt(RANDOM.nextInt(LETTERS.length())));
            }
            password = made.toString();
        }
        if (body.getBooleanValue("cover") || !state.devicePasswords.containsKey(iotId)) state.devicePasswords.put(iotId, password);
        return answer(200, "ok", entry(iotId, state.devicePasswords.get(iotId)));
    }

    /** The password as the app reads it: AES (ECB, PKCS5) under the key the app and its back end share, in Base64. */
    private static JSONObject entry(String iotId, String password) {
        JSONObject o = new JSONObject();
        o.put("iotId", iotId);
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(com.belderix.sytenia.aep.living.secretutils.AESUtil.getAESKey()
                    .getBytes(StandardCharsets.UTF_8), "AES"));
            o.put("password", Base64.getEncoder().encodeToString(cipher.doFinal(password.getBytes(StandardCharsets.UTF_8))));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }
}

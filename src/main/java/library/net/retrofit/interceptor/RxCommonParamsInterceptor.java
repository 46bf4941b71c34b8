/*
 * Adds common parameters to requests: GET parameters go into the query string and POST form or
 * multipart bodies get extra fields, while other methods and body types pass through. Parameters
 * are kept in contentMap through addParams, removeParam and clearParams; control decides how GET
 * query parameters are merged.
 */
package library.net.retrofit.interceptor;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 添加公共参数
 */
public class RxCommonParamsInterceptor extends BaseParamsInterceptor {

    private RxCommonParamsInterceptor() {
        this.control = Type.ADD;
    }
    private RxCommonParamsInterceptor(Type control) {
        this.control = control;
    }

    /**
     * Used by addParams; a repeated key keeps only the last value.
     */
    private void addParam(String key, Object value) {
        if (contentMap.containsKey(key)) {
            contentMap.remove(key);
        }
        contentMap.put(key, value);
    }

    public void addParams(Map<String, Object> paramMaps) {
        for (Map.Entry<String, Object> entry : paramMaps.entrySet()) {
            addParam(entry.getKey(), entry.getValue());
        }
    }

    public void removeParam (String key) {
        if (contentMap.containsKey(key)) {
            contentMap.remove(key);
        }
    }
    public void clearParams() {
        this.contentMap.clear();
    }
    @Override
    Request interceptor(Request original)
            throws UnsupportedEncodingException {

        // With no parameters the original request is returned as is, with nothing rebuilt.
        if (contentMap == null || contentMap.size() <= 0) {
            return original;
        }

        HttpUrl httpUrl;

        // process GET
        if ("GET".equals(original.method())) {
            HttpUrl.Builder builder = original.url().newBuilder();
            for (Map.Entry entry : contentMap.entrySet()) {
                // ADD appends even when the name is already present, so an existing "page=1" plus
                // a map entry page=2 gives both; UPDATE replaces every existing value; REMOVE
                // drops all values for the name and ignores the map value.
                switch (control) {
                    case ADD:
                        // Values pass through getValueEncoded first, and null becomes an empty
                        // string.
                        builder.addQueryParameter((String) entry.getKey(), entry.getValue() == null ? "": getValueEncoded(entry.getValue().toString())).build();
                        break;
                    case UPDATE:
                        builder.setQueryParameter((String) entry.getKey(), entry.getValue() == null ? "": getValueEncoded(entry.getValue().toString())).build();
                        break;
                    case REMOVE:
                        builder.removeAllQueryParameters((String) entry.getKey()).build();
                        break;
                    default:
                        break;
                }
            }
            // Only the URL changes; headers, method and body are carried over from the original.
            httpUrl = builder.build();
            return original.newBuilder().url(httpUrl).build();
        }

        // process POST
        if ("POST".equals(original.method())) {
            RequestBody oldBody = original.body();
            // A POST without a body skips this block and reaches the final return unchanged.
            if (oldBody != null) {
                Request request = original;
                if (oldBody instanceof FormBody) {
                    FormBody.Builder formBody = new FormBody.Builder();
                    FormBody oldFormBody = (FormBody) oldBody;
                    // Existing fields are copied in their encoded form, so they are not encoded a
                    // second time.
                    for (int i = 0; i < oldFormBody.size(); i++) {
                        formBody.addEncoded(
                                oldFormBody.encodedName(i), oldFormBody.encodedValue(i));
                    }
                    // control is not consulted here: each map entry is appended after the existing
                    // fields, even when a field of the same name is already present.
                    for (Map.Entry entry : contentMap.entrySet()) {
                        formBody.addEncoded((String)entry.getKey(),
                                entry.getValue() == null ? "" : getValueEncoded(entry.getValue().toString()));
                    }
                    return original.newBuilder().post(formBody.build()).build();
                }
                if (oldBody instanceof MultipartBody) {

                    // The rebuilt body always has the form type; common parameters go in first,
                    // ahead of the original parts.
                    MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    for (Map.Entry entry : contentMap.entrySet()) {
                        // Unlike the other branches, these values are not passed through
                        // getValueEncoded.
                        multipartBodyBuilder.addFormDataPart((String)entry.getKey(), entry.getValue() == null ? "" : entry.getValue().toString());
                    }
                    for (MultipartBody.Part part : ((MultipartBody)oldBody).parts()) {
                        multipartBodyBuilder.addPart(part);
                    }
                    request = original.newBuilder().post(multipartBodyBuilder.build()).build();
                }
                // For any other body type, such as JSON, request still refers to the original and
                // is returned unchanged.
                return request;
            }
        }
        // other methods are passed through unchanged
        return original;
    }
}

/*
 * Puts a shared set of headers on every request and sets If-Modified-Since from a value stored
 * under the request URL. Headers are registered in contentMap through addHeader, addHeaders,
 * removeHeader and clearHeaders, then applied in interceptor according to control, which the
 * no-argument constructor sets to UPDATE.
 */
package library.net.retrofit.interceptor;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import library.common.util.SharedUtils;

import okhttp3.Request;

public class RxCommonHeaderInterceptor extends BaseParamsInterceptor {

    public RxCommonHeaderInterceptor() {
        this.control = Type.UPDATE;
    }

    public RxCommonHeaderInterceptor(Type control) {
        this.control = control;
    }

    /**
     * A repeated key keeps only the latest value.
     */
    public void addHeader (String key, Object value) {
        if (contentMap.containsKey(key)) {
            contentMap.remove(key);
        }
        contentMap.put(key, value);
    }

    public void removeHeader (String key) {
        if (contentMap.containsKey(key)) {
            contentMap.remove(key);
        }
    }

    public void addHeaders(Map<String, Object> headerMaps) {
        for (Map.Entry<String, Object> entry : headerMaps.entrySet()) {
            addHeader(entry.getKey(), entry.getValue());
        }
    }

    public void clearHeaders () {
        contentMap.clear();
    }

    @Override
    Request interceptor(Request original)
            throws UnsupportedEncodingException {

        Request.Builder builder = original.newBuilder();
        builder.method(original.method(), original.body());
        // ADD appends next to any header of the same name already present, UPDATE replaces all of
        // them, and REMOVE matches neither case so no header changes; null values are sent as
        // empty strings.
        if (contentMap.size() > 0) {
            for (Map.Entry<String, Object> entry : contentMap.entrySet()) {
                switch (control) {
                    case ADD:
                        builder.addHeader(entry.getKey(), entry.getValue() == null ? "" : getValueEncoded(String.valueOf(entry.getValue())));
                        break;
                    case UPDATE:
                        builder.header(entry.getKey(), entry.getValue() == null ? "" : getValueEncoded(String.valueOf(entry.getValue())));
                        break;
                    default:
                        break;
                }
            }
        }
        // 重点：添加一个缓存头
        builder.header("If-Modified-Since", SharedUtils.getString(original.url().toString(),"-1"));

        return builder.build();
    }
}

/*
 * Base for OkHttp interceptors that rewrite each outgoing request: subclasses fill contentMap with
 * names and values, pick a mode through control, and implement interceptor to build the changed
 * request, which intercept then sends on down the chain.
 */
package library.net.retrofit.interceptor;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 统一Header或Param
 */

public abstract class BaseParamsInterceptor implements Interceptor {
    //同名追加、替换或者删除指定键
    public Type control;
    //添加参数或参数替换。Map<String, Object> contentMap
    public Map<String, Object> contentMap = new HashMap<>();

    public Type getControlType() {
        return control;
    }

    public void setControlType(Type control) {
        this.control = control;
    }

    //中文参数编码,已编码的不再编码
    public String getValueEncoded(String value) throws UnsupportedEncodingException {
        // A null value becomes the literal text "null", not an empty string.
        if (value == null) {
            return "null";
        }
        String result = value.replace("\n", "");
        int size = result.length();
        for (int i = 0; i < size; i++) {
            char a = result.charAt(i);
            // Any control character (0x00 to 0x1f) or any character from DEL upward, such as
            // Chinese text, makes the whole string URL-encoded as UTF-8 once; plain ASCII such as
            // "a b" or "%E4" comes back unchanged.
            if (a <= 0x1f || a >= 0x7f) {
                result = URLEncoder.encode(result, "UTF-8");
                break;
            }
        }
        return result;
    }

    //重写okhttp类实现拦截器
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(interceptor(chain.request()));
    }

    abstract Request interceptor(Request requets) throws UnsupportedEncodingException;

    /**
     * 对GET 请求 POST请求 HEADER 的修改  统一 添加、更新和移除 方式
     */
    public enum Type {
        ADD,
        UPDATE,
        REMOVE
    }
}

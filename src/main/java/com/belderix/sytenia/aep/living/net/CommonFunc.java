package com.belderix.sytenia.aep.living.net;

import android.content.Context;
import android.text.TextUtils;

import io.synevia.sdk.fog.callback.FogCallBack;

/**
 * Checks and callback helpers of the signed HTTP requests (Fog, HttpSendParam).
 */
public class CommonFunc {

    /** Code and message given to the caller when a request is refused for missing parameters. */
    public static final int ILLEGAL_CODE = 400;
    private static final String ILLEGAL_MESSAGE = "{\"message\":\"参数不合法\"}";

    /** True when every parameter is there and not empty. */
    public boolean checkPara(String... params) {
        if (params == null) {
            return false;
        }
        for (String p : params) {
            if (TextUtils.isEmpty(p)) {
                return false;
            }
        }
        return true;
    }

    /** Tells the caller that the request was not sent because a parameter was missing. */
    public void illegalCallBack(Context context, FogCallBack callBack) {
        if (callBack != null) {
            callBack.onFailure(ILLEGAL_CODE, ILLEGAL_MESSAGE);
        }
    }

    /** Hands a failed answer on to the caller, if there is one. */
    public void failureCBFilterUser(Context context, int code, String message, FogCallBack callBack) {
        if (callBack != null) {
            callBack.onFailure(code, message);
        }
    }

    /** Hands a successful answer on to the caller, if there is one. */
    public void succeesCBFilterUser(int code, String message, FogCallBack callBack) {
        if (callBack != null) {
            callBack.onSuccess(code, message);
        }
    }

    /** True for an absolute http(s) address, false for a path relative to the REST base. */
    public static boolean isNetUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }
}

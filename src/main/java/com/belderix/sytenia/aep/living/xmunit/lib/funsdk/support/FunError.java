/*
 * Maps the SDK's integer result codes to short user-facing text.
 */
package com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support;

/**
 * Text for the SDK's error codes.
 */
public class FunError {

    public static final int EE_PASSWORD_NOT_VALID = -11301;

    public static String getErrorStr(Integer errCode) {
        if (errCode == null) {
            return "未知错误";
        }
        // A null code gives the unknown-error text, and any zero or positive code gives the
        // success text.
        if (errCode >= 0) {
            return "成功";
        }
        switch (errCode) {
            case EE_PASSWORD_NOT_VALID:
                return "设备密码错误";
            case -11307:
                return "设备不在线";
            case -10005:
                return "请求超时";
            default:
                // Other negative codes show the number itself, e.g. -42 reads 设备返回错误(-42).
                return "设备返回错误(" + errCode + ")";
        }
    }
}

/*
 * Turns a ResultCode value into a message string from the app's resources, falling back to "Error
 * Code:" plus the number for any code without a case.
 */
package com.norvidor.datapassthroughv2;

import android.content.Context;

import com.sytenia.smarthome.R;

/**
 * 异常码转异常语句
 */

public class ErrCodeParseUnit {

    /**
     * Needs a Context only to resolve string resources. Codes with no case, such as SUCCESS and
     * STRUCT_FAIL, get the fallback text.
     */
    public static String parser(Context context, int errorCode) {

        // Every branch below assigns this, so the empty value is never returned.
        String errorString = "";
        switch (errorCode) {
            case ResultCode.TIME_OUT:
                errorString = context.getString(R.string.err_on_network);
                break;
            case ResultCode.NOT_EXIST:
                errorString = context.getString(R.string.err_not_exist);
                break;
            case ResultCode.AUTH_FAIL:
                errorString = context.getString(R.string.err_auth_fail);
                break;
            case ResultCode.NOT_INIT:
                errorString = context.getString(R.string.err_not_init);
                break;
            case ResultCode.NETWORK_PAUSE:
                errorString = context.getString(R.string.err_not_network_pause);
                break;
            case ResultCode.DEVICE_RESET:
                errorString = context.getString(R.string.device_reset);
                break;
            case ResultCode.NOT_ACCESS:
                errorString = context.getString(R.string.err_not_access);
                break;
            case ResultCode.NO_MEMORY:
                errorString = context.getString(R.string.err_no_memory);
                break;
            case ResultCode.NOT_AUTH:
                errorString = context.getString(R.string.err_not_auth);
                break;
            case ResultCode.NOT_SUPPORT:
                errorString = context.getString(R.string.err_not_support);
                break;
            // Has no statements of its own, so DEVICE_FULL falls through to default and yields
            // "Error Code:-5".
            case ResultCode.DEVICE_FULL:

            default:
                errorString = "Error Code:" + errorCode;
                break;

        }
        return errorString;
    }
}

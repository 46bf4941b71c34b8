// Stand-in for the Tuya SDK's cloud business response (SDK not served).
package com.tuya.smart.android.network.http;

public class BusinessResponse {
    public boolean success;
    public String errorCode;
    public String errorMsg;
    public Object result;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Object getResult() {
        return result;
    }
}

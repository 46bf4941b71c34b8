/*
 * Lazily created singleton whose three public string fields hold a request path, its parameters
 * and error data; every getInstance caller shares and overwrites them.
 */
package io.synevia.sdk.fog.mxchipfile;

public class ErrorLogBean {
    public String requestPath;
    public String requestParams;
    public String errorData;
    private static ErrorLogBean mErrorLogBean;

    private ErrorLogBean(){
        Init();
    }

    public static synchronized ErrorLogBean getInstance() {
        if (mErrorLogBean == null) {
            mErrorLogBean = new ErrorLogBean();
        }
        return mErrorLogBean;
    }

    private boolean Init() {
        return true;
    }
}

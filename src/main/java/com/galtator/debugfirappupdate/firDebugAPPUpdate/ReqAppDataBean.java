/*
 * Body for requestAppinfo; Gson serializes the private fields as "needurl" and "appKey".
 */
package com.galtator.debugfirappupdate.firDebugAPPUpdate;

/**
 * 请求参数
 */

public class ReqAppDataBean {
    private boolean needurl;
    private String appKey;

    public ReqAppDataBean(boolean needurl, String appKey) {
        this.needurl = needurl;
        this.appKey = appKey;
    }
}

/*
 * Response fields Gson fills from the server's JSON by matching field names.
 */
package com.galtator.debugfirappupdate.firDebugAPPUpdate;

public class NewAppInfoBean {
    public int min_version;
    public String url;
    public int version;
    public String updates;
}

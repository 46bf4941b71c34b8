/*
 * Callback delivering fetched webjsbridge info text, or an error code and message.
 */
package com.belderix.sytenia.aep.living.utils.DownloadManager;

public interface getwebjsbridgeresult {
    void getsuccess(String js_info);
    void getfaild(int code ,String errmsg);
}

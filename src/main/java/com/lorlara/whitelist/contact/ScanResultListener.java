/*
 * Callback pair receiving either decoded scan content or a failure message.
 */
package com.lorlara.whitelist.contact;

public interface ScanResultListener {
    void scanSuccess(String value);
    void scanFaild(String message);
}

/*
 * Gives back the value that BridgeModulePhoneDelegate.storageGet reads for a key.
 */
package com.qualerix.mobile.webview.lib.callback;

public interface StorageCallback {

    void onResult(String result);
}

/*
 * Phone actions for the phone bridge module: key/value storage, read back through StorageCallback,
 * plus scroll offsets and touch down/move/up notices.
 */
package com.qualerix.mobile.webview.lib.delegate;

import com.qualerix.mobile.webview.lib.callback.StorageCallback;

public interface BridgeModulePhoneDelegate {

    void scroll(float offsetX, float offsetY);

    void storageGet(String key, StorageCallback callback);

    void storageRemove(String key);

    void storageSave(String key, String value);

    void touchDown();

    void touchMove();

    void touchUp();
}

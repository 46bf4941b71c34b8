// Stand-in for the Tuya SDK's message-center photo view (SDK not served).
package com.tuya.smart.ipc.messagecenter.view;

public interface ICameraPhotoView {
    void finishActivity();
}

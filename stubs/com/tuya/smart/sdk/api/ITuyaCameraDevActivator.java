// Stand-in for the Tuya SDK's camera QR pairing session (SDK not served).
package com.tuya.smart.sdk.api;

public interface ITuyaCameraDevActivator extends ITuyaActivator {
    void createQRCode();
}

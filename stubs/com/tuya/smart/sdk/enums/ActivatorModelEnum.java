// Stand-in for the Tuya SDK's pairing modes (SDK not served).
package com.tuya.smart.sdk.enums;

public enum ActivatorModelEnum {
    TY_EZ, TY_AP, TY_QR
}

// Stand-in for the Telink BLE mesh SDK's SIG model ids used by the app (SDK not served).
package com.telink.ble.mesh.core.message;

public enum MeshSigModel {
    SIG_MD_LIGHTNESS_S(0x1300), SIG_MD_LIGHT_CTL_TEMP_S(0x1306);

    public final int modelId;

    MeshSigModel(int modelId) {
        this.modelId = modelId;
    }
}

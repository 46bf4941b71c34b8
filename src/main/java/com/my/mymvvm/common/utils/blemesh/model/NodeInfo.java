package com.my.mymvvm.common.utils.blemesh.model;

import com.telink.ble.mesh.entity.CompositionData;

import java.io.Serializable;

/**
 * A node of the mesh: its unicast address, identity, key, composition and last known state.
 */
public class NodeInfo implements Serializable {
    public int meshAddress;
    public byte[] deviceUUID;
    public String macAddress;
    public byte[] deviceKey;
    public CompositionData compositionData;
    public OnlineState onlineState = OnlineState.OFFLINE;
    public int lum;
    public int temp;

    /** Unicast address of the node's element that holds the SIG model, or -1. */
    public int getTargetEleAdr(int modelId) {
        if (compositionData == null) {
            return -1;
        }
        for (int i = 0; i < compositionData.elements.size(); i++) {
            if (compositionData.elements.get(i).sigModels.contains(modelId)) {
                return meshAddress + i;
            }
        }
        return -1;
    }
}

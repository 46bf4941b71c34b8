package com.my.mymvvm.common.utils.blemesh.model;

import com.telink.ble.mesh.foundation.Event;

/**
 * Tells listeners that a node's on/off state, lum or temp changed.
 */
public class NodeStatusChangedEvent extends Event<String> {
    private final NodeInfo nodeInfo;

    public NodeStatusChangedEvent(Object sender, String type, NodeInfo nodeInfo) {
        super(sender, type);
        this.nodeInfo = nodeInfo;
    }

    public NodeInfo getNodeInfo() {
        return nodeInfo;
    }
}

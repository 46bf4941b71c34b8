// Stand-in for the Telink BLE mesh SDK's node composition data (SDK not served).
package com.telink.ble.mesh.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompositionData implements Serializable {
    public int cid;
    public int pid;
    public int vid;
    /** The node's elements in order; element i has unicast address node address + i. */
    public List<Element> elements = new ArrayList<>();

    public static class Element implements Serializable {
        /** SIG model ids of the element. */
        public List<Integer> sigModels = new ArrayList<>();
    }
}

package com.my.mymvvm.common.utils.blemesh.model;

import android.content.Context;
import android.util.SparseArray;

import com.my.mymvvm.base.utils.SpUtils;
import com.telink.ble.mesh.foundation.MeshConfiguration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's mesh network: keys, IV index, sequence number, local address, nodes and the next
 * address to give a node; kept in a file of the app.
 */
public class MeshInfo implements Serializable {
    private static final String FILE_NAME = "mesh_info";

    public byte[] networkKey;
    public int netKeyIndex;
    public byte[] appKey;
    public int appKeyIndex;
    public int ivIndex;
    public int sequenceNumber;
    public int localAddress;
    /** Next unicast address for a new node; -1 when none is left. */
    public int provisionIndex;
    public List<NodeInfo> nodes = new ArrayList<>();
    /** OOB values by device UUID (hex). */
    public Map<String, byte[]> oobPairs = new HashMap<>();

    /** The saved mesh, or null when none is saved or it can't be read. */
    public static Object readData(Context context) {
        File file = new File(context.getFilesDir(), FILE_NAME);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    /** A new mesh with random keys, at the local address the app saved (1 by default). */
    public static MeshInfo createNewMesh(Context context) {
        MeshInfo mesh = new MeshInfo();
        SecureRandom random = new SecureRandom();
        mesh.networkKey = new byte[16];
        random.nextBytes(mesh.networkKey);
        mesh.appKey = new byte[16];
        random.nextBytes(mesh.appKey);
        Integer local = SpUtils.Companion.getInstance().getInt("local_mesh_address", 1, "blemesh_sp");
        mesh.localAddress = local == null ? 1 : local;
        mesh.provisionIndex = mesh.localAddress + 1;
        return mesh;
    }

    /** False when the file could not be written; the mesh saved before is then left as it was. */
    public boolean saveOrUpdate(Context context) {
        File file = new File(context.getFilesDir(), FILE_NAME);
        File temp = new File(context.getFilesDir(), FILE_NAME + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(temp))) {
            out.writeObject(this);
        } catch (IOException e) {
            e.printStackTrace();
            temp.delete();
            return false;
        }
        if (!temp.renameTo(file)) {
            temp.delete();
            return false;
        }
        return true;
    }

    public NodeInfo getDeviceByMeshAddress(int meshAddress) {
        for (NodeInfo node : nodes) {
            if (node.meshAddress == meshAddress) {
                return node;
            }
        }
        return null;
    }

    public byte[] getOOBByDeviceUUID(byte[] deviceUUID) {
        StringBuilder hex = new StringBuilder();
        for (byte b : deviceUUID) {
            hex.append(String.format("%02X", b));
        }
        return oobPairs.get(hex.toString());
    }

    /** The network as the mesh service takes it. */
    public MeshConfiguration convertToConfiguration() {
        MeshConfiguration configuration = new MeshConfiguration();
        configuration.netKeyIndex = netKeyIndex;
        configuration.networkKey = networkKey;
        configuration.appKeyMap = new SparseArray<>();
        configuration.appKeyMap.put(appKeyIndex, appKey);
        configuration.ivIndex = ivIndex;
        configuration.sequenceNumber = sequenceNumber;
        configuration.localAddress = localAddress;
        configuration.deviceKeyMap = new SparseArray<>();
        for (NodeInfo node : nodes) {
            configuration.deviceKeyMap.put(node.meshAddress, node.deviceKey);
        }
        return configuration;
    }
}

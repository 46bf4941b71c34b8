// Stand-in for the Telink BLE mesh service (devices are not rebuilt): keeps the network set up, records requests; no node answers.
package com.telink.ble.mesh.foundation;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.telink.ble.mesh.core.networking.ExtendBearerMode;
import com.telink.ble.mesh.foundation.event.BluetoothEvent;
import com.telink.ble.mesh.foundation.parameter.AutoConnectParameters;
import com.telink.ble.mesh.foundation.parameter.ProvisioningParameters;
import com.telink.ble.mesh.foundation.parameter.ScanParameters;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MeshService {
    private static final MeshService INSTANCE = new MeshService();
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private EventHandler handler;
    private MeshConfiguration configuration;
    private ExtendBearerMode extendBearerMode = ExtendBearerMode.NONE;

    public static MeshService getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EventHandler eventHandler) {
        handler = eventHandler;
    }

    public void setupMeshNetwork(MeshConfiguration config) {
        configuration = config;
    }

    public MeshConfiguration getMeshConfiguration() {
        return configuration;
    }

    public void checkBluetoothState() {
        BluetoothAdapter a = BluetoothAdapter.getDefaultAdapter();
        int state = a == null ? BluetoothAdapter.STATE_OFF : a.getState();
        if (handler != null) {
            handler.onEventHandle(new BluetoothEvent(this, BluetoothEvent.EVENT_TYPE_BLUETOOTH_STATE_CHANGE, state));
        }
    }

    public void resetExtendBearerMode(ExtendBearerMode mode) {
        extendBearerMode = mode;
    }

    /**
     * Only records the call and its timeout; unlike the SDK, no Bluetooth scan starts, so no scan
     * event ever follows.
     */
    public void startScan(ScanParameters parameters) {
        requests.add("scan " + parameters.getScanTimeout());
    }

    public void stopScan() {
        requests.add("stopScan");
    }

    /**
     * Always returns false and provisions nothing, whereas the SDK starts provisioning the device
     * over Bluetooth.
     */
    public boolean startProvisioning(ProvisioningParameters parameters) {
        requests.add("provision " + parameters.getProvisioningDevice().getUnicastAddress());
        return false;
    }

    public void autoConnect(AutoConnectParameters parameters) {
        requests.add("autoConnect");
    }

    public void idle(boolean disconnect) {
        requests.add("idle " + disconnect);
    }

    /** No node is connected directly. */
    public int getDirectConnectedNodeAddress() {
        return 0;
    }
}

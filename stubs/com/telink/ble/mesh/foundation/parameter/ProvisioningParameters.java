// Stand-in for the Telink BLE mesh SDK's provisioning parameters (SDK not served).
package com.telink.ble.mesh.foundation.parameter;

import com.telink.ble.mesh.entity.ProvisioningDevice;

public class ProvisioningParameters {
    private final ProvisioningDevice provisioningDevice;

    public ProvisioningParameters(ProvisioningDevice device) {
        this.provisioningDevice = device;
    }

    public ProvisioningDevice getProvisioningDevice() {
        return provisioningDevice;
    }
}

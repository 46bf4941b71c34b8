/*
 * Records which device types a device supports by storing the returned list in the device center's
 * supportDeviceTypeMap under the device id, replacing any earlier list.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.qualerix.mobile.lib.xbase.device.callback.IGetSupportDeviceTypeCallback;

import java.util.List;

class SupportDeviceTypeCallback implements IGetSupportDeviceTypeCallback {
    final RKDeviceCenter deviceCenter;
    final String deviceId;

    SupportDeviceTypeCallback(RKDeviceCenter deviceCenter, String deviceId) {
        this.deviceCenter = deviceCenter;
        this.deviceId = deviceId;
    }

    @Override
    public void onGetSupportDeviceTypeSucceed(List<String> list) {
        this.deviceCenter.supportDeviceTypeMap.put(this.deviceId, list);
    }

    /**
     * Failure is ignored, so any earlier entry for the device stays in the map.
     */
    @Override
    public void onGetSupportDeviceTypeFailed(String code, String message) {
    }
}

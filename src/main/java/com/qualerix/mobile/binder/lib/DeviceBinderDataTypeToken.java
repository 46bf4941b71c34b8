/*
 * A Gson TypeToken subclass that captures DeviceBinderData as a Type and stores the manager
 * reference alongside it.
 */
package com.qualerix.mobile.binder.lib;

import com.google.gson.reflect.TypeToken;
import com.qualerix.mobile.lib.entity.bean.bluetooth.DeviceBinderData;

class DeviceBinderDataTypeToken extends TypeToken<DeviceBinderData> {

    final RKBinderManager manager;

    DeviceBinderDataTypeToken(RKBinderManager manager) {
        this.manager = manager;
    }
}

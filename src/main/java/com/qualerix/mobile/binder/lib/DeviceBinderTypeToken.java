/*
 * A Gson TypeToken subclass whose getType() yields DeviceBinderData; it is constructed with an
 * RKBinderManager and keeps it in a field.
 */
package com.qualerix.mobile.binder.lib;

import com.google.gson.reflect.TypeToken;
import com.qualerix.mobile.lib.entity.bean.bluetooth.DeviceBinderData;

/**
 * 绑定数据
 *
 */
class DeviceBinderTypeToken extends TypeToken<DeviceBinderData> {

    final RKBinderManager manager;

    DeviceBinderTypeToken(RKBinderManager manager) {
        this.manager = manager;
    }
}

/*
 * Captures List<List<DeviceSettingBean>> as a Gson TypeToken, so JSON that holds an array of
 * arrays can be read back as nested, typed lists of device settings.
 */
package com.qualerix.mobile.lib.xbase.storage;

import com.google.gson.reflect.TypeToken;
import com.qualerix.mobile.lib.xbase.appserver.bean.DeviceSettingBean;

import java.util.List;

class DeviceSettingNestedListType extends TypeToken<List<List<DeviceSettingBean>>> {

    final DeviceSettingCacheHelper cacheHelper;

    DeviceSettingNestedListType(DeviceSettingCacheHelper cacheHelper) {
        this.cacheHelper = cacheHelper;
    }
}

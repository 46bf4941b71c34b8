/*
 * Captures the generic type List<DeviceSettingBean> as a Gson TypeToken, so a JSON array can be
 * read back as a typed list of device settings.
 */
package com.qualerix.mobile.lib.xbase.storage;

import com.google.gson.reflect.TypeToken;
import com.qualerix.mobile.lib.xbase.appserver.bean.DeviceSettingBean;

import java.util.List;

class DeviceSettingListType extends TypeToken<List<DeviceSettingBean>> {

    final DeviceSettingCacheHelper cacheHelper;

    DeviceSettingListType(DeviceSettingCacheHelper cacheHelper) {
        this.cacheHelper = cacheHelper;
    }
}

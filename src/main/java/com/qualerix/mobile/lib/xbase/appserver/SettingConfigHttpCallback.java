/*
 * Handles the settings index response for SettingConfigHelper. A non-empty list of sections is
 * saved through the helper. An empty result or a failure saves nothing and resets the shared
 * SettingConfigHelper.lastRequestTime to 0.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.appserver.bean.SettingIndexSection;

import java.util.List;

class SettingConfigHttpCallback implements HttpCallback<List<SettingIndexSection>> {

    final SettingConfigHelper helper;

    SettingConfigHttpCallback(SettingConfigHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onSucceed(List<SettingIndexSection> data) {
        if (CollectionUtils.isEmpty(data)) {
            // An empty reply resets the time just as a failure does, so both are recorded the same
            // way.
            SettingConfigHelper.lastRequestTime.set(0L);
            return;
        }

        Logger.d("SettingConfigHelper updateBackground success " + data);

        helper.saveSettingIndexConfig(data);
    }

    @Override
    public void onFailed(String errorCode, String errorMag) {
        Logger.e("ErrorCode: " + errorCode+" ;ErrorMag: " + errorMag);

        SettingConfigHelper.lastRequestTime.set(0L);
    }
}

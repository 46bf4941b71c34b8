/*
 * Wraps a set-default-skill callback so that a successful set also updates the device center's
 * cached skill list for that device. Failures pass straight through and leave the cache untouched.
 * On success the wrapped callback is told first, and the cache is rewritten afterwards on the same
 * thread.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.appserver.bean.InternalAppBean;
import com.qualerix.mobile.lib.xbase.device.callback.ISetDefaultSkillCallback;

import java.util.List;

class DefaultSourceUpdateCallback implements ISetDefaultSkillCallback {
    final ISetDefaultSkillCallback callback;
    final String defaultSkillId;
    final String deviceId;
    final String domainId;
    final RKDeviceCenter deviceCenter;

    DefaultSourceUpdateCallback(RKDeviceCenter deviceCenter, ISetDefaultSkillCallback callback, String deviceId, String defaultSkillId, String domainId) {
        this.deviceCenter = deviceCenter;
        this.callback = callback;
        this.deviceId = deviceId;
        this.defaultSkillId = defaultSkillId;
        this.domainId = domainId;
    }

    @Override
    public void onSetDomainInfoFailed(String code, String message) {
        this.callback.onSetDomainInfoFailed(code, message);
    }

    @Override
    public void onSetDomainInfoSuccess() {
        this.callback.onSetDomainInfoSuccess();
        // The cached list is looked up by deviceId in the shared defaultDeviceSkillMap; a missing
        // or empty entry skips the update.
        List<InternalAppBean> list = (List) this.deviceCenter.defaultDeviceSkillMap.get(this.deviceId);
        if (!CollectionUtils.isEmpty(list)) {
            // Mark only the newly chosen skill as the default one in the cached list
            for (InternalAppBean internalAppBean : list) {
                // Null entries are skipped. Example: cached apps A, B and C with defaultSkillId B
                // end as A false, B true, C false; if no appId matches, every entry ends false.
                if (internalAppBean != null) {
                    if (this.defaultSkillId.equals(internalAppBean.getAppId())) {
                        // domainId is used only in this log message.
                        Logger.d("setDefaultSkill success update cache defaultSkill domainId=" + this.domainId + " ;defaultSkillId=" + this.defaultSkillId);
                        internalAppBean.setDefaultSource(true);
                    } else {
                        internalAppBean.setDefaultSource(false);
                    }
                }
            }
        }
    }
}

/*
 * Relays the result of a default-skill request for one device to a per-domain callback on the UI
 * thread. A failure goes through DefaultSkillFailureNotifier. On success, each entry that has a
 * domain gets its own DomainInfoNotifier, which checks that entry against domainId. The whole list
 * is then passed to the device center's cache.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.qualerix.mobile.lib.base.thread.ThreadPoolHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.skill.DomainBean;
import com.qualerix.mobile.lib.entity.bean.device.skill.DomainInfoBean;
import com.qualerix.mobile.lib.xbase.device.callback.IGetDefaultSkillByDomainCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IGetDefaultSkillCallback;

import java.util.List;

class DefaultSkillDispatchCallback implements IGetDefaultSkillCallback {
    final IGetDefaultSkillByDomainCallback callback;
    final String deviceId;
    final String domainId;
    final RKDeviceCenter deviceCenter;

    DefaultSkillDispatchCallback(RKDeviceCenter deviceCenter, String domainId, IGetDefaultSkillByDomainCallback callback, String deviceId) {
        this.deviceCenter = deviceCenter;
        this.domainId = domainId;
        this.callback = callback;
        this.deviceId = deviceId;
    }

    @Override
    public void onGetDefaultSkillFailed(String code, String message) {
        // The caller's callback never runs on the calling thread; the code and message reach the
        // UI thread unchanged.
        ThreadPoolHelper.getInstance().runOnUiThread(new DefaultSkillFailureNotifier(this, code, message));
    }

    @Override
    public void onGetDefaultSkillSuccess(final List<DomainInfoBean> domainReserveList) {
        for (final DomainInfoBean domainInfoBean : domainReserveList) {
            final DomainBean domain = domainInfoBean.getDomain();
            if (domain != null) {
                ThreadPoolHelper.getInstance().runOnUiThread(new DomainInfoNotifier(this, domain, domainInfoBean));
            }
        }
        Logger.e("--------------------------------");
        // Caching runs on the calling thread right after posting, so it can finish before the
        // posted notifiers run; an empty list posts nothing but is still cached.
        this.deviceCenter.doCacheDomainInfo(this.deviceId, domainReserveList);
    }
}

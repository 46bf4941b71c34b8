/*
 * Bridges the default-skill-list callback to the single default-skill callback. A failed list
 * request is forwarded unchanged, and an empty list is turned into a failure. A non-empty list is
 * narrowed to one bean by the device center's checkDeviceDefaultSkill, and that bean is reported
 * as success.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.xbase.appserver.bean.InternalAppBean;
import com.qualerix.mobile.lib.xbase.device.callback.IGetDefaultDeviceSkillCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IGetDeviceDefaultSkillListCallback;

import java.util.List;

class DefaultDeviceSkillCallbackAdapter implements IGetDeviceDefaultSkillListCallback {
    final RKDeviceCenter deviceCenter;
    final IGetDefaultDeviceSkillCallback skillCallback;

    DefaultDeviceSkillCallbackAdapter(RKDeviceCenter deviceCenter, IGetDefaultDeviceSkillCallback skillCallback) {
        this.deviceCenter = deviceCenter;
        this.skillCallback = skillCallback;
    }

    @Override
    public void onGetDefaultSkillListFailed(String errorCode, String errorMsg) {
        skillCallback.onGetDefaultDeviceSkillFailed(errorCode, errorMsg);
    }

    @Override
    public void onGetDefaultSkillListSuccess(List<InternalAppBean> beanList) {
        // A null or empty list fails with code "-1" before checkDeviceDefaultSkill is reached, so
        // that method only ever sees a non-empty list.
        if (CollectionUtils.isEmpty(beanList)) {
            skillCallback.onGetDefaultDeviceSkillFailed("-1", "skill list is empty");
            return;
        }
        InternalAppBean appBean = deviceCenter.checkDeviceDefaultSkill(beanList);
        skillCallback.onGetDefaultDeviceSkillSuccess(appBean);
    }
}

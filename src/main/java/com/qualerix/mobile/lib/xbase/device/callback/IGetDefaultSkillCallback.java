/*
 * Receives the default skill outcome: a list of DomainInfoBean entries on success, or a code and
 * message.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

import com.qualerix.mobile.lib.entity.bean.device.skill.DomainInfoBean;
import java.util.List;

public interface IGetDefaultSkillCallback {

    void onGetDefaultSkillFailed(String code, String message);

    void onGetDefaultSkillSuccess(List<DomainInfoBean> domainReserveList);
}

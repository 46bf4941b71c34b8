/*
 * Receives the default skill for a domain: a DomainInfoBean on success, or an error code and
 * message.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

import com.qualerix.mobile.lib.entity.bean.device.skill.DomainInfoBean;

public interface IGetDefaultSkillByDomainCallback {

    void onGetDefaultSkillByDomainSuccess(DomainInfoBean bean);

    void onGetDefaultSkillByDomainFailed(String errorCode, String errorMsg);
}

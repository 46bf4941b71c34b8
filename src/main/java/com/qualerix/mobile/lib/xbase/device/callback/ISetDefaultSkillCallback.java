/*
 * Receives a default skill set outcome: success with no data, or a code and message.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

public interface ISetDefaultSkillCallback {

    void onSetDomainInfoFailed(String code, String message);

    void onSetDomainInfoSuccess();
}

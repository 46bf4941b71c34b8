/*
 * Callback for a control request: it receives the remote-channel base bean on success, or an error
 * code and a message on failure.
 */
package com.qualerix.mobile.lib.xbase.media.callback;

import com.qualerix.mobile.lib.entity.bean.remotechannel.RCBaseBean;

public interface IControlCallBack {

    void onFailed(String errorCode, String errorMsg);

    void onSucceed(RCBaseBean data);
}

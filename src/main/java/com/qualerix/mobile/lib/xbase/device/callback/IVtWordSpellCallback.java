/*
 * Receives an ActiveWordBean on success, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

import com.qualerix.mobile.lib.entity.bean.device.ActiveWordBean;

public interface IVtWordSpellCallback {

    void onSucceed(ActiveWordBean bean);

    void onFailed(String errorCode, String errorMsg);
}

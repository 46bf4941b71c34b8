/*
 * Receives the custom config outcome: a CustomConfigBean, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

import com.qualerix.mobile.lib.entity.bean.device.CustomConfigBean;

public interface IGetCustomConfigCallback {

    void onGetCustomInfoSucceed(CustomConfigBean bean);

    void onGetCustomInfoFailed(String errorCode, String errorMsg);
}

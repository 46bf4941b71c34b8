/*
 * Receives a CustomConfigV2 on success, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

import com.qualerix.mobile.lib.entity.bean.device.customv2.CustomConfigV2;

public interface IGetUserCustomConfig {

    void onSuccess(CustomConfigV2 config);

    void onFailed(String errorCode, String errorMsg);
}

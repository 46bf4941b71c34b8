/*
 * Hands back one AsrErrorCorrectBean on success, or an error code and message.
 */
package com.qualerix.mobile.home.lib.callback;

import com.qualerix.mobile.lib.entity.bean.home.AsrErrorCorrectBean;

public interface IGetAsrErrorCallback {

    void onGetAsrErrorSucceed(AsrErrorCorrectBean bean);

    void onGetAsrErrorFailed(String errorCode, String errorMsg);
}

/*
 * Hands back a list of AsrErrorCorrectBean on success, or an error code and message on failure.
 */
package com.qualerix.mobile.home.lib.callback;

import com.qualerix.mobile.lib.entity.bean.home.AsrErrorCorrectBean;
import java.util.List;

public interface IGetAsrErrorListCallback {

    void onGetAsrErrorListSucceed(List<AsrErrorCorrectBean> list);

    void onGetAsrErrorListFailed(String errorCode, String errorMsg);
}

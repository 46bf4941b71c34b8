/*
 * Callback for an STS info request: it receives the info bean on success, or a code and a message
 * on failure.
 */
package com.qualerix.mobile.lib.xbase.httpgw.callback;

import com.qualerix.mobile.lib.xbase.httpgw.bean.STSResult;

public interface IGetSTSInfoCallback {

    void onFailed(String code, String msg);

    void onSucceed(STSResult.StsInfoBean sStsInfoBean);
}

/*
 * Receives the alliance "connect us" outcome: a UserPageBean, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.appserver.callback;

import com.qualerix.mobile.lib.entity.bean.auth.UserPageBean;

public interface IAllianceConnectUsCallback {

    void onAllianceConnectUsSucceed(UserPageBean bean);

    void onAllianceConnectUsFailed(String errorCode, String errorMsg);
}

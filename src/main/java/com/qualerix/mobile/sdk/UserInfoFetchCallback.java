/*
 * Converts the account library's UserInfoBean into an SDKUserInfo for the SDK fetch callback, and
 * forwards failures with their code and message unchanged.
 */
package com.qualerix.mobile.sdk;

import com.qualerix.mobile.lib.base.Callback;
import com.qualerix.mobile.lib.xbase.account.bean.UserInfoBean;
import com.qualerix.mobile.sdk.bean.SDKUserInfo;
import com.qualerix.mobile.sdk.callback.SDKFetchUserInfoCallback;

class UserInfoFetchCallback implements Callback<UserInfoBean> {

    final SDKFetchUserInfoCallback callback;
    final SDKAccountManager accountManager;

    UserInfoFetchCallback(SDKAccountManager accountManager, SDKFetchUserInfoCallback callback) {
        this.accountManager = accountManager;
        this.callback = callback;
    }

    @Override
    public void onSucceed(UserInfoBean userInfoBean) {
        // Copies four fields, renaming nick to nickname and sex to gender; birthday and userId
        // keep their names.
        SDKUserInfo sdkUserInfo = new SDKUserInfo();
        sdkUserInfo.setBirthday(userInfoBean.getBirthday());
        sdkUserInfo.setNickname(userInfoBean.getNick());
        sdkUserInfo.setUserId(userInfoBean.getUserId());
        sdkUserInfo.setGender(userInfoBean.getSex());
        callback.onSucceed(sdkUserInfo);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        callback.onFailed(errorCode, errorMsg);
    }
}

/*
 * Receives a user-info lookup result, stores it as the account center's userInfo, passes it to an
 * optional Callback and posts EventUserInfoChange; failures only reach that callback.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.base.Callback;
import com.qualerix.mobile.lib.entity.event.account.EventUserInfoChange;
import com.qualerix.mobile.lib.xbase.account.bean.UserInfoBean;
import com.qualerix.mobile.lib.xbase.account.callback.IUserInfoResultCallback;

import org.greenrobot.eventbus.EventBus;

class UserInfoResultHandler implements IUserInfoResultCallback {

    final RKAccountCenter center;
    final Callback callback;

    UserInfoResultHandler(RKAccountCenter center, Callback callback) {
        this.center = center;
        this.callback = callback;
    }

    @Override
    public void onUserInfoFailed(String errorCode, String errorMsg) {
        if (callback != null) {
            callback.onFailed(errorCode, errorMsg);
        }
    }

    @Override
    public void onUserInfoSucceed(UserInfoBean bean) {
        // A null result is replaced with an empty bean, so a success never stores or passes null.
        if (bean == null) {
            bean = new UserInfoBean();
        }

        center.userInfo = bean;
        if (callback != null) {
            callback.onSucceed(bean);
        }

        // 发送用户信息变更消息
        EventBus.getDefault().post(new EventUserInfoChange());
    }
}

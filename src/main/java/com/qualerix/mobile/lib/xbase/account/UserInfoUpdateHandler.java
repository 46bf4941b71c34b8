/*
 * Completes a user-info update. On success it notifies the optional VoidCallback, copies the
 * submitted birthday, sex and nick into the account center's cached userInfo, and posts
 * EventUserInfoChange. Failures only reach the callback.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.base.VoidCallback;
import com.qualerix.mobile.lib.entity.event.account.EventUserInfoChange;
import com.qualerix.mobile.lib.xbase.account.callback.IUserInfoUpdateCallback;

import org.greenrobot.eventbus.EventBus;

class UserInfoUpdateHandler implements IUserInfoUpdateCallback {

    final RKAccountCenter center;
    final VoidCallback callback;
    final String birthday;
    final String sex;
    final String nick;

    UserInfoUpdateHandler(RKAccountCenter center,
                          VoidCallback callback, String birthday, String sex, String nick) {
        this.center = center;
        this.callback = callback;
        this.birthday = birthday;
        this.sex = sex;
        this.nick = nick;
    }

    @Override
    public void onUserInfoFailed(String errorCode, String errorMsg) {
        if (callback != null) {
            callback.onFailed(errorCode, errorMsg);
        }
    }

    @Override
    public void onUserInfoSucceed() {
        // The callback runs before the cached userInfo is patched, so code reading userInfo inside
        // onSucceed still sees the old values.
        if (callback != null) {
            callback.onSucceed();
        }

        // Without a cached userInfo the new values are not kept locally, though the change event
        // is still posted.
        if (center.userInfo != null) {
            center.userInfo.setBirthday(birthday);
            center.userInfo.setSex(sex);
            center.userInfo.setNick(nick);
        }

        // 发送用户信息变更消息
        EventBus.getDefault().post(new EventUserInfoChange());
    }
}

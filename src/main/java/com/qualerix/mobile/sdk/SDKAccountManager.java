/*
 * Forwards account operations to RKAccountCenter: password and third-party login, logout,
 * registration, password changes and resets, verification codes, and user info. Both login methods
 * share the isLogin flag, reject a call while it is set, and pass this manager to their callback
 * wrappers. Third-party login and registration use the keys QualerixMobileSDK stored during init.
 * Creating the manager starts the channel service when a token is already stored.
 */
package com.qualerix.mobile.sdk;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.VoidCallback;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.base.util.MD5Utils;
import com.qualerix.mobile.lib.entity.bean.account.ThirdLoginBean;
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;
import com.qualerix.mobile.lib.xbase.account.callback.IChangePasswordResultCallback;
import com.qualerix.mobile.lib.xbase.account.callback.ICheckScodeResultCallback;
import com.qualerix.mobile.lib.xbase.account.callback.IGetScodeResultCallback;
import com.qualerix.mobile.lib.xbase.account.callback.ILoginResultCallback;
import com.qualerix.mobile.lib.xbase.account.callback.ILogoutResultCallback;
import com.qualerix.mobile.lib.xbase.account.callback.IRegisterResultCallback;
import com.qualerix.mobile.lib.xbase.account.callback.IResetPasswordResultCallback;
import com.qualerix.mobile.lib.xbase.channel.ChannelCenter;
import com.qualerix.mobile.lib.xbase.log.LogCenter;
import com.qualerix.mobile.lib.xbase.log.LogTopic;
import com.qualerix.mobile.sdk.callback.SDKFetchUserInfoCallback;
import com.qualerix.mobile.sdk.ut.SDKUTCenter;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * description: 用户账户相关操作
 */
@SuppressWarnings("unused")
public final class SDKAccountManager {

    /**
     * True from the moment a login request is issued. While it is true, login and thirdpartyLogin
     * fail at once with ERROR_LOGIN_FAILED. Neither method here clears it; the callback wrappers
     * receive this manager.
     */
    AtomicBoolean isLogin = new AtomicBoolean(false);

    SDKAccountManager() {
        // A non-empty stored token means a session already exists, so the channel service starts
        // without waiting for a new login.
        if (!TextUtils.isEmpty(getToken())) ChannelCenter.getInstance().startService();
    }

    /**
     * 获取用户token
     * UT记录：暂无需要记录
     */
    public String getToken() {
        return RKAccountCenter.getInstance().getUserToken();
    }

    /**
     * 根据用户账号和密码进行登录
     *
     * @param account  登录后的账号
     * @param passwd   登录后的密码
     * @param callback
     */
    public void login(String account, String passwd, ILoginResultCallback callback) {
        if (isLogin.get()) {
            Logger.d("请勿短时间内多次登录");
            callback.onLoginFailed("ERROR_LOGIN_FAILED", "请勿短时间内多次登录");
            return;
        }
        // Set only after the check passes, so a rejected attempt leaves the flag as it was.
        isLogin.set(true);
        // AccountLoginCallback wraps the caller's callback and is given this manager.
        RKAccountCenter.getInstance().login(account, passwd, new AccountLoginCallback(this, callback));
    }

    /**
     * 根据提供的第三方ID和第三方access_token进行登录
     *
     * @param companyUserId 登录后的第三方ID
     * @param token         登录后的token
     * @param callback
     */
    public void thirdpartyLogin(String companyUserId, String token, ILoginResultCallback callback) {
        if (isLogin.get()) {
            Logger.d("请勿短时间内多次登录");
            callback.onLoginFailed("ERROR_LOGIN_FAILED", "请勿短时间内多次登录");
            return;
        }
        isLogin.set(true);
        // The request is signed with the appKey and appSecret stored by QualerixMobileSDK.init. If
        // init has not run, the getters return null.
        ThirdLoginBean bean = ThirdLoginBean.newBuilder()
                .accessKey(QualerixMobileSDK.getAccessKey())
                .companyUserId(companyUserId)
                .token(token)
                .sign(QualerixMobileSDK.getAppKey(), QualerixMobileSDK.getAppSecret())
                .build();

        RKAccountCenter.getInstance().thirdLogin(bean, new ThirdPartyLoginCallback(this, callback));
    }

    /**
     * 登出当前用户
     * UT记录：对登出进行记录
     *
     * @param callback
     */
    public void logout(ILogoutResultCallback callback) {
        RKAccountCenter.getInstance().logout(callback);
        // Logout is requested first; the UT event and log upload then read the user id and user
        // from RKAccountCenter.
        SDKUTCenter.accountLogout(RKAccountCenter.getInstance().getUserId());
        // The ACCOUNT log topic receives the current user serialized to JSON by JSONHelper.
        LogCenter.Companion.getInstance().upload(LogTopic.ACCOUNT, "logout", JSONHelper.toJson(RKAccountCenter.getInstance().getUser()));
    }

    /**
     * 注册用户
     *
     * @param phone    注册手机号
     * @param passwd   注册密码
     * @param scode    注册的手机验证码
     * @param name     注册昵称
     * @param callback
     */
    public void register(String phone, String passwd, String scode, String name, IRegisterResultCallback callback) {
        // The SDK access key is appended, so registration uses whatever init stored, possibly null
        // or empty.
        RKAccountCenter.getInstance().register(phone, passwd, scode, name, QualerixMobileSDK.getAccessKey(), callback);
    }

    /**
     * 修改密码
     *
     * @param oldPasswd 原密码
     * @param newPasswd 新密码
     * @param callback
     */
    public void changePasswd(String oldPasswd, String newPasswd, IChangePasswordResultCallback callback) {
        // Both passwords are forwarded as given, unlike resetPasswd, which hashes here.
        RKAccountCenter.getInstance().changePasswd(oldPasswd, newPasswd, callback);
    }

    /**
     * 获取当前用户ID
     * UT记录：暂无需要记录
     */
    public String getUserId() {
        return RKAccountCenter.getInstance().getUserId();
    }

    /**
     * 校验短信验证码
     * UT记录：暂无需要记录
     *
     * @param phone
     * @param scode    手机验证码
     * @param callback
     */
    @SuppressWarnings("unused")
    public void checkScode(String phone, String scode, ICheckScodeResultCallback callback) {
        RKAccountCenter.getInstance().checkScode(phone, scode, callback);
    }

    /**
     * 重置密码
     * UT记录：暂无需要记录
     *
     * @param phone    号码
     * @param newPasswd     密码(密码需要SDK方进行MD5后传输)
     * @param scode 短信验证码
     * @param callback
     */
    @SuppressWarnings("unused")
    public void resetPasswd(String phone, String newPasswd, String scode, IResetPasswordResultCallback callback) {
        // Only this method MD5-hashes the new password before sending; register and changePasswd
        // forward passwords unchanged.
        RKAccountCenter.getInstance().resetPasswd(phone, MD5Utils.getMD5String(newPasswd), scode, callback);
    }

    /**
     * 获取手机验证码
     * UT记录：暂无需要记录
     *
     * @param phone    手机号
     * @param regionCode 区号
     * @param callback
     */
    @SuppressWarnings("unused")
    public void getScodeWithRegionCode(String phone, String regionCode, IGetScodeResultCallback callback) {
        // RKAccountCenter.getScode takes the region code first, the reverse of this method's
        // parameter order.
        RKAccountCenter.getInstance().getScode(regionCode, phone, callback);
    }

    /**
     * 获取手机验证码
     * UT记录：暂无需要记录
     *
     * @param phone    手机号
     * @param callback
     */
    @SuppressWarnings("unused")
    @Deprecated
    public void getScode(String phone, IGetScodeResultCallback callback) {
        // Same request with the region code fixed to "+86".
        RKAccountCenter.getInstance().getScode("+86", phone, callback);
    }

    /**
     * 获取用户信息
     * UT记录：暂无需要记录
     *
     * @param callback
     */
    @SuppressWarnings("unused")
    public void fetchUserInfo(SDKFetchUserInfoCallback callback) {
        // UserInfoFetchCallback adapts the result to SDKFetchUserInfoCallback and is given this
        // manager.
        RKAccountCenter.getInstance().getUserInfo(new UserInfoFetchCallback(this, callback));
    }

    /**
     * 修改用户信息
     * UT记录：暂无需要记录
     *
     * @param nickName 昵称
     * @param callback 回调
     */
    @SuppressWarnings("unused")
    public void updateUserInfo(String nickName, String avatar, String gender, VoidCallback callback) {
        RKAccountCenter.getInstance().updateInfo(nickName, avatar, gender, callback);
    }


}

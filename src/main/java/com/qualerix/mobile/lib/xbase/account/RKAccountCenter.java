/*
 * Singleton front for account operations. It MD5-hashes passwords before handing login,
 * registration and password changes to the request helpers, and keeps a lazily loaded copy of the
 * stored User that its user getters validate first. Token refresh either reuses a token that has
 * not yet expired or enqueues a refresh through TokenRefreshManager. release clears the cached
 * user and the voice-account state.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.base.Callback;
import com.qualerix.mobile.lib.base.VoidCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.base.util.MD5Utils;
import com.qualerix.mobile.lib.database.entity.User;
import com.qualerix.mobile.lib.entity.bean.account.ThirdLoginBean;
import com.qualerix.mobile.lib.xbase.account.bean.UserInfoBean;
import com.qualerix.mobile.lib.xbase.account.callback.IChangePasswordResultCallback;
import com.qualerix.mobile.lib.xbase.account.callback.ICheckScodeResultCallback;
import com.qualerix.mobile.lib.xbase.account.callback.IGetScodeResultCallback;
import com.qualerix.mobile.lib.xbase.account.callback.ILoginResultCallback;
import com.qualerix.mobile.lib.xbase.account.callback.ILogoutResultCallback;
import com.qualerix.mobile.lib.xbase.account.callback.IRefreshTokenCallback;
import com.qualerix.mobile.lib.xbase.account.callback.IRegisterResultCallback;
import com.qualerix.mobile.lib.xbase.account.callback.IResetPasswordResultCallback;
import com.qualerix.mobile.lib.xbase.account.callback.IUserInfoUpdateCallback;
import com.qualerix.mobile.lib.xbase.appserver.KVMapParamsUtils;
import com.qualerix.mobile.lib.xbase.storage.RKStorageCenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RKAccountCenter {

    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private volatile static RKAccountCenter mInstance;

    /**
     * In-memory copy of the stored user. isUserValid fills it lazily, refreshCacheUser replaces
     * it, and release sets it to null.
     */
    User mUser;
    UserInfoBean userInfo;

    private RKAccountCenter() {}

    public static RKAccountCenter getInstance() {
        if (null == mInstance) {
            synchronized (RKAccountCenter.class) {
                if (null == mInstance) {
                    mInstance = new RKAccountCenter();
                }
            }
        }
        return mInstance;
    }


    public static VoiceAccountHelper voiceAccount() {
        return VoiceAccountHelper.getInstance();
    }
    /**
     * Both passwords are hashed here, and the user name comes from the cached user, so without a
     * valid user an empty name is sent.
     */
    public void changePasswd(final String oldPsw, final String newPsw, final IChangePasswordResultCallback callback) {
        PasswordApi.changePassword(getUserName(),MD5Utils.getMD5String(oldPsw),MD5Utils.getMD5String(newPsw),callback);
    }

    public void checkScode(final String phoneNum, final String scode, final ICheckScodeResultCallback callback) {
        AccountRequestHelper.checkScode(phoneNum, scode, callback);
    }
    /**
     * Reads storage directly rather than the cache, so it still returns the last saved name when
     * the cached user is invalid; it returns "" when nothing is stored.
     */
    public String getSaveUserName(){
        User saveUser = RKStorageCenter.getInstance().getUser();
        if (saveUser==null){
            Logger.e("get Save user is null");
            return "";
        }else {
            return saveUser.getUserName();
        }
    }

    public void getScode(final String phoneNum, String new_type, final IGetScodeResultCallback callback) {
        AccountRequestHelper.getScode(phoneNum, new_type, callback);
    }

    /**
     * Returns null instead of an invalid user; the call may load the user from storage as a side
     * effect of isUserValid.
     */
    public User getUser() {
        if (!isUserValid()) {
            Logger.e("The uer is invalid.");
            return null;
        }

        Logger.d("Get the cached user.");
        return mUser;
    }

    /**
     * Like getUserName and getUserToken, this returns "" rather than null when there is no valid
     * user, so callers such as VoiceAccountHelper test it with isEmpty.
     */
    public String getUserId() {
        if (!isUserValid()) {
            Logger.e("The uer is invalid.");
            return "";
        }

        Logger.d("Get the userId: " + mUser.getUserId());
        return mUser.getUserId();
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }
    public String getUserName() {
        if (!isUserValid()) {
            Logger.e("The uer is invalid.");
            return "";
        }

        Logger.d("Get the userName: " + mUser.getUserName());
        return mUser.getUserName();
    }

    public String getUserToken() {
        if (!isUserValid()) {
            Logger.e("The uer is invalid.");
            return "";
        }

        Logger.d("Get the accessToken.");
        return mUser.getAccessToken();
    }


    /**
     * Storage is read only while the cache is null. A cached user that turns invalid is not
     * reloaded here; only refreshCacheUser or release changes that.
     */
    public boolean isUserValid() {
        if (null == mUser) {
            Logger.w("The cache user is empty, so get user form DB.");
            mUser = RKStorageCenter.getInstance().getUser();
        }

        if (null == mUser || mUser.isInValid()) {
            Logger.e("The user is empty.");
            return false;
        }

        return true;
    }
    public void login(String userName, String userPsw, final ILoginResultCallback loginCallback) {
        login(userName,userPsw,false,loginCallback);
    }
    /**
     * Wraps the listener in an adapter and goes through the VoidCallback overload of logout.
     */
    public void logout(final ILogoutResultCallback callback){
        logout(new LogoutResultCallbackAdapter(this,callback));
    }

    void refreshCacheUser() {
        Logger.d("The user info is update,so refresh it.");
        mUser = RKStorageCenter.getInstance().getUser();
    }

    /**
     * Hands the cached refresh token to TokenRefreshManager's queue. Without a valid user it fails
     * at once with code "-1" and nothing is queued.
     */
    public void refreshToken(final IRefreshTokenCallback callback) {
        if (!isUserValid()) {
            Logger.e("The user is empty.");
            callback.onRefreshTokenFailed("-1", "The user is empty.");
            return;
        }

        TokenRefreshManager.getInstance().enqueueRefresh(mUser.getRefreshToken(),
                new RefreshTokenFailureCallback(this, callback));
    }


    public void refreshTokenIfNeed(IRefreshTokenCallback callback) {
        if (!isUserValid()) {
            Logger.e("The user is empty.");
            callback.onRefreshTokenFailed("-1", "The user is empty.");
            return;
        }

        // Seconds are used to match the stored expiry. For example, with an expiry of 1000 and a
        // current time of 999 the token is kept; at 1000 or later it is refreshed.
        long currTime = System.currentTimeMillis() / 1000;
        if (currTime < mUser.getExpiresIn()) {
            Logger.d("The saved token is valid, so don't to refresh it.");

            // Reloading the cache and starting services here leaves callers in the same state as
            // after a completed refresh.
            refreshCacheUser();
            AccountApi.startServices();
            callback.onRefreshTokenSucceed();

        } else {
            refreshToken(callback);
        }
    }


    public void register(final String username, final String password, String phoneNumber,
                         String verifyCode,String nickName,
                         final IRegisterResultCallback callback) {
        AccountRequestHelper.register(username, MD5Utils.getMD5String(password),phoneNumber,verifyCode, nickName,callback);
    }

    /**
     * Only the in-memory user is cleared; the stored user stays, so the next isUserValid reloads
     * it from storage.
     */
    public void release() {
        Logger.i("Start to release the device manager.");

        mUser = null;
        voiceAccount().release();
    }

    public void resetPasswd(final String mobile, final String password, final String verifyCode, final IResetPasswordResultCallback callback) {
        PasswordApi.resetPassword(mobile,MD5Utils.getMD5String(password),verifyCode,callback);
    }

    public void thirdLogin(ThirdLoginBean loginInfo, final ILoginResultCallback callback) {
      ThirdLoginHelper.bindThirdLogin(loginInfo,callback);
    }

    public void updateInfo(String nick, String sex, String birthday, final IUserInfoUpdateCallback callback) {
        updateInfo(nick, sex, birthday, new UserInfoUpdateCallbackAdapter(this,callback));
    }

    public void getUserInfo(Callback<UserInfoBean> callback){
        UserInfoHelper.getInstance().getUserInfo(new UserInfoResultHandler(this,callback));
    }

    public void login(String userName, String userPsw, boolean isMd5, final ILoginResultCallback loginCallback) {
        // When isMd5 is true the caller has already hashed the password and it is sent unchanged;
        // otherwise it is hashed here, so it is never hashed twice.
        String psw = isMd5?userPsw:MD5Utils.getMD5String(userPsw);
        AccountApi.login(userName,psw,loginCallback);
    }

    public void logout(VoidCallback callback){
        AccountApi.logout(callback);
    }

    /**
     * The three fields are packed into one key-value parameter string, and the raw values also go
     * to the handler so it can use them once the server accepts.
     */
    public void updateInfo(String nick, String sex, String birthday, final VoidCallback callback) {
        String params = KVMapParamsUtils.buildKvMap()
                .addStringParams("nick", nick)
                .addStringParams("sex", sex)
                .addStringParams("birthday", birthday)
                .build();
        UserInfoHelper.getInstance().updateUserInfo(params, new UserInfoUpdateHandler(this,callback,birthday,sex,nick));
    }

    /**
     * Unlike the public refreshToken, this takes an explicit token and calls AccountApi directly
     * with a retry callback instead of going through the refresh queue.
     */
    void refreshToken(String token, final IRefreshTokenCallback callback) {
        if (!isUserValid()) {
            Logger.e("The user is empty.");
            callback.onRefreshTokenFailed("-1", "The user is empty.");
            return;
        }

        AccountApi.refreshToken(token,new RefreshTokenRetryCallback(this,callback));
    }

    /**
     * With SOURCE retention the annotation is dropped at compile time, while its constants stay
     * usable as ordinary strings.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CountryCode {
        String PHONE_PREFIX_86   = "+86";
        String PHONE_PREFIX_01   = "+01";
    }

}

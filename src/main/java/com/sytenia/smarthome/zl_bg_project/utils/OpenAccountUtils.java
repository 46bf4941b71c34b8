/*
 * Wraps a two-stage account login and a paired logout behind a lazily created singleton.
 * authCodeLogin first signs in to OpenAccountService with an auth code, then runs
 * LoginBusiness.login only if LoginBusiness reports no session, merging both callback stages into
 * one Rx stream that emits true once. A failure from either stage becomes an RxException error
 * that goes through the RetryWithTime policy and, if it still fails, reaches the caller's
 * ILoginCallback on the main thread. loginOut starts both SDK logouts together and reports only
 * the LoginBusiness outcome to the caller.
 */
package com.sytenia.smarthome.zl_bg_project.utils;

import android.content.Context;

import com.alibaba.sdk.android.openaccount.OpenAccountSDK;
import com.alibaba.sdk.android.openaccount.OpenAccountService;
import com.alibaba.sdk.android.openaccount.callback.LoginCallback;
import com.alibaba.sdk.android.openaccount.callback.LogoutCallback;
import com.alibaba.sdk.android.openaccount.model.OpenAccountSession;
import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.aliyun.iot.aep.sdk.login.ILogoutCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.aliyun.iot.aep.sdk.login.data.UserInfo;
import com.belderix.sytenia.aep.living.DemoApplication;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.utils.UserDeviceServer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import library.common.other.SharedPrefsUtil;
import library.common.util.GsonUtils;
import library.common.util.RetryWithTime;
import library.net.retrofit.exception.RxException;
import library.net.retrofit.exception.RxExceptionHandler;

public class OpenAccountUtils {

    /**
     * Single shared instance, built on the first getInstance call; getInstance is synchronized, so
     * two threads calling it first at the same time still get one object.
     */
    private static OpenAccountUtils mErrorLogBean;
    private static String TAG = "OpenAccountUtils" ;

    /**
     * 单例 获取 OpenAccountUtils 类对象
     */
    public static synchronized OpenAccountUtils getInstance() {
        if (mErrorLogBean == null) {
            mErrorLogBean = new OpenAccountUtils();
        }
        return mErrorLogBean;
    }


    /**
     * Returns at once and the result arrives later through loginCallback, which may be null.
     * context and authcode go unchanged to OpenAccountService.authCodeLogin, and onLoginSuccess or
     * onLoginFailed runs on the main thread.
     */
    public void authCodeLogin(Context context , String authcode , ILoginCallback loginCallback) {

        // Runs synchronously on the caller's thread before the login stream is built, so it is not
        // repeated when the stream is retried.
        UserDeviceServer.getInstance().getIdentyInfo();
        OpenAccountService service = OpenAccountSDK.getService(OpenAccountService.class);

        // Because of subscribeOn, this body starts on an io thread. It runs again from the
        // OpenAccount step each time RetryWithTime resubscribes after an error.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {

                LogPlus.i(TAG , "获取 authcode");

                service.authCodeLogin(context, authcode, new LoginCallback() {
                    @Override
                    public void onSuccess(OpenAccountSession session) {
                        LogPlus.i(TAG , " authCodeLogin 登录成功 : "  + LoginBusiness.isLogin());
                        // An existing LoginBusiness session is reused: the second login is skipped
                        // and success is emitted at once, so a repeat call costs only the
                        // OpenAccount step.
                        if (!LoginBusiness.isLogin()){

                            LoginBusiness.login(new ILoginCallback() {
                                @Override
                                public void onLoginSuccess() {
                                    LogPlus.i(TAG , "LoginBusiness 登录成功 LoginBusiness.isLogin() : "  + LoginBusiness.isLogin());
                                    if (emitter != null){
                                        emitter.onNext(true);
                                        emitter.onComplete();
                                    }
                                }

                                @Override
                                public void onLoginFailed(int i, String s) {
                                    LogPlus.i(TAG , "LoginBusiness  登录失败 code = " + i + " message = " + s);
                                    // Carries the LoginBusiness code and message so onError can
                                    // pass them to the caller through RxExceptionHandler.
                                    if (emitter != null)emitter.onError(new RxException(i , s));
                                }
                            });

                        }else {
                            LogPlus.i(TAG , "auth授权 已经登录) : "  + LoginBusiness.isLogin());
                            if (emitter != null){
                                emitter.onNext(true);
                                emitter.onComplete();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        LogPlus.i(TAG , "authCodeLogin 登录失败 code = " + code + " message = " + message);
                        if (emitter != null)emitter.onError(new RxException(code , message));
                    }
                });
            }

        }).retryWhen(new RetryWithTime()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {

                // Runs on the main thread because of observeOn. The caller hears of success before
                // the stored username and user info are read, and those reads only feed the log.
                if (loginCallback != null){
                    loginCallback.onLoginSuccess();
                }

                // Reads key mUsername from the share_data preferences with an empty default, so a
                // missing value logs as a blank name.
                String username = SharedPrefsUtil.getInstance().getValue("share_data", "mUsername", "");

                LogPlus.i(TAG , " 阿里账号授权成功 登录的账号: " + username);

                UserInfo userInfo = LoginBusiness.getUserInfo();

                if (userInfo != null){

                    LogPlus.i(TAG , "  userInfo : " + GsonUtils.gsonToString(userInfo));
                }else {

                    LogPlus.i(TAG , "  userInfo = null ");

                }


            }

            @Override
            public void onError(Throwable throwable) {
                // Reached only when retryWhen passes the error on instead of resubscribing. The
                // failure is forwarded only when both the callback and the converted RxException
                // are non-null; otherwise nothing is reported.
                RxException rxException = RxExceptionHandler.handleException(throwable);

                if (loginCallback != null && rxException != null){
                    loginCallback.onLoginFailed(rxException.getCode() , rxException.getMessage());

                    LogPlus.i(TAG , " 阿里账号授权成功 : " + rxException.getCode() + " getMessage : " + rxException.getMessage() );



                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Starts both logouts without waiting for either. callback, which may be null, hears only the
     * LoginBusiness result, while the OpenAccountService outcome is only logged.
     */
    public void loginOut(ILogoutCallback callback) {

        LoginBusiness.logout(new ILogoutCallback() {
            @Override
            public void onLogoutSuccess() {

                LogPlus.i(TAG , "LoginBusiness 退出登录成功 ");

                if (callback != null){
                    callback.onLogoutSuccess();
                }
            }

            @Override
            public void onLogoutFailed(int i, String s) {

                LogPlus.i(TAG , "LoginBusiness 退出登录失败 code : " + i + " msg : " + s);
                if (callback != null){
                    callback.onLogoutFailed(i , s);
                }
            }
        });

        // Called right after LoginBusiness.logout is started, not after it finishes, so the two
        // logouts may complete in either order.
        OpenAccountService service = OpenAccountSDK.getService(OpenAccountService.class);

        //调用sdk的退出登录接口
        service.logout(DemoApplication.getInstance(), new LogoutCallback() {
            @Override
            public void onSuccess() {
                LogPlus.i(TAG , "OpenAccountService 退出登录成功 ");
            }

            @Override
            public void onFailure(int i, String s) {
                LogPlus.i(TAG , "OpenAccountService  退出登录失败 code : " + i + " msg : " + s);
            }
        });
    }

}

/*
 * Manages one shared Qualerix SDK session. initQualerixSDK selects the release environment, turns
 * SDK logging off, calls QualerixMobileSDK.init and records success in an instance flag that later
 * calls and QualerixThirdLogin read. QualerixThirdLogin checks that flag and
 * QualerixMobileSDK.account, then runs a logout inside an Rx stream with a 3-second timeout.
 * Whatever the logout outcome, it then hands over to qualerixLogin, which calls thirdpartyLogin
 * and maps the result onto IQualerixLoginInterface success or faild. Until init succeeds, a login
 * attempt only reports code 406.
 */
package com.sytenia.smarthome.zl_bg_project.utils;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.belderix.sytenia.aep.living.page.login3rd.IQualerixLoginInterface;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.qualerix.mobile.lib.xbase.account.callback.ILoginResultCallback;
import com.qualerix.mobile.lib.xbase.account.callback.ILogoutResultCallback;
import com.qualerix.mobile.sdk.QualerixMobileSDK;
import com.qualerix.mobile.sdk.callback.SDKInitCompletedCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Singleton around QualerixMobileSDK that does a one-time init plus a logout-then-login sequence for
 * third-party accounts.
 */
public class QualerixMobileUtils {

    /**
     * Single shared instance, created lazily by the synchronized getInstance.
     */
    private static QualerixMobileUtils mErrorLogBean;
    private static String TAG = "QualerixMobileUtils";


    /**
     * Becomes true only in onInitSuccess. A failed init leaves it false, so the next initQualerixSDK
     * call tries again.
     */
    private boolean QualerixSDKInit = false;

    /**
     * 单例 获取 QualerixMobileUtils 类对象
     */
    public static synchronized QualerixMobileUtils getInstance() {
        if (mErrorLogBean == null) {
            mErrorLogBean = new QualerixMobileUtils();
        }
        return mErrorLogBean;
    }


    /**
     * After a successful init, later calls skip QualerixMobileSDK.init and report success at once;
     * qualerixCallBack may be null.
     */
    public void initQualerixSDK(AApplication application , QualerixCallBack qualerixCallBack){


        // Same check as a plain isQualerixSDKInit(); the qualified this only names the enclosing
        // instance.
        if (QualerixMobileUtils.this.isQualerixSDKInit()) {
            LogUtils.e(TAG , " Qualerix SDK 已经初始化");
            LogPlus.e(TAG , " Qualerix SDK 已经初始化");

            if (qualerixCallBack != null) qualerixCallBack.qualerixInitSuccess();

        } else {

            LogPlus.i(" Qualerix SDK 开始初始化");
            LogUtils.e(TAG , " Qualerix SDK 开始初始化");

            // The environment and log switch are set on every attempt before init, so a retry
            // after a failed init uses the same settings.
            QualerixMobileSDK.env("release");  //切换到线上环境

            QualerixMobileSDK.openLog(false);                   //线上环境关闭日志

            // Completes asynchronously: qualerixCallBack hears nothing until the SDK invokes one
            // of the two methods below.
            QualerixMobileSDK.init(application, "YOUR_QUALERIX_APP_KEY", "YOUR_QUALERIX_APP_SECRET",
                    "YOUR_QUALERIX_ACCESS_KEY", new SDKInitCompletedCallback() {
                        @Override
                        public void onInitSuccess() {
                            setQualerixSDKInit(true);
                            LogPlus.i("Qualerix SDK init" , "Qualerix SDK init init success");
                            LogUtils.e(TAG ,"Qualerix SDK init" , "Qualerix SDK init init success");

                            if (qualerixCallBack != null) qualerixCallBack.qualerixInitSuccess();

                        }

                        @Override
                        public void onInitFailed(String errorCode, String errorMsg) {
                            // errorCode and errorMsg reach qualerixInitFaild unchanged.
                            LogPlus.i(" Qualerix SDK init onInitFailed error:"+errorCode+" errorMsg:"+errorMsg);
                            LogUtils.e(TAG ,"Qualerix SDK init" , "init success error:"+errorCode+" errorMsg:"+errorMsg);

                            if (qualerixCallBack != null) qualerixCallBack.qualerixInitFaild(errorCode , errorMsg);
                        }
                    });

        }
    }

    /**
     * Receives the initQualerixSDK result. When the SDK is already initialised,
     * qualerixInitSuccess fires synchronously inside that call; otherwise it fires from the SDK's
     * completion callback.
     */
    public interface  QualerixCallBack{
        void qualerixInitSuccess();
        void qualerixInitFaild(String errorCode , String errorMsg);
    }


    public boolean isQualerixSDKInit() {
        return QualerixSDKInit;
    }

    /**
     * Public, so outside code can clear the flag; after false, QualerixThirdLogin refuses to run
     * and the next initQualerixSDK calls QualerixMobileSDK.init again.
     */
    public void setQualerixSDKInit(boolean qualerixSDKInit) {
        QualerixSDKInit = qualerixSDKInit;
    }



    /**
     * The SDK must be initialised and QualerixMobileSDK.account must be non-null. Otherwise the
     * interface gets a failure with code "406" and nothing else runs.
     */
    public void QualerixThirdLogin(String homeid ,String mobileDeviceId, IQualerixLoginInterface iQualerixLoginInterface){

        if (!isQualerixSDKInit()){

            LogPlus.i("QualerixThirdLogin   Qualerix SDK 未初始化 ，不进行操作 NONONONO");
            LogUtils.e(TAG ,"QualerixThirdLogin   Qualerix SDK 未初始化 ，不进行操作 NONONONO");

            // Both guards report code 406, so only the message text tells the two cases apart.
            if (iQualerixLoginInterface != null)iQualerixLoginInterface.faild("406" , " Qualerix SDK 未初始化 ");

            return ;
        }

        if (QualerixMobileSDK.account == null){

            LogPlus.i("QualerixMobileSDK 若琪设备登录未成功 QualerixMobileSDK.account == null ");
            LogUtils.e(TAG ,"QualerixMobileSDK 若琪设备登录未成功 QualerixMobileSDK.account == null ");

            if (iQualerixLoginInterface != null)iQualerixLoginInterface.faild("406" , "QualerixMobileSDK.account == null");

            return ;
        }

        // The timeout turns a logout that never answers into a TimeoutException, so a stalled
        // logout delays the login by about 3 seconds at most. subscribeOn makes logout get called
        // from an io thread, and observeOn means qualerixLogin is called from the main thread.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {

                QualerixMobileSDK.account.logout(new ILogoutResultCallback() {
                    @Override
                    public void onLogoutSucceed() {

                        LogPlus.d("若琪设备退出登录  成功 is called.");
                        LogUtils.e(TAG ,"若琪设备退出登录  成功 is called.");

                        // The emitted value is only there to finish the stream; onComplete below
                        // is what starts the login.
                        emitter.onNext(true);
                        emitter.onComplete();

                    }

                    @Override
                    public void onLogoutFailed(String errorCode, String errorMsg) {

                        LogPlus.e("QualerixMobileSDK 若琪设备退出登录  失败 errorCode="+errorCode+" errorMsg="+errorMsg);
                        LogUtils.e(TAG ,  "QualerixMobileSDK 若琪设备退出登录  失败 errorCode="+errorCode+" errorMsg="+errorMsg);

                        // The error text joins code and message, but onError below only logs it
                        // before logging in, so a logout failure never reaches
                        // iQualerixLoginInterface.
                        emitter.onError(new Throwable("errorCode="+errorCode+" errorMsg="+errorMsg));

                    }
                });

            }
        }).timeout(3 , TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            // The value is ignored; login starts from onComplete instead, after the stream has
            // finished.
            @Override
            public void onNext(Boolean aBoolean) {

            }

            // Both a logout failure and a timeout land here, and qualerixLogin still runs. Rx
            // delivers only one terminal event, so qualerixLogin runs once per call, from either here
            // or onComplete.
            @Override
            public void onError(Throwable e) {

                LogPlus.i("QualerixMobileSDK APP第一次安装时，直接调用loginout接口，会无响应 e : "+e.getMessage());
                LogUtils.e(TAG ,"QualerixMobileSDK APP第一次安装时，直接调用loginout接口，会无响应 e : "+e.getMessage());

                qualerixLogin( homeid , mobileDeviceId, iQualerixLoginInterface);


            }

            @Override
            public void onComplete() {

                LogPlus.i("QualerixMobileSDK 若琪设备重新登录登录 ");
                LogUtils.e(TAG ,"QualerixMobileSDK 若琪设备重新登录登录 ");

                qualerixLogin(homeid , mobileDeviceId, iQualerixLoginInterface);

            }
        });







    }

    /**
     * Uses QualerixMobileSDK.account without a null check; QualerixThirdLogin checks it before reaching
     * here.
     */
    private void qualerixLogin(String homeid , String mobileDeviceId, IQualerixLoginInterface iQualerixLoginInterface){

        // homeid and mobileDeviceId go to thirdpartyLogin unchanged and in that order.
        QualerixMobileSDK.account.thirdpartyLogin(homeid , mobileDeviceId, new ILoginResultCallback() {

            @Override
            public void onLoginSucceed() {

                if (iQualerixLoginInterface != null)iQualerixLoginInterface.success();

                LogPlus.d("QualerixMobileSDK  若琪设备登录  成功.");
                LogUtils.e(TAG , "QualerixMobileSDK  若琪设备登录  成功.");
            }


            @Override
            public void onLoginFailed(String errorCode, String errorMsg) {
                if(iQualerixLoginInterface != null){
                    // The constant comes first in equals, so a null errorCode does not throw and
                    // goes to faild. The code ERROR_LOGIN_FAILED is reported as success(), any
                    // other code goes to faild with the SDK's code and message, and the failure
                    // lines below are logged in both cases.
                    if ("ERROR_LOGIN_FAILED".equals(errorCode)){

                        iQualerixLoginInterface.success();

                    }else {
                        iQualerixLoginInterface.faild(errorCode , errorMsg);
                    }

                }

                LogPlus.e("QualerixMobileSDK 若琪设备登录  失败 errorCode=" + errorCode + " errorMsg=" + errorMsg);
                LogUtils.e(TAG ,"QualerixMobileSDK 若琪设备登录  失败 errorCode=" + errorCode + " errorMsg=" + errorMsg);




            }
        });
    }

}

/*
 * Holds the SDK's process-wide setup. init stores the three keys in static fields and rejects an
 * empty appKey or appSecret through the callback. It then rebuilds AppInfo, initializes
 * BaseLibrary and the log center, and hands the key check to SDKNetworkUtils.verify, wrapped in
 * InitCompletedAdapter. env and openLog write flags onto whichever AppInfo AppCenter currently
 * holds. initBaseLibrary copies only the debug flag into the AppInfo it installs, so call openLog
 * after init.
 */
package com.qualerix.mobile.sdk;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.qualerix.mobile.lib.BaseLibrary;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.app.AppCenter;
import com.qualerix.mobile.lib.xbase.app.AppInfo;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.lib.xbase.log.LogCenter;
import com.qualerix.mobile.sdk.callback.SDKInitCompletedCallback;
import com.qualerix.mobile.sdk.internal.SDKNetworkUtils;

public class QualerixMobileSDK {

    /**
     * The keys are stored before validation runs, so they keep the passed values even when init
     * fails. SDKAccountManager reads them through the getters for third-party login signing and
     * registration.
     */
    static String mAppKey;
    static String mAccessKey;
    static String mAppSecret;

    public static SDKDeviceManager device;
    public static SDKSkillManager skill;
    public static SDKAccountManager account;
    public static SDKMediaManager media;
    public static SDKBinderManager binder;
    public static SDKVuiManager vui;
    public static SDKThirdAuthHelper thirdAuth;

    /**
     * Volatile so that double-checked locking in getInstance never hands out a reference to a
     * half-constructed instance.
     */
    private volatile static QualerixMobileSDK mInstance;

    private QualerixMobileSDK() {
        // init also initializes Logger, because init is static and does not go through this
        // constructor.
        Logger.initialize("QualerixMobileSDK");
    }

    /**
     * 配置环境
     * @param env dev / pre / release
     */
    public static void env(String env) {
        // env must not be null, since a switch on a null String throws NullPointerException.
        // Unknown values such as "test" take the default branch and behave as "release".
        switch (env) {

            case "dev":
                RKEnvManager.app().setCurrentEnv("dev");
                AppCenter.Companion.getInfo().setDebug(true);
                break;
            case "pre":
                RKEnvManager.app().setCurrentEnv("pre");
                AppCenter.Companion.getInfo().setDebug(false);
                break;
            case "release":
            default:
                RKEnvManager.app().setCurrentEnv("release");
                AppCenter.Companion.getInfo().setDebug(false);
                break;
        }
        BaseLibrary.registerDefaultHttpAdapter();
    }

    public static String getAccessKey() {
        return mAccessKey;
    }

    public static String getAppKey() {
        return mAppKey;
    }

    public static String getAppSecret() {
        return mAppSecret;
    }

    /**
     * Lazy singleton: the unsynchronized first check skips locking once the instance exists, and
     * the second check inside the lock stops two racing threads from each constructing one.
     */
    public static QualerixMobileSDK getInstance() {
        if (mInstance == null) {
            synchronized (QualerixMobileSDK.class) {
                if (mInstance == null) {
                    mInstance = new QualerixMobileSDK();
                }
            }
        }
        return mInstance;
    }

    /**
     * 初始化SDK
     */
    public static void init(Application application, String appKey, String appSecret, String accessKey, SDKInitCompletedCallback callback) {

        Logger.initialize("QualerixMobileSDK");

        mAppKey = appKey;
        mAppSecret = appSecret;
        mAccessKey = accessKey;

        // 初始化其他库前的参数校验
        if (TextUtils.isEmpty(appKey)) {
            Logger.e("QualerixMobileSDK init failed appKey is empty");
            // Returning here skips initBaseLibrary and verify entirely. Only Logger and the stored
            // keys have been touched.
            callback.onInitFailed("ERROR_MISS_ARGUMENTS", String.format("miss argument\uff1a %1$1s", "appKey"));
            return;
        }

        // Fails the same way as an empty appKey but without logging. accessKey is not checked and
        // may be empty when it reaches verify.
        if (TextUtils.isEmpty(appSecret)) {
            callback.onInitFailed("ERROR_MISS_ARGUMENTS", String.format("miss argument\uff1a %1$1s", "appSecret"));
            return;
        }

        // 初始化BaseLibrary
        initBaseLibrary(application);

        // 校验配置信息，并初始化账号配置信息
        SDKNetworkUtils.verify(appKey, appSecret, accessKey, new InitCompletedAdapter(callback));

    }

    private static void initBaseLibrary(Application application) {
        // The debug flag is read from the current AppInfo so that a prior env("dev") survives this
        // rebuild; every other field comes from constants or the stored keys.
        AppInfo info = new AppInfo.Builder()
                .appId("com.qualerix.mobile.sdk")
                .flavor("")
                .buildType("release")
                .versionCode(190708005)
                .versionName("1.10.1")
                .appKey(mAppKey)
                .appSecret(mAppSecret)
                .appAccessKey(mAccessKey)
                .debug(AppCenter.Companion.getInfo().getDebug())
                .build();
        AppCenter.Companion.setInfo(info);
        // Before the log center: creating it fetches STS credentials, which reads the stored user
        // from the database that DaoSessionHolder opens with this context (null until here).
        BaseLibrary.initialize(application, true);
        // Project and store names are set on the LogCenter singleton only after
        // BaseLibrary.initialize has run.
        LogCenter.Companion.getInstance().setLogProject("mobile-sdk");
        LogCenter.Companion.getInstance().setLogStore("sdk");
    }


    /**
     * 是否开启LOG上传
     * @param enable
     */
    public static void openLog(boolean enable) {
        AppCenter.Companion.getInfo().setOpenLog(enable);
    }

    /**
     * An instance method reached through getInstance(); it returns the context BaseLibrary was
     * given in initBaseLibrary.
     */
    public Context getContext() {
        return BaseLibrary.getInstance().getContext();
    }

}

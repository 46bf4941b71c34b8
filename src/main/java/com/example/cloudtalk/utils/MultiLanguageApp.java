/*
 * Application subclass that keeps a static app context and applies a saved language choice.
 * attachBaseContext wraps the base context through MultiLanguageUtil before onCreate runs. After
 * that, each created activity reads the saved language and country from SpUtil and switches locale
 * only when both are set and differ from the current setting.
 */
package com.example.cloudtalk.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Locale;

public class MultiLanguageApp extends Application {

    /**
     * Null until onCreate runs, so getContext must not be relied on during attachBaseContext.
     */
    private static Context mAppContext; // 全局context


    public static Context getContext() {
        return mAppContext;
    }

    /**
     * app级别的国际化
     */
    @Override
    public void onCreate() {
        super.onCreate();
        mAppContext = getApplicationContext();
        // The callbacks field is set during construction, so it already exists here.
        registerActivityLifecycleCallbacks(callbacks);
    }

    //【方式1】在Application中注册一个activity创建的回调
    Application.ActivityLifecycleCallbacks callbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            String language = SpUtil.getString(getApplicationContext(), ConstantGlobal.LOCALE_LANGUAGE);
            String country = SpUtil.getString(getApplicationContext(), ConstantGlobal.LOCALE_COUNTRY);
            // If either value is missing, the activity keeps whatever locale it already has.
            if (!TextUtils.isEmpty(language) && !TextUtils.isEmpty(country)) {
                // The locale is not reapplied when it already matches the saved setting.
                if (!MultiLanguageUtil.isSameWithSetting(activity)) {
                    Locale locale = new Locale(language, country);
                    MultiLanguageUtil.changeAppLanguage(activity, locale, false);
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };


    /**
     * 【方式2】以静默方式改变语言 app
     */
    private void changeLanguage() {
        // Performs the same check and switch as the activity callback, but against the application
        // context.
        String language = SpUtil.getString(getApplicationContext(), ConstantGlobal.LOCALE_LANGUAGE);
        String country = SpUtil.getString(getApplicationContext(), ConstantGlobal.LOCALE_COUNTRY);
        if (!TextUtils.isEmpty(language) && !TextUtils.isEmpty(country)) {
            if (!MultiLanguageUtil.isSameWithSetting(this)) {
                Locale locale = new Locale(language, country);
                MultiLanguageUtil.changeAppLanguage(getApplicationContext(), locale, false);
            }

        }
    }


    /**
     * 将多语言设置应用到基础context
     *
     * @see MultiLanguageUtil
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so the wrapped context is in place before any resources are read.
        super.attachBaseContext(MultiLanguageUtil.attachBaseContext(newBase));
    }


}

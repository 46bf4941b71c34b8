/*
 * Application base that publishes itself and its base context through static getters, and tracks
 * live activities by adding each one on creation and removing it on destruction.
 */
package com.my.mymvvm.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.my.mymvvm.base.utils.ActivityStackManager;

/**
 * Application base of the MVVM layer. application and context are set in attachBaseContext, so they
 * can be read before onCreate runs (the app's Application reads them before super.onCreate()).
 */
public class BaseApplication extends AApplication {

    @SuppressLint("StaticFieldLeak")
    public static Context context;

    public static BaseApplication application;

    public static Context getContext() {
        return context;
    }

    public static BaseApplication getApplication() {
        return application;
    }

    /**
     * Returns the same object as getApplication.
     */
    public static BaseApplication getInstance() {
        return application;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This holds the base context passed to attachBaseContext, not the Application. getContext
        // and getApplication can therefore return different objects.
        context = base;
        application = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Keeps ActivityStackManager in step with the activities that are alive.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Added in onActivityCreated, so the stack holds every activity created after this
                // callback is registered in onCreate.
                ActivityStackManager.INSTANCE.addActivityToStack(activity);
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
                // Removed when destroyed, so the stack drops finished activities and keeps only
                // those that are still alive.
                ActivityStackManager.INSTANCE.popActivityToStack(activity);
            }
        });
    }
}

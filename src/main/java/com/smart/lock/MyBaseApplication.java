package com.smart.lock;

import android.content.Context;

/**
 * The lock module's hold on the app: the application context its database and BLE link use.
 */
public class MyBaseApplication {
    private static MyBaseApplication instance;
    private final Context context;

    private MyBaseApplication(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MyBaseApplication getInstance(Context context) {
        if (instance == null) {
            instance = new MyBaseApplication(context);
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }
}

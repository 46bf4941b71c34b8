// Stand-in for XUpdate's entry point: keeps the application the installer works with.
package com.xuexiang.xupdate;

import android.app.Application;

public class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();
    private Application application;

    public static XUpdate get() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    static Application getApplication() {
        return INSTANCE.application;
    }
}

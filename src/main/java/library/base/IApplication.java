package library.base;

import android.app.Application;

/**
 * Implementations are passed directly to registerActivityLifecycleCallbacks.
 */
public interface IApplication extends Application.ActivityLifecycleCallbacks {

    /**
     * 初始化GreenDao
     */
    void initGreenDao();

    /**
     * SharePreference 默认初始化
     */
    void initSharedPreference(String sharedPreferenceName);

    /**
     * 设备 切换 至 前台
     */
    void appFrontdesk();

    /**
     * 设备 切换 至 后台
     */
    void appBackstage();
}

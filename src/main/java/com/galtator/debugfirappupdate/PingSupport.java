/*
 * Abstract facade for the library's services: logging setup, version info, update checks, dialogs,
 * preferences and location. It is reached through getInstance, which lazily creates the
 * PingSupported implementation. Call init with the Application once before the other methods,
 * because the implementation keeps that context and builds its helpers there.
 */
package com.galtator.debugfirappupdate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.galtator.debugfirappupdate.dialoglibrary.AlertDialogCallback;
import com.galtator.debugfirappupdate.dialoglibrary.InputDialogCallback;
import com.galtator.debugfirappupdate.getLocation.LocationCallBack;

public abstract class PingSupport {
    private static PingSupport mInstance = null;

    /**
     * synchronized so that concurrent first calls still create just one instance; every later call
     * returns the same object.
     */
    public static synchronized PingSupport getInstance() {
        if (null == mInstance) {
            mInstance = new PingSupported();
        }
        return mInstance;
    }

    public abstract void init(Application appCtx);

    /**
     * datapath is an optional flag: only its first element is read, and leaving it out keeps the
     * previously stored choice.
     */
    public abstract void openLog(boolean isOpen, boolean enableLogWriteFile, boolean... datapath);

    /**
     * 获取string.xml资源
     *
     * @param id 资源id
     * @return 资源字符串
     */
    public abstract String getString(int id);

    /**
     * 获取APP版本号
     *
     * @return 返回 应用版本号
     */
    public abstract int getAppVersionCode();

    /**
     * 获取APP版本名
     *
     * @return 返回 应用版本名称
     */
    public abstract String getAppVersionName();

    /**
     * 获取脱机存储的日志的路径
     *
     * @return 返回路径
     */
    public abstract String getLogPath();

    /**
     * 获取fir 异常日志路径
     *
     * @return 路径
     */
    public abstract String getcrashLogPath();

	/**
     * 检查fir 版本更新
     *
     * @param strstr 基本data 路径
     * @param appId firApp id,
     * @param appInfo 附加参数
     */
	public abstract void checkFirAppUpdate(Activity activity, String strstr, String appId, String... appInfo);
	
    /**
     * 显示Loading
     */
    public abstract void showLoading(Activity activity, String tips, boolean isRequest,
                                     AlertDialogCallback alertDialogCallback);

    /**
     * 关闭Loading
     */
    public abstract void dismissLoading(Activity activity);

    /**
     * 显示提示框
     */
    public abstract void showDialog(Activity activity, String content, String title, String confirmText,
                                    String cancelText, AlertDialogCallback alertDialogCallback);

    /**
     * 显示输入型对话框
     */
    public abstract void showInputDialog(Activity activity, String title, String content, String hintText, String confirmText,
                                         String cancelText, InputDialogCallback inputDialogCallback);

    /**
     * 获取Mac 地址
     */
    public abstract String getPhoneMacAddress(Context context);

    /**
     * 根据传入值对SharePreferences进行相应的保存
     */
    public abstract void putSPValue(String dbName, String key, String value);


    public abstract void putSPValue(String dbName, String key, int value);

    /**
     * Callers passing a literal true or false reach the Boolean overloads through boxing, because
     * there is no primitive boolean version.
     */
    public abstract void putSPValue(String dbName, String key, Boolean value);

    /**
     * 根据传入值对SharePreferences进行相应的读取
     */
    public abstract String getSPValue(String dbName, String key, String defaultValue);

    public abstract int getSPValue(String dbName, String key, int defaultValue);

    /**
     * getSPValue(name, key, false) likewise resolves to this Boolean overload, while int defaults
     * pick the int one.
     */
    public abstract boolean getSPValue(String dbName, String key, Boolean defaultValue);

    /**
     * 根据传入的key值将sharePreferences中存储的相对应的数据进行移除
     */
    public abstract void removeSPValue(String dbName,String key);

	/**
     * 当前gps坐标
     */
	public abstract void getLocationPosition(Context context, String stringRandom, LocationCallBack mLocationCallBack);
}

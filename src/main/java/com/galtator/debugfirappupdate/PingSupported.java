/*
 * Implements the facade by delegating to helper classes and keeping log settings in
 * SharedPreferences. init must run first: it stores the Application and initialises
 * SharedPrefsUtil before reading the saved log-path and write-to-file flags. It then configures
 * LogUtils, creates the version checker and publishes the context through BaseClass.application.
 * openLog later persists new log settings and reapplies them through the same _initLogtofile path,
 * so the settings survive restarts. The preference and dialog methods are thin pass-throughs.
 */
package com.galtator.debugfirappupdate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.galtator.debugfirappupdate.LogUtils.logtofile.CrashHandler;
import com.galtator.debugfirappupdate.LogUtils.logtofile.LogUtils;
import com.galtator.debugfirappupdate.LogUtils.logtofile.SystemUtil;
import com.galtator.debugfirappupdate.dialoglibrary.AlertDialogCallback;
import com.galtator.debugfirappupdate.dialoglibrary.DialogUtils;
import com.galtator.debugfirappupdate.dialoglibrary.InputDialogCallback;
import com.galtator.debugfirappupdate.firDebugAPPUpdate.CheckFirAppVersion;
import com.galtator.debugfirappupdate.firDebugAPPUpdate.apkupdate.SystemParams;
import com.galtator.debugfirappupdate.getLocation.LocationCallBack;
import com.xuexiang.xupdate.XUpdate;

public class PingSupported extends PingSupport {
    private CheckFirAppVersion checkAppVersion;
    private Application mApplication;
    /**
     * Static, so it holds the most recent openLog choice for the whole process rather than per
     * instance.
     */
    private static boolean isDebug = false;//控制整个App是否是debug版本
    /**
     * true puts logs under the internal cache and false under the app's files directory; init
     * overwrites this initial value from preferences.
     */
    private boolean dataPath = true;
    /**
     * Loaded in init, but _initLogtofile reads the preference again through its own local of the
     * same name.
     */
    private boolean writeToFile = false;

    @Override
    public void init(Application appCtx) {
        this.mApplication = appCtx;

        SystemUtil.getsetAppversion(mApplication);
        SystemUtil.getsetAppversionCode(mApplication);
        SystemParams.init(mApplication);

        CrashHandler.instance().init(mApplication);

        // Must precede the preference reads below, since SharedPrefsUtil has no context until
        // then.
        SharedPrefsUtil.getInstance().init(mApplication);
        // On a first run nothing is stored, so the default false selects the files directory for
        // logs.
        dataPath = SharedPrefsUtil.getInstance().getBooleanValue(LibraryConstants.SP_FILE, LibraryConstants.LOGPATH, false).booleanValue();
        writeToFile = SharedPrefsUtil.getInstance().getBooleanValue(LibraryConstants.SP_FILE, LibraryConstants.LOGWRITE, false).booleanValue();
        // Runs after dataPath is restored because getLogPath reads it.
        _initLogtofile();
        _initOther();

        // CheckExDirExist.write shows its failure toasts through this reference.
        BaseClass.application = appCtx;
        //检查更新
        XUpdate.get().init(appCtx);
    }

    private void _initOther() {
        // Created only here, so checkFirAppUpdate needs init to have run.
        checkAppVersion = new CheckFirAppVersion();
    }

    /**
     * @param logStatus            是否打开Log打印
     * @param enableLogWriteToFile 是否将Log写入文件
     * @param logPathType          可选，Log是否存放在应用内部缓存目录
     */
    @Override
    public void openLog(boolean logStatus, boolean enableLogWriteToFile, boolean... logPathType) {
        PingSupported.isDebug = logStatus;

        //debug log
        if (logStatus) {
            // Persisted as "1" or "0" so that _initLogtofile, which reads only preferences,
            // applies it now and on the next init.
            SharedPrefsUtil.getInstance().putValue(LibraryConstants.SP_FILE, LibraryConstants.LOGSTATUS, LibraryConstants.LogStatus.LOGOPEN);
        } else {
            //关闭Log打印
            SharedPrefsUtil.getInstance().putValue(LibraryConstants.SP_FILE, LibraryConstants.LOGSTATUS, LibraryConstants.LogStatus.LOGCLOSE);
        }
        // Without the optional flag, the current dataPath and the stored LOGPATH stay as they are.
        if (logPathType.length > 0) {
            dataPath = logPathType[0];
            SharedPrefsUtil.getInstance().putBooleanValue(LibraryConstants.SP_FILE, LibraryConstants.LOGPATH, logPathType[0]);
        }

        // Written before _initLogtofile because that method reads the flag back from preferences.
        SharedPrefsUtil.getInstance().putBooleanValue(LibraryConstants.SP_FILE, LibraryConstants.LOGWRITE, enableLogWriteToFile);
        _initLogtofile();
    }

    /**
     * 获取string.xml资源
     *
     * @param id 资源id
     * @return 返回资源字符串
     */
    @Override
    public String getString(int id) {
        // Before init there is no context, so an empty string is returned instead of a resource.
        if (mApplication != null) {
            return mApplication.getResources().getString(id);
        } else {
            return "";
        }
    }

    /**
     * getAppVersionCode
     *
     * @return 返回 应用版本号
     */
    @Override
    public int getAppVersionCode() {
        int versionCode = 0;
        // Any failure, including a call before init, leaves 0.
        try {
            String strpageName = mApplication.getPackageName();
            versionCode = mApplication.getPackageManager().getPackageInfo(strpageName, 0).versionCode;
        } catch (Exception mException) {

        }
        return versionCode;
    }

    /**
     * getAppVersionName
     *
     * @return 返回 应用版本名称
     */
    @Override
    public String getAppVersionName() {
        String versionName = "";
        // Falls back to "" on any failure, including a call before init.
        try {
            String strpageName = mApplication.getPackageName();
            versionName = mApplication.getPackageManager().getPackageInfo(strpageName, 0).versionName;
        } catch (Exception mException) {

        }
        return versionName;
    }

    private void _initLogtofile() {
        // Recomputes the directory from dataPath each time, creating it if needed.
        LogUtils.setLogDir(getLogPath());
        boolean writeToFile = SharedPrefsUtil.getInstance().getBooleanValue(LibraryConstants.SP_FILE, LibraryConstants.LOGWRITE, false);
        if (writeToFile) {
            LogUtils.setsEnableWriteToFile(true);
        } else {
            LogUtils.setsEnableWriteToFile(false);
        }

        // The default LOGCLOSE keeps logging off unless "1" was stored; the level is DEBUG in both
        // branches, so only the enable flag differs.
        String logstatus = SharedPrefsUtil.getInstance().getValue(LibraryConstants.SP_FILE, LibraryConstants.LOGSTATUS, LibraryConstants.LogStatus.LOGCLOSE);
        if (logstatus.equals(LibraryConstants.LogStatus.LOGOPEN)) {
            LogUtils.setLogLevel(LogUtils.LogLevel.DEBUG);
            LogUtils.setEnable(true);
        } else {
            LogUtils.setEnable(false);
            LogUtils.setLogLevel(LogUtils.LogLevel.DEBUG);
        }
    }

    /**
     * 脱机存储的日志的路径
     */
    @Override
    public String getLogPath() {
        String mLogDir = "";
        // Example: with dataPath true the result is <internal cache>/logs; otherwise getFilePath
        // picks the external files folder "logs" or internal files/logs.
        if (dataPath) {
            mLogDir = CheckExDirExist.getDataCachePath(mApplication, "logs");
        } else {
            mLogDir = CheckExDirExist.getFilePath(mApplication, "logs");
        }
        return mLogDir;
    }

    @Override
    public String getcrashLogPath() {
        // Crash logs always use getFilePath, regardless of dataPath.
        return CheckExDirExist.getFilePath(mApplication, "crashlogs");
    }

	/**
     * 检查 fir app更新
     */
    @Override
    public void checkFirAppUpdate(Activity activity, String strstr, String appId, String... appInfo) {
		checkAppVersion.checkFirAppVersion(activity, strstr, appId, appInfo);
    }

    /**
     * 操作loading控件
     */
    @Override
    public void showLoading(Activity activity, String tips, boolean isRequest, AlertDialogCallback alertDialogCallback) {
        // The tip text moves to the last argument of DialogUtils.showLoadingDialog.
        DialogUtils.showLoadingDialog(activity, isRequest, alertDialogCallback, tips);
    }

    @Override
    public void dismissLoading(Activity activity) {
        DialogUtils.dismissLoadingDialog(activity);
    }

    /**
     * 显示提示对话框
     */
    @Override
    public void showDialog(Activity activity, String content, String title, String confirmText, String cancelText, AlertDialogCallback alertDialogCallback) {
        DialogUtils.showAlertDialog(activity, content, title, confirmText, cancelText, alertDialogCallback);
    }

    /**
     * 显示输入型对话框
     */
    @Override
    public void showInputDialog(Activity activity, String title, String content, String hintText, String confirmText, String cancelText, InputDialogCallback inputDialogCallback) {
        DialogUtils.showInputDialog(activity, title, content, hintText, confirmText, cancelText, inputDialogCallback);
    }

    @Override
    public String getPhoneMacAddress(Context context) {
        return SystemUtil.getMacMoreThanM(context);
    }

    @Override
    public void putSPValue(String dbName, String key, String value) {
        SharedPrefsUtil.getInstance().putValue(dbName, key, value);
    }

    @Override
    public void putSPValue(String dbName, String key, int value) {
        SharedPrefsUtil.getInstance().putValue(dbName, key, value);
    }

    @Override
    public void putSPValue(String dbName, String key, Boolean value) {
        SharedPrefsUtil.getInstance().putBooleanValue(dbName, key, value);
    }

    @Override
    public String getSPValue(String dbName, String key, String defaultValue) {
        return SharedPrefsUtil.getInstance().getValue(dbName, key, defaultValue);
    }

    @Override
    public int getSPValue(String dbName, String key, int defaultValue) {
        return SharedPrefsUtil.getInstance().getValue(dbName, key, defaultValue);
    }

    @Override
    public boolean getSPValue(String dbName, String key, Boolean defaultValue) {
        // Unboxes the stored Boolean for the primitive return type.
        return SharedPrefsUtil.getInstance().getBooleanValue(dbName, key, defaultValue).booleanValue();
    }

    @Override
    public void removeSPValue(String dbName, String key) {
        SharedPrefsUtil.getInstance().removeData(dbName, key);
    }

	@Override
	public void getLocationPosition(Context context, String stringRandom, LocationCallBack mLocationCallBack) {
		
	}
}

/*
 * Resolves app storage directories for logs, exported databases, the web bridge cache, SDK
 * installs and crash logs through CheckExDirExist, each resolved with the DemoApplication instance
 * rather than the context passed in.
 */
package com.belderix.sytenia.aep.living.utils;

import android.content.Context;

import com.belderix.sytenia.aep.living.DemoApplication;

public class ManagerLocalAdress {
    private Context mContext;
    private String logaddress;
    private String outdbaddress;
    /**
     * Static and set by every constructor call, so getCrashlogaddress returns null until one
     * instance has been built.
     */
    private static String crashlogaddress;


    public ManagerLocalAdress(Context cxt) {
        mContext = cxt;
        setLogaddress(CheckExDirExist.getFilePath(DemoApplication.getInstance(), "logs"));
        setOutdbaddress(CheckExDirExist.getDataFilePath(DemoApplication.getInstance(), "dbout"));
        setCrashlogaddress(CheckExDirExist.getFilePath(DemoApplication.getInstance(), "crashlogs"));
    }

    public String getWebjsadress() {
        return CheckExDirExist.getDataFilePath(DemoApplication.getInstance(), "webjsbridgecache");
    }

    /**
     * Calls CheckExDirExist.creatFilePath on the fixed x7record path first, then returns that same
     * path string.
     */
    public static String getX7RecordPath(String picName) {
        CheckExDirExist.creatFilePath("/sdcard/x7record/" + picName);
        return "/sdcard/x7record/" + picName;
    }

    public String getSDKinstallPath() {
        return CheckExDirExist.getDataFilePath(DemoApplication.getInstance(), "sdkPath");
    }

    public String getLogaddress() {
        return logaddress;
    }

    public void setLogaddress(String logaddress) {
        this.logaddress = logaddress;
    }

    public String getOutdbaddress() {
        return outdbaddress;
    }

    public void setOutdbaddress(String outdbaddress) {
        this.outdbaddress = outdbaddress;
    }

    public static String getCrashlogaddress() {
        return crashlogaddress;
    }

    public void setCrashlogaddress(String crashlogaddress) {
        ManagerLocalAdress.crashlogaddress = crashlogaddress;
    }
}

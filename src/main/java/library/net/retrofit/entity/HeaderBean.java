/*
 * Builds the common request header values from device data, a stored location and a tenant code.
 * All fields are filled in the constructor, so a bean made once carries a snapshot of these
 * values. The tenant code depends on the app's package name, compared against the
 * MultData.PackageNameList entries.
 */
package library.net.retrofit.entity;

import android.content.Context;

import com.brarovel.multichannepackaging.AppMessage;
import com.brarovel.multichannepackaging.MultData;

import library.common.other.SharedPrefsUtil;
import library.common.share.SharedManager;
import library.common.util.DeviceUtils;

/**
 * 功能：公用请求头
 */
public class HeaderBean {

    //位置
    public String position = "";

    //手机型号
    public String phoneModel = "";

    //应用版本号
    public int appVersion = 0;

    // 手机序列号
    public String clientId = "";

    // 终端类型
    public String clientIdyype ="";

    //租户编码
    public String tenantCode = "";

    /**
     * The location comes from SharedManager and the client id from DeviceUtils.getIMEI, with its
     * type fixed as "IMEI". phoneModel joins brand, model and SDK version with "|".
     */
    public HeaderBean(Context context) {
        position = SharedManager.getInstance().getValue("location", "");
        phoneModel = DeviceUtils.getDeviceBrand() + "|" + DeviceUtils.getSystemModel() + "|" + DeviceUtils.getSdkVersion();
        appVersion = DeviceUtils.getVersionCode(context);
        clientId = DeviceUtils.getIMEI(context);
        clientIdyype = "IMEI";
        tenantCode = getTenantConde(context);
    }

    public String getPosition(Context context) {
        String position = "";
        SharedPrefsUtil instance = SharedPrefsUtil.getInstance();
        // Reads "location" from the "share_data" store through SharedPrefsUtil and returns "" when
        // it is absent.
        return instance.getValue("share_data", "location", position);
    }

    /**
     * Compares the app's package name with the first four entries of MultData.PackageNameList.
     * Entries 0 and 3 give the same code as the starting value, entries 1 and 2 give their own
     * codes, and any other package gives an empty string.
     */
    public String getTenantConde(Context context) {
        AppMessage appMessage = AppMessage.getInstance(context);
        String packageName = appMessage.getPackageNameAndAppName(context);

        // 按包名确定租户编码
        String tenantCode = "lorlara";
        if (packageName.equals(MultData.PackageNameList[0])) {
            tenantCode = "lorlara";
        } else if (packageName.equals(MultData.PackageNameList[1])) {
            tenantCode = "scsc";
        } else if (packageName.equals(MultData.PackageNameList[2])) {
            tenantCode = "default";
        } else if (packageName.equals(MultData.PackageNameList[3])) {
            tenantCode = "lorlara";
        } else {
            tenantCode = "";
        }

        return tenantCode;
    }
}

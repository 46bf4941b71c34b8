/*
 * Static helpers that report device and system details (language, OS release, model, brand), a
 * device identifier, whether location is switched on, and the app's version. Most methods read
 * platform values on each call and keep nothing. The version name and code are the exception:
 * getsetAppversion and getsetAppversionCode read them and store them in static fields, so
 * getAppVersion and getAppVersionCode return null and 0 until the matching getset method has run.
 * The identifier falls back to a UUID saved through SharedPrefsUtil, so later calls return the
 * same value.
 */
package com.belderix.sytenia.aep.living.utils.logtofile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.brarovel.multichannepackaging.AppMessage;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import java.util.Locale;
import java.util.UUID;

import library.common.other.SharedPrefsUtil;

public class SystemUtil {

    /**
     * 当前应用的版本号
     */
    private static String AppVersion;
    private static int AppVersionCode = 0;

    //获取当前的系统的语言
    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    //获取系统可用的语言
    public static Locale[] getSystemLanguageList() {
        return Locale.getAvailableLocales();
    }

    //获取当前系统的版本
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    //获取手机型号
    public static String getSystemModel() {
        return Build.MODEL;
    }

    // 获取手机 SDK 版本号
    public static String getSdkVersion() {
        // Prefixes the release string, so a release of "13" yields "Android 13"; no API level
        // number is included.
        return "Android " + Build.VERSION.RELEASE;
    }

    //获取手机厂商
    public static String getDeviceBrand() {
        return android.os.Build.BRAND;

    }
    /**
     * 获取手机 IMEI 码：
     * 如果为23以下则获取原先的IMEI码 否则，如果没有设置过随机数IMEI码，那么久利用UUID生成随机的IMEI码，否则使用原有随机码
     *
     * @param context
     * @return IMEI 码或保存的随机码
     */

    @SuppressLint("MissingPermission")
    public static String getIMEI(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        // The telephony device ID is used only below API 23 and only when both the service and its
        // ID are non-null; every other case falls through to the saved random value.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M && tm != null && tm.getDeviceId() != null) {
            return tm.getDeviceId();
        } else {
            // The value is read with an empty default, so an empty result means no UUID has been
            // saved yet; saving before returning is what keeps the ID the same across calls and
            // restarts while this preference entry is kept.
            String fulId = SharedPrefsUtil.getInstance().getValue("sp_noclear_file", "random_imei", "");
            //如果没有值，则生成随机数
            if ("".equals(fulId)) {
                String imei = UUID.randomUUID().toString();
                SharedPrefsUtil.getInstance().putValue("sp_noclear_file", "random_imei", imei);
                return imei;
            } else {
                return fulId;
            }

        }

    }

    /**
     *Gps开关检测
     */
    public static boolean isLocServiceEnable(Context context) {
        boolean gps = false;
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);//获取地理位置管理器
        gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);//GPS_PROVIDER
        // isLocationEnabled is queried once for this log and again for the return value, so the
        // two reads can differ if the setting changes in between.
        LogPlus.i("GPS权限 gps : " + gps + " network : " + isLocationEnabled(context));
        // Returns true when the system location setting is on, in any mode (also network only or
        // battery saving, with the GPS provider off).
        return isLocationEnabled(context);
    }


    /**
     * 检测Network开关是否被打开
     *
     * @param context
     * @return
     */
    @SuppressLint("MissingPermission")
    public static boolean isLocationEnabled(Context context) {
        int locationMode = 0;
        String locationProviders;
        //安卓4.4版本以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // LOCATION_MODE is 0 when location is off; any other mode counts as enabled.
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                // A missing setting is treated as location off.
                return false;
            }

            return locationMode != 0;
        } else {
            // Before API 19, location counts as enabled when the allowed-providers string is
            // non-empty; null or empty means off.
            locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    /**
     * 获取并保存当前应用的版本名
     */
    public static void getsetAppversion(Context context) {
        PackageManager manager;
        PackageInfo info = null;
        String name = "";
        try {
            // name first holds the package name for the lookup and is then replaced by
            // versionName; a failed lookup resets it to empty, so the stored version is never the
            // package name.
            name = context.getPackageName();
            manager = context.getPackageManager();
            info = manager.getPackageInfo(name, 0);
            name = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            name = "";
        }
        setAppVersion(name);
    }

    public static void getsetAppversionCode(Context context) {
        // getInstance is called only for its effect; its return value is dropped and the code is
        // then read through a static method.
        AppMessage.getInstance(context);
        int versionCode = AppMessage.getVersionCode();
        setAppVersionCode(versionCode);
    }


    public static int getAppVersionCode() {
        return AppVersionCode;
    }

    public static void setAppVersionCode(int appVersionCode) {
        AppVersionCode = appVersionCode;
    }

    public static String getAppVersion() {
        return AppVersion;
    }

    public static void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

}

/*
 * Reads device details (brand, model, OS release, language), device identifiers and
 * location-provider state through Build, Locale, system services and network interfaces, and keeps
 * the app's version name and code in static fields. Those two fields stay unset until
 * getsetAppversion and getsetAppversionCode (or the setters) run. LogUtils builds its static
 * PREFIX from getAppVersion when that class first loads, so a version set later never reaches the
 * prefix, and an unset one shows up there as the text "null".
 */
package com.galtator.debugfirappupdate.LogUtils.logtofile;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.galtator.debugfirappupdate.BaseClass;
import com.galtator.debugfirappupdate.LogUtils.AppMessage;
import com.galtator.debugfirappupdate.SharedPrefsUtil;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.UUID;

/**
 * @className: {@link SystemUtil}
 * @description: 获取与硬件有关的信息
 */
public class SystemUtil {
    /**
     * Stays 0 until setAppVersionCode runs, directly or through getsetAppversionCode.
     */
    private static int AppVersionCode;
    /**
     * Stays null until setAppVersion runs, directly or through getsetAppversion.
     */
    private static String AppVersion;

    /**
     * @return String
     * @methodName: {@link SystemUtil#getSystemLanguage()}
     * @description: 获取当前系统语言
     */
    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * @return Locale[]
     * @methodName: {@link SystemUtil#getSystemLanguageList()}
     * @description: 获取系统语言列表
     */
    public static Locale[] getSystemLanguageList() {
        return Locale.getAvailableLocales();
    }

    /**
     * @return String
     * @methodName: {@link SystemUtil#getSystemVersion()}
     * @description: 获取硬件系统版本号
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * @return String
     * @methodName: {@link SystemUtil#getSystemModel()}
     * @description: 获取硬件Model
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }


    /**
     * @return String
     * @methodName: {@link SystemUtil#getSdkVersion()}
     * @description: get SDK_VERSION
     */
    public static String getSdkVersion() {
        // Same release string as getSystemVersion with a label in front, e.g. a release of "10"
        // gives "Android 10".
        return "Android " + Build.VERSION.RELEASE;
    }


    /**
     * @return String
     * @methodName: {@link SystemUtil#getDeviceBrand()}
     * @description: getDeviceBrand
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }


    /**
     * @param context Context
     * @return String
     * @methodName: {@link SystemUtil#getIMEI(Context)}
     * @description: getIMEI
     */
    public static String getIMEI(final Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The hardware ID is used only below API 23, and only when the telephony service exists
        // and returns a non-null ID. Every other case falls through to a generated ID.
        if (Build.VERSION.SDK_INT < 23 && tm != null && tm.getDeviceId() != null) {
            //Android 6.0
            return tm.getDeviceId();
        } else {
            String GET_RANDOM_IMEI = "random_imei";
            String IMEI = SharedPrefsUtil.getInstance().getValue("kiss_library_data",
                    GET_RANDOM_IMEI, "");
            // An empty result means no ID is stored yet. The first call creates a random UUID and
            // saves it under "kiss_library_data"/"random_imei", so later calls return that same
            // value.
            if (IMEI.equals("")) {
                IMEI = UUID.randomUUID().toString();
                SharedPrefsUtil.getInstance().putValue("kiss_library_data", GET_RANDOM_IMEI, IMEI);
            }
            return IMEI;
        }
    }

    /**
     * @param context Context
     * @return String
     * @methodName: {@link SystemUtil#getMacMoreThanM(Context)}
     * @description:getMacMoreThanM
     */
    public static String getMacMoreThanM(Context context) {
        try {
            // Each interface with a non-empty hardware address is turned into upper-case hex pairs
            // joined by colons.
            Enumeration<NetworkInterface> networkInterfaceEnumeration = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaceEnumeration.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaceEnumeration.nextElement();
                byte[] mac = networkInterface.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    continue;
                }
                StringBuilder buffer = new StringBuilder();
                for (byte b : mac) {
                    // Each byte is printed as an unsigned two-digit value, e.g. bytes 0x0A and
                    // 0xFF build "0A:FF:". The trailing colon is then removed, leaving "0A:FF".
                    buffer.append(String.format("%02X:", b));
                }
                if (buffer.length() > 0) {
                    buffer.deleteCharAt(buffer.length() - 1);
                }
                String macStr = buffer.toString();
                // Only the interface named "wlan0" is returned; other addresses are built and then
                // dropped.
                if (networkInterface.getName().equals("wlan0")) {
                    return macStr;
                }
            }
        } catch (SocketException e) {
        }
        // Null is returned when no "wlan0" address exists or when listing the interfaces throws
        // SocketException.
        return null;
    }

    /**
     * @param context Context
     * @return boolean
     * @methodName: {@link SystemUtil#isLocServiceEnable(Context)}
     * @description: isLocServiceEnable
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The service counts as enabled when either the GPS provider or the network provider is
        // on.
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }


    /**
     * @param context Context
     * @methodName: {@link SystemUtil#getsetAppversion(Context)}
     * @description: getsetAppversion
     */
    public static void getsetAppversion(Context context) {
        String appVersion = "";
        try {
            String packageName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            appVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The version is saved even when the lookup fails, as an empty string, so getAppVersion
        // then returns "" rather than null.
        setAppVersion(appVersion);
    }

    /**
     * @param context Context
     * @methodName: {@link SystemUtil#getsetAppversionCode(Context)}
     * @description: 获取并保存versionCode
     */
    public static void getsetAppversionCode(Context context) {
        // Whatever AppMessage.getVersionCode returns is stored unchanged for later
        // getAppVersionCode calls.
        int versionCode = AppMessage.getVersionCode(context);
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


    /**
     * @return String
     * @methodName: {@link SystemUtil#getPackageName()}
     * @description: getPackageName
     */
    public static synchronized String getPackageName() {
        // Null is returned until BaseClass.application has been set.
        if(BaseClass.application == null){
            return null;
        }
        Context context = BaseClass.application;
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = context.getPackageManager();
            // getPackageName()是你当前应用的包名，0代表不附加任何标志
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null is also returned when the PackageManager lookup throws; the stack trace is printed
        // first.
        return null;
    }
}

/*
 * Fixed codes for device setup: six int event codes that tell apart Wi-Fi configuration, scan and
 * upgrade results, and string codes that name device platforms.
 */
package com.belderix.sytenia.aep.living.page.deviceconfig;

public class DeviceConstants {
        /**
         * WIFI连接到设备返回结果
         */
        public static final int WifiConfigResult = 1;
        /**
         * WIFI连接到后台返回结果
         */
        public static final int WifiConfigServerSuccess = 2;


        /**
         * 老设备扫描到返回结果
         */
        public static final int ScanResultOld = 3;
        /**
         * 新设备扫描到返回结果
         */
        public static final int ScanResultNew = 4;


        //OTA相关回调
        /**
         * 老设备升级结果
         */
        public static final int UpgradeResultOld = 5;
        /**
         * 新设备升级结果
         */
        public static final int UpgradeResultNew = 6;


    /**
     * Inner class, but it still reaches its constants as DeviceConstants.platform.xmPlatform with
     * no instance, because static final constant fields are allowed in inner classes.
     */
    public class platform {
        /**
         * Living
         */
        public static final String livingPlatform = "1";
        /**
         * 小米
         */
        public static final String xmPlatform = "2";
        /**
         * 乐橙
         */
        public static final String lechangePlatform = "3";
        /**
         * 天猫精灵
         */
        public static final String TmallGeniusPlatform = "4";
        /**
         * Platform codes are compared as strings and are not contiguous, so "11" and "1" are
         * different codes.
         */
        public static final String iotPlatform = "5";
        /**
         * 涂鸦
         */
        public static final String TuyaPlatform = "11";
    }
}

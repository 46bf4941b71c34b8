/*
 * Shared constants: three key strings, integer codes that label events passed around the app, and
 * integer codes for web-page requests. Nothing checks these values at runtime, so a comparison
 * works only when both sides use the same field.
 */
package com.belderix.sytenia.aep.living.qualerix.contract;

public class QualerixConstants {
    public static final String APPKEY = "YOUR_APP_KEY";
    public static final String APPSECRET = "YOUR_APP_SECRET";
    public static final String ACCESSKEY = "YOUR_ACCESS_KEY";

    /**
     * Codes run from 100 to 112 in consecutive order, with the test event alone at 99. No two
     * share a value, so each can be its own case label in a switch.
     */
    public static class QualerixEventType {
        /**
         * @desc 服务连接状态变化
         */
        public static final int QualerixSDKBinderStatusEvent = 100;
        /**
         * @desc 测试的数据事件
         */
        public static final int QualerixTestEvent = 99;
        /**
         * @desc 当前设备变化
         */
        public static final int QualerixEventCurrentDeviceChange = 101;
        /**
         * @desc 系统更新中的
         */
        public static final int QualerixEventDeviceSysUpdate = 102;
        /**
         * @desc 设备状态变更
         */
        public static final int QualerixEventDeviceStatusChange = 103;
        /**
         * @desc 当前设备状态变更
         */
        public static final int QualerixEventCurrentDeviceStatusChange = 104;
        /**
         * @desc 设备系统音量的变化
         */
        public static final int QualerixEventSetVolumeChange = 105;
        /**
         * @desc 设备音量变化
         */
        public static final int QualerixEventDeviceVolumeChange = 106;
        /**
         * @desc 设备被解绑操作
         */
        public static final int QualerixEventDeviceUnbind = 107;
        /**
         * @desc 设备被别人绑定操作
         */
        public static final int QualerixEventDeviceBindByOtherPeople = 108;
        /**
         * @desc 用户登录信息丢失
         */
        public static final int QualerixEventUserLoginInvalid = 109;
        /**
         * @desc 网页点击一些操作
         */
        public static final int QualerixWebViewEvent = 110;
        /**
         * @desc 获取到内容card
         */
        public static final int QualerixCardEvent = 111;
        /**
         * @desc 音频播放相关
         */
        public static final int QualerixSDKMediaEvent = 112;
    }

    /**
     * Codes 1 to 4 never overlap the event codes, but a bare int does not record which of the two
     * sets it came from.
     */
    public static class QualerixWebViewType {
        public static final int openNewWebView = 1;
        public static final int errorView = 2;
        public static final int showToast = 3;
        public static final int showBridgeLoading = 4;
    }

}

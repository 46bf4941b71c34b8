package com.sytenia.smarthome.zl_bg_project.rxpay.wechat.pay;

/**
 * WeChat helpers.
 */
public class WechatPayTools {

    /** The current time in milliseconds, as text (a unique transaction tag for a WeChat request). */
    public static String getCurrTime() {
        return String.valueOf(System.currentTimeMillis());
    }
}

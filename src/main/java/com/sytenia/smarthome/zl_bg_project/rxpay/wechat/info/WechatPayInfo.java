package com.sytenia.smarthome.zl_bg_project.rxpay.wechat.info;

/**
 * The server's answer to a WeChat unified order: the fields a WeChat pay request needs.
 */
public class WechatPayInfo {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
}

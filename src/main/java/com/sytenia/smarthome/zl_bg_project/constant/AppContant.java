package com.sytenia.smarthome.zl_bg_project.constant;

import library.net.retrofit.contract.NetContract;

/**
 * App constants: share keys, the push title of a doorbell call and the addresses of the web pages,
 * all on the back end's host (NetContract).
 */
public class AppContant {

    /** Images given as a path are loaded from here. */
    public static String APP_IMG_URL = NetContract.getBGBaseUrl() + "img/";

    public static final String QQ_ID = "YOUR_QQ_APP_ID";

    public static final String WX_KEY = "YOUR_WX_APP_ID";

    /** Online service page; arguments: user name, nick name, phone, app name. */
    public static String ONLINE_SERVICE = NetContract.getBGBaseUrl() + "h5/onlineService?userName=%s&nickName=%s&phone=%s&appName=%s";

    /** Title of the push message of a doorbell call. */
    public static final String DOORBELL_CALL_TAG = "门铃呼叫";

    public static String getCourtServicesUrl() {
        return NetContract.getBGBaseUrl() + "h5/courtServices";
    }

    public static String getCustomerServiceUrl() {
        return NetContract.getBGBaseUrl() + "h5/customerService";
    }

    public static String getCustomerServiceDetailsUrl(String recordsId) {
        return NetContract.getBGBaseUrl() + "h5/customerService/details?id=" + recordsId;
    }

    public static String getHousekeepUrl() {
        return NetContract.getBGBaseUrl() + "h5/housekeep";
    }

    public static String getSmartSiteUrl() {
        return NetContract.getBGBaseUrl() + "h5/smartSite";
    }
}

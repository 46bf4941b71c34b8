/*
 * Holds the per-variant constants as parallel arrays. Index 0–3 picks one build variant, and the
 * same index in every array describes that variant. PackageNameList entries are package name plus
 * display name, and they are matched against AppMessage.getPackageNameAndAppName to find the
 * index. Entries 0 and 3 share their package and their key and secret values, and differ in label,
 * storage name, page and link.
 */
package com.brarovel.multichannepackaging;

import com.sytenia.smarthome.R;

public class MultData {

    /**
     * One name per variant, in the same index order as PackageNameList.
     */
    public static final String[] SQ_NAME = new String[] {
        "SmartHomeData", "BGSmartHomeData", "livingSmartHomeData", "aylaSmartHomeData"
    };

    public static final String[] AppNameList = new String[] {
            "鸿雁智+", "蓝绿慧生活",
            "智享人居","艾拉智能"
    };

    /**
     * Built by joining without a separator, to match the runtime key exactly; changing a label in
     * AppNameList changes the key that the app must produce.
     */
    public static final String[] PackageNameList = new String[] {
            "com.sytenia.smarthome" + AppNameList[0], "com.honyaroem.smartcity" + AppNameList[1],
            "com.honyaroem.smartshare" + AppNameList[2],"com.sytenia.smarthome" + AppNameList[3]
    };

    /**
     * Drawable resource names as strings; variants 0 and 3 use the same image.
     */
    public static final String[] Debug_Drawable_List = new String[] {
            "114d_lorlara", "114d_bg",
            "114d_living","114d_lorlara"
    };
    //正式图片名称
    public static final String[] Release_Drawable_List = new String[] {
            "114dr_lorlara", "114dr_bg",
            "114dr_living","114dr_lorlara"
    };

    /**
     * AppInfoConstans.getAPPKEY reads this array by matched index; variants 0 and 3 have the same
     * value.
     */
    public static final String[] APPKEY_List = new String[] {
            "YOUR_APPKEY_1", "YOUR_APPKEY_2",
            "YOUR_APPKEY_3","YOUR_APPKEY_1"
    };

    public static final String[] APPSECRET_List = new String[] {
            "YOUR_APPSECRET_1", "YOUR_APPSECRET_2",
            "YOUR_APPSECRET_3","YOUR_APPSECRET_1"
    };

    public static final String[] PUSH_APPKEY_LIST = new String[] {
            "YOUR_PUSH_APPKEY_1", "YOUR_PUSH_APPKEY_2",
            "YOUR_PUSH_APPKEY_3","YOUR_PUSH_APPKEY_1"
    };

    public static final String[] PUSH_APPSECRET_LIST = new String[] {
            "YOUR_PUSH_APPSECRET_1", "YOUR_PUSH_APPSECRET_2",
            "YOUR_PUSH_APPSECRET_3","YOUR_PUSH_APPSECRET_1"
    };

    /**
     * The TY key and secret come in debug and release pairs, each indexed like PackageNameList.
     */
    public static final String[] TY_APPKEY_LIST_DEBUG = new String[] {
            "YOUR_TY_DEBUG_APPKEY_1", "YOUR_TY_DEBUG_APPKEY_2",
            "YOUR_TY_DEBUG_APPKEY_3","YOUR_TY_DEBUG_APPKEY_1"
    };

    public static final String[] TY_APPSECRET_LIST_DEBUG = new String[] {
            "YOUR_TY_DEBUG_APPSECRET_1", "YOUR_TY_DEBUG_APPSECRET_2",
            "YOUR_TY_DEBUG_APPSECRET_3","YOUR_TY_DEBUG_APPSECRET_1"
    };
    //正式TY
    public static final String[] TY_APPKEY_LIST_RELEASE = new String[] {
            "YOUR_TY_RELEASE_APPKEY_1", "YOUR_TY_RELEASE_APPKEY_2",
            "YOUR_TY_RELEASE_APPKEY_3","YOUR_TY_RELEASE_APPKEY_1"
    };

    public static final String[] TY_APPSECRET_LIST_RELEASE = new String[] {
            "YOUR_TY_RELEASE_APPSECRET_1", "YOUR_TY_RELEASE_APPSECRET_2",
            "YOUR_TY_RELEASE_APPSECRET_3","YOUR_TY_RELEASE_APPSECRET_1"
    };

    /**
     * Local asset pages, one per variant.
     */
    public static final String HTML_List[] = new String[] {
            "file:///android_asset/hongyar.html","file:///android_asset/bg.html",
            "file:///android_asset/living.html","file:///android_asset/ayla.html"
    };
    /**
     * String resource IDs rather than text; they must be resolved through a Context's resources.
     */
    public static final int LINK_List[]=new int[]{
            R.string.link_hongyar, R.string.link_bg,
            R.string.link_living,R.string.link_ayla
    };

}

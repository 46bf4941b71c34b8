/*
 * Picks the release app key or app secret for the running app. It matches the package and app name
 * against the first four entries of MultData.PackageNameList and returns the entry at the same
 * index from TY_APPKEY_LIST_RELEASE or TY_APPSECRET_LIST_RELEASE. The two methods repeat the same
 * lookup independently, so each call fetches the name again. All three arrays must stay
 * index-aligned with PackageNameList.
 */
package com.belderix.sytenia.aep.utils;

import android.content.Context;

import com.brarovel.multichannepackaging.AppMessage;
import com.brarovel.multichannepackaging.MultData;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

//获取涂鸦平台对应的key 和 secret
public class GetTyAppKey {
    /**
     * 获取不同包名的AppKey
     *
     * @param context
     * @return 返回AppKey
     */
    public static String getAppKey(Context context) {
        // The name comes from the same AppMessage lookup that the secret method uses.
        String appKey = AppMessage.getInstance(context).getPackageNameAndAppName(context);
        String appKeyName = "";
        // equals is called on the list entry, so a null appKey simply fails every comparison and
        // falls through to an empty string. Example: a name equal to PackageNameList[3] returns
        // TY_APPKEY_LIST_RELEASE[3].
        if (MultData.PackageNameList[0].equals(appKey)) {
            appKeyName = MultData.TY_APPKEY_LIST_RELEASE[0];
        } else if (MultData.PackageNameList[1].equals(appKey)) {
            appKeyName = MultData.TY_APPKEY_LIST_RELEASE[1];
        } else if (MultData.PackageNameList[2].equals(appKey)) {
            appKeyName = MultData.TY_APPKEY_LIST_RELEASE[2];
        } else if (MultData.PackageNameList[3].equals(appKey)) {
            appKeyName = MultData.TY_APPKEY_LIST_RELEASE[3];
        } else {
            // Names beyond the fourth entry, and any unmatched name, return an empty string rather
            // than null.
            appKeyName = "";
        }

        LogPlus.i("多渠道打包 :  " + AppMessage.getInstance(context).getAppName(context) + "秘钥图片Release名称 : " + appKeyName);

        return appKeyName;
    }

    /**
     * 获取不同包名的AppSecret
     *
     * @param context
     * @return 返回AppSecret
     */
    public static String getAppSecret(Context context) {
        // Despite its name, this variable holds the package and app name used for matching, not a
        // secret.
        String appSecret = AppMessage.getInstance(context).getPackageNameAndAppName(context);
        String appSecretName = "";
        // The branch order mirrors getAppKey, so index i selects TY_APPSECRET_LIST_RELEASE[i].
        if (MultData.PackageNameList[0].equals(appSecret)) {
            appSecretName = MultData.TY_APPSECRET_LIST_RELEASE[0];
        } else if (MultData.PackageNameList[1].equals(appSecret)) {
            appSecretName = MultData.TY_APPSECRET_LIST_RELEASE[1];
        } else if (MultData.PackageNameList[2].equals(appSecret)) {
            appSecretName = MultData.TY_APPSECRET_LIST_RELEASE[2];
        } else if (MultData.PackageNameList[3].equals(appSecret)) {
            appSecretName = MultData.TY_APPSECRET_LIST_RELEASE[3];
        } else {
            // An unmatched name returns an empty string, which callers must handle themselves.
            appSecretName = "";
        }
        // the secret itself is not written to the log
        LogPlus.i("多渠道打包 :  " + AppMessage.getInstance(context).getAppName(context));

        return appSecretName;
    }
}

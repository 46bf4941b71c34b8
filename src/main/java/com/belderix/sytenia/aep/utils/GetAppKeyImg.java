/*
 * Maps the running app's package and app name to a release drawable name. It compares that name
 * against the first four entries of MultData.PackageNameList and returns the entry at the same
 * index in Release_Drawable_List. The two arrays must stay index-aligned.
 */
package com.belderix.sytenia.aep.utils;

import android.content.Context;

import com.brarovel.multichannepackaging.AppMessage;
import com.brarovel.multichannepackaging.LogPlusMult;
import com.brarovel.multichannepackaging.MultData;

//获取当前的key 图片类
public class GetAppKeyImg {

    private static String TAG = "GetAppKeyImg";

    public static String getKey(Context context) {

        // This is the value every branch below is compared against.
        String appKey = AppMessage.getInstance(context).getPackageNameAndAppName(context);

        String appName = "";

        // equals is called on appKey itself, so appKey must not be null here. Example: if appKey
        // equals PackageNameList[1], the result is Release_Drawable_List[1].
        if (appKey.equals(MultData.PackageNameList[0])) {
            appName = MultData.Release_Drawable_List[0];
        } else if (appKey.equals(MultData.PackageNameList[1])) {
            appName = MultData.Release_Drawable_List[1];
        } else if (appKey.equals(MultData.PackageNameList[2])) {
            appName = MultData.Release_Drawable_List[2];
        } else if (appKey.equals(MultData.PackageNameList[3])) {
            appName = MultData.Release_Drawable_List[3];
        } else {
            appName = "";
        }

        // The app name and the chosen drawable name are logged on every call, including when no
        // match is found.
        LogPlusMult.i(TAG, "多渠道打包 :  " + AppMessage.getInstance(context).getAppName(context) + "秘钥图片Release名称 : " + appName);

        return appName;
    }
}

/*
 * Returns the credential that belongs to the running build variant by building a key from the
 * app's package name and label, finding that key in MultData.PackageNameList and taking the entry
 * at the same index from one of four parallel credential arrays. All four getters use the same
 * four-way comparison and return "" for a null context or an unmatched key. The key comes from the
 * AppMessage singleton, so results depend on the package info that singleton loaded when it was
 * first created.
 */
package com.brarovel.multichannepackaging;

import android.content.Context;

public class AppInfoConstans {

	public static String getAPPKEY(Context context) {
		String APPKEY = "";
		if (context == null) {
			return "";
		}
		// The key has no separator between its parts, e.g. "com.sytenia.smarthome" followed
		// directly by the label; variants 0 and 3 share that package, so only the label tells them
		// apart.
		String app_name = AppMessage.getInstance(context).getPackageNameAndAppName(context);
		// Checks run in index order and the first match wins; a key matching none of indices 0–3
		// leaves APPKEY as "".
		if (MultData.PackageNameList[0].equals(app_name)) {
			APPKEY = MultData.APPKEY_List[0];

		} else if (MultData.PackageNameList[1].equals(app_name)) {
			APPKEY = MultData.APPKEY_List[1];

		} else if (MultData.PackageNameList[2].equals(app_name)) {
			APPKEY = MultData.APPKEY_List[2];
		} else if (MultData.PackageNameList[3].equals(app_name)) {
			APPKEY = MultData.APPKEY_List[3];
		}
		// The app name here comes from getAppName, which returns "" if the label cannot be
		// resolved; in that case the lookup above has already failed too.
		LogPlusMult.e("多渠道打包 :  " + AppMessage.getInstance(context).getAppName(context) + "APPKEY 名称 : "
				+ APPKEY);
		return APPKEY;

	}

	public static String getAPPSECRET(Context context) {
		String APPSECRET = "";
		if (context == null) {
			return "";
		}
		// Same lookup as getAPPKEY, but reads APPSECRET_List and writes nothing to the log.
		String app_name = AppMessage.getInstance(context).getPackageNameAndAppName(context);
		if (MultData.PackageNameList[0].equals(app_name)) {
			APPSECRET = MultData.APPSECRET_List[0];

		} else if (MultData.PackageNameList[1].equals(app_name)) {
			APPSECRET = MultData.APPSECRET_List[1];

		} else if (MultData.PackageNameList[2].equals(app_name)) {
			APPSECRET = MultData.APPSECRET_List[2];
		} else if (MultData.PackageNameList[3].equals(app_name)) {
			APPSECRET = MultData.APPSECRET_List[3];
		}
		return APPSECRET;
	}

	public static String getPush_APPKEY(Context context) {
		String PUSH_APPKEY = "";
		if (context == null) {
			return "";
		}
		// Same index lookup against PUSH_APPKEY_LIST; the key found is written to the log in full.
		String app_name = AppMessage.getInstance(context).getPackageNameAndAppName(context);
		if (MultData.PackageNameList[0].equals(app_name)) {
			PUSH_APPKEY = MultData.PUSH_APPKEY_LIST[0];

		} else if (MultData.PackageNameList[1].equals(app_name)) {
			PUSH_APPKEY = MultData.PUSH_APPKEY_LIST[1];

		} else if (MultData.PackageNameList[2].equals(app_name)) {
			PUSH_APPKEY = MultData.PUSH_APPKEY_LIST[2];
		} else if (MultData.PackageNameList[3].equals(app_name)) {
			PUSH_APPKEY = MultData.PUSH_APPKEY_LIST[3];
		}
		LogPlusMult.e("多渠道打包 推送 APPKEY:  " + PUSH_APPKEY);
		return PUSH_APPKEY;

	}

	public static String getPush_APPSECRET(Context context) {
		String PUSH_APPSECRET = "";
		if (context == null) {
			return "";
		}
		String app_name = AppMessage.getInstance(context).getPackageNameAndAppName(context);
		if (MultData.PackageNameList[0].equals(app_name)) {
			PUSH_APPSECRET = MultData.PUSH_APPSECRET_LIST[0];

		} else if (MultData.PackageNameList[1].equals(app_name)) {
			PUSH_APPSECRET = MultData.PUSH_APPSECRET_LIST[1];

		} else if (MultData.PackageNameList[2].equals(app_name)) {
			PUSH_APPSECRET = MultData.PUSH_APPSECRET_LIST[2];
		} else if (MultData.PackageNameList[3].equals(app_name)) {
			PUSH_APPSECRET = MultData.PUSH_APPSECRET_LIST[3];
		}
		// the secret itself is never written to the log
		LogPlusMult.e("多渠道打包 推送 APPSECRET:  " + (PUSH_APPSECRET.length() == 0 ? "" : "******"));
		return PUSH_APPSECRET;
	}

}

package com.brarovel.multichannepackaging;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class AppMessage {

	private static AppMessage mInstance = null;

	/**
	 * Static and shared by every caller, and null until the first getInstance call or when the
	 * lookup fails.
	 */
	static PackageInfo packageInfo;

	private AppMessage(Context mContext) {
		PackageManager packageManager = mContext.getPackageManager();
		String packageName = mContext.getPackageName();

		try {
			// Looks up the app's own package name, so NameNotFoundException is only printed and
			// packageInfo stays null.
			packageInfo = packageManager.getPackageInfo(packageName, 16384);
		} catch (PackageManager.NameNotFoundException e) {

			e.printStackTrace();
		}
	}

	/**
	 * Only the first call's context is used to load package info; later calls ignore their
	 * argument.
	 */
	public static AppMessage getInstance(Context mContext) {
		if (mInstance == null) {
			synchronized (AppMessage.class) {
				if (mInstance == null) {
					mInstance = new AppMessage(mContext);
				}
			}
		}
		return mInstance;

	}

	/**
	 * Static and usable before getInstance, in which case the null packageInfo makes it return 0.
	 */
	public static int getVersionCode() {
		try {
			return packageInfo.versionCode;
		} catch (Exception e) {
			return 0;
		}

	}

	/**
	 * 获取应用名称
	 */
	public String getAppName(Context context) {
		String appName = "";
		try {
			// 获取"android:label"
			int labelRes = packageInfo.applicationInfo.labelRes;

			// 获取应用程序名称
			// 需要应用程序的上下文 getResources()

			appName = context.getResources().getString(labelRes);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return appName;

	}

	public String getVersionName() {
		try {
			return packageInfo.versionName;
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Icons that are not a BitmapDrawable are drawn onto a new bitmap.
	 */
	public static synchronized Bitmap getBitmap(Context context) {
		PackageManager pm = null;
		ApplicationInfo applicationInfo = null;
		try {
			pm = context.getApplicationContext().getPackageManager();
			applicationInfo = pm.getApplicationInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
		}
		// The application info is that of the app's own package, so the lookup above is expected
		// to succeed.
		Drawable drawable = pm.getApplicationIcon(applicationInfo);
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// A non-bitmap icon is drawn onto an ARGB_8888 bitmap at its intrinsic size, with bounds
		// set to fill the whole canvas.
		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	public String getPackageName(Context context) {
		try {
			return packageInfo.packageName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 获取包名+应用名称
	 */

	public String getPackageNameAndAppName(Context context) {
		String AppNamePackageName = "";

		try {
			int labelRes = packageInfo.applicationInfo.labelRes;
			String appName = context.getResources().getString(labelRes);
			// Gives package name plus label with no separator; AppInfoConstans compares this exact
			// string against MultData.PackageNameList.
			AppNamePackageName = packageInfo.packageName + appName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return AppNamePackageName;

	}
}

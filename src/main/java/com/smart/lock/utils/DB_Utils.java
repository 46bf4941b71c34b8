/*
 * Builds the SQLite database name and paths from the app key plus a product key and MAC address
 * kept in shared preferences. Because every path is recomputed from the current preferences, call
 * setProductkey_Mac before resolving paths, or they point at a different file.
 */
package com.smart.lock.utils;

import android.content.Context;

import com.brarovel.multichannepackaging.AppInfoConstans;

public class DB_Utils {

    public static final String TAG = "&";

    public static final String KEY_PRODUCTKEY = "key_productkey";
    public static final String KEY_MAC_ADDRESS = "key_mac_address";

    public static String getDB_Name(Context context) {
        // With product key "P" and MAC "M" this yields APPKEY + "_P_M_smart_lock.db". After
        // clearProductkey_Mac it yields APPKEY + "__smart_lock.db".
        return AppInfoConstans.getAPPKEY(context)+getProductkey_Mac(context) + "_smart_lock.db";
    }

    public static String[]  getDBNameLists (Context context){
        // Lists the main file together with SQLite's shared-memory and write-ahead-log companion
        // files, so all three can be handled together.
        return new String[]{getDBPath(context), getDBPath(context) + "-shm", getDBPath(context) + "-wal"};
    }

    public static String getProductkey_Mac(Context context) {
        return "_"+SharedPreferenceUtil.getInstance(context).readString(KEY_PRODUCTKEY, "") + "_" + SharedPreferenceUtil.getInstance(context).readString(KEY_MAC_ADDRESS, "");
    }

    public static void setProductkey_Mac(Context context, String productkey, String macaddress) {
        SharedPreferenceUtil.getInstance(context).writeString(KEY_PRODUCTKEY, productkey);
        SharedPreferenceUtil.getInstance(context).writeString(KEY_MAC_ADDRESS, macaddress);
    }

    public static void clearProductkey_Mac(Context context) {
        SharedPreferenceUtil.getInstance(context).writeString(KEY_PRODUCTKEY, "");
        SharedPreferenceUtil.getInstance(context).writeString(KEY_MAC_ADDRESS, "");
    }

    /** Where DtDatabaseHelper keeps the database (the app's databases folder). */
    public static String getDBPath(Context context) {
        return context.getDatabasePath(getDB_Name(context)).getPath();
    }

    public static String getDestFileDir(Context context) {
        // Returns the directory of that database file, ending with a slash.
        return context.getDatabasePath(getDB_Name(context)).getParent() + "/";
    }

    public static String getDestFileName(Context context) {
        return getDB_Name(context);
    }

}

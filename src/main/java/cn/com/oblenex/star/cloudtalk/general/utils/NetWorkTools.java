/*
 * Answers one connectivity question through Android's ConnectivityManager and keeps no state of
 * its own.
 */
package cn.com.oblenex.star.cloudtalk.general.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkTools {

    /** True when the device has a connected network. */
    public static boolean isNetWorkConnect(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline instead of throwing.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network also yields false.
        return info != null && info.isConnected();
    }
}

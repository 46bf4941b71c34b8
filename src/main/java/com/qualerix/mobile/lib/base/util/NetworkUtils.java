/*
 * Reports whether the active network is connected, asking the system ConnectivityManager through
 * the library's context.
 */
package com.qualerix.mobile.lib.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.qualerix.mobile.lib.BaseLibrary;

public class NetworkUtils {

    public static boolean isConnect() {
        ConnectivityManager manager = (ConnectivityManager) BaseLibrary.getInstance().getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline, as does having no active network.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

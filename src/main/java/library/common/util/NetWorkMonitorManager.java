/*
 * Keeps one app-wide record of whether the default network is Wi-Fi, cellular (GPRS) or none. init
 * reads the active network once, then registers a default-network callback. That callback sends
 * capability changes and losses through update, which logs and stores only real changes. The state
 * is volatile, so getNetWorkState sees the latest value from any thread without locking; it stays
 * NONE until init succeeds.
 */
package library.common.util;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import library.common.util.entity.NetWorkState;

/**
 * Follows the network the app is on (Wi-Fi, mobile data or none) from init on.
 */
public class NetWorkMonitorManager {

    private static final NetWorkMonitorManager INSTANCE = new NetWorkMonitorManager();
    private volatile NetWorkState netWorkState = NetWorkState.NONE;
    private boolean registered;

    public static NetWorkMonitorManager getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized together with the registered flag, so repeated calls register the callback at
     * most once. If the connectivity service is missing, registered stays false and a later call
     * tries again.
     */
    public synchronized void init(Application application) {
        if (registered) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        registered = true;
        netWorkState = stateOf(manager.getNetworkCapabilities(manager.getActiveNetwork()));
        manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                update(stateOf(capabilities));
            }

            @Override
            public void onLost(Network network) {
                update(NetWorkState.NONE);
            }
        });
    }

    public NetWorkState getNetWorkState() {
        return netWorkState;
    }

    private void update(NetWorkState state) {
        if (state != netWorkState) {
            LogUtils.i("NetWorkMonitorManager", "network: " + netWorkState + " -> " + state);
            netWorkState = state;
        }
    }

    /**
     * Wi-Fi is checked before cellular, so a network with both transports counts as WIFI; any
     * other transport, such as Ethernet, counts as NONE.
     */
    private static NetWorkState stateOf(NetworkCapabilities capabilities) {
        if (capabilities == null) {
            return NetWorkState.NONE;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NetWorkState.WIFI;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NetWorkState.GPRS;
        }
        return NetWorkState.NONE;
    }
}

/*
 * Owns the one BleCardService link to a lock and passes its events on to the registered
 * UiListeners. connectBle picks the MAC from a bundle and loads any link key stored by setSk into
 * MessageCreator. It then marks the shared Device as connecting and asks the service to connect.
 * The package-private callbacks onConnected, onDisconnected, dispatchUiCallback and sendFailed
 * update the Device state and notify each listener. Keys are looked up by the exact MAC text
 * connectBle computes, so setSk must be given the same colon-separated, upper-case form.
 */
package com.smart.lock.ble;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import com.smart.lock.ble.listener.UiListener;
import com.smart.lock.ble.message.Message;
import com.smart.lock.ble.message.MessageCreator;
import com.smart.lock.entity.Device;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the link to the current lock (BleCardService) and tells the registered screens about
 * its replies and state (105 connected, 101 disconnected).
 */
public class BleManagerHelper {
    public static final int STATE_CONNECTED = 105;
    public static final int STATE_DISCONNECTED = 101;
    private static BleManagerHelper instance;
    /**
     * Link keys by MAC string; keys match only on the exact text, so "A1:B2:C3:D4:E5:F6" and
     * "a1b2c3d4e5f6" are different entries. Access is guarded by synchronizing on the map itself.
     */
    private static final Map<String, byte[]> sks = new HashMap<>();
    private final Context context;
    private final BleCardService bleCardService;
    /**
     * Copy-on-write, so a listener can add or remove itself during a callback; each loop walks a
     * snapshot of the list.
     */
    private final CopyOnWriteArrayList<UiListener> uiListeners = new CopyOnWriteArrayList<>();
    private String bleMac;

    private BleManagerHelper(Context context) {
        // Keeps the application context, so the singleton holds no activity.
        this.context = context.getApplicationContext();
        this.bleCardService = new BleCardService(this.context, this);
    }

    /**
     * Only the first caller's context is used; contexts passed later are ignored.
     */
    public static synchronized BleManagerHelper getInstance(Context context) {
        if (instance == null) {
            instance = new BleManagerHelper(context);
        }
        return instance;
    }

    /** The link key of a lock (by MAC); null forgets it. A known key is used on connecting. */
    public static void setSk(String mac, byte[] sk) {
        synchronized (sks) {
            if (sk == null) {
                sks.remove(mac);
            } else {
                // Stores a copy, so later changes to the caller's array do not alter the stored
                // key.
                sks.put(mac, sk.clone());
            }
        }
    }

    public BleCardService getBleCardService() {
        return bleCardService;
    }

    public String getBleMac() {
        return bleMac;
    }

    public void addUiListener(UiListener listener) {
        // The contains check keeps a listener from being called twice for one event.
        if (!uiListeners.contains(listener)) {
            uiListeners.add(listener);
        }
    }

    public void removeUiListener(UiListener listener) {
        uiListeners.remove(listener);
    }

    /** Connects to the lock of bundle "oldMAC" (or "bleMac" without colons). */
    public void connectBle(byte connectType, Bundle bundle, Context context) {
        Device device = Device.getInstance(context);
        String mac = bundle.getString("oldMAC");
        if (mac == null) {
            // Inserts a colon after every pair but the last, then upper-cases: "a1b2c3d4e5f6"
            // becomes "A1:B2:C3:D4:E5:F6". A missing "bleMac" gives an empty MAC.
            mac = bundle.getString("bleMac", "").replaceAll("(..)(?!$)", "$1:").toUpperCase();
        }
        bleMac = mac;
        device.setConnectType(connectType);
        device.setBleMac(mac);
        byte[] sk;
        synchronized (sks) {
            sk = sks.get(mac);
        }
        // Without a stored key, MessageCreator keeps whichever key it held before. A stored key
        // not of 16 or 32 bytes makes MessageCreator.setSk throw here, before the state turns to
        // connecting.
        if (sk != null) {
            MessageCreator.setSk(sk);
        }
        // Set before connect so listeners see connecting; reset to idle if the service refuses to
        // start.
        device.setState(Device.BLE_CONNECTING);
        if (!bleCardService.connect(mac)) {
            device.setState(Device.BLE_IDLE);
            for (UiListener listener : uiListeners) {
                listener.scanDevFailed();
            }
        }
    }

    public void stopService() {
        bleCardService.disconnect();
    }

    public boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True when either GPS or network location is on; false if the location service is
        // missing.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** Opens the location settings so the user can turn location (needed to scan) on. */
    public void checkLocationEnabled(Activity activity) {
        // Opens the screen whatever the current state, so call isLocationEnabled first to decide.
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    void onConnected() {
        Device device = Device.getInstance(context);
        device.setState(Device.BLE_CONNECTED);
        for (UiListener listener : uiListeners) {
            listener.deviceStateChange(device, STATE_CONNECTED);
        }
    }

    void onDisconnected() {
        Device device = Device.getInstance(context);
        device.setState(Device.BLE_IDLE);
        for (UiListener listener : uiListeners) {
            listener.deviceStateChange(device, STATE_DISCONNECTED);
        }
    }

    void dispatchUiCallback(Message msg) {
        Device device = Device.getInstance(context);
        for (UiListener listener : uiListeners) {
            listener.dispatchUiCallback(msg, device, msg.getType());
        }
    }

    void sendFailed(Message msg) {
        for (UiListener listener : uiListeners) {
            listener.sendFailed(msg);
        }
    }
}

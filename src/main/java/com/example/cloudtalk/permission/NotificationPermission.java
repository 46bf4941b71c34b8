/*
 * Lazily created singleton that asks the platform whether this app may post notifications.
 */
package com.example.cloudtalk.permission;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class NotificationPermission {
    private static NotificationPermission instance;

    /**
     * Synchronized so two threads racing on the first call still get the same instance.
     */
    public static synchronized NotificationPermission getInstance() {
        if (instance == null) {
            instance = new NotificationPermission();
        }
        return instance;
    }

    /** True when the app may show notifications. */
    public boolean checkPermission(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}

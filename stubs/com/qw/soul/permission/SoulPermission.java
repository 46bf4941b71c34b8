// Stand-in for SoulPermission: checks permissions through Android's API and asks for the missing ones.
package com.qw.soul.permission;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.ArrayList;
import java.util.List;

public class SoulPermission {
    private static final SoulPermission INSTANCE = new SoulPermission();
    public static SoulPermission getInstance() {
        return INSTANCE;
    }

    /** The running application. */
    private static Context context() {
        // The stub finds the application by reflection on ActivityThread at each call, and throws
        // when there is none. SoulPermission keeps the application it gets when it starts up.
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("SoulPermission: no running application", e);
        }
    }

    /** Answers at once when all are granted; otherwise asks the user for the missing ones first. */
    public void checkAndRequestPermissions(Permissions permissions, CheckRequestPermissionsListener listener) {
        Context context = context();
        String[] names = permissions.getPermissionsString();
        List<String> missing = new ArrayList<>();
        for (String name : names) {
            if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
                missing.add(name);
            }
        }
        if (missing.isEmpty()) {
            Permission[] all = new Permission[names.length];
            for (int i = 0; i < names.length; i++) {
                all[i] = new Permission(names[i], PackageManager.PERMISSION_GRANTED, false);
            }
            listener.onAllPermissionOk(all);
            return;
        }
        PermissionRequestActivity.pending = new PermissionRequestActivity.Request(names, listener);
        context.startActivity(new Intent(context, PermissionRequestActivity.class)
                .putExtra(PermissionRequestActivity.EXTRA_NAMES, missing.toArray(new String[0]))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}

// Stand-in for SoulPermission's request step: an invisible activity that asks the user and reports the answers.
package com.qw.soul.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.ArrayList;
import java.util.List;

/**
 * SoulPermission asks through a fragment added to the current activity; this stub instead uses
 * this separate activity, which checkAndRequestPermissions starts in a new task.
 */
public class PermissionRequestActivity extends Activity {
    static final String EXTRA_NAMES = "soul.permission.names";
    private static final int REQUEST_CODE = 0x50;
    static Request pending;

    static class Request {
        final String[] all;
        final CheckRequestPermissionsListener listener;

        Request(String[] all, CheckRequestPermissionsListener listener) {
            this.all = all;
            this.listener = listener;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            requestPermissions(getIntent().getStringArrayExtra(EXTRA_NAMES), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Request request = pending;
        pending = null;
        finish();
        if (request == null) {
            return;
        }
        Permission[] all = new Permission[request.all.length];
        List<Permission> refused = new ArrayList<>();
        for (int i = 0; i < request.all.length; i++) {
            String name = request.all[i];
            int result = ContextCompat.checkSelfPermission(this, name);
            all[i] = new Permission(name, result, result != PackageManager.PERMISSION_GRANTED && shouldShowRequestPermissionRationale(name));
            if (result != PackageManager.PERMISSION_GRANTED) {
                refused.add(all[i]);
            }
        }
        if (refused.isEmpty()) {
            request.listener.onAllPermissionOk(all);
        } else {
            request.listener.onPermissionDenied(refused.toArray(new Permission[0]));
        }
    }
}

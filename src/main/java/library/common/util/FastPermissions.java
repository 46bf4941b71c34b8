/*
 * Checks a set of runtime permissions and reports through Subscribe whether all of them are
 * granted. When none are missing, request answers at once. Otherwise it adds a headless
 * PermissionFragment that asks only for the missing ones and passes the results to onResult before
 * it removes itself. With showDialog, a refusal shows a dialog that can open the app's settings
 * page.
 */
package library.common.util;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions through a headless fragment and reports whether all were granted.
 * With showDialog, a refusal offers the app's settings page.
 */
public class FastPermissions {

    public interface Subscribe {
        void onResult(int requestCode, boolean allGranted, String[] allPermissions);
    }

    private static final String TAG = "FastPermissions";
    private final FragmentActivity activity;
    /**
     * Empty by default, so calling request without need finds nothing missing and reports all
     * granted at once.
     */
    private String[] permissions = new String[0];
    private boolean showDialog;
    private Subscribe subscribe;

    public FastPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public FastPermissions need(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public FastPermissions showDialog(boolean showDialog) {
        this.showDialog = showDialog;
        return this;
    }

    public FastPermissions subscribe(Subscribe subscribe) {
        this.subscribe = subscribe;
        return this;
    }

    public void request(int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (subscribe != null) {
                // Passes the full permissions array, not just the ones that were checked as
                // missing.
                subscribe.onResult(requestCode, true, permissions);
            }
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        PermissionFragment fragment = new PermissionFragment();
        fragment.owner = this;
        // commitNow attaches the fragment at once, because a fragment that is not attached cannot
        // call requestPermissions.
        manager.beginTransaction().add(fragment, TAG).commitNow();
        // Only the missing permissions are asked for, so grantResults later covers just these.
        fragment.requestPermissions(missing.toArray(new String[0]), requestCode);
    }

    private void onResult(int requestCode, int[] grantResults) {
        // Empty results count as refused, since the system returns an empty array when the request
        // is interrupted.
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            // One denial keeps it false: results [granted, denied] give false.
            allGranted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (!allGranted && showDialog) {
            new AlertDialog.Builder(activity)
                    .setTitle("权限申请")
                    .setMessage("需要的权限被拒绝，请到设置中打开")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("去设置", (dialog, which) -> activity.startActivity(
                            new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", activity.getPackageName(), null))))
                    .show();
        }
        if (subscribe != null) {
            // allGranted comes from the missing permissions only, but the array sent is the full
            // list from need.
            subscribe.onResult(requestCode, allGranted, permissions);
        }
    }

    /**
     * Headless fragment that receives the permission answer and removes itself.
     */
    public static class PermissionFragment extends Fragment {
        /**
         * Set by request before the commit; a fragment the system makes again has it null, which
         * is why it is checked.
         */
        FastPermissions owner;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (owner != null) {
                owner.onResult(requestCode, grantResults);
            }
            // Removes itself even when the activity state is already saved, where a plain commit
            // would throw.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}

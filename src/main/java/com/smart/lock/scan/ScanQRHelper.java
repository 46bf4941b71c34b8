/*
 * Runs a lock QR scan inside the given activity. scanQr adds ScanFragment over the content view
 * when the camera permission is held, or else asks for it. The activity must pass its permission
 * result to PermissionHelper, which then starts the scan or reports a failure. Every decode
 * result, from the camera or from a picture, first removes the fragment through halt and only then
 * reaches the result interface. ScanDoCode checks the shape of a scanned text on its own.
 */
package com.smart.lock.scan;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

/**
 * Scans a lock's QR code ("18-character receiver serial,12-digit BLE MAC,15-character node id")
 * with ScanFragment over the screen, after the camera permission is granted.
 */
public class ScanQRHelper {
    /**
     * Request code of the camera permission request; PermissionHelper ignores results that carry
     * any other code.
     */
    public static final int REQUEST_CAMERA = 0x21;
    /**
     * Tag that lets halt find the fragment startScan added.
     */
    private static final String SCAN_TAG = "lock_scan";
    private final Activity activity;
    private final ScanQRResultInterface resultInterface;
    private final PermissionHelper permissionHelper = new PermissionHelper();

    public ScanQRHelper(Activity activity, ScanQRResultInterface resultInterface) {
        this.activity = activity;
        this.resultInterface = resultInterface;
    }

    public PermissionHelper getPermissionHelper() {
        return permissionHelper;
    }

    /** True when the text is a lock QR code (three fields of 18, 12 and 15 characters). */
    public boolean ScanDoCode(String content) {
        if (content == null) {
            return false;
        }
        // For example, 18 characters, a comma, 12, a comma and 15 give three fields and true; a
        // fourth field or a missing one gives false.
        String[] fields = content.split(",");
        return fields.length == 3 && fields[0].length() == 18 && fields[1].length() == 12
                && fields[2].length() == 15;
    }

    public void scanQr() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startScan();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    private void startScan() {
        // The scanner is a support fragment, so a plain Activity gets no scan and no callback.
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        ScanFragment fragment = new ScanFragment();
        fragment.setAnalyzeCallback(new OnMyDecodeOverListener() {
            @Override
            public void onDecodeSucess(String scanResult) {
                // The fragment is removed before the result is passed on, so the listener always
                // sees the scanner closed.
                halt();
                if (resultInterface != null) {
                    resultInterface.onScanSuccess(scanResult);
                }
            }

            @Override
            public void onDecodeFail() {
                halt();
                if (resultInterface != null) {
                    resultInterface.onScanFaild();
                }
            }

            @Override
            public void onDecodeSucessFormPic(String scanResult) {
                // Picture decodes take the same path as camera decodes.
                onDecodeSucess(scanResult);
            }

            @Override
            public void onDecodeFailFromPic() {
                onDecodeFail();
            }
        });
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, SCAN_TAG).commitAllowingStateLoss();
    }

    /** Closes the scanner if it is open. */
    public void halt() {
        if (activity instanceof FragmentActivity) {
            androidx.fragment.app.FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            androidx.fragment.app.Fragment fragment = fm.findFragmentByTag(SCAN_TAG);
            if (fragment != null) {
                // commitAllowingStateLoss lets the removal run even after the activity saved its
                // state, where commit would throw.
                fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
    }

    public class PermissionHelper {
        public void requestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CAMERA) {
                return;
            }
            // An empty result array, as when the request is interrupted, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScan();
            } else if (resultInterface != null) {
                resultInterface.onScanFaild();
            }
        }
    }
}

/*
 * Tests ScanSupport's two entry paths, with permissions granted through the shadow application.
 * The camera path opens DefaultScanActivity, which starts the scan kit's camera activity for a
 * result; the test then feeds it a fake result. The picture path makes photoAnalyze start
 * PhotoAnalyzeActivity, which decodes a generated QR bitmap. Both tests read results through
 * scanResults, a helper shared with CustomScanFragmentTest that records each listener callback as
 * text.
 */
package com.lorlara.whitelist.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.belderix.sytenia.aep.utils.QRCodeUtil;
import com.huawei.hms.hmsscankit.ScanKitActivity;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.lorlara.whitelist.ScanSupport;
import com.lorlara.whitelist.contact.ScanResultListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DefaultScanActivityTest {

    /** What the scan listeners hear, as "ok code" or "failed message", once ScanSupport is started on app. */
    public static List<String> scanResults(Application app) {
        List<String> results = new ArrayList<>();
        // init runs on every call, so each test's own application is given to the singleton before
        // its listener is added.
        ScanSupport.getInstance().init(app);
        ScanSupport.getInstance().addScanResultListener(new ScanResultListener() {
            @Override
            public void scanSuccess(String value) {
                // The "ok " and "failed " prefixes keep successes and failures in one list, and
                // assertions compare whole strings.
                results.add("ok " + value);
            }

            @Override
            public void scanFaild(String message) {
                results.add("failed " + message);
            }
        });
        return results;
    }

    /** The default scan opens the camera scanner once permitted, and the code it reads goes to the scan listeners. */
    @Test
    public void cameraScanResultReachesTheListeners() {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted up front, so the test follows the path taken once scanning
        // is permitted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> results = scanResults(app);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        ScanSupport.getInstance().openDefaultActivity(host);
        // openDefaultActivity starts DefaultScanActivity from the host. The captured intent is
        // replayed below to build that activity.
        Intent open = shadowOf(host).getNextStartedActivity();
        DefaultScanActivity scan = Robolectric.buildActivity(DefaultScanActivity.class, open).setup().get();
        // Once set up, DefaultScanActivity has already started the camera activity for a result.
        ShadowActivity.IntentForResult camera = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(ScanKitActivity.class.getName(), camera.intent.getComponent().getClassName());

        // Delivers a RESULT_OK intent carrying an HmsScan under ScanUtil.RESULT, as the camera
        // screen would. Its text is what the listeners must receive unchanged.
        shadowOf(scan).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra(ScanUtil.RESULT, new HmsScan("https://app.home.example?mcode=M1", HmsScan.QRCODE_SCAN_TYPE)));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("ok https://app.home.example?mcode=M1"), results);
        // The scan screen finishes after handing on the result.
        assertTrue(scan.isFinishing());
    }

    /** The scan job on a picture: a QR code made by QRCodeUtil is read back by the photo analysis screen. */
    @Test
    public void qrCodePictureIsDecodedToItsText() {
        Application app = RuntimeEnvironment.getApplication();
        // Only storage permission is granted, since this path reads a picture rather than using
        // the camera.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> results = scanResults(app);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ScanSupport.getInstance().photoAnalyze(host, QRCodeUtil.createQRCode("lock:SN-0042", 300));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PhotoAnalyzeActivity.class.getName(), started.getComponent().getClassName());
        // create() alone is enough: after the looper idles, the decoded result is already
        // delivered and the screen is finishing.
        PhotoAnalyzeActivity analyze = Robolectric.buildActivity(PhotoAnalyzeActivity.class, started).create().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("ok lock:SN-0042"), results);
        assertTrue(analyze.isFinishing());
    }
}

/*
 * Robolectric tests that drive the scan screens by turning a text into a QR bitmap and handing it
 * straight to the scanner's camera view, instead of using a real camera. Each test signs in and
 * grants the camera permission before it builds a scanner activity. It then checks the intent the
 * scanner starts, that intent's extras, or the shared server state the base class holds in
 * `server.state`. The web-login test carries the started intent into a second activity and
 * confirms through it. The last test drives the activity controller through pause and resume to
 * scan a second time on the same screen.
 */
package com.belderix.sytenia.aep.living.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.belderix.sytenia.aep.living.AppApplication;
import com.belderix.sytenia.aep.living.page.AddDevice.AddScanActivity;
import com.belderix.sytenia.aep.living.page.scan.ScanActivity;
import com.belderix.sytenia.aep.living.page.scan.ScanPCActivity;
import com.belderix.sytenia.aep.utils.QRCodeUtil;
import com.sytenia.smarthome.R;
import com.sytenia.stubserver.StubState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Scanning codes and adding devices on the app's own application and the stand-in back ends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class AddDevicePagesTest extends PageTests {

    /** Shows the code to the scanner screen's camera. */
    static void showToCamera(android.app.Activity scanner, String code) {
        // Drains the main looper first, so work posted during setup has run before the view tree
        // is searched for the camera view.
        ShadowLooper.idleMainLooper();
        // `findCamera` is the depth-first search kept in `DevicePagesTest`; a null result means
        // the window holds no `RemoteView`.
        com.huawei.hms.hmsscankit.RemoteView camera = DevicePagesTest.findCamera(scanner.getWindow().getDecorView());
        assertNotNull(camera);
        // Encodes the text as a 400 by 400 QR image; `onFrame` hands it to the view as if the
        // camera had captured that frame.
        Bitmap image = QRCodeUtil.generateBitmap(code, 400, 400);
        camera.onFrame(image);
    }

    @Test
    public void aWebLoginCodeOpensThePcLoginWhichConfirmsIt() throws Exception {
        StubState.User u = signIn("13700000001");
        // The login record is keyed by the code key and starts with an empty value; the final
        // assertion expects the signed-in phone there once the PC login is confirmed.
        server.state.pcLogins.put("pc-42", "");
        // Granted before the scanner is built, so its setup already finds the camera permission
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // The `codeKey` query parameter of this URL must come out as the `CODEKEY` extra, `pc-42`,
        // checked two lines below.
        showToCamera(scan, "https://web.example/login?codeKey=pc-42");
        // `getNextStartedActivity` removes the intent from the shadow's queue, so it can be read
        // only once.
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(ScanPCActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("pc-42", next.getStringExtra(ScanPCActivity.CODEKEY));

        // The PC login screen is built from the very intent the scanner started, so it sees the
        // same extras.
        ScanPCActivity pc = Robolectric.buildActivity(ScanPCActivity.class, next).setup().get();
        pc.findViewById(R.id.sure_to_load).performClick();
        await(pc::isFinishing);
        assertEquals(u.phone, server.state.pcLogins.get("pc-42"));
    }

    @Test
    public void aProductCodeScannedOpensThatProductsConfiguration() throws Exception {
        signIn("13700000003");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // the catalogue's Wi-Fi switch by its mcode: a DL product (platform 5)
        showToCamera(scan, "https://app.home.example?mcode=01020100001");
        // This test waits for the intent to appear; `peekNextStartedActivity` leaves it queued, so
        // the get on the next line still returns it.
        await(() -> shadowOf(scan).peekNextStartedActivity() != null);
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(com.belderix.sytenia.aep.living.page.deviceconfig.DLWifiConfigActivity.class.getName(), next.getComponent().getClassName());
        // The product key must be that of the catalogue product whose mcode matched the scanned
        // URL.
        assertEquals("pk-dl-switch", next.getStringExtra("productKey"));
    }

    @Test
    public void aLockCodeScannedToAddTheDeviceOpensTheLockDetection() throws Exception {
        signIn("13700000002");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // These extras name the product being added; the lock code below is read against them.
        Bundle extras = new Bundle();
        extras.putString("productKey", "pkOther");
        extras.putString("hyProductKey", "");
        extras.putInt("platform", 5);
        AddScanActivity add = Robolectric.buildActivity(AddScanActivity.class, new Intent().putExtras(extras)).setup().get();
        // Three comma-separated fields: the assertions below show the first becomes `nodeSn`, the
        // second `bleMac` and the third `nodeId`.
        showToCamera(add, "123456789012345678,A1B2C3D4E5F6,123456789012345");
        // Started for a result, so the lock detection's answer goes back to the adding screen.
        org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(add).getNextStartedActivityForResult();
        assertNotNull(next);
        assertEquals("A1B2C3D4E5F6", next.intent.getStringExtra("bleMac"));
        assertEquals("123456789012345678", next.intent.getStringExtra("nodeSn"));
        assertEquals("123456789012345", next.intent.getStringExtra("nodeId"));
    }

    @Test
    public void backOnTheScannerOneScannerReadsTheNextCode() throws Exception {
        signIn("13700000004");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Bundle extras = new Bundle();
        extras.putString("productKey", "pkOther");
        extras.putString("hyProductKey", "");
        extras.putInt("platform", 5);
        // The controller is kept, not only the activity, so the test can drive the lifecycle again
        // later.
        org.robolectric.android.controller.ActivityController<AddScanActivity> controller =
                Robolectric.buildActivity(AddScanActivity.class, new Intent().putExtras(extras)).setup();
        AddScanActivity add = controller.get();
        showToCamera(add, "123456789012345678,A1B2C3D4E5F6,123456789012345");
        assertNotNull(shadowOf(add).getNextStartedActivityForResult());

        // the lock detection is left and the scanner comes back
        controller.pause().resume();
        // Exactly one fragment must remain; if the resume added another scanner fragment, the
        // count would be 2 and this would fail.
        assertEquals(1, add.getSupportFragmentManager().getFragments().size());
        // The same code is shown again and must start a second activity for a result, which proves
        // the scanner still reads codes after the return.
        showToCamera(add, "123456789012345678,A1B2C3D4E5F6,123456789012345");
        assertNotNull(shadowOf(add).getNextStartedActivityForResult());
    }
}

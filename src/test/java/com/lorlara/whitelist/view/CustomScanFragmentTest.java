/*
 * Hosts CustomScanFragment in a FragmentActivity and feeds its scan view frames that hold a QR
 * bitmap. Results are read through the listener list shared with DefaultScanActivityTest, checking
 * that two frames give one result and that resumeScan lets the next frame give another.
 */
package com.lorlara.whitelist.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.belderix.sytenia.aep.utils.QRCodeUtil;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The embeddable scanner, hosted as a library user hosts it: a code seen by its view reaches the scan listeners once, until scanning resumes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomScanFragmentTest {

    @Test
    public void aCodeInViewIsDispatchedOnceUntilScanningResumes() {
        // Registers a recording listener with ScanSupport and returns the list it appends to.
        List<String> results = DefaultScanActivityTest.scanResults(RuntimeEnvironment.getApplication());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CustomScanFragment fragment = new CustomScanFragment();
        // commitNow attaches the fragment at once, so its view and remoteView exist before any
        // frame is fed.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Bitmap code = QRCodeUtil.createQRCode("gw:SN-7", 300);

        fragment.remoteView.onFrame(code);
        // A second frame without resumeScan must add nothing.
        fragment.remoteView.onFrame(code);
        // Idling delivers any result posted to the main looper before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ok gw:SN-7"), results);

        fragment.resumeScan();
        fragment.remoteView.onFrame(code);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ok gw:SN-7", "ok gw:SN-7"), results);
    }
}

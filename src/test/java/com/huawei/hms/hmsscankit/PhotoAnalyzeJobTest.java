package com.huawei.hms.hmsscankit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.belderix.sytenia.aep.utils.QRCodeUtil;
import com.lorlara.whitelist.ScanSupport;
import com.lorlara.whitelist.view.DefaultScanActivityTest;
import com.lorlara.whitelist.view.PhotoAnalyzeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The scan job on a picture: a QR code made by QRCodeUtil is read back by the photo analysis screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhotoAnalyzeJobTest {

    @Test
    public void qrCodePictureIsDecodedToItsText() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> results = DefaultScanActivityTest.scanResults(app);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ScanSupport.getInstance().photoAnalyze(host, QRCodeUtil.createQRCode("lock:SN-0042", 300));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PhotoAnalyzeActivity.class.getName(), started.getComponent().getClassName());
        PhotoAnalyzeActivity analyze = Robolectric.buildActivity(PhotoAnalyzeActivity.class, started).create().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("ok lock:SN-0042"), results);
        assertTrue(analyze.isFinishing());
    }
}

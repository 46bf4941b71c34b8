/*
 * Checks the app update flow against an OkHttp MockWebServer. The update URL points at the server,
 * the installed version code is forced through the package manager shadow, and canned app-info
 * responses decide what follows. A newer version with the installed code at or above the minimum
 * shows the update dialog. A code below the minimum downloads the apk at once behind a progress
 * dialog. The server's recorded requests show the query parameters and whether a download
 * happened.
 */
package com.my.mymvvm.common.utils.appupdate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.my.mymvvm.base.utils.ShadowMMKV;
import com.my.mymvvm.common.R;
import com.my.mymvvm.common.utils.FilePathManager;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = debug.HomeApplication.class, shadows = ShadowMMKV.class)
public class CheckAppUpdateUtilsTest {

    private MockWebServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // Set before any getAppInfo call, so the version check goes to /download on the mock
        // server.
        CheckAppUpdateUtils.Companion.setUpdateUrl(server.url("/download").toString());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void setVersionCode(int versionCode) throws Exception {
        PackageManager pm = activity.getPackageManager();
        PackageInfo info = pm.getPackageInfo(activity.getPackageName(), 0);
        // installPackage registers the edited info again, so later package lookups report the
        // forced version code.
        info.versionCode = versionCode;
        shadowOf(pm).installPackage(info);
    }

    private String appInfo(int version, int minVersion) {
        return "{\"version\":" + version + ",\"min_version\":" + minVersion + ",\"url\":\""
                + server.url("/app.apk") + "\",\"updates\":\"2.0.1\\n1.修复问题\"}";
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times at 25 ms, about five seconds, idling the main looper on each pass.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // One last idle runs main-thread work posted just as the condition turned true, or after a
        // timeout, before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newerVersionShowsTheUpdateDialog() throws Exception {
        setVersionCode(20);
        // Latest version 21 is above the installed 20, and 20 is at or above the minimum 9, so the
        // dialog is offered.
        server.enqueue(new MockResponse().setBody(appInfo(21, 9)));

        CheckAppUpdateUtils.Companion.getInstance().getAppInfo("user-1", activity);

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        // The query carries the user id and the installed version code.
        assertEquals("user-1", request.getRequestUrl().queryParameter("userId"));
        assertEquals("20", request.getRequestUrl().queryParameter("version"));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AppUpdateDialog);
        assertTrue(dialog.isShowing());
        TextView versionName = dialog.findViewById(R.id.verson_name_app);
        // The label is a fixed prefix followed by the first line of the notes, 2.0.1.
        assertEquals("检测到新版本：2.0.1", versionName.getText().toString());
        // Exactly one request means no apk was fetched.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void notesOfOnlyTheVersionNameStillShowTheUpdateDialog() throws Exception {
        setVersionCode(20);
        // The notes have no newline, and the whole string still becomes the version name.
        server.enqueue(new MockResponse().setBody("{\"version\":21,\"min_version\":9,\"url\":\""
                + server.url("/app.apk") + "\",\"updates\":\"2.0.1\"}"));

        CheckAppUpdateUtils.Companion.getInstance().getAppInfo("user-1", activity);

        server.takeRequest(5, TimeUnit.SECONDS);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AppUpdateDialog);
        TextView versionName = dialog.findViewById(R.id.verson_name_app);
        assertEquals("检测到新版本：2.0.1", versionName.getText().toString());
    }

    @Test
    public void versionBelowTheMinimumDownloadsTheApkAtOnce() throws Exception {
        // 8 is below the minimum 9, which forces an immediate download.
        setVersionCode(8);
        byte[] apk = new byte[20000];
        // Each byte is its index modulo 256, so a truncated or reordered download fails the
        // comparison.
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) i;
        server.enqueue(new MockResponse().setBody(appInfo(21, 9)));
        // MockWebServer answers in queue order, so the second response serves the apk.
        server.enqueue(new MockResponse().setBody(new Buffer().write(apk)));
        File target = new File(FilePathManager.Companion.getInstance().apkDownloadPath());

        CheckAppUpdateUtils.Companion.getInstance().getAppInfo("user-1", activity);

        server.takeRequest(5, TimeUnit.SECONDS);
        // The second request goes to the path from the url field of the app info.
        assertEquals("/app.apk", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // Waits until the file has its full length and the progress dialog is the latest dialog.
        waitFor(() -> target.length() == apk.length && ShadowDialog.getLatestDialog() instanceof DownloadProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DownloadProgressDialog);
        assertArrayEquals(apk, Files.readAllBytes(target.toPath()));
    }

    @Test
    public void versionAtTheMinimumOffersTheUpdateAndDownloadsNothing() throws Exception {
        // Exactly at the minimum 9 is not below it, so the update is only offered.
        setVersionCode(9);
        server.enqueue(new MockResponse().setBody(appInfo(21, 9)));

        CheckAppUpdateUtils.Companion.getInstance().getAppInfo("user-1", activity);

        server.takeRequest(5, TimeUnit.SECONDS);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // One request only: nothing was downloaded.
        assertEquals(1, server.getRequestCount());
    }
}

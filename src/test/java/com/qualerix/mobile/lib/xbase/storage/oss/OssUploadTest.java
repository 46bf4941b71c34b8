package com.qualerix.mobile.lib.xbase.storage.oss;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.qualerix.mobile.SpeakerCloud;
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;
import com.qualerix.mobile.lib.xbase.storage.RKStorageCenter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OssUploadTest {
    @Rule
    public final SpeakerCloud cloud = new SpeakerCloud();

    @Test
    public void fileIsPutWithTheStsCredentials() throws Exception {
        cloud.addUser("ann", "secret");
        AtomicReference<String> login = new AtomicReference<>();
        RKAccountCenter.getInstance().login("ann", "secret", SpeakerCloud.loginInto(login));
        assertTrue(SpeakerCloud.await(() -> "SUCCEED".equals(login.get())));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "record.txt");
        Files.write(file.toPath(), "hello speaker".getBytes(StandardCharsets.UTF_8));
        AtomicReference<String> result = new AtomicReference<>();
        RKStorageCenter.oss().upload().bucketName("app-bucket").fileKey("app_storage/u1/record.txt")
                .filePath(file.getPath()).build()
                .execute(new IOSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    public void onSucceed(String url, PutObjectRequest request, PutObjectResult r) {
                        result.set(url);
                    }

                    public void onFailed(String code, String msg) {
                        result.set(code + " " + msg);
                    }
                });
        assertTrue(SpeakerCloud.await(() -> result.get() != null));
        assertTrue(result.get(), result.get().endsWith("app_storage/u1/record.txt"));
        assertArrayEquals("hello speaker".getBytes(StandardCharsets.UTF_8), cloud.ossObjects.get("app-bucket/app_storage/u1/record.txt"));
        assertEquals("app_storage/u1/record.txt", OssEngine.getAppStorageFileKey(result.get()));
    }
}

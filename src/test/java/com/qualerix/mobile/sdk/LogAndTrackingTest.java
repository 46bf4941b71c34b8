package com.qualerix.mobile.sdk;

import android.app.Application;

import com.qualerix.mobile.SpeakerCloud;
import com.qualerix.mobile.lib.xbase.httpgw.STSHelper;
import com.qualerix.mobile.lib.xbase.log.LogCenter;
import com.qualerix.mobile.lib.xbase.log.LogTopic;
import com.qualerix.mobile.sdk.ut.SDKUTCenter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogAndTrackingTest {

    @Rule
    public final SpeakerCloud cloud = new SpeakerCloud();

    @Test
    public void logIsUploadedWithStsCredentialsOnceLoggedIn() {
        cloud.addUser("ann", "secret");
        AtomicReference<String> login = new AtomicReference<>();
        new SDKAccountManager().login("ann", "secret", SpeakerCloud.loginInto(login));
        assertTrue(SpeakerCloud.await(() -> "SUCCEED".equals(login.get())));

        // The log center fetches its STS credentials once; an upload made while that fetch is
        // still running is not sent, so wait for the credentials first.
        LogCenter.Companion.getInstance();
        assertTrue(SpeakerCloud.await(() -> STSHelper.Companion.getInstance().isStsInfoValid()));
        LogCenter.Companion.getInstance().upload(LogTopic.DEVICE, "volume", "volume set to 7");

        assertTrue(SpeakerCloud.await(() -> cloud.logGroups.stream().anyMatch(g -> g.contains("volume set to 7"))));
    }

    @Test
    public void trackingRecordIsPosted() {
        SDKUTCenter.sdkInit();

        assertTrue(SpeakerCloud.await(() -> cloud.trackingRecords.stream().anyMatch(r -> r.contains("mobile.sdk.init"))));
    }
}

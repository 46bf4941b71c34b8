package com.qualerix.mobile.sdk;

import android.app.Application;

import com.qualerix.mobile.SpeakerCloud;
import com.qualerix.mobile.lib.BaseLibrary;
import com.qualerix.mobile.lib.xbase.account.callback.ILoginResultCallback;
import com.qualerix.mobile.lib.xbase.httpgw.STSHelper;
import com.qualerix.mobile.lib.xbase.log.LogCenter;
import com.qualerix.mobile.lib.xbase.log.LogTopic;
import com.qualerix.mobile.sdk.ut.SDKUTCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogAndTrackingTest {

    private SpeakerCloud cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new SpeakerCloud().start();
        BaseLibrary.initialize(RuntimeEnvironment.getApplication(), true);
    }

    @After
    public void tearDown() throws Exception {
        cloud.stop();
    }

    @Test
    public void logIsUploadedWithStsCredentialsOnceLoggedIn() {
        cloud.addUser("ann", "secret");
        AtomicBoolean loggedIn = new AtomicBoolean();
        new SDKAccountManager().login("ann", "secret", new ILoginResultCallback() {
            @Override
            public void onLoginSucceed() {
                loggedIn.set(true);
            }

            @Override
            public void onLoginFailed(String errorCode, String errorMsg) {
            }
        });
        assertTrue(SpeakerCloud.await(loggedIn::get));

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

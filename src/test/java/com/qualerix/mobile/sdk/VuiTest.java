package com.qualerix.mobile.sdk;

import android.app.Application;

import com.qualerix.mobile.SpeakerCloud;
import com.qualerix.mobile.home.lib.callback.IGetAsrErrorCallback;
import com.qualerix.mobile.lib.BaseLibrary;
import com.qualerix.mobile.lib.entity.bean.home.AsrErrorCorrectBean;
import com.qualerix.mobile.lib.xbase.account.callback.ILoginResultCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VuiTest {

    private SpeakerCloud cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new SpeakerCloud().start();
        BaseLibrary.initialize(RuntimeEnvironment.getApplication(), true);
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
    }

    @After
    public void tearDown() throws Exception {
        cloud.stop();
    }

    private static AsrErrorCorrectBean answer(java.util.function.Consumer<IGetAsrErrorCallback> call) {
        AtomicReference<AsrErrorCorrectBean> rule = new AtomicReference<>();
        call.accept(new IGetAsrErrorCallback() {
            @Override
            public void onGetAsrErrorSucceed(AsrErrorCorrectBean bean) {
                rule.set(bean);
            }

            @Override
            public void onGetAsrErrorFailed(String errorCode, String errorMsg) {
                throw new AssertionError(errorCode + " " + errorMsg);
            }
        });
        assertTrue(SpeakerCloud.await(() -> rule.get() != null));
        return rule.get();
    }

    @Test
    public void asrCorrectionIsCreatedAndFound() {
        SDKVuiManager vui = new SDKVuiManager();
        AsrErrorCorrectBean created = answer(cb -> vui.asrCorrectCreate("tian qi", "weather", cb));
        assertEquals("weather", created.getTargetText());

        AsrErrorCorrectBean found = answer(cb -> vui.asrCorrectFind("tian qi", cb));
        assertEquals(created.getId(), found.getId());
        assertEquals("weather", found.getTargetText());
    }
}

package com.qualerix.mobile.sdk;

import android.app.Application;

import com.qualerix.mobile.SpeakerCloud;
import com.qualerix.mobile.home.lib.callback.IGetAsrErrorCallback;
import com.qualerix.mobile.lib.entity.bean.home.AsrErrorCorrectBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VuiTest {

    @Rule
    public final SpeakerCloud cloud = new SpeakerCloud();

    @Before
    public void setUp() throws Exception {
        cloud.addUser("ann", "secret");
        AtomicReference<String> login = new AtomicReference<>();
        new SDKAccountManager().login("ann", "secret", SpeakerCloud.loginInto(login));
        assertTrue(SpeakerCloud.await(() -> "SUCCEED".equals(login.get())));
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

package com.qualerix.mobile.sdk;

import android.app.Application;

import com.qualerix.mobile.SpeakerCloud;
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;
import com.qualerix.mobile.sdk.bean.SDKDevice;
import com.qualerix.mobile.sdk.callback.SDKGetDeviceListCallback;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountAndDeviceTest {

    @Rule
    public final SpeakerCloud cloud = new SpeakerCloud();

    private static String login(SDKAccountManager account, String name, String password) {
        AtomicReference<String> result = new AtomicReference<>();
        account.login(name, password, SpeakerCloud.loginInto(result));
        SpeakerCloud.await(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void loginThenListDevices() throws Exception {
        String userId = cloud.addUser("ann", "secret");
        cloud.devices.get(userId).put(new JSONObject().put("id", "speaker-1").put("nick", "Kitchen")
                .put("device_type_id", "T1").put("state", "online"));

        assertEquals("SUCCEED", login(new SDKAccountManager(), "ann", "secret"));
        assertEquals(userId, RKAccountCenter.getInstance().getUserId());

        AtomicReference<List<SDKDevice>> list = new AtomicReference<>();
        new SDKDeviceManager().getDeviceList(new SDKGetDeviceListCallback() {
            @Override
            public void onGetDeviceListSucceed(List<SDKDevice> deviceList) {
                list.set(deviceList);
            }

            @Override
            public void onGetDeviceListFailed(String errorCode, String errorMsg) {
                throw new AssertionError(errorCode + " " + errorMsg);
            }
        });
        assertTrue(SpeakerCloud.await(() -> list.get() != null));
        assertEquals(1, list.get().size());
        assertEquals("speaker-1", list.get().get(0).getDeviceId());
    }

    @Test
    public void loginWithWrongPasswordFails() {
        cloud.addUser("bob", "right");
        assertEquals("invalid_grant", login(new SDKAccountManager(), "bob", "wrong"));
    }
}

package com.qualerix.mobile.sdk;

import android.app.Application;

import com.clj.fastble.BleManager;
import com.qualerix.mobile.SpeakerCloud;
import com.qualerix.mobile.binder.lib.bluetooth.callBack.IBTConnectCallBack;
import com.qualerix.mobile.binder.lib.bluetooth.callBack.IBinderCallBack;
import com.qualerix.mobile.binder.lib.bluetooth.exception.BleException;
import com.qualerix.mobile.lib.BaseLibrary;
import com.qualerix.mobile.lib.entity.bean.bluetooth.BTDeviceBean;
import com.qualerix.mobile.lib.entity.bean.bluetooth.DeviceBinderData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * BLE provisioning through SDKBinderManager on the BLE stand-in, where no speaker is in reach.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BinderTest {

    @Before
    public void setUp() {
        BaseLibrary.initialize(RuntimeEnvironment.getApplication(), true);
        BleManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void connectToAnUnreachableSpeakerFails() {
        AtomicReference<String> result = new AtomicReference<>();
        new SDKBinderManager().connectBT("AA:BB:CC:DD:EE:FF", new IBTConnectCallBack() {
            @Override
            public void onConnectSucceed(BTDeviceBean btDeviceBean) {
                result.set("connected");
            }

            @Override
            public void onConnectFailed(BTDeviceBean btDeviceBean, BleException e) {
                result.set("failed " + btDeviceBean.getMac());
            }
        });
        assertEquals("failed AA:BB:CC:DD:EE:FF", result.get());
    }

    @Test
    public void bindingDataWithoutALinkedSpeakerFailsWithVersionError() {
        DeviceBinderData data = new DeviceBinderData();
        data.setS("home-wifi");
        data.setP("wifi-password");
        AtomicReference<String> code = new AtomicReference<>();
        new SDKBinderManager().sendBTBinderData(data, new IBinderCallBack() {
            @Override
            public void onSendSucceed(BTDeviceBean btDeviceBean) {
                code.set("sent");
            }

            @Override
            public void onSendFailed(BTDeviceBean btDeviceBean, BleException e) {
                code.set(e.getCode());
            }
        });
        assertTrue(SpeakerCloud.await(() -> code.get() != null));
        assertEquals("ble_version_error", code.get());
    }
}

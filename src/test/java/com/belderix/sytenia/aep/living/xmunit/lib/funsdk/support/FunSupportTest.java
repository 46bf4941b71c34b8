/*
 * Drives FunSupport through one camera's status request, motion-detection config read and config
 * write. Each reply is built as the Message that FunSDK delivers and is handed to FunSupport's
 * handler through answer. The requests FunSupport sends are read back as strings from
 * FunSDK.requests. Results come back through two listeners: a device listener that collects
 * changed devices, and OptRecorder, which turns each option callback into a short string. The
 * steps must run in order, because the device found after the status request is the one every
 * later answer refers to by its id.
 */
package com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Message;

import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config.DetectMotion;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.models.FunDevStatus;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.models.FunDevType;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.models.FunDevice;
import com.lib.EUIMSG;
import com.lib.FunSDK;
import com.lib.MsgContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** A camera's status, config read and config write through FunSupport, the camera played by the FunSDK stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FunSupportTest {

    /**
     * FunSupport is a singleton, so its listeners and known devices stay shared across calls; init
     * runs at the start of the test before anything is registered.
     */
    private final FunSupport support = FunSupport.getInstance();

    /** The camera's answer to one request, as the FunSDK hands it to FunSupport. */
    public static void answer(int what, int arg1, FunDevice device, String name, String json) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.arg1 = arg1;
        MsgContent content = new MsgContent();
        // The device id goes in seq, so the answer refers to that device. The config name goes in
        // str, and the JSON body goes in pData as UTF-8 bytes, or null when there is no body.
        content.seq = device.getId();
        content.str = name;
        content.pData = json == null ? null : json.getBytes(StandardCharsets.UTF_8);
        FunSDK.answer(FunSupport.getInstance().getHandler(), msg, content);
    }

    @Test
    public void statusConfigAndSaveGoThroughTheSdk() {
        support.init(RuntimeEnvironment.getApplication());
        List<FunDevice> changed = new ArrayList<>();
        support.registerClearOnFunDeviceListener(changed::add);
        // Cleared so that index 0 is the request made by the next call, not anything sent during
        // init or registration.
        FunSDK.requests.clear();

        support.requestDeviceStatus(FunDevType.EE_DEV_NORMAL_MONITOR, "XM0001");
        assertEquals("devState XM0001", FunSDK.requests.get(0));
        FunDevice device = support.findDeviceBySn("XM0001");
        // The device is looked up by serial only after the request, since the answer carries its
        // id; arg1 of 1 on SYS_GET_DEV_STATE is expected to become STATUS_ONLINE on the first
        // changed device.
        answer(EUIMSG.SYS_GET_DEV_STATE, 1, device, null, null);
        assertEquals(FunDevStatus.STATUS_ONLINE, changed.get(0).devStatus);

        List<String> events = new ArrayList<>();
        OnFunDeviceOptListener opt = new OptRecorder(events);
        support.registerClearOnFunDeviceOptListener(opt);
        support.requestDeviceConfig(device, DetectMotion.CONFIG_NAME, 0);
        // The settings sit under the key named in the Name field, with the [0] suffix. The asserts
        // below check that they parse into DetectMotion, that EventHandler becomes motion.event,
        // and that the get callback reports the name without the suffix.
        answer(EUIMSG.DEV_GET_JSON, 0, device, DetectMotion.CONFIG_NAME,
                "{\"Name\":\"Detect.MotionDetect.[0]\",\"Detect.MotionDetect.[0]\":{\"Enable\":true,\"Level\":3,"
                        + "\"EventHandler\":{\"RecordEnable\":true,\"RecordMask\":\"0x00000001\"}}}");
        DetectMotion motion = (DetectMotion) device.getConfig(DetectMotion.CONFIG_NAME);
        assertTrue(motion.Enable);
        assertEquals(3, motion.Level);
        assertEquals("0x00000001", motion.event.RecordMask);
        assertEquals("get Detect.MotionDetect", events.get(0));

        // Only SnapEnable changes, so the write can be checked to carry both the values read
        // earlier (RecordEnable) and the new one.
        motion.event.SnapEnable = true;
        support.requestDeviceSetConfig(device, motion);
        String sent = FunSDK.requests.get(FunSDK.requests.size() - 1);
        // The sent Name is Detect.MotionDetect, without the [0] suffix that the read answer had.
        assertTrue(sent, sent.startsWith("setConfig XM0001 Detect.MotionDetect {\"Name\":\"Detect.MotionDetect\""));
        assertTrue(sent, sent.contains("\"EventHandler\":{\"RecordEnable\":true,\"SnapEnable\":true"));
        // arg1 of -11301 on DEV_SET_JSON must reach onDeviceSetConfigFailed with that same value
        // as errCode.
        answer(EUIMSG.DEV_SET_JSON, -11301, device, DetectMotion.CONFIG_NAME, null);
        assertEquals("setFailed Detect.MotionDetect -11301", events.get(1));
    }

    /**
     * Records only the login, config get and config set callbacks as strings, in call order; the
     * other callbacks do nothing.
     */
    private static class OptRecorder implements OnFunDeviceOptListener {
        private final List<String> events;

        OptRecorder(List<String> events) {
            this.events = events;
        }

        @Override public void onDeviceLoginSuccess(FunDevice funDevice) { events.add("login"); }
        @Override public void onDeviceLoginFailed(FunDevice funDevice, Integer errCode) { events.add("loginFailed " + errCode); }
        @Override public void onDeviceGetConfigSuccess(FunDevice funDevice, String configName, int nSeq) { events.add("get " + configName); }
        @Override public void onDeviceGetConfigFailed(FunDevice funDevice, Integer errCode) { events.add("getFailed " + errCode); }
        @Override public void onDeviceSetConfigSuccess(FunDevice funDevice, String configName) { events.add("set " + configName); }
        @Override public void onDeviceSetConfigFailed(FunDevice funDevice, String configName, Integer errCode) { events.add("setFailed " + configName + " " + errCode); }
        @Override public void onDeviceChangeInfoSuccess(FunDevice funDevice) { }
        @Override public void onDeviceChangeInfoFailed(FunDevice funDevice, Integer errCode) { }
        @Override public void onDeviceOptionSuccess(FunDevice funDevice, String option) { }
        @Override public void onDeviceOptionFailed(FunDevice funDevice, String option, Integer errCode) { }
        @Override public void onDeviceFileListChanged(FunDevice funDevice) { }
        @Override public void onDeviceFileListChanged(FunDevice funDevice, com.belderix.sytenia.aep.living.xmunit.lib.sdk.struct.H264_DVR_FILE_DATA[] datas) { }
        @Override public void onDeviceFileListGetFailed(FunDevice funDevice) { }
    }
}

package com.belderix.sytenia.aep.living.xmunit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.FunSupport;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config.DetectBlind;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config.DetectMotion;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.models.FunDevType;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.models.FunDevice;
import com.lib.EUIMSG;
import com.lib.FunSDK;
import com.lib.MsgContent;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

/** The XM camera's alarm settings: read from the camera, the motion panel saved back to it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.belderix.sytenia.aep.living.AppApplication.class)
public class XMAlermSetTest {

    /** The camera's answer to one request, as the FunSDK hands it to FunSupport. */
    private static void answer(int what, int arg1, FunDevice device, String name, String json) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.arg1 = arg1;
        MsgContent content = new MsgContent();
        content.seq = device.getId();
        content.str = name;
        content.pData = json == null ? null : json.getBytes(StandardCharsets.UTF_8);
        FunSDK.answer(FunSupport.getInstance().getHandler(), msg, content);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theMotionPanelIsSavedToTheCamera() {
        FunSupport support = FunSupport.getInstance();
        support.requestDeviceStatus(FunDevType.EE_DEV_NORMAL_MONITOR, "XM0002");
        FunDevice camera = support.findDeviceBySn("XM0002");
        UserDevicesBean device = new UserDevicesBean();
        device.setIotId("XM0002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XMAlermSet.class)
                .putExtra("FUN_DEVICE_ID", camera.getId())
                .putExtra("device_info", device);
        XMAlermSet screen = Robolectric.buildActivity(XMAlermSet.class, intent).setup().get();

        answer(EUIMSG.DEV_GET_JSON, 0, camera, DetectMotion.CONFIG_NAME,
                "{\"Name\":\"Detect.MotionDetect.[0]\",\"Detect.MotionDetect.[0]\":{\"Enable\":false,\"Level\":3,"
                        + "\"EventHandler\":{\"RecordEnable\":true,\"RecordMask\":\"0x00000001\",\"SnapEnable\":false}}}");
        answer(EUIMSG.DEV_GET_JSON, 0, camera, DetectBlind.CONFIG_NAME,
                "{\"Name\":\"Detect.BlindDetect.[0]\",\"Detect.BlindDetect.[0]\":{\"Enable\":true,"
                        + "\"EventHandler\":{\"RecordEnable\":false,\"SnapEnable\":true}}}");
        assertEquals("关闭", ((TextView) screen.findViewById(R.id.tv_motion_alerm)).getText().toString());
        assertEquals("开启", ((TextView) screen.findViewById(R.id.tv_detectMotion_alerm)).getText().toString());

        screen.findViewById(R.id.rl_Motion).performClick();
        View motionSwitch = screen.findViewById(R.id.alerm_montion_enable);
        motionSwitch.setPressed(true);
        motionSwitch.performClick();
        screen.findViewById(R.id.actionbar_right).performClick();
        String sent = FunSDK.requests.get(FunSDK.requests.size() - 1);
        assertTrue(sent, sent.startsWith("setConfig XM0002 Detect.MotionDetect {"));
        assertTrue(sent, sent.contains("\"Enable\":true"));

        answer(EUIMSG.DEV_SET_JSON, 0, camera, DetectMotion.CONFIG_NAME, null);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.re_alermAll).getVisibility());
        assertEquals("开启", ((TextView) screen.findViewById(R.id.tv_motion_alerm)).getText().toString());
    }
}

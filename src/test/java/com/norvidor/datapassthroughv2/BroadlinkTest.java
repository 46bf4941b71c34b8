/*
 * Checks what the Broadlink SDK wrappers pass to the SDK object, which keeps the JSON requests,
 * the licence and the sent frames in lists and fields the test reads back. The first test follows
 * SmartCtrlUtils from init to a later device probe. The second sends three frames through
 * OldModuleNetUnit and checks how each device type is framed and what reaches the
 * AsyncTaskCallBack. Results arrive asynchronously, so each step waits with await before it
 * asserts.
 */
package com.norvidor.datapassthroughv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import cn.com.broadlink.blnetworkunit.BLNetworkUnit;
import cn.com.broadlink.blnetworkunit.SendDataResultInfo;

import com.norvidor.datapassthroughv2.data.AsyncTaskCallBack;
import com.norvidor.datapassthroughv2.data.ManageDevice;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BroadlinkTest {

    /**
     * Polls up to 100 times with 50 ms sleeps, about five seconds, and idles the main looper each
     * round so that callbacks posted to it run; the final assert fails the test if the condition
     * never held.
     */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void scanHandsTheLicenceOnAndPollsTheRefusingSdk() throws Exception {
        SmartCtrlUtils utils = SmartCtrlUtils.getInstance();
        utils.init("imei-1", "data-1");
        // The same list keeps growing, so sent.get(1) below reads the request made after init.
        List<String> sent = SmartCtrlUtils.mBlNetworkSdk.requests;
        JSONObject init = new JSONObject(sent.get(0));
        assertEquals("network_init", init.getString("command"));
        // The licence handed to the SDK must equal the one inside the init request JSON built by
        // BLNetworkParser.
        assertEquals(new JSONObject(BLNetworkParser.init()).getString("license"), SmartCtrlUtils.mBlNetworkSdk.license);

        utils.refreshCheck();
        // refreshCheck returns before the probe is sent, so the test waits for a second request.
        await(() -> sent.size() > 1);
        assertEquals("probe_list", new JSONObject(sent.get(1)).getString("command"));
    }

    @Test
    public void localControlFramesByDeviceTypeAndReportsTheResult() throws Exception {
        List<Object[]> results = new ArrayList<>();
        AsyncTaskCallBack callBack = new AsyncTaskCallBack() {
            public void onPreExecute() {
            }

            public void onPostExecute(ManageDevice device, SendDataResultInfo result) {
                results.add(new Object[]{device, result});
            }
        };
        OldModuleNetUnit unit = new OldModuleNetUnit();
        BLNetworkUnit sdk = unit.mBlNetworkUnit;
        // Cleared so that only the frames sent below are compared.
        sdk.sent.clear();
        ManageDevice v2 = new ManageDevice();
        v2.setDeviceMac("b4:43:0d:00:00:01");
        v2.setDeviceType(20001);
        ManageDevice v1 = new ManageDevice();
        v1.setDeviceMac("b4:43:0d:00:00:02");
        v1.setDeviceType(10);
        ManageDevice unknown = new ManageDevice();
        unknown.setDeviceMac("b4:43:0d:00:00:03");
        unknown.setDeviceType(15000);

        // Each send waits for its callback before the next one starts, so results keeps the order
        // v2, v1, unknown.
        unit.sendData(v2, new byte[]{(byte) 0xaa, (byte) 0xbb, (byte) 0xcc}, callBack);
        await(() -> results.size() == 1);
        unit.sendData(v1, new byte[]{1}, callBack);
        await(() -> results.size() == 2);
        // Type 15000 matches neither framing: nothing is added to sdk.sent, yet its callback still
        // runs, with a null result.
        unit.sendData(unknown, new byte[]{2}, callBack);
        await(() -> results.size() == 3);

        // 2.0 modules get the little-endian length first, 1.0 modules the data under command 0x65
        assertEquals(List.of("b4:43:0d:00:00:01 0300aabbcc", "b4:43:0d:00:00:02 101 01"), sdk.sent);
        // The list above traces as 3 bytes giving the length 0300 before aabbcc, and 0x65 printed
        // as 101 before the data 01. The first callback gets back the device object it was sent
        // for, together with RESULT_NO_ANSWER.
        assertEquals(v2, results.get(0)[0]);
        assertEquals(BLNetworkUnit.RESULT_NO_ANSWER, ((SendDataResultInfo) results.get(0)[1]).resultCode);
        assertNull(results.get(2)[1]);
    }
}

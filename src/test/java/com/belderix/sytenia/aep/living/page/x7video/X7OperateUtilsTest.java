package com.belderix.sytenia.aep.living.page.x7video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.belderix.sytenia.aep.living.page.x7video.bean.ConnectResBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** X7 lock setup over the BLE stand-in, where no lock answers: the failure reaches the setup screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class X7OperateUtilsTest {

    @Test
    public void aLockThatCannotBeReachedFailsTheConnectStep() throws Exception {
        List<String> results = new CopyOnWriteArrayList<>();
        X7OperateUtils.OperateResult listener = new X7OperateUtils.OperateResult() {
            public void connectSuccess(ConnectResBean result, String message) { results.add("connected"); }
            public void connectFaild(String code, String message) { results.add("connect " + code); }
            public void configWiFiSuccess() { results.add("wifi"); }
            public void configWiFiFaild(String code, String message) { results.add("wifi " + code); }
            public void bindSuccess() { results.add("bound"); }
            public void bindFaild(String code, String message) { results.add("bind " + code); }
        };
        X7OperateUtils utils = X7OperateUtils.Companion.getInstance();
        utils.addOperateResultListener(listener);
        try {
            utils.connect("AA:BB:CC:DD:EE:FF", "u1", "owner", X7BLEDataTools.UserType.USER_OWNER, false);
            long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
            while (results.isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertEquals(List.of("connect -1"), results);
            assertEquals(X7WriteBLEType.CONNECT, utils.getCurrentOp());
            assertTrue(!utils.getConnected());
        } finally {
            utils.rmOperateResultListener(listener);
        }
    }
}

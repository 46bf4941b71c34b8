package com.belderix.sytenia.aep.living.page.x7video;

import com.belderix.sytenia.aep.living.page.PageTests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belderix.sytenia.aep.living.AppApplication;
import com.belderix.sytenia.aep.living.page.x7video.bean.ConnectResBean;
import com.belderix.sytenia.aep.living.page.x7video.videocall.X7RingActivity;
import com.belderix.sytenia.aep.living.page.x7video.videocall.X7VideoActivity;
import com.my.mymvvm.common.bean.CommonCallBack;
import com.my.mymvvm.common.ui.dialogcommon.BottomTipDialog;
import com.sytenia.smarthome.R;
import com.sytenia.stubserver.StubServer;
import com.sytenia.stubserver.StubState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import library.common.other.SharedPrefsUtil;

/** The X7 lock: video call with remote unlock, open-door keys and unbind on the lock API stand-in, BLE link failure. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class X7LockTest extends PageTests {
    private static StubState.User signIn(String phone) {
        StubState.User u = server.state.addUser(phone, "hash");
        String token = "token-" + phone;
        server.state.tokens.put(token, phone);
        SharedPrefsUtil.getInstance().putValue("share_data", "mToken", token);
        SharedPrefsUtil.getInstance().putValue("share_data", "mbaseUserId", u.userId);
        return u;
    }

    private static StubState.Device lockOf(String phone, String mac) {
        StubState.Device d = server.state.deviceFor("x7pk", mac);
        d.users.add(phone);
        d.owner = phone;
        return d;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }

    @Test
    public void aRingOpensTheCallWhichWakesTheLockAndUnlocksWithAFreshKey() throws Exception {
        signIn("13800000001");
        StubState.Device lock = lockOf("13800000001", "AA:BB:CC:00:00:01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), X7VideoActivity.class)
                .putExtra("iotId", lock.iotId)
                .putExtra(X7RingActivity.X7OpenDoorFlag, X7RingActivity.X7NeedOpenDoor);
        X7VideoActivity call = Robolectric.buildActivity(X7VideoActivity.class, intent).setup().get();

        // woken through the back end, the mask leaves the wake-up tip for the connection
        await(() -> lock.properties.containsKey("WakeUp")
                && call.getString(R.string.connecting).equals(((TextView) call.findViewById(R.id.mask_video_tip)).getText().toString()));
        assertEquals(View.VISIBLE, call.findViewById(R.id.video_open_lock_door).getVisibility());

        await(() -> !call.getProductKey().isEmpty());
        call.findViewById(R.id.video_open_lock_door).performClick();
        ((BottomTipDialog) ShadowDialog.getLatestDialog()).getClickListener().ConfirmClick();
        await(() -> "开锁成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, lock.properties.getIntValue("LockState"));
    }

    @Test
    public void keysGoOnlyToTheLocksUsersAndAnUnknownLockIsNotUnbound() throws Exception {
        StubState.User owner = signIn("13800000002");
        lockOf("13800000002", "AA:BB:CC:00:00:02");
        List<String> results = new CopyOnWriteArrayList<>();
        CommonCallBack<String> keys = new CommonCallBack<String>() {
            @Override
            public void success(String data) {
                results.add("key " + !data.isEmpty());
            }

            @Override
            public void faild(int code, String message) {
                results.add("refused " + code);
            }
        };
        X7OperateUtils.Companion.getInstance().getOpenDoorKey(owner.userId, "x7pk", "AA:BB:CC:00:00:02", keys);
        await(() -> results.size() == 1);
        X7OperateUtils.Companion.getInstance().getOpenDoorKey("u-stranger", "x7pk", "AA:BB:CC:00:00:02", keys);
        await(() -> results.size() == 2);
        assertEquals("[key true, refused -1]", results.toString());

        X7OperateUtils.Companion.getInstance().X7unBind("L-none", (success, message) -> results.add("unbind " + success + " " + message));
        await(() -> results.size() == 3);
        assertEquals("unbind false not a user of this lock", results.get(2));
    }

    @Test
    public void aLockOutOfReachFailsTheConnect() throws Exception {
        List<String> results = new CopyOnWriteArrayList<>();
        X7OperateUtils utils = X7OperateUtils.Companion.getInstance();
        X7OperateUtils.OperateResult listener = new X7OperateUtils.OperateResult() {
            @Override public void connectSuccess(ConnectResBean result, String message) { results.add("connected"); }
            @Override public void connectFaild(String code, String message) { results.add("connectFaild " + code + " " + message); }
            @Override public void configWiFiSuccess() { }
            @Override public void configWiFiFaild(String code, String message) { }
            @Override public void bindSuccess() { }
            @Override public void bindFaild(String code, String message) { }
        };
        utils.addOperateResultListener(listener);
        try {
            utils.connect("AA:BB:CC:00:00:03", "u1", "owner", X7BLEDataTools.UserType.USER_OWNER, false);
            await(() -> !results.isEmpty());
            assertEquals("connectFaild " + X7BLEDataTools.connectStatus.INSTANCE.getConnectedFaild() + " 蓝牙连接失败", results.get(0));
            assertFalse(utils.getConnected());
        } finally {
            utils.rmOperateResultListener(listener);
        }
    }
}

package com.belderix.sytenia.aep.living.page;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.sytenia.stubserver.StubServer;
import com.sytenia.stubserver.StubState;

import library.common.other.SharedPrefsUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** What the page tests share: the stand-in server, a signed-in account, waiting for answers, dialogs. */
public abstract class PageTests {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    /** The app installs the default EventBus once it starts, the main screen its download receiver: each test starts them anew. */
    @After
    public void dropDefaultBus() throws Exception {
        java.lang.reflect.Field f = EventBus.class.getDeclaredField("defaultInstance");
        f.setAccessible(true);
        f.set(null, null);
        java.lang.reflect.Field receiver = com.galtator.debugfirappupdate.firDebugAPPUpdate.apkupdate.DownloadApk.class.getDeclaredField("sReceiver");
        receiver.setAccessible(true);
        receiver.set(null, null);
    }

    /** A signed-in account on the stand-in back end, as the login screen leaves it in the preferences. */
    static StubState.User signIn(String phone) {
        StubState.User u = server.state.addUser(phone, "hash");
        String token = "token-" + phone;
        server.state.tokens.put(token, phone);
        SharedPrefsUtil.getInstance().putValue("share_data", "mToken", token);
        SharedPrefsUtil.getInstance().putValue("share_data", "mbaseUserId", u.userId);
        SharedPrefsUtil.getInstance().putValue("share_data", "mrandomKey", "rk");
        // the account's own home is the one shown: its owner may manage devices and members
        SharedPrefsUtil.getInstance().putValue("share_data", "nowHomeStatus", "1");
        return u;
    }

    /** Runs the main looper (and its clock) until the condition holds: the back ends answer on other threads. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }

    /** Signs the account into the IoT platform as the device tab does (auth code, then the IoT session). */
    static void signInIot(StubState.User u) throws Exception {
        String code = "auth-" + u.phone;
        server.state.authCodes.put(code, u.phone);
        // a new account: the IoT token of an earlier test's account is dropped, as logging out does
        com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl.getInstance(
                org.robolectric.RuntimeEnvironment.getApplication()).clearIoTTokenInfo();
        boolean[] done = new boolean[1];
        com.sytenia.smarthome.zl_bg_project.utils.OpenAccountUtils.getInstance().authCodeLogin(
                org.robolectric.RuntimeEnvironment.getApplication(), code, new com.aliyun.iot.aep.sdk.login.ILoginCallback() {
                    @Override
                    public void onLoginSuccess() {
                        done[0] = true;
                    }

                    @Override
                    public void onLoginFailed(int i, String s) {
                        throw new AssertionError(s);
                    }
                });
        await(() -> done[0]);
    }

    /** The dialog on screen that shows a text containing part, or null. */
    static Dialog shownText(String part) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && find(d.getWindow().getDecorView(), part) != null) return d;
        }
        return null;
    }

    /** Clicks the button labelled text. */
    static void clickIn(Dialog d, String text) {
        find(d.getWindow().getDecorView(), text, true).performClick();
    }

    static View find(View v, String text) {
        return find(v, text, false);
    }

    static View find(View v, String text, boolean whole) {
        if (v instanceof TextView && (whole ? ((TextView) v).getText().toString().equals(text)
                : ((TextView) v).getText().toString().contains(text))) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text, whole);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** A device bound to owner (and the other members) on the stand-in back end. */
    static StubState.Device device(String productKey, String deviceName, String nickName, String owner, String... members) {
        StubState.Device d = server.state.deviceFor(productKey, deviceName);
        d.nickName = nickName;
        d.owner = owner;
        d.users.add(owner);
        for (String m : members) d.users.add(m);
        return d;
    }

    /** The device as the device list hands it to its pages. */
    static com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean bean(StubState.Device d, StubState.User owner) {
        com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean b = new com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean();
        b.setIotId(d.iotId);
        b.setProductKey(d.productKey);
        b.setDeviceName(d.deviceName);
        b.setNickName(d.nickName);
        b.setUserId(owner.userId);
        b.setIdentityId(owner.phone);
        b.setOwned("1");
        b.setStatus("1");
        return b;
    }
}

/*
 * Checks entry points of the SDK under a Robolectric AApplication, with a StubServer started
 * before each test and stopped after it. The tests cover init through the app's
 * QualerixMobileUtils and directly, the environment and log switches, parceling of MediaItem,
 * logout without a session, and the analytics parameters RKUTCenter builds. Answers that arrive
 * asynchronously come back on the main looper, which the tests idle themselves. Answers that
 * arrive synchronously are asserted right after the call.
 */
package com.qualerix.mobile.sdk;

import android.os.Looper;
import android.os.Parcel;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.qualerix.mobile.lib.entity.bean.media.cloud.InfoBean;
import com.qualerix.mobile.lib.entity.bean.media.cloud.MediaItem;
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;
import com.qualerix.mobile.lib.xbase.account.callback.ILogoutResultCallback;
import com.qualerix.mobile.lib.xbase.app.AppCenter;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.lib.xbase.ut.RKUTCenter;
import com.qualerix.mobile.lib.xbase.ut.UTUmenDelegate;
import com.qualerix.mobile.sdk.callback.SDKInitCompletedCallback;
import com.sytenia.smarthome.zl_bg_project.utils.QualerixMobileUtils;
import com.sytenia.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = AApplication.class)
public class QualerixMobileSDKTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server for each test, paired with stop in tearDown.
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Keeps the last code passed to either callback, with SUCCESS standing for onInitSuccess; the
     * AtomicReference lets the test read a value set from another thread.
     */
    private static final class InitResult implements SDKInitCompletedCallback {
        final AtomicReference<String> code = new AtomicReference<>();

        @Override
        public void onInitSuccess() {
            code.set("SUCCESS");
        }

        @Override
        public void onInitFailed(String errorCode, String errorMsg) {
            code.set(errorCode);
        }
    }

    @Test
    public void theAppsStartOfTheSdkIsRefusedByTheKeyCheck() throws InterruptedException {
        AtomicReference<String> code = new AtomicReference<>();
        QualerixMobileUtils.getInstance().initQualerixSDK((AApplication) RuntimeEnvironment.getApplication(),
                new QualerixMobileUtils.QualerixCallBack() {
                    @Override
                    public void qualerixInitSuccess() {
                        code.set("SUCCESS");
                    }

                    @Override
                    public void qualerixInitFaild(String errorCode, String errorMsg) {
                        code.set(errorCode);
                    }
                });

        // the key check's answer comes back on the main thread
        for (int i = 0; i < 200 && code.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The loop above waits up to 200 rounds of 50 ms, about ten seconds. A refused key leaves
        // the SDK not initialised and the static account and binder unset.
        assertEquals("ERROR_SDK_KEY_INVALID", code.get());
        assertFalse(QualerixMobileUtils.getInstance().isQualerixSDKInit());
        assertNull(QualerixMobileSDK.account);
        assertNull(QualerixMobileSDK.binder);
    }

    @Test
    public void initWithoutAppKeyFailsBeforeAnyRequest() {
        InitResult result = new InitResult();
        // The app key is the empty string, and the failure code is already set when init returns,
        // with no looper idling.
        QualerixMobileSDK.init(RuntimeEnvironment.getApplication(), "", "app-secret", "access-key", result);

        assertEquals("ERROR_MISS_ARGUMENTS", result.code.get());
    }

    @Test
    public void envAndLogSwitches() {
        // "dev" turns debug on and points the app service URL at a host containing "-test".
        QualerixMobileSDK.env("dev");
        assertEquals("dev", RKEnvManager.app().getCurrentEnv());
        assertTrue(AppCenter.Companion.getInfo().getDebug());
        assertTrue(RKEnvManager.app().getAPPServiceUrl().contains("-test"));

        // A name the manager doesn't know selects release, and debug goes back off.
        QualerixMobileSDK.env("anything");
        assertEquals("release", RKEnvManager.app().getCurrentEnv());
        assertFalse(AppCenter.Companion.getInfo().getDebug());

        // openLog sets the flag directly, both on and off.
        QualerixMobileSDK.openLog(true);
        assertTrue(AppCenter.Companion.getInfo().getOpenLog());
        QualerixMobileSDK.openLog(false);
        assertFalse(AppCenter.Companion.getInfo().getOpenLog());
    }

    @Test
    public void aParceledMediaItemKeepsItsInfos() {
        // Two empty InfoBeans are enough to check that the size of the list survives parceling.
        MediaItem item = new MediaItem.Builder().id("song-1").title("Song")
                .infos(Arrays.asList(new InfoBean(), new InfoBean())).build();

        Parcel parcel = Parcel.obtain();
        try {
            item.writeToParcel(parcel, 0);
            // Rewinds so that CREATOR reads from the start of what was written.
            parcel.setDataPosition(0);
            MediaItem copy = MediaItem.CREATOR.createFromParcel(parcel);

            assertEquals(2, copy.getInfos().size());
            assertEquals("song-1", copy.getId());
            assertEquals("Song", copy.getTitle());
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void aLogoutWithoutASessionIsStillReported() {
        AtomicReference<String> result = new AtomicReference<>();
        // No login happened in this test, yet the callback reports success, and does so before
        // logout returns.
        RKAccountCenter.getInstance().logout(new ILogoutResultCallback() {
            @Override
            public void onLogoutSucceed() {
                result.set("SUCCEED");
            }

            @Override
            public void onLogoutFailed(String errorCode, String errorMsg) {
                result.set(errorCode);
            }
        });

        assertEquals("SUCCEED", result.get());
    }

    @Test
    public void aMediaListBannerClickKeepsItsPageAndItsUrl() {
        AtomicReference<Map<String, String>> sent = new AtomicReference<>();
        // Records the params of onEvent(context, eventId, params); every other call does nothing.
        RKUTCenter.initialize((UTUmenDelegate) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{UTUmenDelegate.class}, (proxy, method, args) -> {
                    if (args != null && args.length == 3) {
                        sent.set((Map<String, String>) args[2]);
                    }
                    return null;
                }));
        try {
            RKUTCenter.mediaList("media/home", "2", "Banner", "https://example.com/a");
        } finally {
            // Resets the delegate so that later events are not recorded by this proxy.
            RKUTCenter.initialize(null);
        }

        // Of the four mediaList arguments, the first ends up under page and the URL under url.
        assertEquals("media/home", sent.get().get("page"));
        assertEquals("https://example.com/a", sent.get().get("url"));
    }
}

package com.qualerix.mobile.sdk;

import android.app.Application;

import com.qualerix.mobile.SpeakerCloud;
import com.qualerix.mobile.lib.BaseLibrary;
import com.qualerix.mobile.lib.entity.bean.auth.ThirdOauthInfoBean;
import com.qualerix.mobile.lib.xbase.app.AppCenter;
import com.qualerix.mobile.lib.xbase.appserver.callback.IGetThirdOauthInfoCallback;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.sdk.callback.SDKInitCompletedCallback;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QualerixMobileSDKTest {

    private SpeakerCloud cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new SpeakerCloud().start();
    }

    @After
    public void tearDown() throws Exception {
        cloud.stop();
    }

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
    public void initIsRefusedWhenTheServiceRejectsTheSdkKey() {
        QualerixMobileSDK.account = null;
        InitResult result = new InitResult();
        QualerixMobileSDK.init(RuntimeEnvironment.getApplication(), "app-key", "app-secret", "access-key", result);

        assertTrue(SpeakerCloud.await(() -> result.code.get() != null));
        assertEquals("ERROR_SDK_KEY_INVALID", result.code.get());
        assertNull(QualerixMobileSDK.account);
        assertTrue(cloud.received.get(0).contains("/sdk/v1/initialize"));
        assertTrue(cloud.received.get(0).contains("\"appKey\":\"app-key\""));
    }

    @Test
    public void acceptedKeyBuildsEveryManagerIncludingThirdAuth() {
        BaseLibrary.initialize(RuntimeEnvironment.getApplication(), true);
        InitResult result = new InitResult();
        new InitCompletedAdapter(result).onSucceed();

        assertEquals("SUCCESS", result.code.get());
        assertNotNull(QualerixMobileSDK.account);
        assertNotNull(QualerixMobileSDK.device);
        assertNotNull(QualerixMobileSDK.thirdAuth);
    }

    @Test
    public void thirdAuthInfoComesFromTheAppService() throws Exception {
        BaseLibrary.initialize(RuntimeEnvironment.getApplication(), true);
        cloud.oauthApps.put("XMLY", new JSONObject().put("type", "XMLY").put("baseAppId", "xmly-app"));
        AtomicReference<String> result = new AtomicReference<>();
        IGetThirdOauthInfoCallback callback = new IGetThirdOauthInfoCallback() {
            @Override
            public void onGetThirdOauthInfoSucceed(ThirdOauthInfoBean bean) {
                result.set(bean.getBaseAppId());
            }

            @Override
            public void onGetThirdOauthInfoFailed(String errorCode, String errorMsg) {
                result.set(errorCode);
            }
        };
        new SDKThirdAuthHelper().getThirdOauthInfo("XMLY", "T1", callback);
        assertTrue(SpeakerCloud.await(() -> result.get() != null));
        assertEquals("xmly-app", result.get());

        result.set(null);
        new SDKThirdAuthHelper().getThirdOauthInfo("NOPE", "T1", callback);
        assertTrue(SpeakerCloud.await(() -> result.get() != null));
        assertEquals("OAUTH_APP_UNKNOWN", result.get());
    }

    @Test
    public void initWithoutAppKeyFailsBeforeAnyRequest() {
        InitResult result = new InitResult();
        QualerixMobileSDK.init(RuntimeEnvironment.getApplication(), "", "app-secret", "access-key", result);

        assertEquals("ERROR_MISS_ARGUMENTS", result.code.get());
        assertTrue(cloud.received.isEmpty());
    }

    @Test
    public void envAndLogSwitches() {
        QualerixMobileSDK.env("dev");
        assertEquals("dev", RKEnvManager.app().getCurrentEnv());
        assertTrue(AppCenter.Companion.getInfo().getDebug());
        assertTrue(RKEnvManager.app().getAPPServiceUrl().contains("-test"));

        QualerixMobileSDK.env("anything");
        assertEquals("release", RKEnvManager.app().getCurrentEnv());
        assertFalse(AppCenter.Companion.getInfo().getDebug());

        QualerixMobileSDK.openLog(true);
        assertTrue(AppCenter.Companion.getInfo().getOpenLog());
        QualerixMobileSDK.openLog(false);
        assertFalse(AppCenter.Companion.getInfo().getOpenLog());
    }
}

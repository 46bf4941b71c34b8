package com.quarobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.my.mymvvm.common.proxy.ITouchCallBack;
import com.sytenia.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import library.common.other.SharedPrefsUtil;

/**
 * The old smart-home login (what the login screen's proxy calls) against the stand-in back end:
 * account login, then the project list, then the IoT account login by auth code.
 */
@RunWith(RobolectricTestRunner.class)
public class OldSmartTouchHelperTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        post("rest/oauth/sms", "{\"telephone\":\"13800000001\"}");
        post("rest/oauth/register", "{\"telephone\":\"13800000001\",\"password\":\"pw-hash\",\"code\":\""
                + server.state.smsCodes.get("13800000001") + "\"}");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void loginStoresTheSessionCachesTheFirstProjectAndSignsInToTheIotAccount() throws Exception {
        SharedPrefsUtil.getInstance().putValue("share_data", "projectid_id", "no-such-project");
        AtomicReference<String> result = login("13800000001", "pw-hash");

        assertEquals("success false", result.get());
        String token = SharedPrefsUtil.getInstance().getValue("share_data", "mToken", "");
        assertEquals("13800000001", server.state.tokens.get(token));
        assertEquals("1", SharedPrefsUtil.getInstance().getValue("share_data", "mLoginFlag", ""));
        assertEquals("13800000001", SharedPrefsUtil.getInstance().getValue("share_data", "mUsername", ""));
        assertFalse(SharedPrefsUtil.getInstance().getValue("share_data", "mrandomKey", "").isEmpty());
        // the stored project was not in the list: the first project (the user's home) is cached
        assertEquals(server.state.users.get("13800000001").homeId,
                SharedPrefsUtil.getInstance().getValue("share_data", "projectid_id", ""));
    }

    @Test
    public void aWrongPasswordIsReportedWithTheServersCode() throws Exception {
        AtomicReference<String> result = login("13800000001", "wrong");
        assertTrue(result.get(), result.get().startsWith("faild 401"));
    }

    private static AtomicReference<String> login(String name, String password) throws Exception {
        AtomicReference<String> result = new AtomicReference<>();
        OldSmartTouchHelper.Companion.getInstance().login(1, name, password, new ITouchCallBack<Boolean>() {
            @Override
            public void success(Boolean data) {
                result.set("success " + data);
            }

            @Override
            public void faild(int code, String message) {
                result.set("faild " + code + " " + message);
            }
        });
        for (int i = 0; i < 200 && result.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        return result;
    }

    private static void post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream o = c.getOutputStream()) {
            o.write(json.getBytes(StandardCharsets.UTF_8));
        }
        c.getInputStream().close();
    }
}

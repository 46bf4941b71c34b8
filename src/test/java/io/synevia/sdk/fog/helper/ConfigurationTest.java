/*
 * Checks that Configuration's addresses reach a back end, here a local StubServer, and that
 * LivingSupport returns the token the app stores in SharedPrefsUtil. The test adds a user to the
 * stub and signs in at the authentication address. It stores the returned token under
 * share_data/mToken. It then calls a listing endpoint twice with LivingSupport's token: with the
 * stored token it expects code 200, and after the token is overwritten it expects 401. Each test
 * gets a fresh server and prefs init.
 */
package io.synevia.sdk.fog.helper;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sytenia.stubserver.StubServer;

import io.synevia.sdk.fog.mxchipfile.LivingSupport;

import library.common.other.SharedPrefsUtil;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigurationTest {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json");
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // A new stub per test, stopped in tearDown, so users added here do not carry over to other
        // tests.
        server = StubServer.start();
        // Must run before any putValue or getToken call, since the prefs helper is bound to the
        // application context here.
        SharedPrefsUtil.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Sends body as JSON through a new OkHttpClient, synchronously, and parses the reply body into
     * a JSONObject. The Authorization header is added only when token is non-null, so sign-in goes
     * without one.
     */
    private static JSONObject post(String url, String token, JSONObject body) throws Exception {
        Request.Builder request = new Request.Builder().url(url).post(RequestBody.create(JSON_TYPE, body.toJSONString()));
        if (token != null) request.header("Authorization", token);
        return JSON.parseObject(new OkHttpClient().newCall(request.build()).execute().body().string());
    }

    @Test
    public void addressesReachTheBackEndAndTheStoredTokenSignsIn() throws Exception {
        server.state.addUser("13800000003", "hash-3");
        JSONObject signIn = new JSONObject();
        signIn.put("credence", "13800000003");
        signIn.put("code", "hash-3");
        signIn.put("authType", 1);
        JSONObject answer = post(Configuration.AUTHENTICATION(), null, signIn);
        // The check reads the code field inside the JSON reply, not the HTTP status line.
        assertEquals(200, answer.getIntValue("code"));
        // the app keeps the token where the fog helper reads it
        SharedPrefsUtil.getInstance().putValue("share_data", "mToken", answer.getJSONObject("data").getString("token"));

        // The token is read back through LivingSupport rather than taken from the sign-in reply,
        // so this shows LivingSupport reads the same prefs file and key.
        JSONObject bound = post(Configuration.pubAddAddress("/appUser/listBindingByAccount"), LivingSupport.getInstance().getToken(), new JSONObject());
        assertEquals(200, bound.getIntValue("code"));
        // Overwrites the stored token, so the same request must now be refused with 401.
        SharedPrefsUtil.getInstance().putValue("share_data", "mToken", "");
        assertEquals(401, post(Configuration.pubAddAddress("/appUser/listBindingByAccount"), LivingSupport.getInstance().getToken(), new JSONObject()).getIntValue("code"));
    }
}

/*
 * Tests the splash view model's login check against a MockWebServer that stands in for the API.
 * The repository's API service comes from the splash DI module, built on a Retrofit aimed at the
 * mock server, so each test can inspect the real request path and JSON body. Each test seeds the
 * session in shared preferences (user id and token under "share_data"), queues one canned reply
 * and calls checkLogin. That helper waits until the view model posts to isLogin.
 */
package com.lorlara.module.splash.view.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorlara.module.splash.di.DISplashApiServiceModule;
import com.lorlara.module.splash.view.repo.SplashRepository;

import library.common.other.SharedPrefsUtil;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
@Config(application = debug.SplashApplication.class)
public class SplashLoginCheckTest {

    private MockWebServer server;
    private SplashViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        // The app's start (DemoApplication) opens the session store; the splash module app has no such step.
        SharedPrefsUtil.getInstance().initPreferences(RuntimeEnvironment.getApplication());
        // The server must be running before server.url gives the base URL, which carries the port
        // it bound.
        server = new MockWebServer();
        server.start();
        SplashRepository repository = new SplashRepository();
        // setMApi swaps in an API service whose Retrofit points at the mock server. The view model
        // is built only after this, so its calls go there.
        repository.setMApi(new DISplashApiServiceModule().provideLoginApiService(new Retrofit.Builder()
                .baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()));
        viewModel = new SplashViewModel(repository);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Starts the check, then polls for up to 5000 ms until isLogin holds a value. Each round idles
     * the paused main looper so posted LiveData updates get delivered, and sleeps so the network
     * thread can progress. If no value arrives, this returns null, and the asserting caller then
     * throws on unboxing.
     */
    private Boolean checkLogin() throws InterruptedException {
        viewModel.checkLogin();
        long end = System.currentTimeMillis() + 5000;
        while (viewModel.isLogin().getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return viewModel.isLogin().getValue();
    }

    /** A stored session is renewed by the server: the splash goes on to the main screen. */
    @Test
    public void storedSessionIsRenewed() throws Exception {
        SharedPrefsUtil.getInstance().putValue("share_data", "mbaseUserId", "u1");
        SharedPrefsUtil.getInstance().putValue("share_data", "mToken", "t1");
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"message\":\"ok\",\"data\":{\"token\":\"t2\",\"randomKey\":\"r2\"}}"));

        assertTrue(checkLogin());
        // takeRequest blocks until a request is recorded and returns the first one.
        RecordedRequest request = server.takeRequest();
        assertEquals("/rest/oauth/refreshToken", request.getPath());
        // The refresh call must send the stored token t1, not a new one.
        assertTrue(request.getBody().readUtf8().contains("\"token\":\"t1\""));
        assertEquals("t2", SharedPrefsUtil.getInstance().getValue("share_data", "mToken", ""));
    }

    /** A stored session that the server no longer takes sends the splash to the login screen, the token kept as it was. */
    @Test
    public void refusedSessionMeansLogin() throws Exception {
        SharedPrefsUtil.getInstance().putValue("share_data", "mbaseUserId", "u1");
        SharedPrefsUtil.getInstance().putValue("share_data", "mToken", "t1");
        // The HTTP status stays the MockResponse default of 200, so the refusal is carried only by
        // the code field in the JSON body.
        server.enqueue(new MockResponse().setBody("{\"code\":401,\"message\":\"session expired\",\"data\":null}"));

        assertFalse(checkLogin());
        assertEquals("t1", SharedPrefsUtil.getInstance().getValue("share_data", "mToken", ""));
    }

    /** Without a stored session nothing is asked and the splash goes to the login screen. */
    @Test
    public void noSessionMeansLogin() throws Exception {
        assertFalse(checkLogin());
        // A request count of zero proves the check never reached the server.
        assertEquals(0, server.getRequestCount());
    }
}

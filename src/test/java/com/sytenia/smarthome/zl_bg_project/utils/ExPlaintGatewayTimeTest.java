/*
 * Checks that the ExPlaintGatewayTime singleton, asked twice to open the same gateway for joining
 * and then told to stop, sends two open requests and exactly one close request for that gateway.
 * setUp points the base URL property and RxRetrofitUtils at a MockWebServer; nextBody runs the
 * main looper while polling for each invokeDeviceService request in turn. The test also waits for
 * the start listener's two results.
 */
package com.sytenia.smarthome.zl_bg_project.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sytenia.smarthome.zl_bg_project.interfaces.InvokePermitTime;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import library.net.RxRetrofitUtils;
import library.net.retrofit.contract.NetContract;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The ZigBee guide opens a gateway for joining and, when it ends, closes each gateway it opened once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExPlaintGatewayTimeTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        String url = server.url("/").toString();
        System.setProperty(NetContract.BASE_URL_SETTING, url.substring(0, url.length() - 1));
        // Only the base URL is changed; the HTTP client already held by RxRetrofitUtils is kept.
        RxRetrofitUtils.getInstance().baseUrl(url).init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(NetContract.BASE_URL_SETTING);
        server.shutdown();
    }

    /**
     * Up to 500 rounds of idling and a 20 ms poll, about 10 seconds; each request found must be a
     * device-service call, and null comes back if none arrives.
     */
    private String nextBody() throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            RecordedRequest r = server.takeRequest(20, TimeUnit.MILLISECONDS);
            if (r != null) {
                assertEquals("/rest/appDevice/invokeDeviceService", r.getPath());
                return r.getBody().readUtf8();
            }
        }
        return null;
    }

    @Test
    public void aGatewayOpenedTwiceIsClosedOnce() throws Exception {
        // Three replies: two for the starts and one for the stop.
        for (int i = 0; i < 3; i++) {
            server.enqueue(new MockResponse().setBody("{\"code\":200,\"message\":\"ok\",\"data\":{}}"));
        }
        List<String> results = new CopyOnWriteArrayList<>();
        ExPlaintGatewayTime.OnStartPermitListener listener = new ExPlaintGatewayTime.OnStartPermitListener() {
            @Override
            public void onSuccess(String result) {
                results.add(result);
            }

            @Override
            public void onFaild(String error) {
                results.add("failed: " + error);
            }
        };
        // A singleton, so any gateway it still holds open from an earlier call in the process is
        // part of what stopPermit acts on.
        ExPlaintGatewayTime gateways = ExPlaintGatewayTime.getInstance();

        // NomalNetInTime is sent as a join window of 60.
        gateways.startPermit("0", "gw-1", InvokePermitTime.NomalNetInTime, listener);
        assertTrue(nextBody().contains("\"Time\":60"));
        // A second start for the same gateway still sends a PermitJoin request.
        gateways.startPermit("0", "gw-1", InvokePermitTime.NomalNetInTime, listener);
        assertTrue(nextBody().contains("\"identifier\":\"PermitJoin\""));
        gateways.stopPermit();

        // One close for "gw-1", with Time 0, although it was opened twice.
        String stop = nextBody();
        assertTrue(stop, stop.contains("\"iotId\":\"gw-1\"") && stop.contains("\"Time\":0"));
        // No further request within 300 ms, so the duplicate open does not add a second close.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
        // Each start reports to the listener once; waits until both results are in.
        for (int i = 0; i < 500 && results.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(2, results.size());
        assertEquals("设置网关进入配网成功", results.get(0));
    }
}

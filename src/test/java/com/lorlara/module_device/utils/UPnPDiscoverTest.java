package com.lorlara.module_device.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.my.mymvvm.base.BaseApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class UPnPDiscoverTest {

    /**
     * The fake gateway's socket, bound by gatewayOnWifi and closed in tearDown.
     */
    private DatagramSocket gateway;
    private ActivityController<Activity> controller;

    @After
    public void tearDown() {
        // getInstance returns the same object in every test, so it is destroyed here to keep state
        // from carrying into the next test.
        UPnPDiscover.Companion.getInstance().destroy();
        if (gateway != null) gateway.close();
        if (controller != null) controller.destroy();
    }

    /** Puts the phone on Wi-Fi and binds the gateway on its own loopback address at the port the search is sent to. */
    private int gatewayOnWifi() throws Exception {
        // The Wi-Fi entry is registered as connected through the shadow before discovery runs.
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.application.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Binding to port 0 lets the system pick a free port on 127.0.0.2. The probe is closed
        // only to learn that port number.
        DatagramSocket probe = new DatagramSocket(0, InetAddress.getByName("127.0.0.2"));
        int port = probe.getLocalPort();
        probe.close();
        // The socket is created unbound because SO_REUSEADDR has to be set before bind. That way,
        // rebinding the port the probe just released is not refused.
        gateway = new DatagramSocket(null);
        gateway.setReuseAddress(true);
        gateway.bind(new InetSocketAddress("127.0.0.2", port));
        return port;
    }

    /** An M-SEARCH goes out, a gateway answers "HTTP/1.1 200 OK" and the listener hears of it once. */
    @Test
    public void searchFindsTheAnsweringGateway() throws Exception {
        int port = gatewayOnWifi();
        List<String> requests = new ArrayList<>();
        // Answers a single search: records its text and replies to the sender's own address.
        // Exceptions are swallowed so that a socket closed in tearDown ends the thread quietly.
        Thread answer = new Thread(() -> {
            try {
                byte[] buf = new byte[1024];
                DatagramPacket in = new DatagramPacket(buf, buf.length);
                gateway.receive(in);
                requests.add(new String(in.getData(), 0, in.getLength(), StandardCharsets.UTF_8));
                byte[] reply = "HTTP/1.1 200 OK\r\nST: homebase:gateway\r\nLOCATION: http://127.0.0.2:8080/desc.xml\r\n\r\n"
                        .getBytes(StandardCharsets.UTF_8);
                // in.getSocketAddress is the search's source address and port, so the reply
                // returns to the socket that sent the M-SEARCH.
                gateway.send(new DatagramPacket(reply, reply.length, in.getSocketAddress()));
            } catch (Exception ignored) {
            }
        });
        answer.start();

        List<UPnPDevice> found = new ArrayList<>();
        controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        // The HOST header and the address and port given to init all name the fake gateway, so the
        // search is sent straight to it.
        String query = "M-SEARCH * HTTP/1.1\r\nHOST: 127.0.0.2:" + port + "\r\nMAN: \"ssdp:discover\"\r\nMX: 5\r\nST: homebase:gateway\r\n\r\n";
        UPnPDiscover discover = UPnPDiscover.Companion.getInstance();
        discover.init(activity, new UPnPDiscover.OnDiscoveryListener() {
            @Override public void OnDiscover() { }
            @Override public void OnFoundNewDevice(UPnPDevice device) { found.add(device); }
            @Override public void OnAllDevice(HashSet<UPnPDevice> devices) { }
            @Override public void OnError(Exception e) { }
        }, query, "127.0.0.2", port);
        discover.discoverDevice();

        long end = System.currentTimeMillis() + 5000;
        while (found.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Joining waits up to 1 s so that requests, filled on the answer thread, is complete
        // before it is read.
        answer.join(1000);
        assertTrue(requests.get(0).startsWith("M-SEARCH * HTTP/1.1"));
        assertEquals(1, found.size());
        // Location and ST must be parsed from the LOCATION and ST reply headers.
        assertEquals("http://127.0.0.2:8080/desc.xml", found.get(0).getLocation());
        assertEquals("homebase:gateway", found.get(0).getST());
    }

    /** A gateway that answers two searches is one device: heard of once, kept once. */
    @Test
    public void aGatewayAnsweringTwoSearchesIsFoundOnce() throws Exception {
        int port = gatewayOnWifi();
        // Answers two searches with the same USN and LOCATION, so both replies describe one
        // device.
        Thread answer = new Thread(() -> {
            try {
                for (int i = 0; i < 2; i++) {
                    byte[] buf = new byte[1024];
                    DatagramPacket in = new DatagramPacket(buf, buf.length);
                    gateway.receive(in);
                    byte[] reply = "HTTP/1.1 200 OK\r\nST: homebase:gateway\r\nUSN: uuid:gw-1::homebase:gateway\r\nLOCATION: http://127.0.0.2:8080/desc.xml\r\n\r\n"
                            .getBytes(StandardCharsets.UTF_8);
                    gateway.send(new DatagramPacket(reply, reply.length, in.getSocketAddress()));
                }
            } catch (Exception ignored) {
            }
        });
        answer.start();

        List<UPnPDevice> found = new ArrayList<>();
        // Holds the set size from each OnAllDevice call; its length shows how many searches have
        // ended.
        List<Integer> allSizes = new ArrayList<>();
        controller = Robolectric.buildActivity(Activity.class).setup();
        String query = "M-SEARCH * HTTP/1.1\r\nHOST: 127.0.0.2:" + port + "\r\nMAN: \"ssdp:discover\"\r\nMX: 5\r\nST: homebase:gateway\r\n\r\n";
        UPnPDiscover discover = UPnPDiscover.Companion.getInstance();
        discover.init(controller.get(), new UPnPDiscover.OnDiscoveryListener() {
            @Override public void OnDiscover() { }
            @Override public void OnFoundNewDevice(UPnPDevice device) { found.add(device); }
            @Override public void OnAllDevice(HashSet<UPnPDevice> devices) { allSizes.add(devices.size()); }
            @Override public void OnError(Exception e) { }
        }, query, "127.0.0.2", port);
        // Each round waits until its own OnAllDevice report arrives before the next search starts.
        // Round 1 waits for one entry, round 2 for two.
        for (int search = 1; search <= 2; search++) {
            discover.discoverDevice();
            long end = System.currentTimeMillis() + 5000;
            while (allSizes.size() < search && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        }
        answer.join(1000);
        assertEquals(2, allSizes.size());
        assertEquals(1, found.size());
        // Expected trace: search 1 gives found=[gw] and allSizes=[1]; search 2 leaves found
        // unchanged and allSizes=[1,1]. The repeat is neither announced again nor added again.
        assertEquals(Integer.valueOf(1), allSizes.get(1));
    }
}

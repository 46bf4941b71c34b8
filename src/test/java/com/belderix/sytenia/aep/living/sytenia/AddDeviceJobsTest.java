/*
 * Walks the add-device flows under the app's real application class, signing a user in with
 * StubSession and seeding the server state it exposes: catalogue products, bound devices, joining
 * guides and auth codes. Each screen after the hub is built from the Intent the previous screen
 * started, so the chain of extras is tested along with each screen. Results are checked both on
 * screen and in that state, such as the gateway's PermitJoin property or the plug's user list.
 * Work that finishes off the main thread is waited for with StubSession.await, not asserted at
 * once.
 */
package com.belderix.sytenia.aep.living.sytenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.belderix.sytenia.aep.living.AppApplication;
import com.belderix.sytenia.aep.living.page.ilopmain.NewNetEthernetActivity;
import com.belderix.sytenia.aep.living.page.ilopmain.PKData;
import com.belderix.sytenia.aep.living.utils.MyDatabaseManager;
import com.lorlara.module_device.utils.UPnPDevice;
import com.lorlara.module_device.utils.UPnPDiscover;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.StubSession;
import com.sytenia.smarthome.zl_bg_project.utils.OpenAccountUtils;
import com.sytenia.smarthome.zl_bg_project.views.activitys.ExplainDeviceActivity;
import com.sytenia.smarthome.zl_bg_project.views.activitys.NewAddDeviceActivity;
import com.sytenia.smarthome.zl_bg_project.views.activitys.NewBindAndUseActivity;
import com.sytenia.smarthome.zl_bg_project.views.activitys.ZigBeeDeviceUnbindActivity;
import com.sytenia.smarthome.zl_bg_project.views.activitys.ZigbeeBindListActivity;
import com.sytenia.stubserver.StubState;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import library.common.other.SharedPrefsUtil;
import library.common.util.TitleBar;

/**
 * The add-device hub on the app's own application: the catalogue from the back end, a ZigBee
 * product routed to the gateway pick, its joining guide, the owner's gateway opened for joining, the binding screen;
 * then what joined through the gateway is unbound.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class AddDeviceJobsTest {

    /** The app installs the default EventBus once it starts: each test starts it anew. */
    @After
    public void dropDefaultBus() throws Exception {
        // defaultInstance is private and static, so reflection clears it. The next
        // EventBus.getDefault() then builds a new bus, and subscribers registered by an earlier
        // test's activities are not carried into the next one.
        java.lang.reflect.Field f = EventBus.class.getDeclaredField("defaultInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * Builds one catalogue entry: productKey, display name, category, netType, platform
     * ALI_PLATFORM and a released status. The netType is what sends a tap to a different screen:
     * NET_ETHERNET leads to the wired setup and NET_ZIGBEE to the gateway pick, as the first test
     * checks.
     */
    private static JSONObject product(String key, String name, String category, String netType) {
        JSONObject o = new JSONObject();
        o.put("productKey", key);
        o.put("appProductName", name);
        o.put("categoryName", category);
        o.put("netType", netType);
        o.put("platform", NewAddDeviceActivity.ALI_PLATFORM);
        o.put("status", "RELEASE_STATUS");
        return o;
    }

    @Test
    public void aZigBeeProductFromTheCatalogueIsJoinedThroughTheOwnersGateway() throws Exception {
        // The session's server state is what the screens read and write, so the test seeds it here
        // and later inspects the effects the screens leave on it.
        StubSession session = StubSession.signInOnTheApp();
        StubState state = session.server.state;
        // the owner's ZigBee gateway of the catalogue, running its firmware
        StubState.Device gateway = state.bind(session.user.phone, "a1GCNif6JgQ", "gw-1");
        // the catalogue holds just these products
        state.property.products.clear();
        // Three products with three net types. The hub is then awaited until its list holds
        // exactly these three rows.
        state.property.products.add(product("pk-plug", "Smart plug", "Sockets", "NET_ZIGBEE"));
        state.property.products.add(product("pk-lamp", "Desk lamp", "Lights", "NET_WIFI"));
        state.property.products.add(product("pk-hub", "Wired hub", "Gateways", "NET_ETHERNET"));
        // The nickname is the row text the gateway pick list is searched for. With these extras,
        // the pick list for the ZigBee product is expected to show exactly one row, this gateway.
        gateway.nickName = "Hall gateway";
        gateway.extra.put("netType", "NET_ETHERNET");
        gateway.extra.put("categoryKey", "GeneralGateway");

        NewAddDeviceActivity hub = Robolectric.buildActivity(NewAddDeviceActivity.class).setup().get();
        RecyclerView catalogue = hub.findViewById(R.id.mAddRecyclerView);
        // The catalogue arrives after setup, so the adapter may still be null at first; the
        // condition checks for null before counting.
        assertTrue(StubSession.await(() -> catalogue.getAdapter() != null && catalogue.getAdapter().getItemCount() == 3));
        // a wired product goes to the wired gateway setup with the product's key
        StubSession.rowWithText(catalogue, "Wired hub").performClick();
        Intent wired = StubSession.nextStarted(hub);
        assertEquals(NewNetEthernetActivity.class.getName(), wired.getComponent().getClassName());
        assertEquals("pk-hub", wired.getStringExtra(NewNetEthernetActivity.NEED_PRODUCTKEY));
        // Runs the main-looper work left by the wired tap before the ZigBee row is clicked, so the
        // two taps are handled one after the other.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        StubSession.rowWithText(catalogue, "Smart plug").performClick();
        Intent pick = StubSession.nextStarted(hub);
        assertEquals(ZigbeeBindListActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("pk-plug", pick.getStringExtra("devProductKey"));

        // The gateway list is created from the very Intent the hub started, so it receives
        // devProductKey pk-plug.
        ZigbeeBindListActivity gateways = Robolectric.buildActivity(ZigbeeBindListActivity.class, pick).setup().get();
        RecyclerView list = gateways.findViewById(R.id.mRecyclerView);
        assertTrue(StubSession.await(() -> list.getAdapter().getItemCount() == 1));
        StubSession.rowWithText(list, "Hall gateway").performClick();
        Intent guide = StubSession.nextStarted(gateways);
        assertEquals(ExplainDeviceActivity.class.getName(), guide.getComponent().getClassName());

        // the guide the IoT platform keeps for the product: the screen shows its text and button word
        JSONObject joining = new JSONObject();
        joining.put("dnCopywriting", "Hold the plug's key until it blinks");
        joining.put("buttonCopywriting", "It blinks");
        // The guide is seeded before the guide screen is built. Its text shows up only after
        // setup, which is why the button word is awaited instead of read at once.
        state.guides.put("pk-plug", joining);
        ExplainDeviceActivity explain = Robolectric.buildActivity(ExplainDeviceActivity.class, guide).setup().get();
        android.widget.TextView button = explain.findViewById(R.id.buttonTrue);
        assertTrue(StubSession.await(() -> "It blinks".equals(button.getText().toString())));
        assertEquals("Hold the plug's key until it blinks", ((android.widget.TextView) explain.findViewById(R.id.textContent)).getText().toString());
        explain.findViewById(R.id.buttonTrue).performClick();
        Intent bind = StubSession.nextStarted(explain);
        assertEquals(NewBindAndUseActivity.class.getName(), bind.getComponent().getClassName());
        // Confirming the guide both starts the binding screen and leaves a PermitJoin entry in the
        // gateway's properties in state, which is how opening the gateway for joining is observed.
        assertTrue(gateway.properties.containsKey("PermitJoin"));
        // The binding screen is only created here, to show that it starts from the guide's Intent;
        // its content is checked in the next test.
        Robolectric.buildActivity(NewBindAndUseActivity.class, bind).setup();

        // later the owner removes what joined: a plug under that gateway, with the app's IoT
        // session (signed in by the back end's auth code, as the app does)
        StubState.Device plug = state.deviceFor("pk-plug", "plug-1");
        // Owner, users and parentIotId tie the plug to the signed-in user and to the gateway. The
        // unbind screen is then expected to list it as the gateway's one joined device.
        plug.owner = session.user.phone;
        plug.users.add(session.user.phone);
        plug.nickName = "Smart plug";
        plug.extra.put("parentIotId", gateway.iotId);
        // The auth code maps to the user's phone, so authCodeLogin signs that same user in. The
        // one-element array lets the anonymous callback set a flag that the await lambda can read.
        state.authCodes.put("ac-1", session.user.phone);
        boolean[] signedIn = new boolean[1];
        OpenAccountUtils.getInstance().authCodeLogin(explain, "ac-1", new ILoginCallback() {
            @Override
            public void onLoginSuccess() {
                signedIn[0] = true;
            }

            @Override
            public void onLoginFailed(int code, String error) {
            }
        });
        assertTrue(StubSession.await(() -> signedIn[0]));
        // what the gateway's detail screen hands on
        Intent remove = new Intent().putExtra("parentIotId", gateway.iotId).putExtra("parentProductKey", gateway.productKey);
        remove.setClassName(explain, ZigBeeDeviceUnbindActivity.class.getName());
        ZigBeeDeviceUnbindActivity unbind = Robolectric.buildActivity(ZigBeeDeviceUnbindActivity.class, remove).setup().get();
        RecyclerView joined = unbind.findViewById(R.id.mRecyclerView);
        assertTrue(StubSession.await(() -> joined.getAdapter().getItemCount() == 1));
        ((TitleBar) unbind.findViewById(R.id.mTitleBar)).rightText.performClick(); // select all
        unbind.findViewById(R.id.unbindAll).performClick();
        // The confirm button of the dialog is found by its text. The await then watches the plug's
        // users list in state until the user's phone has been removed.
        StubSession.dialogText("确定").performClick();
        assertTrue(StubSession.await(() -> !plug.users.contains(session.user.phone)));
        // with nothing left selected, the unbind button goes away
        assertTrue(StubSession.await(() -> unbind.findViewById(R.id.unbindAll).getVisibility() == android.view.View.GONE));
    }

    @Test
    public void everySubDeviceThatAGatewayReportsJoinedIsListedOnTheBindingScreen() throws Exception {
        // Only a signed-in user is needed here; the binding screen is built with no extras and
        // learns of the plugs only from the pushed report.
        StubSession.signInOnTheApp();
        NewBindAndUseActivity bind = Robolectric.buildActivity(NewBindAndUseActivity.class).setup().get();
        // one report of the gateway names the two plugs that joined it
        com.sytenia.stubserver.StubPushBus.publish("/thing/events", ("{\"value\":{\"ReportGateWayInfo\":{\"Data\":["
                + "{\"Result\":\"0\",\"ProductKey\":\"pk-zigbee-plug\",\"DeviceName\":\"plug-1\"},"
                + "{\"Result\":\"0\",\"ProductKey\":\"pk-zigbee-plug\",\"DeviceName\":\"plug-2\"}]}}}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        RecyclerView bound = bind.findViewById(R.id.mRecyclerView);
        RecyclerView failed = bind.findViewById(R.id.mRecyclerView_faild);
        // The test does not fix which of the two lists each plug lands in; it only requires that
        // the two lists together hold both reported devices.
        assertTrue(StubSession.await(() -> bound.getAdapter().getItemCount() + failed.getAdapter().getItemCount() == 2));
    }

    @Test
    public void aWiredHubFoundByTheUPnPSearchOpensItsNetworkSetup() throws Exception {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // the signed-in user has no device bound yet
        SharedPrefsUtil.getInstance().putValue("share_data", "mbaseUserId", "user-1");
        // The database gets a row for user-1 with an empty DeviceList JSON array, which is the
        // no-device state the comment above describes.
        MyDatabaseManager db = new MyDatabaseManager(app);
        db.initDatabase();
        db.insertSmarthomeData("user-1", "{}", "[]");
        db.updataSmarthomeData("DeviceList", "[]", "user-1");
        // the add-device hub opens the wired setup for its hub product
        ArrayList<PKData> gateways = new ArrayList<>();
        // The PK_LIST holds one PKData entry, and its first argument is the same key passed as
        // NEED_PRODUCTKEY.
        gateways.add(new PKData("pk-hub", "hy-hub", "GATEWAY", "1", "x.png"));
        Intent wired = new Intent(app, NewNetEthernetActivity.class)
                .putParcelableArrayListExtra(NewNetEthernetActivity.PK_LIST, gateways)
                .putExtra(NewNetEthernetActivity.NEED_PRODUCTKEY, "pk-hub");
        NewNetEthernetActivity screen = Robolectric.buildActivity(NewNetEthernetActivity.class, wired).setup().get();

        // the hub answers the UPnP search with its key and name
        java.lang.reflect.Constructor<UPnPDevice> answer = UPnPDevice.class.getDeclaredConstructor(String.class, String.class);
        answer.setAccessible(true);
        // The constructor is reached by reflection with an address and a raw search response. Its
        // USN line pk:pk-hub:dn:hub-1 yields the row text pk-hub\n(hub-1) and the extras
        // productKey pk-hub and deviceName hub-1 checked below.
        UPnPDevice hub = answer.newInstance("127.0.0.2", "HTTP/1.1 200 OK\r\nST: homebase:gateway\r\nUSN: pk:pk-hub:dn:hub-1\r\n\r\n");
        java.lang.reflect.Field listener = NewNetEthernetActivity.class.getDeclaredField("UPnPListener");
        listener.setAccessible(true);
        ((UPnPDiscover.OnDiscoveryListener) listener.get(screen)).OnFoundNewDevice(hub);
        RecyclerView found = screen.findViewById(R.id.mRecyclerView);
        assertTrue(StubSession.await(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1));

        // tapping it opens the network setup for that hub
        StubSession.rowWithText(found, "pk-hub\n(hub-1)").findViewById(R.id.list_item_device_action).performClick();
        Intent setup = StubSession.nextStarted(screen);
        assertEquals("pk-hub", setup.getStringExtra("productKey"));
        assertEquals("hub-1", setup.getStringExtra("deviceName"));
    }
}

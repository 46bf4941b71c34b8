package com.belderix.sytenia.aep.living.page.deviceconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belderix.sytenia.aep.living.AppApplication;
import com.lorlara.lib.HYConfigSDK;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.StubSession;
import com.sytenia.smarthome.zl_bg_project.views.activitys.NewAddDeviceActivity;
import com.sytenia.stubserver.StubState;

import java.nio.charset.StandardCharsets;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The DL devices on the app's own application: Wi-Fi provisioning from the add-device catalogue, and
 * a firmware upgrade. The native provisioning library is a device-less stand-in, so the test
 * answers as the device would, through HYConfigSDK's own result methods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class DLDeviceJobsTest {

    /** The app installs the default EventBus once it starts: each test starts it anew. */
    @After
    public void dropDefaultBus() throws Exception {
        java.lang.reflect.Field f = EventBus.class.getDeclaredField("defaultInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** A DL product of the catalogue as the back end lists it. */
    private static JSONObject product(String key, String name, String model) {
        JSONObject product = new JSONObject();
        product.put("productKey", key);
        product.put("appProductName", name);
        product.put("model", model);
        product.put("categoryName", "Switches");
        product.put("netType", "NET_WIFI");
        product.put("platform", NewAddDeviceActivity.DL_PLATFORM);
        product.put("bindType", NewAddDeviceActivity.SMART_HYIOT);
        product.put("hyProductKey", "hy-" + key);
        product.put("status", "RELEASE_STATUS");
        return product;
    }

    private static NewAddDeviceActivity hubListing(StubState state, JSONObject product) throws Exception {
        // the catalogue holds just this product
        state.property.products.clear();
        state.property.products.add(product);
        NewAddDeviceActivity hub = Robolectric.buildActivity(NewAddDeviceActivity.class).setup().get();
        RecyclerView catalogue = hub.findViewById(R.id.mAddRecyclerView);
        assertTrue(StubSession.await(() -> catalogue.getAdapter() != null && catalogue.getAdapter().getItemCount() == 1));
        return hub;
    }

    @Test
    public void aDLSwitchFromTheCatalogueJoinsTheWifiAndIsBound() throws Exception {
        StubSession session = StubSession.signInOnTheApp();
        StubState state = session.server.state;
        JSONObject product = product("pk-switch", "Wall switch", "DL-S1");
        JSONArray guide = new JSONArray();
        for (int step = 1; step <= 2; step++) {
            JSONObject s = new JSONObject();
            s.put("step", step);
            s.put("dnCopywriting", "Step " + step);
            s.put("buttonCopywriting", "Next");
            guide.add(s);
        }
        product.put("guid", guide);
        // the phone's location is on (Wi-Fi provisioning asks for it)
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        NewAddDeviceActivity hub = hubListing(state, product);
        StubSession.rowWithText(hub.findViewById(R.id.mAddRecyclerView), "Wall switch").performClick();
        Intent config = StubSession.nextStarted(hub);
        assertEquals(DLWifiConfigActivity.class.getName(), config.getComponent().getClassName());

        // the guide's two steps, then the phone's Wi-Fi and password go to the device
        DLWifiConfigActivity wifi = Robolectric.buildActivity(DLWifiConfigActivity.class, config).setup().get();
        assertTrue(StubSession.await(() -> !state.activeKeys.isEmpty()));
        ((android.widget.EditText) wifi.findViewById(R.id.editWifiPasswd)).setText("wifi-pass");
        wifi.findViewById(R.id.xm_config_next).performClick();
        assertEquals("Step 2", ((android.widget.TextView) wifi.findViewById(R.id.config_tip)).getText().toString());
        org.robolectric.shadows.ShadowLooper.idleMainLooper(); // the button takes one click a frame
        wifi.findViewById(R.id.xm_config_next).performClick();
        // the device has joined and says who it is: the app registers it and binds it to the account
        String joined = "{\"isNewDev\":\"1\",\"product_key\":\"pk-switch\",\"device_name\":\"sw-01\"}";
        new HYConfigSDK().linkResult("linkResult", joined.getBytes(StandardCharsets.UTF_8), 0, DeviceConfigModel.WIFICONFIG);
        assertTrue(StubSession.await(() -> state.devices.values().stream()
                .anyMatch(d -> d.deviceName.equals("sw-01") && d.users.contains(session.user.phone))));
        assertTrue(StubSession.await(() -> StubSession.dialogText("配网成功") != null));
    }

    @Test
    public void aDLDeviceFoundByTheScanTakesTheNewFirmware() throws Exception {
        StubSession session = StubSession.signInOnTheApp();
        StubState state = session.server.state;
        // the catalogue's Wi-Fi switch, whose vendor published its next firmware
        NewAddDeviceActivity hub = hubListing(state, state.product("pk-dl-switch"));
        // the switch on the LAN answers the hub's scan with its firmware
        String found = "{\"isNewDev\":\"0\",\"message\":{\"sw\":\"1.0.0\",\"hw\":\"DL-S1\",\"body\":{\"device\":{\"serial\":\"SN-7\"}}}}";
        new HYConfigSDK().scanResult("scanResult", found.getBytes(StandardCharsets.UTF_8), 0, DeviceConfigModel.SCANRESULT);
        RecyclerView updatable = hub.findViewById(R.id.mUpdateRecyclerView);
        assertTrue(StubSession.await(() -> updatable.getAdapter().getItemCount() == 1));
        StubSession.rowWithText(updatable, "Wi-Fi switch\n(SN-7)").findViewById(R.id.list_item_device_update).performClick();
        Intent next = StubSession.nextStarted(hub);
        assertEquals(DLDeviceUpdateActivity.class.getName(), next.getComponent().getClassName());

        org.robolectric.android.controller.ActivityController<DLDeviceUpdateActivity> screen = Robolectric.buildActivity(DLDeviceUpdateActivity.class, next).setup();
        DLDeviceUpdateActivity update = screen.get();
        android.widget.TextView offered = update.findViewById(R.id.new_device_firm_version);
        assertTrue(StubSession.await(() -> offered.getText().toString().endsWith("1.0.1")));
        update.findViewById(com.my.module.home.R.id.confirm_update).performClick();
        // the switch takes the upgrade: the app shows its progress
        String upgrading = "{\"isNewDev\":\"0\",\"message\":{\"ver\":\"1.0.1\"}}";
        new HYConfigSDK().upgradeResult("upgradeResult", upgrading.getBytes(StandardCharsets.UTF_8), 0, DeviceConfigModel.UPGRADERESULT);
        assertTrue(StubSession.await(() -> StubSession.dialogText("升级中...") != null));
        // leaving the screen ends its wait for the device's rescan
        screen.pause().stop().destroy();
    }
}

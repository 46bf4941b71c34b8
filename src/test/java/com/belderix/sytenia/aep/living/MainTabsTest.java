package com.belderix.sytenia.aep.living;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belderix.sytenia.aep.living.page.device.WebControl;
import com.belderix.sytenia.aep.living.page.ilopmain.MainActivity;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.sytenia.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The main screen after a login: the tabs from the server's menu for this app merged with the
 * build's own, and the device tab (the account's devices, rooms, search, each device's panel).
 * One test: the application starts once a process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class MainTabsTest {

    private static List<String> shownDevices(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.mRecyclerViewTwo);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.deviceText)).getText().toString());
        }
        Collections.sort(names);
        return names;
    }

    @Test
    public void theServersTabsAndTheDeviceTabWithItsRoomsSearchAndPanels() throws Exception {
        SignedIn session = new SignedIn(StubServer.start());
        session.menu(SignedIn.tab("tab_mall", "Shop", 4));
        session.signIn();
        session.product("pkLamp", "3", "light", "Lamps");
        session.product("pkSensor", "3", "sensor", "Sensors");
        String lamp = session.bind("pkLamp", "lamp1", "Desk lamp", true);
        session.bind("pkSensor", "door1", "Door sensor", true);
        session.post("rest/appUser/saveGroup", "{\"groupName\":\"Study\",\"iotIdList\":[\"" + lamp + "\"]}");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedIn.settle();

        // the server's tab joins the build's own (device, scene, mine) in its sort place, under its name
        TabWidget tabs = main.getTabHost().getTabWidget();
        String[] tags = {"tab_device", "tab_scene", "tab_mall", "tab_mine"};
        assertEquals(tags.length, tabs.getTabCount());
        for (int i = 0; i < tags.length; i++) {
            assertEquals(tags[i], tabs.getChildTabViewAt(i).getTag());
        }
        assertEquals("Shop", ((TextView) tabs.getChildTabViewAt(2).findViewById(R.id.tv_tab_name)).getText().toString());
        assertEquals("tab_device", main.getTabHost().getCurrentTabTag());

        // the device tab: the home and the account's devices
        assertEquals(SignedIn.PHONE, ((TextView) main.findViewById(R.id.now_home_name)).getText().toString());
        assertEquals(Arrays.asList("Desk lamp", "Door sensor"), shownDevices(main));

        // the rooms: the whole home first, then the account's rooms; a room shows its devices only
        RecyclerView rooms = main.findViewById(R.id.grouplistView);
        assertEquals(2, rooms.getChildCount());
        assertEquals("Study", ((TextView) rooms.getChildAt(1).findViewById(R.id.homegroupitemname)).getText().toString());
        rooms.getChildAt(1).performClick();
        SignedIn.settle();
        assertEquals(Arrays.asList("Desk lamp"), shownDevices(main));
        rooms.getChildAt(0).performClick();
        SignedIn.settle();
        assertEquals(Arrays.asList("Desk lamp", "Door sensor"), shownDevices(main));

        // the search box filters by name
        EditText search = main.findViewById(R.id.device_search_search_device);
        search.setText("Door");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SignedIn.settle();
        assertEquals(Arrays.asList("Door sensor"), shownDevices(main));
        main.findViewById(R.id.clearSearchAll).performClick();
        SignedIn.settle();
        assertEquals(Arrays.asList("Desk lamp", "Door sensor"), shownDevices(main));

        // a device opens its panel: page type 3 is the H5 panel, given the device and its page
        RecyclerView list = main.findViewById(R.id.mRecyclerViewTwo);
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("Desk lamp".equals(((TextView) list.getChildAt(i).findViewById(R.id.deviceText)).getText().toString())) {
                list.getChildAt(i).performClick();
            }
        }
        Intent panel = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(WebControl.class.getName(), panel.getComponent().getClassName());
        assertEquals(lamp, ((UserDevicesBean) panel.getSerializableExtra("device_info")).getIotId());
        assertEquals("light", panel.getStringExtra("address"));
    }
}

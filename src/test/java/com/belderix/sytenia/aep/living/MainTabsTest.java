package com.belderix.sytenia.aep.living;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belderix.sytenia.aep.living.page.device.SceneWebActivity;
import com.belderix.sytenia.aep.living.page.device.WebControl;
import com.belderix.sytenia.aep.living.page.ilopmain.MainActivity;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.FunSupport;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.FunSupportTest;
import com.belderix.sytenia.aep.utils.HomeInfoBean;
import com.lib.EUIMSG;
import com.lorlara.module_device.bean.ListCategoryInfo;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.sytenia.smarthome.zl_bg_project.views.activitys.NewAddDeviceActivity;
import com.sytenia.stubserver.StubServer;
import com.tuya.smart.camera.TuyaCameraPanelSDK;

import library.common.other.SharedPrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The main screen after a login: the newer build the server publishes offered, the tabs from the
 * server's menu for this app merged with the build's own, and the device tab (the account's
 * devices, rooms, search, each device's panel).
 * One test: the application starts once a process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class, qualifiers = "w360dp-h1000dp")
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

    private static Intent open(MainActivity main, String device) throws InterruptedException {
        RecyclerView list = main.findViewById(R.id.mRecyclerViewTwo);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (device.equals(((TextView) list.getChildAt(i).findViewById(R.id.deviceText)).getText().toString())) {
                list.getChildAt(i).performClick();
            }
        }
        SignedIn.settle();
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    private static String firstText(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = firstText(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void theServersTabsAndTheDeviceTabWithItsRoomsSearchAndPanels() throws Exception {
        SignedIn session = new SignedIn(StubServer.start());
        session.menu(SignedIn.tab("tab_mall", "Shop", 4));
        session.signIn();
        session.product("pkLamp", "3", "light", "Lamps");
        session.product("pkSensor", "3", "sensor", "Sensors");
        session.product("pkCam", "1", "camera", "Cameras");
        session.server.state.product("pkCam").put("platform", "2");
        String lamp = session.bind("pkLamp", "lamp1", "Desk lamp", true);
        String cam = session.bind("pkCam", "cam1", "Hall camera", true);
        session.bind("pkSensor", "door1", "Door sensor", true);
        session.post("rest/appUser/saveGroup", "{\"groupName\":\"Study\",\"iotIdList\":[\"" + lamp + "\"]}");

        JSONObject scene = new JSONObject();
        scene.put("sceneId", "s1");
        scene.put("name", "Night");
        scene.put("icon", "");
        scene.put("desc", "");
        scene.put("enable", true);
        scene.put("star", true);
        scene.put("hasAuto", 0);
        scene.put("type", "0");
        JSONArray scenes = new JSONArray();
        scenes.add(scene);
        session.server.state.appScenes.put(SignedIn.PHONE, scenes);

        // another account's home, handed to this account
        String otherHome = session.server.state.addUser("13800000002", "-").homeId;
        session.server.state.homeOwners.put(otherHome, SignedIn.PHONE);

        // the back end publishes a newer build than this one (version 1)
        session.server.state.appRelease.put("version", 2);
        session.server.state.appRelease.put("min_version", 1);
        session.server.state.appRelease.put("updates", "2.0.0\nFaster start");
        session.server.state.appRelease.put("url", session.server.baseUrl() + "/files/app.apk");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedIn.settle();

        // the home's Tuya side: the back end's Tuya home for it is kept and the camera panel is on it
        String tuyaHome = JSONObject.parseObject(session.post("device/tuya/getmapping", "{\"homeId\":\""
                + SharedPrefsUtil.getInstance().getValue("share_data", "homeid", "") + "\"}"))
                .getJSONObject("data").getJSONArray("homeMapping").getJSONObject(0).getString("tuyaHomeId");
        assertEquals(tuyaHome, SharedPrefsUtil.getInstance().getValue("share_data", "tuya_homeid", ""));
        assertEquals(Long.parseLong(tuyaHome), TuyaCameraPanelSDK.getCurrentHomeId());

        // the main screen offers it
        Dialog update = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(com.my.module.home.R.id.verson_name_app) != null).findFirst().orElse(null);
        assertEquals("检测到新版本：2.0.0", ((TextView) update.findViewById(com.my.module.home.R.id.verson_name_app)).getText().toString());
        update.findViewById(com.my.module.home.R.id.cancel_update).performClick();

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
        assertEquals(Arrays.asList("Desk lamp", "Door sensor", "Hall camera"), shownDevices(main));

        // the account's starred scenes in the strip; a tap runs one once the strip is refreshed
        // (coming back to the tab)
        RecyclerView strip = main.findViewById(R.id.recycler_view);
        strip.getChildAt(0).performClick();
        SignedIn.settle();
        assertEquals(0, scene.getIntValue("fired"));
        tabs.getChildTabViewAt(3).performClick();
        tabs.getChildTabViewAt(0).performClick();
        SignedIn.settle();
        strip = main.findViewById(R.id.recycler_view);
        assertEquals("Night", ((TextView) strip.getChildAt(0).findViewById(R.id.name)).getText().toString());
        strip.getChildAt(0).performClick();
        SignedIn.settle();
        assertEquals(1, scene.getIntValue("fired"));

        // the rooms: the whole home first, then the account's rooms; a room shows its devices only
        RecyclerView rooms = main.findViewById(R.id.grouplistView);
        assertEquals(2, rooms.getChildCount());
        assertEquals("Study", ((TextView) rooms.getChildAt(1).findViewById(R.id.homegroupitemname)).getText().toString());
        rooms.getChildAt(1).performClick();
        SignedIn.settle();
        assertEquals(Arrays.asList("Desk lamp"), shownDevices(main));
        rooms.getChildAt(0).performClick();
        SignedIn.settle();
        assertEquals(Arrays.asList("Desk lamp", "Door sensor", "Hall camera"), shownDevices(main));

        // the search box filters by name
        EditText search = main.findViewById(R.id.device_search_search_device);
        search.setText("Door");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SignedIn.settle();
        assertEquals(Arrays.asList("Door sensor"), shownDevices(main));
        main.findViewById(R.id.clearSearchAll).performClick();
        SignedIn.settle();
        assertEquals(Arrays.asList("Desk lamp", "Door sensor", "Hall camera"), shownDevices(main));

        // the filter dialog: the categories of the account's devices; a picked one shows its devices only
        main.findViewById(R.id.home_filter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        ViewGroup types = filter.findViewById(R.id.device_type_select);
        for (int i = 0; i < types.getChildCount(); i++) {
            if ("Sensors".equals(firstText(types.getChildAt(i)))) types.getChildAt(i).performClick();
        }
        filter.findViewById(R.id.dialog_button_confirm).performClick();
        SignedIn.settle();
        assertEquals(Arrays.asList("Door sensor"), shownDevices(main));
        main.findViewById(R.id.home_filter).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_cancel).performClick();
        SignedIn.settle();
        assertEquals(Arrays.asList("Desk lamp", "Door sensor", "Hall camera"), shownDevices(main));

        // the category popup: a picked category shows its devices only, its first entry all again
        main.findViewById(R.id.mSpinnerTextView).performClick();
        ListView categories = Shadows.shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.home_spinner);
        for (int i = 0; i < categories.getAdapter().getCount(); i++) {
            if ("Lamps".equals(((ListCategoryInfo.ArrayBean) categories.getAdapter().getItem(i)).categoryName)) categories.performItemClick(null, i, i);
        }
        SignedIn.settle();
        assertEquals(Arrays.asList("Desk lamp"), shownDevices(main));
        categories.performItemClick(null, 0, 0);
        SignedIn.settle();

        // 离线 off leaves 在线: the camera, which its SDK finds offline, goes
        main.findViewById(R.id.mRadioButtonUnLive).performClick();
        SignedIn.settle();
        FunSupportTest.answer(EUIMSG.SYS_GET_DEV_STATE, 0, FunSupport.getInstance().findDeviceBySn(cam), null, null);
        SignedIn.settle();
        assertEquals(Arrays.asList("Desk lamp", "Door sensor"), shownDevices(main));
        main.findViewById(R.id.mRadioButtonUnLive).performClick();
        SignedIn.settle();

        // the homes: the account's homes and the home manager's entry; picking another home
        // signs in to it
        main.findViewById(R.id.home_name_rl).performClick();
        PopupWindow homes = Shadows.shadowOf(main.getApplication()).getLatestPopupWindow();
        assertTrue(homes.isShowing());
        ListView homeList = homes.getContentView().findViewById(R.id.home_listview);
        assertEquals(3, homeList.getAdapter().getCount());
        assertEquals(SignedIn.PHONE, ((HomeInfoBean) homeList.getAdapter().getItem(0)).getName());
        assertEquals("13800000002", ((HomeInfoBean) homeList.getAdapter().getItem(1)).getName());
        homeList.performItemClick(null, 2, 2);
        Intent homeManager = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(SceneWebActivity.class.getName(), homeManager.getComponent().getClassName());
        assertEquals("Home", homeManager.getStringExtra("address"));
        main.findViewById(R.id.home_name_rl).performClick();
        ((ListView) Shadows.shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.home_listview))
                .performItemClick(null, 1, 1);
        SignedIn.settle();
        assertEquals(otherHome, SharedPrefsUtil.getInstance().getValue("share_data", "homeid", ""));
        assertEquals("13800000002", ((TextView) main.findViewById(R.id.now_home_name)).getText().toString());

        // the add menu: on the account's own home its entries open their pages
        main.findViewById(R.id.ilop_main_add_btn).performClick();
        SignedIn.settle();
        PopupWindow addMenu = Shadows.shadowOf(main.getApplication()).getLatestPopupWindow();
        assertTrue(addMenu.isShowing());
        RecyclerView entries = addMenu.getContentView().findViewById(R.id.mRightRecyclerView);
        entries.getChildAt(1).performClick();
        assertEquals(NewAddDeviceActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // a device opens its panel: page type 3 is the H5 panel, given the device and its page;
        // an XM camera (page type 1) opens only while its SDK finds it online, which no camera is here
        Intent panel = open(main, "Desk lamp");
        assertEquals(WebControl.class.getName(), panel.getComponent().getClassName());
        assertEquals(lamp, ((UserDevicesBean) panel.getSerializableExtra("device_info")).getIotId());
        assertEquals("light", panel.getStringExtra("address"));
        open(main, "Hall camera");
        assertEquals("设备离线！", ShadowToast.getTextOfLatestToast());
    }
}

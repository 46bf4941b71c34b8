package com.belderix.sytenia.aep.living;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.PermissionGroupInfo;
import android.content.res.Resources;
import android.widget.TabWidget;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belderix.sytenia.aep.living.page.ilopmain.MainActivity;
import com.belderix.sytenia.aep.living.view.FragmentTabHost;
import com.my.mymvvm.common.proxy.ITouchCallBack;
import com.my.mymvvm.common.proxy.TouchProxyHelper;
import com.my.mymvvm.common.proxy.old_smart.IOldSmartTouchProxy;
import com.my.mymvvm.common.proxy.old_smart.LoginUserInfo;
import com.sytenia.smarthome.R;
import com.sytenia.stubserver.StubServer;

import library.common.other.SharedPrefsUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The main screen after a login: its tabs from the server's menu for this app, each tab's page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class MainTabsTest {
    private static final String PHONE = "13800000001";
    private static final String PASSWORD = "secret1";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    /** The platform's permission groups, which a device has and Robolectric's package manager lacks (the permission dialogs show them). */
    @Before
    public void platformPermissionGroups() {
        for (String group : new String[]{"LOCATION", "CAMERA", "STORAGE", "MICROPHONE", "PHONE", "NEARBY_DEVICES"}) {
            PermissionGroupInfo info = new PermissionGroupInfo();
            info.name = "android.permission-group." + group;
            info.packageName = "android";
            info.labelRes = Resources.getSystem().getIdentifier("permgrouplab_" + group.toLowerCase(), "string", "android");
            info.icon = Resources.getSystem().getIdentifier("perm_group_" + group.toLowerCase(), "drawable", "android");
            Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPermissionGroupInfo(info);
        }
    }

    private static String post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/" + path).openConnection();
        String token = SharedPrefsUtil.getInstance().getValue("share_data", "mToken", "");
        if (!token.isEmpty()) c.setRequestProperty("Authorization", token);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream o = c.getOutputStream()) {
            o.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String md5(String s) throws Exception {
        StringBuilder h = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
            h.append(String.format("%02x", b));
        }
        return h.toString();
    }

    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 200 && ref.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return ref.get();
    }

    /** Registers an account and signs in with the login screen's own calls: login, then the user's menu. */
    private static void signIn() throws Exception {
        post("rest/oauth/sms", "{\"telephone\":\"" + PHONE + "\"}");
        post("rest/oauth/register", "{\"telephone\":\"" + PHONE + "\",\"password\":\"" + md5(PHONE + PASSWORD)
                + "\",\"code\":\"" + server.state.smsCodes.get(PHONE) + "\"}");
        IOldSmartTouchProxy proxy = TouchProxyHelper.Companion.getOldSmartProxy();
        AtomicReference<Object> login = new AtomicReference<>();
        proxy.login(1, PHONE, md5(PHONE + PASSWORD), callback(login));
        System.out.println("LOGIN " + await(login)); // TODO assert once login completes
        AtomicReference<Object> menu = new AtomicReference<>();
        proxy.getsysMappMenu(callback(menu));
        assertTrue(String.valueOf(menu.get()), await(menu) instanceof LoginUserInfo);
        proxy.setSysMapMenuLoginUserInfo((LoginUserInfo) menu.get());
    }

    private static <T> ITouchCallBack<T> callback(AtomicReference<Object> result) {
        return new ITouchCallBack<T>() {
            @Override
            public void success(T data) {
                result.set(data);
            }

            @Override
            public void faild(int code, String message) {
                result.set("failed " + code + ": " + message);
            }
        };
    }

    private static JSONObject tab(String code, String name, int sort) {
        JSONObject t = new JSONObject();
        t.put("code", code);
        t.put("name", name);
        t.put("sort", sort);
        return t;
    }

    @Test
    public void theServersMenuAddsItsTabsToTheBuildsOwnInSortOrder() throws Exception {
        JSONArray menu = new JSONArray();
        menu.add(tab("tab_mall", "Shop", 4));
        server.state.menus.put("YOUR_APPKEY_1", menu);
        signIn();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        FragmentTabHost tabs = main.getTabHost();
        TabWidget widget = tabs.getTabWidget();
        assertEquals(4, widget.getTabCount());
        String[] tags = {"tab_device", "tab_scene", "tab_mall", "tab_mine"};
        for (int i = 0; i < tags.length; i++) {
            assertEquals(tags[i], widget.getChildTabViewAt(i).getTag());
        }
        assertEquals("Shop", ((TextView) widget.getChildTabViewAt(2).findViewById(R.id.tv_tab_name)).getText().toString());
    }

    private static String bind(String productKey, String deviceName, String nickName, boolean online) throws Exception {
        String answer = post("rest/appUser/bindIot", "{\"productKey\":\"" + productKey + "\",\"deviceName\":\"" + deviceName + "\",\"owned\":\"1\"}");
        String iotId = com.alibaba.fastjson.JSON.parseObject(answer).getJSONObject("data").getString("iotId");
        server.state.devices.get(iotId).nickName = nickName;
        server.state.devices.get(iotId).status = online ? 1 : 3;
        return iotId;
    }

    private static void product(String productKey, String pageType, String pageAddress, String categoryName) {
        JSONObject product = new JSONObject();
        product.put("pageType", pageType);
        product.put("pageAddress", pageAddress);
        product.put("categoryKey", categoryName);
        product.put("categoryName", categoryName);
        server.state.products.put(productKey, product);
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    private static java.util.List<String> shownDevices(MainActivity main) {
        androidx.recyclerview.widget.RecyclerView list = main.findViewById(R.id.mRecyclerViewTwo);
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.deviceText)).getText().toString());
        }
        java.util.Collections.sort(names);
        return names;
    }

    @Test
    public void theDeviceTabListsTheBoundDevicesByRoomAndSearchAndOpensTheirPanel() throws Exception {
        signIn();
        product("pkLamp", "3", "light", "Lamps");
        product("pkSensor", "3", "sensor", "Sensors");
        String lamp = bind("pkLamp", "lamp1", "Desk lamp", true);
        bind("pkSensor", "door1", "Door sensor", true);
        post("rest/appUser/saveGroup", "{\"groupName\":\"Study\",\"iotIdList\":[\"" + lamp + "\"]}");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertEquals(java.util.Arrays.asList("Desk lamp", "Door sensor"), shownDevices(main));
        // the rooms: the whole home first, then the account's rooms; a room shows its devices only
        androidx.recyclerview.widget.RecyclerView rooms = main.findViewById(R.id.grouplistView);
        assertEquals(2, rooms.getChildCount());
        assertEquals("Study", ((TextView) rooms.getChildAt(1).findViewById(R.id.homegroupitemname)).getText().toString());
        rooms.getChildAt(1).performClick();
        settle();
        assertEquals(java.util.Arrays.asList("Desk lamp"), shownDevices(main));
        rooms.getChildAt(0).performClick();
        settle();
        assertEquals(java.util.Arrays.asList("Desk lamp", "Door sensor"), shownDevices(main));

        // the search box filters by name
        android.widget.EditText search = main.findViewById(R.id.device_search_search_device);
        search.setText("Door");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(java.util.Arrays.asList("Door sensor"), shownDevices(main));
        main.findViewById(R.id.clearSearchAll).performClick();
        settle();

        // a device opens its panel: page type 3 is the H5 panel with the device and its page
        androidx.recyclerview.widget.RecyclerView list = main.findViewById(R.id.mRecyclerViewTwo);
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("Desk lamp".equals(((TextView) list.getChildAt(i).findViewById(R.id.deviceText)).getText().toString())) list.getChildAt(i).performClick();
        }
        android.content.Intent panel = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(com.belderix.sytenia.aep.living.page.device.WebControl.class.getName(), panel.getComponent().getClassName());
        assertEquals(lamp, ((com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean) panel.getSerializableExtra("device_info")).getIotId());
        assertEquals("light", panel.getStringExtra("address"));
    }

    private static void dump(android.view.View v, String indent) {
        if (v.getVisibility() != android.view.View.VISIBLE) return;
        StringBuilder sb = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != android.view.View.NO_ID) {
            try { sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (RuntimeException e) { sb.append(" #").append(v.getId()); }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(": \"").append(((TextView) v).getText()).append('"');
        System.out.println("DUMP " + sb);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}

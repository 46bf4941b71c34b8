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
}

package com.belderix.sytenia.aep.living;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belderix.sytenia.aep.living.page.about.AboutActivity;
import com.belderix.sytenia.aep.living.page.account.UserInfoActivity;
import com.belderix.sytenia.aep.living.page.device.SceneWebActivity;
import com.belderix.sytenia.aep.living.page.discover.ShopMallActivity;
import com.belderix.sytenia.aep.living.page.helpandfeedback.HelpActivity;
import com.belderix.sytenia.aep.living.page.ilopmain.DeviceManagerActivity;
import com.belderix.sytenia.aep.living.page.ilopmain.MainActivity;
import com.belderix.sytenia.aep.living.page.ilopmain.SecondFragment;
import com.belderix.sytenia.aep.living.page.ilopmain.SiTabFragment;
import com.belderix.sytenia.aep.living.page.ilopmain.access_control.AccessControlActivity;
import com.sytenia.smarthome.zl_bg_project.views.activitys.UserPrivateSettingActivity;
import com.belderix.sytenia.aep.living.view.FragmentTabHost;
import com.jsbridge.BridgeWebView;
import com.sytenia.smarthome.R;
import com.sytenia.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The main screen's other tabs: the scene tab's H5 page over the JS bridge, the server's tabs (the
 * shop, the service tab's notices and zones on the area's project, its grant tree), the mine tab's
 * rows and its switch to the SI entry, which puts the SI tab first.
 * One test: the application starts once a process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class TabPagesTest {

    @Test
    public void sceneShopMineAndSiTabs() throws Exception {
        SignedIn session = new SignedIn(StubServer.start());
        session.si = true;
        session.plugin("source", "source", "source/index.html");
        session.plugin("Smart", "v1", "v1/index.html");
        session.plugin("SIList", "v1", "v1/index.html");
        session.signIn();
        JSONObject scene = new JSONObject();
        scene.put("sceneId", "s1");
        scene.put("name", "Night");
        scene.put("type", "0");
        JSONArray scenes = new JSONArray();
        scenes.add(scene);
        session.server.state.appScenes.put(SignedIn.PHONE, scenes);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedIn.settle();

        // the scene tab downloads its H5 package and shows its page, whose calls native answers
        main.getTabHost().getTabWidget().getChildTabViewAt(1).performClick();
        SignedIn.settle();
        assertEquals("tab_scene", main.getTabHost().getCurrentTabTag());
        BridgeWebView web = main.findViewById(R.id.bridge_webView_scene);
        String page = Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.startsWith("file://") && page.endsWith("/Smart/v1/index.html"));
        org.json.JSONObject info = SignedIn.callFromPage(web, "getAppInfo", "{}");
        assertEquals(200, info.getInt("code"));
        // the page asks the app's own back end through native: the account's scenes
        org.json.JSONObject answer = SignedIn.callFromPage(web, "getServerData",
                "{\"request\":{\"api\":\"/appScene/listScene\"},\"params\":{\"pageNo\":1,\"pageSize\":10,\"type\":\"0\"}}");
        assertEquals(200, answer.getInt("code"));
        assertEquals("Night", answer.getJSONObject("data").getJSONArray("records").getJSONObject(0).getString("name"));

        // the server's tabs from its menu for this build, after the build's own
        TabWidget tabs = main.getTabHost().getTabWidget();
        assertEquals("首页", ((TextView) tabs.getChildTabViewAt(3).findViewById(R.id.tv_tab_name)).getText().toString());
        assertEquals("商城", ((TextView) tabs.getChildTabViewAt(4).findViewById(R.id.tv_tab_name)).getText().toString());
        // the shop tab opens the shop's sign-on address from the back end
        main.getTabHost().getTabWidget().getChildTabViewAt(4).performClick();
        SignedIn.settle();
        String shop = Shadows.shadowOf((WebView) main.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(shop, shop.startsWith(session.server.baseUrl() + "/market/sso?ticket="));
        main.findViewById(R.id.shopping_mall).performClick();
        Intent mallIntent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ShopMallActivity.class.getName(), mallIntent.getComponent().getClassName());
        ShopMallActivity mall = Robolectric.buildActivity(ShopMallActivity.class, mallIntent).setup().get();
        SignedIn.settle();
        String mallPage = Shadows.shadowOf((WebView) mall.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(mallPage, mallPage.startsWith(session.server.baseUrl() + "/market/sso?ticket="));

        // the mine tab: each row opens its page
        main.getTabHost().getTabWidget().getChildTabViewAt(2).performClick();
        SignedIn.settle();
        Object[][] rows = {
                {R.id.user_info, UserInfoActivity.class, null},
                {R.id.device_manager, DeviceManagerActivity.class, null},
                {R.id.device_group, SceneWebActivity.class, "RoomList"},
                {R.id.home_manager, SceneWebActivity.class, "Home"},
                {R.id.device_message, SceneWebActivity.class, "MessageList"},
                {R.id.device_message_set, SceneWebActivity.class, "MessageSet"},
                {R.id.device_scene, SceneWebActivity.class, "SceneList"},
                {R.id.device_access_control, AccessControlActivity.class, null},
                {R.id.app_set, UserPrivateSettingActivity.class, null},
                {R.id.device_feedback, HelpActivity.class, null},
                {R.id.device_about, AboutActivity.class, null},
        };
        for (Object[] row : rows) {
            main.findViewById((Integer) row[0]).performClick();
            Intent opened = null;
            for (int i = 0; i < 50 && opened == null; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                opened = Shadows.shadowOf(main).getNextStartedActivity();
                // an intent without a component (the system's permission dialog) is no page of the row
                if (opened != null && opened.getComponent() == null) opened = null;
                if (opened == null) Thread.sleep(20);
            }
            String rowName = main.getResources().getResourceEntryName((Integer) row[0]);
            assertEquals(rowName, ((Class<?>) row[1]).getName(), opened == null ? null : opened.getComponent().getClassName());
            assertEquals(rowName, row[2], opened.getStringExtra("address"));
        }

        // the service tab (首页), which the server's menu adds after the build's own: the property's
        // notices, shown once the area's project is picked, and its zones kept for the grant tree;
        // the device tab that the zones refresh asks for storage: granted, as a user allows it
        Shadows.shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        main.getTabHost().getTabWidget().getChildTabViewAt(3).performClick();
        SignedIn.settle();
        assertEquals("tab_home", main.getTabHost().getCurrentTabTag());
        assertTrue(main.getTabHost().getmTabs().get(3).getFragment() instanceof SecondFragment);
        main.findViewById(R.id.mProjectName).performClick();
        android.view.View projects = Shadows.shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        com.sytenia.smarthome.zl_bg_project.StubSession.rowWithText(projects.findViewById(R.id.mSpinnerRecyclerView), "Lakeview Garden").performClick();
        androidx.recyclerview.widget.RecyclerView notices = main.findViewById(R.id.mProjectRecyclerView);
        String zones = "";
        for (int i = 0; i < 50 && (notices.getAdapter().getItemCount() == 0 || !zones.contains("Block A")); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            zones = library.common.other.SharedPrefsUtil.getInstance().getValue("share_data", "zone_list", "");
        }
        assertEquals("Lakeview Garden", ((TextView) main.findViewById(R.id.mProjectName)).getText().toString());
        assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.native_second_view).getVisibility());
        assertEquals(1, notices.getAdapter().getItemCount());
        assertTrue(zones, zones.contains("Block A"));
        // the device tab's project name opens the grant tree of those zones
        main.getTabHost().getTabWidget().getChildTabViewAt(0).performClick();
        SignedIn.settle();
        // its category filter lists the catalogue's categories, which the project's device page asks for
        main.findViewById(R.id.mSpinnerTextView).performClick();
        assertEquals(session.server.state.property.products.stream().map(p -> p.getString("categoryKey")).distinct().count(),
                ((android.widget.ListView) Shadows.shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.home_spinner)).getCount());
        main.findViewById(R.id.home_name_rl).performClick();
        assertEquals(com.sytenia.smarthome.zl_bg_project.views.activitys.SearchTreeForGrantActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.getTabHost().getTabWidget().getChildTabViewAt(2).performClick();
        SignedIn.settle();

        // the SI entry: chosen on the mine tab, the main screen closes and opens again with the SI tab first
        main.findViewById(R.id.change_page_type).performClick();
        SignedIn.settle();
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        chooser.findViewById(R.id.choose_scene_dialog_button_aliscene).performClick();
        SignedIn.settle();
        assertTrue(main.isFinishing());

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedIn.settle();
        tabs = again.getTabHost().getTabWidget();
        assertEquals("SI", ((TextView) tabs.getChildTabViewAt(0).findViewById(R.id.tv_tab_name)).getText().toString());
        FragmentTabHost.TabInfo first = again.getTabHost().getmTabs().get(0);
        assertTrue(String.valueOf(first.getFragment()), first.getFragment() instanceof SiTabFragment);
        BridgeWebView siWeb = first.getFragment().getView().findViewById(R.id.bridge_webView_scene);
        String siPage = Shadows.shadowOf(siWeb).getLastLoadedUrl();
        assertTrue(siPage, siPage.startsWith("file://") && siPage.endsWith("/SIList/v1/index.html"));
        assertEquals(200, SignedIn.callFromPage(siWeb, "debugPing", "{\"params\":{\"input\":\"si-1\"}}").getInt("code"));

        // the user page's logout, confirmed, drops the session that the launcher would sign in with
        UserInfoActivity user = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        user.findViewById(R.id.quit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_confirm).performClick();
        assertEquals("", library.common.other.SharedPrefsUtil.getInstance().getValue("share_data", "mToken", ""));
    }
}

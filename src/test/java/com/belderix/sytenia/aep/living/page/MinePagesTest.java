package com.belderix.sytenia.aep.living.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belderix.sytenia.aep.living.AppApplication;
import com.belderix.sytenia.aep.living.page.about.AboutActivity;
import com.belderix.sytenia.aep.living.page.about.TestActivity;
import com.belderix.sytenia.aep.living.page.account.UserInfoActivity;
import com.belderix.sytenia.aep.living.page.account.UserNameActivity;
import com.belderix.sytenia.aep.living.page.scene.SenceListActivity;
import com.sytenia.smarthome.R;
import com.sytenia.stubserver.StubServer;
import com.sytenia.stubserver.StubState;

import library.common.other.SharedPrefsUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** The mine tab's pages on the app's own application and the stand-in back end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class MinePagesTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    /** The app installs the default EventBus once it starts: each test starts it anew. */
    @After
    public void dropDefaultBus() throws Exception {
        java.lang.reflect.Field f = EventBus.class.getDeclaredField("defaultInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** A signed-in account on the stand-in back end, as the login screen leaves it in the preferences. */
    static StubState.User signIn(String phone) {
        StubState.User u = server.state.addUser(phone, "hash");
        String token = "token-" + phone;
        server.state.tokens.put(token, phone);
        SharedPrefsUtil.getInstance().putValue("share_data", "mToken", token);
        SharedPrefsUtil.getInstance().putValue("share_data", "mbaseUserId", u.userId);
        SharedPrefsUtil.getInstance().putValue("share_data", "mrandomKey", "rk");
        return u;
    }

    /** Runs the main looper (and its clock) until the condition holds: the back ends answer on other threads. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }

    @Test
    public void quickTapsOnTheVersionOpenTheTestToolsWithTheFeaturesTheServerOffers() throws Exception {
        signIn("13800000001");
        JSONObject push = new JSONObject();
        push.put("featureKey", "pushTest");
        push.put("name", "push");
        JSONObject log = new JSONObject();
        log.put("featureKey", "debugLog");
        log.put("name", "log");
        server.state.features.add(push);
        server.state.features.add(log);

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 6 && next == null; i++) {
            about.findViewById(R.id.version).performClick();
            next = shadowOf(about).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(TestActivity.class.getName(), next.getComponent().getClassName());

        TestActivity test = Robolectric.buildActivity(TestActivity.class, next).setup().get();
        await(() -> test.findViewById(R.id.test_push).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, test.findViewById(R.id.log_push).getVisibility());
        assertEquals(View.VISIBLE, test.findViewById(R.id.open_log).getVisibility());
        assertEquals(View.GONE, test.findViewById(R.id.query_accountAndDevice).getVisibility());
        assertEquals(View.GONE, test.findViewById(R.id.switch_channel_rl).getVisibility());
    }

    @Test
    public void theUserPageShowsTheStoredProfileAndSavesANewNickname() throws Exception {
        StubState.User u = signIn("13800000002");
        // the profile on the back end; the first visit stores it on the phone, the next shows it
        ActivityController<UserInfoActivity> first = Robolectric.buildActivity(UserInfoActivity.class).setup();
        await(() -> server.state.profiles.containsKey(u.phone));
        server.state.profiles.get(u.phone).put("nickName", "Tom");
        server.state.profiles.get(u.phone).put("gender", "1");
        first.pause().resume();
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        first.destroy();

        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("Tom", ((TextView) info.findViewById(R.id.nickname)).getText().toString());
        assertEquals("男", ((TextView) info.findViewById(R.id.gender)).getText().toString());

        info.findViewById(R.id.relative_nickname).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_input_edt)).setText("Jerry");
        dialog.findViewById(R.id.dialog_button_confirm).performClick();
        await(() -> "Jerry".equals(((TextView) info.findViewById(R.id.nickname)).getText().toString()));
        assertEquals("Jerry", server.state.profiles.get(u.phone).getString("nickName"));
    }

    /** Signs the account into the IoT platform as the device tab does (auth code, then the IoT session). */
    static void signInIot(StubState.User u) throws Exception {
        String code = "auth-" + u.phone;
        server.state.authCodes.put(code, u.phone);
        boolean[] done = new boolean[1];
        com.sytenia.smarthome.zl_bg_project.utils.OpenAccountUtils.getInstance().authCodeLogin(
                org.robolectric.RuntimeEnvironment.getApplication(), code, new com.aliyun.iot.aep.sdk.login.ILoginCallback() {
                    @Override
                    public void onLoginSuccess() {
                        done[0] = true;
                    }

                    @Override
                    public void onLoginFailed(int i, String s) {
                        throw new AssertionError(s);
                    }
                });
        await(() -> done[0]);
    }

    static JSONObject scene(String owner, String name) {
        JSONObject sc = new JSONObject();
        String id = "scene-" + name;
        sc.put("id", id);
        sc.put("sceneId", id);
        sc.put("owner", owner);
        sc.put("name", name);
        sc.put("icon", "");
        sc.put("enable", true);
        sc.put("description", name + " scene");
        sc.put("status", 1);
        server.state.scenes.put(id, sc);
        return sc;
    }

    @Test
    public void scenesMoveToTheAppsBackEndAndAreThenDeletedFromThePlatform() throws Exception {
        StubState.User u = signIn("13800000004");
        signInIot(u);
        scene(u.phone, "morning");
        scene(u.phone, "night");

        SenceListActivity page = Robolectric.buildActivity(SenceListActivity.class).setup().get();
        android.widget.ListView list = page.findViewById(R.id.GroupMainlistView);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        page.findViewById(com.my.module.home.R.id.actionbar_right).performClick();
        await(() -> shownText("2个场景迁移成功") != null);
        // each with its detail from the platform (the count is checked by the dialog: the detail
        // answers come on the client's threads, which may both see the last one arrive)
        String moved = server.state.appScenes.get(u.phone).toJSONString();
        assertTrue(moved, moved.contains("\"description\":\"night scene\"") && moved.contains("\"description\":\"morning scene\"")
                && moved.contains("\\\"sceneId\\\":\\\"scene-night\\\""));

        // two confirmations, then every platform scene is deleted and the list reloads empty
        clickIn(shownText("2个场景迁移成功"), "确认");
        await(() -> shownText("删除后将无法恢复") != null);
        clickIn(shownText("删除后将无法恢复"), "确认");
        await(() -> server.state.scenes.isEmpty() && list.getAdapter().getCount() == 0);
    }

    /** The dialog on screen that shows a text containing part, or null. */
    static Dialog shownText(String part) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && find(d.getWindow().getDecorView(), part) != null) return d;
        }
        return null;
    }

    /** Clicks the button labelled text. */
    static void clickIn(Dialog d, String text) {
        find(d.getWindow().getDecorView(), text, true).performClick();
    }

    static View find(View v, String text) {
        return find(v, text, false);
    }

    static View find(View v, String text, boolean whole) {
        if (v instanceof TextView && (whole ? ((TextView) v).getText().toString().equals(text)
                : ((TextView) v).getText().toString().contains(text))) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text, whole);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void theLegacyUserNamePageSavesTheTrimmedName() throws Exception {
        StubState.User u = signIn("13800000003");
        Intent intent = new Intent().putExtra("user_name", "old");
        ActivityController<UserNameActivity> c = Robolectric.buildActivity(UserNameActivity.class, intent).setup();
        UserNameActivity page = c.get();
        ((EditText) page.findViewById(R.id.etUserName)).setText("  Ann ");
        page.findViewById(com.my.module.home.R.id.actionbar_right).performClick();
        await(page::isFinishing);
        assertEquals(300, shadowOf((Activity) page).getResultCode());
        assertEquals("Ann", shadowOf((Activity) page).getResultIntent().getStringExtra("user_name"));
        assertEquals("Ann", server.state.profiles.get(u.phone).getString("nickName"));
    }
}

package com.belderix.sytenia.aep.living;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.belderix.sytenia.aep.living.page.account.UserInfoActivity;
import com.belderix.sytenia.aep.living.page.ilopmain.MainActivity;
import com.lorlara.module.login.view.activity.LoginActivity;
import com.sytenia.smarthome.LayoutCheck;
import com.sytenia.smarthome.R;
import com.sytenia.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The ways in from the start on a phone of 360 by 740 dp, by touch: sign-in, the main screen's tabs with a device's
 * row (the mall's tab left by the back key), the user page and its logout dialog. Each screen is checked whole
 * (LayoutCheck): no control or text 0 px, off the screen, cut, covered or not reached by a touch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = AppApplication.class, qualifiers = "w360dp-h740dp-xhdpi")
public class LayoutWalkTest {
    private static final String PHONE = "13800138000";
    private static final String PASSWORD = "Abc123456";

    @Test
    public void theWaysInFromTheStartAreShownAndReachedByTouch() throws Exception {
        // an account (its password strong enough for the login) with a lamp on it
        SignedIn account = new SignedIn(StubServer.start());
        account.post("rest/oauth/sms", "{\"telephone\":\"" + PHONE + "\"}");
        account.post("rest/oauth/register", "{\"telephone\":\"" + PHONE + "\",\"password\":\"" + SignedIn.md5(PHONE + PASSWORD)
                + "\",\"code\":\"" + account.server.state.smsCodes.get(PHONE) + "\"}");
        account.server.state.bind(PHONE, "pk-wifi-lamp", "LAMP01");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        Activity login = open(splash, LoginActivity.class);
        touch(login.findViewById(R.id.login_phone_number));
        ((TextView) login.findViewById(R.id.login_phone_number)).setText(PHONE);
        touch(login.findViewById(R.id.login_passwd));
        ((TextView) login.findViewById(R.id.login_passwd)).setText(PASSWORD);
        touch(login.findViewById(R.id.login_agreement_check_rl));
        touch(login.findViewById(R.id.login_relative_next));

        MainActivity main = (MainActivity) open(login, MainActivity.class);
        assertNotNull(shown(main.getWindow().getDecorView(), R.id.deviceText));
        for (int tab = 1; tab < main.getTabHost().getTabWidget().getTabCount(); tab++) {
            touch(main.getTabHost().getTabWidget().getChildTabViewAt(tab));
            check(main.getWindow().getDecorView());
            // the mall's tab hides the tab bar: the phone's back key brings it back
            if (!main.getTabHost().isShown()) {
                main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                SignedIn.settle();
            }
        }
        touch(main.getTabHost().getTabWidget().getChildTabViewAt(2));
        touch(main.findViewById(R.id.user_info));

        Activity user = open(main, UserInfoActivity.class);
        touch(user.findViewById(R.id.quit));
        check(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_confirm));
        assertEquals("", library.common.other.SharedPrefsUtil.getInstance().getValue("share_data", "mToken", ""));
    }

    /** The screen that `from` started, open and settled, checked whole. */
    private static Activity open(Activity from, Class<? extends Activity> expected) throws Exception {
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            next = Shadows.shadowOf(from).getNextStartedActivity();
            if (next == null) next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no screen started after " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(expected, next).setup().get();
        SignedIn.settle();
        check(screen.getWindow().getDecorView());
        return screen;
    }

    /** No shown control or text of the window is 0 px, off the screen, cut, covered or unreachable. */
    private static void check(View window) throws Exception {
        SignedIn.settle();
        List<String> faults = LayoutCheck.faults(window);
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** A finger's tap in the middle of the view, which must reach it (or the row it lies in). */
    private static void touch(View v) throws Exception {
        View root = v.getRootView();
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        Rect r = new Rect();
        assertTrue(LayoutCheck.describe(v) + " not shown", v.isShown() && v.getGlobalVisibleRect(r));
        assertEquals(LayoutCheck.describe(v) + " " + LayoutCheck.place(v), target, LayoutCheck.touched(root, r.centerX(), r.centerY()));
        LayoutCheck.touch(root, r.centerX(), r.centerY());
        SignedIn.settle();
    }

    private static View shown(View root, int id) {
        View v = root.findViewById(id);
        return v != null && v.isShown() ? v : null;
    }
}

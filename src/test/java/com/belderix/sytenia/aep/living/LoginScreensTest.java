/*
 * Drives the login module's screens against a StubServer started once for the class, and reads the
 * SMS codes the server records instead of a phone. One test runs register, password reset, code
 * login and the agreement link in that order on the same number. The reset therefore finds the
 * account the register created. A shared helper polls both the activity and the application for
 * started screens, because jumps made through ARouter start from the application.
 */
package com.belderix.sytenia.aep.living;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.belderix.sytenia.aep.living.page.ilopmain.MainActivity;
import com.lorlara.module.login.view.activity.LoginActivity;
import com.lorlara.module.login.view.activity.RegisterAndResetPasswordActivity;
import com.lorlara.module.login.view.activity.ShowHtmlActivity;
import com.my.mymvvm.common.utils.MD5Util;
import com.sytenia.smarthome.R;
import com.sytenia.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The login module's screens on the app: register and reset the password by SMS code (each signs
 * in and opens the main screen), login by SMS code, and the agreement page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class LoginScreensTest {
    /**
     * The server keys its codes and users by this number, so every step acts on one account.
     */
    private static final String PHONE = "13900139000";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    /** The next screen started (by the activity or, for ARouter's jumps, by the application), waiting for the background work. */
    public static Intent next(Activity from) throws InterruptedException {
        // Up to 300 rounds of 50 ms, about 15 s, before failing.
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper();
            // getNextStartedActivity removes the intent it returns, so each started screen is
            // handed out once.
            Intent next = Shadows.shadowOf(from).getNextStartedActivity();
            if (next == null) next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            // The sleep lets background network threads finish; idling the looper alone does not
            // wait for them.
            Thread.sleep(50);
        }
        throw new AssertionError("no screen started after " + from.getClass().getSimpleName());
    }

    /** Waits until the stand-in has sent an SMS code to the phone (the user reads it). */
    private static String smsCode() throws InterruptedException {
        // Up to 200 rounds of 25 ms, about 5 s; the entry appears once the server has handled the
        // code request.
        for (int i = 0; i < 200 && server.state.smsCodes.get(PHONE) == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        return server.state.smsCodes.get(PHONE);
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // A wrong jump fails here with both class names rather than later in the cast.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static LoginActivity login() {
        // A fresh screen with no intent, so each step starts from an empty form.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** From the login screen (agreement ticked) to the register (1) or reset (4) screen, through its two steps. */
    private static Activity byCode(LoginActivity login, int button, String password) throws InterruptedException {
        login.findViewById(R.id.login_agreement_check_rl).performClick();
        login.findViewById(button).performClick();
        RegisterAndResetPasswordActivity screen = open(RegisterAndResetPasswordActivity.class, next(login));
        type(screen, R.id.login_register_phone_number, PHONE);
        // This request makes the server store the code that smsCode reads.
        screen.findViewById(R.id.login_register_get_code).performClick();
        type(screen, R.id.login_register_code_number, smsCode());
        // The same button first submits phone and code, then the passwords below on its second
        // press.
        screen.findViewById(R.id.login_register_relative_next).performClick();
        type(screen, R.id.login_register_passwd, password);
        type(screen, R.id.login_register_passwd_again, password);
        screen.findViewById(R.id.login_register_relative_next).performClick();
        return screen;
    }

    @Test
    public void registerResetAndCodeLoginEachOpenTheMainScreenAndTheAgreementPageShows() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

        Activity register = byCode(login(), R.id.login_activity_register, "Abc12345");
        assertEquals(MainActivity.class.getName(), next(register).getComponent().getClassName());
        // The stored hash is MD5 of the number followed by the password, here
        // "13900139000Abc12345".
        assertEquals(MD5Util.encrypt(PHONE + "Abc12345"), server.state.users.get(PHONE).passwordHash);

        // Same number as the register, so the reset replaces that account's hash, checked below.
        Activity reset = byCode(login(), R.id.forget_password, "Xyz98765");
        assertEquals(MainActivity.class.getName(), next(reset).getComponent().getClassName());
        assertEquals(MD5Util.encrypt(PHONE + "Xyz98765"), server.state.users.get(PHONE).passwordHash);

        LoginActivity byCode = login();
        // Switches the form to code login so the code field and its button are the ones used.
        byCode.findViewById(R.id.btn_code).performClick();
        type(byCode, R.id.login_phone_number, PHONE);
        byCode.findViewById(R.id.login_get_code).performClick();
        type(byCode, R.id.login_code_number, smsCode());
        byCode.findViewById(R.id.login_agreement_check_rl).performClick();
        byCode.findViewById(R.id.login_relative_next).performClick();
        assertEquals(MainActivity.class.getName(), next(byCode).getComponent().getClassName());

        LoginActivity agreement = login();
        agreement.findViewById(R.id.tv_user_protocol).performClick();
        ShowHtmlActivity page = open(ShowHtmlActivity.class, next(agreement));
        String url = Shadows.shadowOf((WebView) page.findViewById(R.id.webview_html)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/UserAgreement.html"));
    }
}

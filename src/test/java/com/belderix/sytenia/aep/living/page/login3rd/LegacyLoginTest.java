/*
 * Drives the legacy screens through Robolectric against a stub server started once for the class.
 * The login screen opens registration, and the registration screen asks for an SMS code, which the
 * server records. The test reads that code back from the server state and submits it. The intent
 * that registration starts must lead back to the login screen with the phone filled in, and
 * submitting there must start the main screen.
 */
package com.belderix.sytenia.aep.living.page.login3rd;

import static com.belderix.sytenia.aep.living.LoginScreensTest.next;
import static com.belderix.sytenia.aep.living.LoginScreensTest.type;
import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belderix.sytenia.aep.living.AppApplication;
import com.belderix.sytenia.aep.living.page.ilopmain.MainActivity;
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

import library.net.retrofit.util.MD5Util;

/** The legacy account screens: register by SMS code, back to the legacy login with the account filled in, then into the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class LegacyLoginTest {
    private static final String PHONE = "13700137000";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void registerThenSignInWithTheFilledInAccount() throws Exception {
        // the user allowed location before (the login screen asks for it)
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.register).performClick();
        Activity register = Robolectric.buildActivity(RegisterActivity.class, next(login)).setup().get();
        type(register, R.id.phone_number, PHONE);
        type(register, R.id.passwd, "Abc12345");
        type(register, R.id.passwd_again, "Abc12345");
        register.findViewById(R.id.get_code).performClick();
        // Polls the stub server's recorded SMS codes for up to 200 rounds of 25 ms, about 5 s,
        // because the code may not be there yet right after the click.
        for (int i = 0; i < 200 && server.state.smsCodes.get(PHONE) == null; i++) Thread.sleep(25);
        type(register, R.id.code_number, server.state.smsCodes.get(PHONE));
        register.findViewById(R.id.relative_next).performClick();

        Intent back = next(register);
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        // The stored hash is the MD5 of phone and password joined, here MD5Util.encrypt of
        // "13700137000Abc12345".
        assertEquals(MD5Util.encrypt(PHONE + "Abc12345"), server.state.users.get(PHONE).passwordHash);
        // The returned intent starts a fresh login screen, whose phone field must hold the
        // registered number.
        LoginActivity filled = Robolectric.buildActivity(LoginActivity.class, back).setup().get();
        assertEquals(PHONE, ((TextView) filled.findViewById(R.id.phone)).getText().toString());
        filled.findViewById(R.id.btn_submit).performClick();
        assertEquals(MainActivity.class.getName(), next(filled).getComponent().getClassName());
    }
}

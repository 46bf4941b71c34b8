/*
 * Two checks on stored state. The user table's current login is the most recently inserted user.
 * The language and country saved through SpUtil are what MultiLanguageUtil applies when it wraps a
 * base context.
 */
package com.example.cloudtalk.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.example.cloudtalk.bean.UserInfo;
import com.example.cloudtalk.utils.ConstantGlobal;
import com.example.cloudtalk.utils.MultiLanguageUtil;
import com.example.cloudtalk.utils.SpUtil;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserInfoDBManagerTest {

    /**
     * Every field comes from phone and token, so rows can be told apart; phone 222 with token t2
     * gives login-t2 and uid-222.
     */
    private static UserInfo user(String phone, String token) {
        UserInfo info = new UserInfo();
        info.setPhoneNo(phone);
        info.setLoginToken("login-" + token);
        info.setUserId("uid-" + phone);
        info.setToken(token);
        return info;
    }

    @Test
    public void onlyTheLastLoggedInUserIsKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserInfoDBManager db = UserInfoDBManager.getInstance(app);
        // Two inserts with different phones; getCurrentLoginUser must return the second one, not
        // the first.
        db.insert(user("111", "t1"), app);
        db.insert(user("222", "t2"), app);

        UserInfo current = db.getCurrentLoginUser(app);
        assertEquals("222", current.getPhoneNo());
        assertEquals("t2", current.getToken());
        assertEquals("uid-222", current.getUserId());
    }

    @Test
    public void savedLocaleIsAppliedToTheBaseContext() {
        Application app = RuntimeEnvironment.getApplication();
        SpUtil.putString(app, ConstantGlobal.LOCALE_LANGUAGE, "");
        assertEquals(app, MultiLanguageUtil.attachBaseContext(app));

        SpUtil.putString(app, ConstantGlobal.LOCALE_LANGUAGE, "en");
        SpUtil.putString(app, ConstantGlobal.LOCALE_COUNTRY, "GB");
        // With language en and country GB saved, the wrapped context's app locale is en_GB.
        Context localized = MultiLanguageUtil.attachBaseContext(app);
        assertEquals(new Locale("en", "GB"), MultiLanguageUtil.getAppLocale(localized));
        // After the app language is changed to the saved locale, isSameWithSetting must report a
        // match.
        MultiLanguageUtil.changeAppLanguage(app, new Locale("en", "GB"), false);
        assertEquals(true, MultiLanguageUtil.isSameWithSetting(app));
    }
}

package com.belderix.sytenia.aep.living.qualerix.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.belderix.sytenia.aep.living.AppApplication;
import com.belderix.sytenia.aep.living.page.device.QualerixWebControlActivity;
import com.belderix.sytenia.aep.living.qualerix.view.rokidwebview.DemoWebview;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The speaker's pages: its web page over the JS bridge, its panel, its SDK test screen, with the speaker SDK's keys refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class QualerixPagesTest {

    /** The app installs the default EventBus once it starts: each test starts it anew. */
    @After
    public void dropDefaultBus() throws Exception {
        java.lang.reflect.Field f = EventBus.class.getDeclaredField("defaultInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    @Test
    public void theWebPageLoadsItsUrlAndThePageClosesItOverTheBridge() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QualerixWebViewActivity.class)
                .putExtra("url", "file:///android_asset/skill.html")
                .putExtra("title", "Skills");
        QualerixWebViewActivity page = Robolectric.buildActivity(QualerixWebViewActivity.class, intent).setup().get();
        DemoWebview web = page.findViewById(R.id.qualerix_bridge_webView);
        assertEquals("Skills", ((TextView) page.findViewById(R.id.actionbar_title)).getText().toString());
        assertEquals("file:///android_asset/skill.html", shadowOf(web).getLastLoadedUrl());

        web.getWebBridge().postMessage("{\"type\":\"request\",\"module\":\"App\",\"method\":\"navigatorClose\",\"method_serial\":\"1\",\"params\":{}}");
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aSpeakerTheSdkDidNotListClosesThePanel() {
        UserDevicesBean speaker = new UserDevicesBean();
        speaker.setIotId("QX1");
        speaker.setNickName("Kitchen speaker");
        speaker.setPlatform("6");
        speaker.setStatus("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QualerixWebControlActivity.class)
                .putExtra("device_info", speaker)
                .putExtra("allDeviceData", "{}")
                .putExtra("address", "")
                .putExtra("style", "");
        QualerixWebControlActivity panel = Robolectric.buildActivity(QualerixWebControlActivity.class, intent).setup().get();
        assertTrue(panel.isFinishing());
    }

    @Test
    public void theTestScreenLoginReportsTheUnverifiedSdk() {
        QualerixTestActivity screen = Robolectric.buildActivity(QualerixTestActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.qualerix_phone)).setText("13600000001");
        screen.findViewById(R.id.qualerix_login).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("登录失败:QualerixMobileSDK.account == null", ShadowToast.getTextOfLatestToast());
    }
}

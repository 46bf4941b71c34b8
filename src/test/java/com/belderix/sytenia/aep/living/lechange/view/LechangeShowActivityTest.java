package com.belderix.sytenia.aep.living.lechange.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.belderix.sytenia.aep.living.AppApplication;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belderix.sytenia.aep.living.lechange.view.fragment.MediaPlayOnlineFragment;
import com.lechange.demo.business.Business;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A bound Lechange camera opens in the live fragment; a tap goes full screen and back leaves it first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class LechangeShowActivityTest {

    @Test
    public void aBoundCameraPlaysLiveAndBackLeavesFullScreenFirst() {
        Business.getInstance().bindDevice("SN1", "", new Handler(Looper.getMainLooper()), RuntimeEnvironment.getApplication());
        UserDevicesBean device = new UserDevicesBean();
        device.setIotId("SN1");
        device.setNickName("Door camera");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LechangeShowActivity.class)
                .putExtra("device_info", device)
                .putExtra("TYPE", LechangeShowActivity.IS_VIDEO_ONLINE);
        ActivityController<LechangeShowActivity> controller = Robolectric.buildActivity(LechangeShowActivity.class, intent).setup();
        LechangeShowActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_content) instanceof MediaPlayOnlineFragment);
        assertEquals("SN1: live video", ((TextView) activity.findViewById(R.id.play_status)).getText().toString());

        activity.findViewById(R.id.play_window).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.title_bar).getVisibility());
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.title_bar).getVisibility());
        assertFalse(activity.isFinishing());
    }
}

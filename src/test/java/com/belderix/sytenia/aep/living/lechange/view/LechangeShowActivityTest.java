/*
 * Robolectric tests for the Lechange camera screens: live view with its full-screen toggle and
 * details page, the settings page's motion-alarm switch, and the alarm-plan editor. Each step
 * clicks a row, takes the intent that click started and builds that activity from it, so a test
 * walks a chain of screens in a fixed order. The settings tests first add a user to the inherited
 * server's state, map a token to it and store that token in shared prefs, then bind the camera
 * through Business before any page opens. Waits poll the main looper repeatedly, because answers
 * come from background work.
 */
package com.belderix.sytenia.aep.living.lechange.view;

import com.belderix.sytenia.aep.living.page.PageTests;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Switch;

import com.lechange.demo.business.entity.ChannelInfo;
import com.sytenia.stubserver.StubServer;
import com.sytenia.stubserver.StubState;

import java.util.function.BooleanSupplier;

import library.common.other.SharedPrefsUtil;

/** A bound Lechange camera: live view, its details, its settings (motion alarm) and its alarm plans on the stand-in back end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class LechangeShowActivityTest extends PageTests {
    /**
     * Polls up to 100 rounds of 50 ms looper idling plus a 50 ms sleep, about 10 s, before
     * failing; the sleep gives background threads time to post their answers before the next idle,
     * and the failure message carries the latest toast's text.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }

    /**
     * Builds and sets up the started class with the very intent that was started, so the extras
     * the previous page put in (such as device_info) reach it.
     */
    private static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> cls) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(cls, started).setup().get();
    }

    @Test
    public void aBoundCameraPlaysLiveAndBackLeavesFullScreenFirst() {
        // The camera is bound through Business before the page is built, under the same serial
        // that the device's iotId carries below.
        Business.getInstance().bindDevice("SN1", "", new Handler(Looper.getMainLooper()), RuntimeEnvironment.getApplication());
        UserDevicesBean device = new UserDevicesBean();
        device.setIotId("SN1");
        device.setNickName("Door camera");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LechangeShowActivity.class)
                .putExtra("device_info", device)
                .putExtra("TYPE", LechangeShowActivity.IS_VIDEO_ONLINE);
        ActivityController<LechangeShowActivity> controller = Robolectric.buildActivity(LechangeShowActivity.class, intent).setup();
        LechangeShowActivity activity = controller.get();
        // Runs what setup posted, such as the fragment transaction, before the page is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_content) instanceof MediaPlayOnlineFragment);
        assertEquals("SN1: live video", ((TextView) activity.findViewById(R.id.play_status)).getText().toString());

        // Tapping the play window enters full screen, hiding the title bar; the first back press
        // must only leave full screen, so the activity is not finishing afterwards.
        activity.findViewById(R.id.play_window).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.title_bar).getVisibility());
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.title_bar).getVisibility());
        assertFalse(activity.isFinishing());

        // the details of the channel shown
        activity.findViewById(R.id.actionbar_img).performClick();
        // The details page shows the serial as its identifier and the nickname from the passed
        // device.
        LechangeDeviceDetailActivity details = next(activity, LechangeDeviceDetailActivity.class);
        assertEquals("SN1", ((TextView) details.findViewById(R.id.tv_identify)).getText().toString());
        assertEquals("Door camera", ((TextView) details.findViewById(R.id.tv_nickname)).getText().toString());
    }

    @Test
    public void settingsSwitchTheMotionAlarmOnAndASavedPlanIsListed() throws Exception {
        // The token maps to this user in the server's state, and the same token is stored under
        // share_data/mToken for the pages' requests.
        StubState.User u = server.state.addUser("13900000001", "hash");
        server.state.tokens.put("token-lc", u.phone);
        SharedPrefsUtil.getInstance().putValue("share_data", "mToken", "token-lc");
        Business.getInstance().bindDevice("SN2", "", new Handler(Looper.getMainLooper()), RuntimeEnvironment.getApplication());
        // Kept to check afterwards that switching the alarm on reached the bound channel.
        ChannelInfo channel = Business.getInstance().getChannelBySN("SN2");
        UserDevicesBean device = new UserDevicesBean();
        device.setIotId("SN2");
        device.setNickName("Garden camera");
        LechangeDeviceSetActivity settings = Robolectric.buildActivity(LechangeDeviceSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LechangeDeviceSetActivity.class).putExtra("device_info", device)).setup().get();
        // The off label appearing means the settings page has loaded the alarm state.
        await(() -> "已关闭".equals(((TextView) settings.findViewById(R.id.tv_alarm_onoff)).getText().toString()));

        settings.findViewById(R.id.re_lechange_alarm_set).performClick();
        LechangeAlarmSetActivity alarm = next(settings, LechangeAlarmSetActivity.class);
        Switch motion = alarm.findViewById(R.id.btnSwitchMotionAlarm);
        // Marked pressed first, as a real touch leaves it before the click.
        motion.setPressed(true);
        motion.performClick();
        // The success toast marks the server's answer; only then is the channel's alarm status 1.
        await(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, channel.getAlarmStatus());

        // a new plan: every Monday, the whole day
        alarm.findViewById(R.id.actionbar_img).performClick();
        LechangeModifyAlarmPlan plan = next(alarm, LechangeModifyAlarmPlan.class);
        plan.findViewById(R.id.re_setWeekTime).performClick();
        LechangeWeekSelect week = next(plan, LechangeWeekSelect.class);
        ((CheckBox) week.findViewById(R.id.monday)).setChecked(true);
        week.findViewById(R.id.actionbar_right).performClick();
        // Robolectric does not hand results between activities by itself, so the week page's
        // result is delivered to the plan page by hand, against the plan page's pending request.
        shadowOf(plan).receiveResult(shadowOf(plan).getNextStartedActivityForResult().intent, shadowOf(week).getResultCode(), shadowOf(week).getResultIntent());
        // Cleared so that a timeout while saving reports only a toast from the save.
        ShadowToast.reset();
        plan.findViewById(R.id.actionbar_right).performClick();
        await(plan::isFinishing);

        // Called by hand because nothing resumes the alarm page again here; resuming is what
        // reloads the plan list.
        alarm.onResume();
        ListView plans = alarm.findViewById(R.id.montion_plan_list);
        await(() -> plans.getAdapter().getCount() == 1);
        // The saved rule's period is the chosen weekday, Monday.
        assertEquals("Monday", ((com.lechange.opensdk.api.bean.DeviceAlarmPlan.ResponseData.RulesElement) plans.getAdapter().getItem(0)).period);
    }

    @Test
    public void deletingAPlanThatIsNotSavedYetKeepsTheSavedPlans() throws Exception {
        // A separate phone, token and serial keep this test's user and camera apart from the other
        // settings test.
        StubState.User u = server.state.addUser("13900000004", "hash");
        server.state.tokens.put("token-lc4", u.phone);
        SharedPrefsUtil.getInstance().putValue("share_data", "mToken", "token-lc4");
        Business.getInstance().bindDevice("SN4", "", new Handler(Looper.getMainLooper()), RuntimeEnvironment.getApplication());
        UserDevicesBean device = new UserDevicesBean();
        device.setIotId("SN4");
        device.setNickName("Hall camera");
        LechangeDeviceSetActivity settings = Robolectric.buildActivity(LechangeDeviceSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LechangeDeviceSetActivity.class).putExtra("device_info", device)).setup().get();
        await(() -> "已关闭".equals(((TextView) settings.findViewById(R.id.tv_alarm_onoff)).getText().toString()));
        settings.findViewById(R.id.re_lechange_alarm_set).performClick();
        LechangeAlarmSetActivity alarm = next(settings, LechangeAlarmSetActivity.class);

        // a plan saved: every Monday
        alarm.findViewById(R.id.actionbar_img).performClick();
        LechangeModifyAlarmPlan plan = next(alarm, LechangeModifyAlarmPlan.class);
        plan.findViewById(R.id.re_setWeekTime).performClick();
        LechangeWeekSelect week = next(plan, LechangeWeekSelect.class);
        ((CheckBox) week.findViewById(R.id.monday)).setChecked(true);
        week.findViewById(R.id.actionbar_right).performClick();
        shadowOf(plan).receiveResult(shadowOf(plan).getNextStartedActivityForResult().intent, shadowOf(week).getResultCode(), shadowOf(week).getResultIntent());
        plan.findViewById(R.id.actionbar_right).performClick();
        await(plan::isFinishing);
        alarm.onResume();
        ListView plans = alarm.findViewById(R.id.montion_plan_list);
        await(() -> plans.getAdapter().getCount() == 1);

        // a new plan opened, then deleted before it was saved
        alarm.findViewById(R.id.actionbar_img).performClick();
        LechangeModifyAlarmPlan added = next(alarm, LechangeModifyAlarmPlan.class);
        // Delete on a plan that was opened but never saved, confirmed in the dialog that follows.
        added.findViewById(R.id.alarm_delete).performClick();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_button_confirm).performClick();
        await(added::isFinishing);

        alarm.onResume();
        // the list already shows one plan, so the reload's own answer is waited for: it closes its loading dialog
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
        // The count stays at one and the saved Monday plan is still first, so deleting the unsaved
        // plan removed nothing on the server.
        assertEquals(1, plans.getAdapter().getCount());
        assertEquals("Monday", ((com.lechange.opensdk.api.bean.DeviceAlarmPlan.ResponseData.RulesElement) plans.getAdapter().getItem(0)).period);
    }
}

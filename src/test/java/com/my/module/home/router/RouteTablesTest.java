/*
 * Checks that RouteUrl paths resolve through ARouter. An activity route starts
 * TransferSmallPackageActivity from a host activity, and a fragment route returns a DeviceFragment
 * instance.
 */
package com.my.module.home.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlara.module_device.DeviceFragment;
import com.my.module.home.view.activity.TransferSmallPackageActivity;
import com.my.mymvvm.common.constant.RouteUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = debug.HomeApplication.class)
public class RouteTablesTest {

    @Test
    public void routePathsReachTheirScreens() {
        // ARouter keeps the first Application it was started with, so the jump starts from an activity here.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        // Navigating through the activity makes the start show up on that activity's shadow.
        ARouter.getInstance().build(RouteUrl.Home.TransferSmallPackageActivity).navigation(activity);
        // Idling runs anything the navigation posted to the main looper before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransferSmallPackageActivity.class.getName(), started.getComponent().getClassName());

        // A fragment route, navigated without a context, returns the fragment object instead of
        // starting anything.
        Object tab = ARouter.getInstance().build(RouteUrl.Device.DeviceMainFragment).navigation();
        assertTrue(tab instanceof DeviceFragment);
        // Destroys the host activity now that both routes have been checked.
        controller.destroy();
    }
}

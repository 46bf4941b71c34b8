/*
 * Starts the splash debug application with the MMKV shadow. It checks that the application
 * registers itself as the base application and can use its store. It also checks that the activity
 * stack manager follows activities as they are created, finished and destroyed.
 */
package com.my.mymvvm.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.my.mymvvm.base.BaseApplication;
import com.my.mymvvm.base.utils.ActivityStackManager;
import com.my.mymvvm.base.utils.ShadowMMKV;
import com.my.mymvvm.base.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = debug.SplashApplication.class, shadows = ShadowMMKV.class)
public class CommonApplicationTest {

    @Test
    public void startsAsTheApplicationWithItsStore() {
        // Both the static field and getInstance point at the running application object.
        assertSame(RuntimeEnvironment.getApplication(), BaseApplication.application);
        assertSame(BaseApplication.application, BaseApplication.getInstance());
        SpUtils.Companion.getInstance().putString("start", "ok", "hy_sp");
        assertEquals("ok", SpUtils.Companion.getInstance().getString("start", null, "hy_sp"));
    }

    @Test
    public void tracksTheLiveActivities() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        // The most recently created activity is the current one.
        assertSame(second.get(), ActivityStackManager.INSTANCE.getCurrentActivity());

        // Finishing by the class Activity marks both activities, since both are plain Activity
        // instances.
        ActivityStackManager.INSTANCE.finishActivity(Activity.class);
        assertTrue(first.get().isFinishing());
        assertTrue(second.get().isFinishing());

        // Finishing alone leaves an activity tracked; destroying it removes it, making the earlier
        // one current, and once both are destroyed there is none.
        second.destroy();
        assertSame(first.get(), ActivityStackManager.INSTANCE.getCurrentActivity());
        first.destroy();
        assertNull(ActivityStackManager.INSTANCE.getCurrentActivity());
    }
}

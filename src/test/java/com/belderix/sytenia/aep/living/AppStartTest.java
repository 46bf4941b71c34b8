/*
 * Checks in one Robolectric test what starting the manifest's application must leave in place
 * before any screen runs. It checks that the shared application singletons point at the running
 * instance, that the touch proxy is installed and that the main screen's ARouter route resolves.
 * It then checks that the splash screen fills its label.
 */
package com.belderix.sytenia.aep.living;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belderix.sytenia.aep.living.page.ilopmain.MainActivity;
import com.belderix.sytenia.aep.living.page.main.SplashActivity;
import com.lorlara.module.splash.quarobex.OldSmartTouchImp;
import com.my.mymvvm.base.BaseApplication;
import com.my.mymvvm.common.proxy.TouchProxyHelper;
import com.sytenia.smarthome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The program's start through the manifest's application (AppApplication and its init), then the
 * shell's splash screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class AppStartTest {

    @Test
    public void applicationInitSetsTheProxiesAndRoutesAndTheSplashShows() {
        // Robolectric builds the application named in @Config before the test body runs.
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        // Code that reaches the context through this static field sees the same running instance.
        assertSame(RuntimeEnvironment.getApplication(), BaseApplication.application);
        assertSame(BaseApplication.application, DemoApplication.getInstance());
        // the touch proxies come from the app's manager, set before any screen runs
        assertTrue(TouchProxyHelper.Companion.getOldSmartProxy() instanceof OldSmartTouchImp);
        // the main screen's route is known to ARouter
        Postcard main = ARouter.getInstance().build("/model_oldsmarthome/MainActivity");
        // completion looks the path up in ARouter's loaded route table and fills in the postcard's
        // destination; without this call getDestination stays empty.
        LogisticsCenter.completion(main);
        assertEquals(MainActivity.class, main.getDestination());

        // setup() drives create, start, resume and visible, so the layout is inflated and bound
        // before it is read.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertFalse(((TextView) splash.findViewById(R.id.mAppName)).getText().toString().isEmpty());
    }
}

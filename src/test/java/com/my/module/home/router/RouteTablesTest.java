package com.my.module.home.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlara.module_device.DeviceFragment;
import com.my.module.home.view.activity.TransferSmallPackageActivity;
import com.my.mymvvm.common.constant.RouteUrl;
import com.my.mymvvm.common.helper.ARouterJumperHelperKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = debug.HomeApplication.class)
public class RouteTablesTest {

    @Test
    public void routePathsReachTheirScreens() {
        ARouterJumperHelperKt.JumpToTransferSmallPackageActivity();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TransferSmallPackageActivity.class.getName(), started.getComponent().getClassName());

        Object tab = ARouter.getInstance().build(RouteUrl.Device.DeviceMainFragment).navigation();
        assertTrue(tab instanceof DeviceFragment);
    }
}

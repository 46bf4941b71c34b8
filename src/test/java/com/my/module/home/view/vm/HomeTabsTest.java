/*
 * Checks the fragments MainViewModel builds from a new MainRepository, with no activity involved.
 * Each fragment is reduced to its class so that the list can be compared by type and order.
 */
package com.my.module.home.view.vm;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.lorlara.module_device.DeviceFragment;
import com.lorlara.module_hymain.HYMainFragment;
import com.lorlara.module_intellect.IntellectFragment;
import com.lorlara.module_my.MyFragment;
import com.lorlara.module_store.StoreFragment;
import com.my.module.home.view.repo.MainRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = debug.HomeApplication.class)
public class HomeTabsTest {

    /** The home screen's five bottom tabs come from their modules by route, in tab order. */
    @Test
    public void homeGetsItsTabsFromTheModulesByRoute() {
        List<Class<?>> tabs = new ArrayList<>();
        for (Fragment fragment : new MainViewModel(new MainRepository()).getFragments()) {
            tabs.add(fragment.getClass());
        }
        // List equality checks both the count and the order: home main, device, intellect, store,
        // my.
        assertEquals(Arrays.asList(HYMainFragment.class, DeviceFragment.class, IntellectFragment.class,
                StoreFragment.class, MyFragment.class), tabs);
    }
}

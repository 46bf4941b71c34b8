/*
 * Checks the lazy lookup of the splash touch proxy. The installed manager callback is asked by
 * name on the first get and registers an implementation. The later get returns that same object
 * without asking again.
 */
package com.my.mymvvm.common.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.lorlara.module.splash.quarobex.SplashTouchImp;
import com.my.mymvvm.common.proxy.splash_module.ISplashTouchProxy;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class TouchProxyHelperTest {

    @After
    public void tearDown() {
        // Clears the static manager so later tests do not run this test's callback.
        TouchProxyHelperKt.setTouchProxyManager(null);
    }

    @Test
    public void firstLookupAsksTheManagerByNameAndLaterOnesReuseTheProxy() {
        List<String> asked = new ArrayList<>();
        TouchProxyHelperKt.setTouchProxyManager(proxyName -> {
            asked.add(proxyName);
            // Only the splash proxy's name leads to an implementation being registered.
            if (proxyName.equals(TouchProxyName.Companion.getSplashProxy())) {
                TouchProxyHelper.Companion.setSplashProxy(new SplashTouchImp());
            }
        });

        ISplashTouchProxy first = TouchProxyHelper.Companion.getSplashProxy();
        ISplashTouchProxy again = TouchProxyHelper.Companion.getSplashProxy();

        assertSame(first, again);
        assertEquals(1, asked.size());
        // The name the manager is asked for is the string splashProxy.
        assertEquals("splashProxy", asked.get(0));
    }
}

package com.my.mymvvm.common;

import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import com.my.mymvvm.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = debug.SplashApplication.class, shadows = com.my.mymvvm.base.utils.ShadowMMKV.class)
public class CommonApplicationTest {

    @Test
    public void startsAsTheApplication() {
        assertSame(RuntimeEnvironment.getApplication(), BaseApplication.application);
    }
}

/*
 * Builds j with the application context and a callback that bumps an AtomicInteger. The test
 * expects the callback not to have run after a("m1,m2") and a drained main looper. It expects the
 * callback to run exactly once after handleMessage gets the message from
 * MessageUtil.getMessage(11005, 0).
 */
package com.tuya.smart.ipc.messagecenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.tuya.smart.camera.utils.MessageUtil;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Deleting camera messages: the photo screen closes only when the cloud confirms the delete. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageDeletePresenterTest {

    @Test
    public void theScreenClosesOnlyOnAConfirmedDelete() {
        AtomicInteger finished = new AtomicInteger();
        j presenter = new j(RuntimeEnvironment.getApplication(), finished::incrementAndGet);

        presenter.a("m1,m2");
        // Idling runs all work queued on the main thread so far, so a zero count shows the call
        // alone did not trigger the callback.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, finished.get());

        presenter.handleMessage(MessageUtil.getMessage(11005, 0));
        assertEquals(1, finished.get());
    }
}

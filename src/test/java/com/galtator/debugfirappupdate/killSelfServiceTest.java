/*
 * Checks killSelfService in two cases. Started with a Delayed time and a PackageName, it starts
 * that package's launch activity once the delay has passed and then stops itself. Started with a
 * null intent, it stops without crashing. Time is moved on by idling the main looper for set
 * durations.
 */
package com.galtator.debugfirappupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class killSelfServiceTest {

    @Test
    public void relaunchesTheAppAfterTheDelayAndStops() {
        Application app = RuntimeEnvironment.getApplication();
        Intent start = new Intent(app, killSelfService.class)
                .putExtra("Delayed", 1500L)
                .putExtra("PackageName", app.getPackageName());
        killSelfService service = Robolectric.buildService(killSelfService.class, start).create().startCommand(0, 1).get();

        // 1400 ms is short of the 1500 ms delay, so nothing has started and the service is still
        // running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertTrue(!shadowOf(service).isStoppedBySelf());

        // 100 ms more reaches 1500 ms, so the launch intent appears and the service stops itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent relaunch = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), relaunch.getComponent());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void restartWithNullIntentStopsWithoutCrashing() {
        // A sticky service restarted by the system after its process was killed gets a null intent.
        killSelfService service = Robolectric.buildService(killSelfService.class).create().get();
        // Null intent with start id 2; after 3000 ms of looper time, the service must have stopped
        // itself.
        service.onStartCommand(null, 0, 2);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}

/*
 * Checks how DeviceProcessQueue orders tasks and when a failure stops the rest. Each Step records
 * its name in ran when SubWork runs, then reports success or failure at once. Its callback writes
 * "name ok" or "name failed" into results. run() builds a queue on a fresh FragmentActivity with
 * the given tasks and pumps the main looper until the executor listener fires. The tests compare
 * ran and results with what each task's priority and interruptStop flag should give.
 */
package library.common.queueutils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import library.common.queueutils.Interfaces.ITask;
import library.common.queueutils.Interfaces.OnExcTodoCallBack;
import library.common.queueutils.abstracts.BasicTask;
import library.common.queueutils.contant.DevicePriority;
import library.common.queueutils.queue.DeviceProcessQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceProcessQueueTest {

    /**
     * Synchronized lists, because SubWork and the callbacks may run off the test thread.
     */
    private final List<String> ran = Collections.synchronizedList(new ArrayList<>());
    private final List<String> results = Collections.synchronizedList(new ArrayList<>());
    /**
     * Counts executor-listener calls; run() waits for the first, and each test expects exactly
     * one.
     */
    private final AtomicInteger finished = new AtomicInteger();

    /** A device step that succeeds or fails at once. */
    private class Step extends BasicTask {
        final String name;
        final DevicePriority priority;
        final boolean ok;
        final boolean stopOnFailure;

        Step(String name, DevicePriority priority, boolean ok, boolean stopOnFailure) {
            // The anonymous callback uses the constructor parameter name, not the field, because
            // the field is not yet assigned while super() runs.
            super(new OnExcTodoCallBack() {
                @Override public void onFaild(String message) { results.add(name + " failed"); }
                @Override public void onSuccess(String message) { results.add(name + " ok"); }
                @Override public void onStartBind(String message) { }
            });
            this.name = name;
            this.priority = priority;
            this.ok = ok;
            this.stopOnFailure = stopOnFailure;
        }

        @Override
        public void SubWork(ObservableEmitter<ITask> emitter) {
            ran.add(name);
            if (ok) {
                onSuccessDo(emitter, null, postEvent(name));
            } else {
                onFaildDo(emitter, null);
            }
        }

        @Override
        public DevicePriority getDevicePriority() {
            return priority;
        }

        @Override
        public boolean interruptStop() {
            // The second test expects true to halt the tasks after a failing one, and false to let
            // the queue go on.
            return stopOnFailure;
        }
    }

    /**
     * Each call builds a new activity and queue, but finished and the lists belong to the test
     * instance. The queue is expected to start on build(). The loop idles the main looper every 10
     * ms until the listener has fired or 10 seconds pass, so a stalled queue fails the asserts
     * instead of hanging.
     */
    private void run(ITask... tasks) throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DeviceProcessQueue.Builder builder = new DeviceProcessQueue.Builder(activity)
                .setOnExecutorListener(finished::incrementAndGet);
        for (ITask task : tasks) {
            builder.addITask(task);
        }
        builder.build();
        long end = System.currentTimeMillis() + 10000;
        while (finished.get() < 1 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void tasksRunByPriorityThenInTheOrderAdded() throws Exception {
        run(new Step("unbind-1", DevicePriority.DEFAULT, true, false),
                new Step("query", DevicePriority.QueryDeviceDetails, true, false),
                new Step("unbind-2", DevicePriority.DEFAULT, true, false),
                new Step("ali", DevicePriority.AliBindDevice, true, false));

        // query and ali come first, then the two DEFAULT steps in the order added. unbind-1 stays
        // ahead of unbind-2 even though query was added between them.
        assertEquals(Arrays.asList("query", "ali", "unbind-1", "unbind-2"), ran);
        assertEquals(1, finished.get());
    }

    @Test
    public void aFailureStopsTheRestOnlyWhenTheTaskAsksForIt() throws Exception {
        run(new Step("a", DevicePriority.OwnBgBind, false, false),
                new Step("b", DevicePriority.DeviceUnBind, false, true),
                new Step("c", DevicePriority.DEFAULT, true, false));

        // a fails with interruptStop false, so b still runs. b fails with true, so c never runs,
        // yet the listener still fires once.
        assertEquals(Arrays.asList("a", "b"), ran);
        assertEquals(Arrays.asList("a failed", "b failed"), results);
        assertEquals(1, finished.get());
    }
}

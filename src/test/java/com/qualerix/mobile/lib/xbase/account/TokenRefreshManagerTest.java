/*
 * Exercises the static state TokenRefreshManager keeps between calls: currentNode, which holds the
 * refresh in progress, and refreshQueue, which holds the requests waiting behind it. Each test
 * sets that state directly, calls enqueueRefresh or onRefreshSucceed, and reads what the callbacks
 * received. tearDown resets both fields so that one test's queue never reaches the next.
 */
package com.qualerix.mobile.lib.xbase.account;

import android.app.Application;
import android.os.Looper;

import com.qualerix.mobile.lib.xbase.account.callback.IRefreshTokenCallback;
import com.qualerix.mobile.lib.xbase.account.event.EventRefreshNode;
import com.qualerix.mobile.lib.xbase.account.event.RefreshSucceedEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TokenRefreshManagerTest {

    @After
    public void tearDown() {
        // The queue and the node are static, so without this reset the next test would start with
        // leftovers.
        TokenRefreshManager.refreshQueue.clear();
        TokenRefreshManager.currentNode.set(null);
    }

    @Test
    public void aRefreshAskedForWhenTheQueueIsFullIsToldItFailed() {
        List<String> failures = new ArrayList<>();
        IRefreshTokenCallback callback = new IRefreshTokenCallback() {
            @Override
            public void onRefreshTokenFailed(String errorCode, String errorMsg) {
                failures.add(errorCode + " " + errorMsg);
            }

            @Override
            public void onRefreshTokenSucceed() {
            }
        };
        // One refresh is running, so every request waits in the queue.
        TokenRefreshManager.currentNode.set(new EventRefreshNode("running", callback));
        // 101 requests against a queue that holds 100: the first 100 are queued and the 101st is
        // refused.
        for (int i = 0; i < 101; i++) {
            TokenRefreshManager.getInstance().enqueueRefresh("token-" + i, callback);
        }

        assertEquals(100, TokenRefreshManager.refreshQueue.size());
        assertEquals(1, failures.size());
        // The refused caller gets code -1 and message REFRESH_FAILED through its own callback.
        assertEquals("-1 REFRESH_FAILED", failures.get(0));
    }

    @Test
    public void aSucceededRefreshTellsEachWaitingCallerOnceWithOneCallbackQueuedAtATime() throws InterruptedException {
        List<String> succeeded = new ArrayList<>();
        List<Boolean> nothingElseQueued = new ArrayList<>();
        // A running node with no callback, so only the two queued nodes can hear of the success.
        TokenRefreshManager.currentNode.set(new EventRefreshNode("running", null));
        for (String token : new String[]{"b", "c"}) {
            TokenRefreshManager.refreshQueue.offer(new EventRefreshNode(token, new IRefreshTokenCallback() {
                @Override
                public void onRefreshTokenFailed(String errorCode, String errorMsg) {
                }

                @Override
                public void onRefreshTokenSucceed() {
                    succeeded.add(token);
                    // isIdle() being true means nothing else was waiting on the main looper when
                    // this callback ran, so the callbacks are posted one at a time.
                    nothingElseQueued.add(shadowOf(Looper.getMainLooper()).isIdle());
                }
            }));
        }

        // The success event is handled off the main thread, as EventBus delivers it.
        Thread handling = new Thread(() ->
                TokenRefreshManager.getInstance().onRefreshSucceed(new RefreshSucceedEvent()));
        handling.start();
        // Gives the handling thread time to post before the looper is first idled.
        Thread.sleep(100);
        // Each round runs whatever the handling thread has posted so far, for up to 200 rounds of
        // 10 ms or until the thread ends.
        for (int i = 0; i < 200 && handling.isAlive(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // The callbacks run in queue order, b then c, each of them once.
        assertEquals(Arrays.asList("b", "c"), succeeded);
        assertEquals(Arrays.asList(true, true), nothingElseQueued);
    }
}

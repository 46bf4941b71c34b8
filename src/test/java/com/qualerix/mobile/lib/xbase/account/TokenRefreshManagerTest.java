package com.qualerix.mobile.lib.xbase.account;

import android.app.Application;

import com.qualerix.mobile.lib.xbase.account.callback.IRefreshTokenCallback;
import com.qualerix.mobile.lib.xbase.account.event.EventRefreshNode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TokenRefreshManagerTest {

    @After
    public void tearDown() {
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
        for (int i = 0; i < 101; i++) {
            TokenRefreshManager.getInstance().enqueueRefresh("token-" + i, callback);
        }

        assertEquals(100, TokenRefreshManager.refreshQueue.size());
        assertEquals(1, failures.size());
        assertEquals("-1 REFRESH_FAILED", failures.get(0));
    }
}

/*
 * Runs token refreshes one at a time. enqueueRefresh queues a node and, when none is current,
 * makes the oldest queued node current and posts it on EventBus; onStartToRefresh then calls
 * RKAccountCenter.refreshToken for it. RefreshFailedEvent moves on to the next queued node.
 * RefreshSucceedEvent runs the queued callbacks on the main thread and leaves the manager idle.
 * The queue and the current node are static and shared with RefreshCallbackRunner.
 */
package com.qualerix.mobile.lib.xbase.account;

import android.os.Handler;
import android.os.Looper;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.account.callback.IRefreshTokenCallback;
import com.qualerix.mobile.lib.xbase.account.event.EventRefreshNode;
import com.qualerix.mobile.lib.xbase.account.event.RefreshFailedEvent;
import com.qualerix.mobile.lib.xbase.account.event.RefreshSucceedEvent;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

class TokenRefreshManager {
    private static volatile TokenRefreshManager instance;

    /**
     * Holds at most 100 waiting nodes; a rejected offer is reported to the caller as
     * REFRESH_FAILED.
     */
    static final LinkedBlockingQueue<EventRefreshNode> refreshQueue = new LinkedBlockingQueue<>(100);

    /**
     * Null means no refresh is in flight, which is the only state in which enqueueRefresh starts
     * one.
     */
    static final AtomicReference<EventRefreshNode> currentNode = new AtomicReference<>();

    /**
     * Only enqueueRefresh takes it, so two callers cannot both see an idle state and start two
     * refreshes.
     */
    private final ReentrantLock lock = new ReentrantLock();

    private Handler handler = new Handler(Looper.getMainLooper());

    private TokenRefreshManager() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public static TokenRefreshManager getInstance() {
        if (instance == null) {
            synchronized (TokenRefreshManager.class) {
                if (instance == null) {
                    instance = new TokenRefreshManager();
                }
            }
        }
        return instance;
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onRefreshFailed(RefreshFailedEvent refreshFailedEvent) {
        if (refreshFailedEvent == null) {
            Logger.w("The event message is empty, so do nothing.");
            return;
        }

        // With nothing queued there is no other node to try, so the manager goes idle.
        if(refreshQueue.size() < 1){
            Logger.d("The refresh queue is empty. so do nothing.");
            currentNode.getAndSet(null);
            return;
        }

        Logger.d("The refresh failure message is received.");
        // Otherwise the next node becomes current and is posted, so onStartToRefresh retries with
        // its refresh token.
        currentNode.getAndSet(refreshQueue.poll());
        Logger.d("The CurrentLoginNode: "+currentNode.get());
        if (currentNode.get() != null) {
            Logger.d("The refresh failed and the RefreshQueue have some refreshNode, so send the refresh message.");
            EventBus.getDefault().post(currentNode.get());
            Logger.d("The RefreshQueue size: "+refreshQueue.size());
        }
    }

    /**
     * EventBus ASYNC mode never runs on the main thread, so waiting below for each main-thread
     * callback cannot deadlock.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onRefreshSucceed(RefreshSucceedEvent refreshSucceedEvent) {
        if (refreshSucceedEvent == null) {
            Logger.w("The event message is empty, so do nothing.");
            return;
        }

        if(refreshQueue.size() < 1){
            Logger.d("The refresh queue is empty. so do nothing.");
            currentNode.getAndSet(null);
            return;
        }

        Logger.d("The refresh succeed message is received.");
        // Each runner polls before calling. Example: current A, queue [B, C]. The first runner
        // polls B and calls it, the second polls C and calls it, and the third polls null, so the
        // loop stops after calling B and C.
        if (currentNode.get() == null) {
            Logger.d("The current refresh node is empty. so get refresh for the queue.");
            currentNode.getAndSet(refreshQueue.poll());
        }

        // Post success callbacks to the main thread one at a time, each waited for before the
        // next, until the queue has been drained.
        while (currentNode.get() !=null) {
            FutureTask<Void> callbackTask = new FutureTask<>(new RefreshCallbackRunner(this), null);
            handler.post(callbackTask);
            try {
                callbackTask.get();
            } catch (InterruptedException | ExecutionException e) {
                // A callback that threw, or an interrupted wait, still goes on to the next node.
            }
        }

        // Leaves the manager idle and drops anything queued in the meantime.
        currentNode.getAndSet(null);
        refreshQueue.clear();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onStartToRefresh(EventRefreshNode eventRefreshNode) {
        if (eventRefreshNode == null) {
            Logger.w("The event refresh is empty ,so poll the node from the queue and refresh.");
            return;
        }

        // A posted node with no current node is not refreshed. The failure event lets
        // onRefreshFailed pick the next node or go idle.
        if (currentNode.get() == null) {
            Logger.w("The Current RefreshNode is empty ,Send the refresh failed event.");
            EventBus.getDefault().post(new RefreshFailedEvent());
            return;
        }

        Logger.d("Start to refreshToken.");
        RKAccountCenter.getInstance().refreshToken(eventRefreshNode.getRefreshToken(), new RefreshNodeCallback(this));
    }

    void enqueueRefresh(String refreshToken, IRefreshTokenCallback refreshTokenCallback) {
        boolean ret = refreshQueue.offer(new EventRefreshNode(refreshToken, refreshTokenCallback));
        if (!ret) {
            Logger.w("The refresh queue is full, so can't add it.");
            refreshTokenCallback.onRefreshTokenFailed("-1", "REFRESH_FAILED");
            return;
        }

        Logger.d("The CurrentRefreshNode: "+currentNode.get());
        lock.lock();

        try {

            // A refresh is already running, so the new node waits for the success or failure
            // handler.
            if (currentNode.get() != null) {
                Logger.d("Now is the refresh token, so to wait.");
                return;
            }

            Logger.d("The Current refreshNode is empty ,Send the refresh message.");

            // The oldest waiting node is taken, which need not be the one just offered.
            EventRefreshNode node = refreshQueue.poll();
            if (node != null) {
                currentNode.getAndSet(node);
                EventBus.getDefault().post(node);
            }

            Logger.d("The RefreshQueue size: "+refreshQueue.size());
        } finally {
            lock.unlock();
        }
    }
}

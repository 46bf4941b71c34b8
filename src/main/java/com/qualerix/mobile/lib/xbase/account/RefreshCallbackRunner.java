/*
 * Runs on the main thread for TokenRefreshManager's success loop. Each run polls the next queued
 * node into the shared current node and calls its success callback. Once the queue is empty it
 * sets the current node to null, which ends the loop waiting on it.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.account.event.EventRefreshNode;

class RefreshCallbackRunner implements Runnable {

    final TokenRefreshManager tokenManager;

    RefreshCallbackRunner(TokenRefreshManager tokenManager) {
        this.tokenManager = tokenManager;
    }

    @Override
    public void run() {
        TokenRefreshManager.currentNode.getAndSet(TokenRefreshManager.refreshQueue.poll());
        if (TokenRefreshManager.currentNode.get() != null) {
            Logger.d("Call the is success callback.");
            TokenRefreshManager.currentNode.get().getCallback().onRefreshTokenSucceed();
        }
    }
}

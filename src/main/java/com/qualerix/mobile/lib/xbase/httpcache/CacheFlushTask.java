/*
 * Flushes a CacheBuffer's pending data as a Callable while holding the buffer's lock for the whole
 * call. If the buffer is full after the flush, it also clears the pending data and resets count to
 * zero.
 */
package com.qualerix.mobile.lib.xbase.httpcache;

import java.util.concurrent.Callable;

class CacheFlushTask implements Callable<Void> {

    final CacheBuffer buffer;

    CacheFlushTask(CacheBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public Void call() throws Exception {
        synchronized (buffer) {
            if (null == buffer.pending) {
                return null;
            }
            buffer.flushPending();
            if (buffer.isFull()) {
                buffer.clearPending();
                buffer.count = 0;
            }
            return null;
        }
    }
}

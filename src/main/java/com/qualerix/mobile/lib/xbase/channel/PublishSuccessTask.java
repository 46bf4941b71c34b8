/*
 * Runs on the UI thread and calls onSucceed on the callback of the listener's PublishTask.
 */
package com.qualerix.mobile.lib.xbase.channel;

class PublishSuccessTask implements Runnable {

        final PublishActionListener listener;

        PublishSuccessTask(PublishActionListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.task.callback.onSucceed();
        }
    }

/*
 * Runnable posted to the UI thread that forwards a failure code and message to the per-domain
 * callback, read through the dispatcher when it runs.
 */
package com.qualerix.mobile.lib.xbase.device;

class DefaultSkillFailureNotifier implements Runnable {
    final DefaultSkillDispatchCallback dispatcher;
    final String code;
    final String message;

    DefaultSkillFailureNotifier(DefaultSkillDispatchCallback dispatcher, String code, String message) {
        this.dispatcher = dispatcher;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        this.dispatcher.callback.onGetDefaultSkillByDomainFailed(this.code, this.message);
    }
}

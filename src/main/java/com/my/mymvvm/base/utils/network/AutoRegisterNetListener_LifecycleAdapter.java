/*
 * Routes lifecycle events to an AutoRegisterNetListener: ON_RESUME calls register, ON_PAUSE calls
 * unregister and ON_DESTROY calls clean. Every other event, and every onAny pass, does nothing.
 */
package com.my.mymvvm.base.utils.network;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AutoRegisterNetListener_LifecycleAdapter implements GeneratedAdapter {

    final AutoRegisterNetListener receiver;

    AutoRegisterNetListener_LifecycleAdapter(AutoRegisterNetListener receiver) {
        this.receiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The receiver has no any-event handler, so the onAny pass stops here.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // With a logger, the call runs only if the logger approves this name with call type 1;
            // with no logger it always runs.
            if (!hasLogger || logger.approveCall("register", 1)) {
                receiver.register();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("unregister", 1)) {
                receiver.unregister();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("clean", 1)) {
                receiver.clean();
            }
            return;
        }
    }
}

/*
 * Background task that starts the channel service and then registers the push channel, in that
 * order.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.xbase.channel.ChannelCenter;
import com.qualerix.mobile.lib.xbase.push.RKPushManager;

final class StartServicesRunnable implements Runnable {
    @Override
    public void run() {
        ChannelCenter.getInstance().startService();
        RKPushManager.getInstance().registerPushChannel();
    }
}

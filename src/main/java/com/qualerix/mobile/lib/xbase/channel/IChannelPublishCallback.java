/*
 * Receives a channel publish outcome as succeed or failed, with no data.
 */
package com.qualerix.mobile.lib.xbase.channel;

public interface IChannelPublishCallback {

    void onFailed();

    void onSucceed();
}

/*
 * Whether a device is online, offline or not yet known.
 */
package com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.models;

public enum FunDevStatus {
    STATUS_UNKNOWN,
    STATUS_ONLINE,
    STATUS_OFFLINE
}

/*
 * Declares the single call that injects dependencies into a BridgeActivity.
 */
package com.my.module.jsbridge.activity;

public interface BridgeActivity_GeneratedInjector {
  void injectBridgeActivity(BridgeActivity bridgeActivity);
}

/*
 * Creates a BridgeCenter for Dagger from a BridgeWebView and a BridgePlugin. Each get call takes
 * both from their providers, the web view first. create stores the providers without resolving
 * them, so neither is requested until get runs.
 */
package com.my.module.jsbridge.jsbridge;

import com.jsbridge.BridgeWebView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BridgeCenter_Factory implements Factory<BridgeCenter> {
  private final Provider<BridgeWebView> mBridgeWebViewProvider;

  private final Provider<BridgePlugin> bridgePluginProvider;

  public BridgeCenter_Factory(Provider<BridgeWebView> mBridgeWebViewProvider,
      Provider<BridgePlugin> bridgePluginProvider) {
    this.mBridgeWebViewProvider = mBridgeWebViewProvider;
    this.bridgePluginProvider = bridgePluginProvider;
  }

  @Override
  public BridgeCenter get() {
    return newInstance(mBridgeWebViewProvider.get(), bridgePluginProvider.get());
  }

  public static BridgeCenter_Factory create(Provider<BridgeWebView> mBridgeWebViewProvider,
      Provider<BridgePlugin> bridgePluginProvider) {
    return new BridgeCenter_Factory(mBridgeWebViewProvider, bridgePluginProvider);
  }

  /**
   * Arguments are passed in the BridgeCenter constructor's order, web view then plugin.
   */
  public static BridgeCenter newInstance(BridgeWebView mBridgeWebView,
      BridgePlugin bridgePlugin) {
    return new BridgeCenter(mBridgeWebView, bridgePlugin);
  }
}

/*
 * Builds a BaseBridgeRepository for Dagger by calling the no-argument constructor and then setting
 * its public-API and API fields through the members injector. The fields are assigned only after
 * construction, so the constructor cannot use them. Each get takes fresh values from both
 * providers, while create stores the providers without calling them.
 */
package com.my.module.jsbridge.jsbridge;

import com.my.module.jsbridge.jsbridge.net.BridgeApiService;
import com.my.module.jsbridge.jsbridge.net.BridgeNoBaseUrlRequest;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseBridgeRepository_Factory implements Factory<BaseBridgeRepository> {
  private final Provider<BridgeNoBaseUrlRequest> mPubApiProvider;

  private final Provider<BridgeApiService> mApiProvider;

  public BaseBridgeRepository_Factory(Provider<BridgeNoBaseUrlRequest> mPubApiProvider,
      Provider<BridgeApiService> mApiProvider) {
    this.mPubApiProvider = mPubApiProvider;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public BaseBridgeRepository get() {
    BaseBridgeRepository instance = newInstance();
    BaseBridgeRepository_MembersInjector.injectMPubApi(instance, mPubApiProvider.get());
    BaseBridgeRepository_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static BaseBridgeRepository_Factory create(
      Provider<BridgeNoBaseUrlRequest> mPubApiProvider, Provider<BridgeApiService> mApiProvider) {
    return new BaseBridgeRepository_Factory(mPubApiProvider, mApiProvider);
  }

  /**
   * Static, so a caller that needs a bare, uninjected repository can skip the providers.
   */
  public static BaseBridgeRepository newInstance() {
    return new BaseBridgeRepository();
  }
}

/*
 * Sets the two API fields of a BaseBridgeRepository, or of a subclass such as BridgeRepository,
 * after construction. The static injectMPubApi and injectMApi write straight to fields reachable
 * from this package. Both repository factories and BridgeRepository's injector reuse them.
 * injectMembers pulls one value from each provider and applies them in that order.
 */
package com.my.module.jsbridge.jsbridge;

import com.my.module.jsbridge.jsbridge.net.BridgeApiService;
import com.my.module.jsbridge.jsbridge.net.BridgeNoBaseUrlRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseBridgeRepository_MembersInjector implements MembersInjector<BaseBridgeRepository> {
  private final Provider<BridgeNoBaseUrlRequest> mPubApiProvider;

  private final Provider<BridgeApiService> mApiProvider;

  public BaseBridgeRepository_MembersInjector(Provider<BridgeNoBaseUrlRequest> mPubApiProvider,
      Provider<BridgeApiService> mApiProvider) {
    this.mPubApiProvider = mPubApiProvider;
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<BaseBridgeRepository> create(
      Provider<BridgeNoBaseUrlRequest> mPubApiProvider, Provider<BridgeApiService> mApiProvider) {
    return new BaseBridgeRepository_MembersInjector(mPubApiProvider, mApiProvider);
  }

  @Override
  public void injectMembers(BaseBridgeRepository instance) {
    injectMPubApi(instance, mPubApiProvider.get());
    injectMApi(instance, mApiProvider.get());
  }

  /**
   * Stores the value as given, with no null check.
   */
  public static void injectMPubApi(BaseBridgeRepository instance,
      BridgeNoBaseUrlRequest mPubApi) {
    instance.mPubApi = mPubApi;
  }

  public static void injectMApi(BaseBridgeRepository instance, BridgeApiService mApi) {
    instance.mApi = mApi;
  }
}

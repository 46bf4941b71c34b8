/*
 * Injects the two API fields into a BridgeRepository that already exists, for objects the factory
 * did not create. injectMembers reads one value from each provider per call. It writes them
 * through the base repository's static injectors, the public API first and then the other.
 */
package com.my.module.jsbridge.activity;

import com.my.module.jsbridge.jsbridge.BaseBridgeRepository_MembersInjector;
import com.my.module.jsbridge.jsbridge.net.BridgeApiService;
import com.my.module.jsbridge.jsbridge.net.BridgeNoBaseUrlRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BridgeRepository_MembersInjector implements MembersInjector<BridgeRepository> {
  private final Provider<BridgeNoBaseUrlRequest> mPubApiProvider;

  private final Provider<BridgeApiService> mApiProvider;

  public BridgeRepository_MembersInjector(Provider<BridgeNoBaseUrlRequest> mPubApiProvider,
      Provider<BridgeApiService> mApiProvider) {
    this.mPubApiProvider = mPubApiProvider;
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<BridgeRepository> create(
      Provider<BridgeNoBaseUrlRequest> mPubApiProvider, Provider<BridgeApiService> mApiProvider) {
    return new BridgeRepository_MembersInjector(mPubApiProvider, mApiProvider);
  }

  /**
   * Calling this again on the same instance overwrites both fields with fresh provider results.
   */
  @Override
  public void injectMembers(BridgeRepository instance) {
    BaseBridgeRepository_MembersInjector.injectMPubApi(instance, mPubApiProvider.get());
    BaseBridgeRepository_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}

/*
 * Builds a BridgeRepository for Dagger. get creates a bare instance with the no-argument
 * constructor, then fills its two API fields through BaseBridgeRepository_MembersInjector, so
 * those fields live on the base repository type. Each get asks both providers again, while create
 * only wraps the providers without resolving them.
 */
package com.my.module.jsbridge.activity;

import com.my.module.jsbridge.jsbridge.BaseBridgeRepository_MembersInjector;
import com.my.module.jsbridge.jsbridge.net.BridgeApiService;
import com.my.module.jsbridge.jsbridge.net.BridgeNoBaseUrlRequest;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BridgeRepository_Factory implements Factory<BridgeRepository> {
  private final Provider<BridgeNoBaseUrlRequest> mPubApiProvider;

  private final Provider<BridgeApiService> mApiProvider;

  public BridgeRepository_Factory(Provider<BridgeNoBaseUrlRequest> mPubApiProvider,
      Provider<BridgeApiService> mApiProvider) {
    this.mPubApiProvider = mPubApiProvider;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public BridgeRepository get() {
    // Construction must come first because both fields are set on the returned object afterwards.
    BridgeRepository instance = newInstance();
    BaseBridgeRepository_MembersInjector.injectMPubApi(instance, mPubApiProvider.get());
    BaseBridgeRepository_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static BridgeRepository_Factory create(
      Provider<BridgeNoBaseUrlRequest> mPubApiProvider, Provider<BridgeApiService> mApiProvider) {
    return new BridgeRepository_Factory(mPubApiProvider, mApiProvider);
  }

  /**
   * Static, so a caller can get an uninjected repository without building a factory.
   */
  public static BridgeRepository newInstance() {
    return new BridgeRepository();
  }
}

/*
 * Creates a BridgeViewModel for Dagger by pulling one BaseBridgeRepository from its provider and
 * passing it to the constructor. The dependency is typed as the base class, so any binding of that
 * type, such as a BridgeRepository subclass instance, can be supplied.
 */
package com.my.module.jsbridge.activity;

import com.my.module.jsbridge.jsbridge.BaseBridgeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BridgeViewModel_Factory implements Factory<BridgeViewModel> {
  private final Provider<BaseBridgeRepository> mRepoProvider;

  public BridgeViewModel_Factory(Provider<BaseBridgeRepository> mRepoProvider) {
    this.mRepoProvider = mRepoProvider;
  }

  @Override
  public BridgeViewModel get() {
    return newInstance(mRepoProvider.get());
  }

  public static BridgeViewModel_Factory create(Provider<BaseBridgeRepository> mRepoProvider) {
    return new BridgeViewModel_Factory(mRepoProvider);
  }

  /**
   * Static, so a caller already holding a repository can build the view model directly.
   */
  public static BridgeViewModel newInstance(BaseBridgeRepository mRepo) {
    return new BridgeViewModel(mRepo);
  }
}

/*
 * Creates a BaseBridgeViewModel for Dagger by taking one BaseBridgeRepository from its provider on
 * each get and passing it to the constructor. create only stores the provider.
 */
package com.my.module.jsbridge.jsbridge;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseBridgeViewModel_Factory implements Factory<BaseBridgeViewModel> {
  private final Provider<BaseBridgeRepository> mRepoProvider;

  public BaseBridgeViewModel_Factory(Provider<BaseBridgeRepository> mRepoProvider) {
    this.mRepoProvider = mRepoProvider;
  }

  @Override
  public BaseBridgeViewModel get() {
    return newInstance(mRepoProvider.get());
  }

  public static BaseBridgeViewModel_Factory create(
      Provider<BaseBridgeRepository> mRepoProvider) {
    return new BaseBridgeViewModel_Factory(mRepoProvider);
  }

  /**
   * Usable directly when a repository is already at hand, bypassing the provider.
   */
  public static BaseBridgeViewModel newInstance(BaseBridgeRepository mRepo) {
    return new BaseBridgeViewModel(mRepo);
  }
}

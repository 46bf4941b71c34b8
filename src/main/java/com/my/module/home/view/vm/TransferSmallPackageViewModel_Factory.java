/*
 * Creates TransferSmallPackageViewModel by passing its constructor a
 * TransferSmallPackageRepository taken from mRepProvider. newInstance accepts the repository
 * directly for callers that already have one.
 */
package com.my.module.home.view.vm;

import com.my.module.home.view.repo.TransferSmallPackageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferSmallPackageViewModel_Factory implements Factory<TransferSmallPackageViewModel> {
  private final Provider<TransferSmallPackageRepository> mRepProvider;

  public TransferSmallPackageViewModel_Factory(
      Provider<TransferSmallPackageRepository> mRepProvider) {
    this.mRepProvider = mRepProvider;
  }

  @Override
  public TransferSmallPackageViewModel get() {
    // No instance is cached here: each get builds a new view model, and the provider is asked for
    // a repository every time.
    return newInstance(mRepProvider.get());
  }

  public static TransferSmallPackageViewModel_Factory create(
      Provider<TransferSmallPackageRepository> mRepProvider) {
    return new TransferSmallPackageViewModel_Factory(mRepProvider);
  }

  public static TransferSmallPackageViewModel newInstance(
      TransferSmallPackageRepository mRep) {
    return new TransferSmallPackageViewModel(mRep);
  }
}

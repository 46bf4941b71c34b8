/*
 * Builds TransferSmallPackageRepository with its no-argument constructor and then sets mApi
 * through TransferSmallPackageRepository_MembersInjector. Every get creates a new repository and
 * asks the provider for a fresh HomeApiService.
 */
package com.my.module.home.view.repo;

import com.my.module.home.net.HomeApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferSmallPackageRepository_Factory implements Factory<TransferSmallPackageRepository> {
  private final Provider<HomeApiService> mApiProvider;

  public TransferSmallPackageRepository_Factory(Provider<HomeApiService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public TransferSmallPackageRepository get() {
    TransferSmallPackageRepository instance = newInstance();
    // Injection follows construction, so mApi is still null inside the constructor.
    TransferSmallPackageRepository_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static TransferSmallPackageRepository_Factory create(
      Provider<HomeApiService> mApiProvider) {
    return new TransferSmallPackageRepository_Factory(mApiProvider);
  }

  /**
   * newInstance skips injection, so a caller using it directly gets a repository whose mApi is
   * still unset.
   */
  public static TransferSmallPackageRepository newInstance() {
    return new TransferSmallPackageRepository();
  }
}

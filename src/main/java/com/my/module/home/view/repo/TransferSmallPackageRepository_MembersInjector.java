/*
 * Sets TransferSmallPackageRepository's mApi field. injectMembers draws the value from the held
 * provider, and the static injectMApi takes it directly; TransferSmallPackageRepository_Factory
 * uses the static path right after construction.
 */
package com.my.module.home.view.repo;

import com.my.module.home.net.HomeApiService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class TransferSmallPackageRepository_MembersInjector implements MembersInjector<TransferSmallPackageRepository> {
  private final Provider<HomeApiService> mApiProvider;

  public TransferSmallPackageRepository_MembersInjector(Provider<HomeApiService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<TransferSmallPackageRepository> create(
      Provider<HomeApiService> mApiProvider) {
    return new TransferSmallPackageRepository_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(TransferSmallPackageRepository instance) {
    // The provider is asked on every call, so a second injection of the same instance replaces
    // mApi with whatever the provider returns then.
    injectMApi(instance, mApiProvider.get());
  }

  @InjectedFieldSignature("com.my.module.home.view.repo.TransferSmallPackageRepository.mApi")
  public static void injectMApi(TransferSmallPackageRepository instance, HomeApiService mApi) {
    // The field is assigned directly, which requires mApi to be non-private; null is accepted
    // unchecked.
    instance.mApi = mApi;
  }
}

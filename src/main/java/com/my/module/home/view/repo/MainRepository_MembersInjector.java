/*
 * Sets MainRepository's mApi field. injectMembers takes the value from the stored provider, while
 * the static injectMApi takes the value it is given and is also what MainRepository_Factory calls.
 */
package com.my.module.home.view.repo;

import com.my.module.home.net.HomeApiService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MainRepository_MembersInjector implements MembersInjector<MainRepository> {
  private final Provider<HomeApiService> mApiProvider;

  public MainRepository_MembersInjector(Provider<HomeApiService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<MainRepository> create(Provider<HomeApiService> mApiProvider) {
    return new MainRepository_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(MainRepository instance) {
    // The provider is asked on every call, so injecting the same instance again overwrites mApi.
    injectMApi(instance, mApiProvider.get());
  }

  @InjectedFieldSignature("com.my.module.home.view.repo.MainRepository.mApi")
  public static void injectMApi(MainRepository instance, HomeApiService mApi) {
    // The field is written directly, so mApi must not be private; a null value is stored as given.
    instance.mApi = mApi;
  }
}

/*
 * Builds MainRepository in two steps: the no-argument constructor, then setting mApi from the
 * provider through MainRepository_MembersInjector. Each get returns a new instance.
 */
package com.my.module.home.view.repo;

import com.my.module.home.net.HomeApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainRepository_Factory implements Factory<MainRepository> {
  private final Provider<HomeApiService> mApiProvider;

  public MainRepository_Factory(Provider<HomeApiService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public MainRepository get() {
    MainRepository instance = newInstance();
    // mApi is set only after construction, so it is still null while the MainRepository
    // constructor runs.
    MainRepository_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static MainRepository_Factory create(Provider<HomeApiService> mApiProvider) {
    return new MainRepository_Factory(mApiProvider);
  }

  public static MainRepository newInstance() {
    return new MainRepository();
  }
}

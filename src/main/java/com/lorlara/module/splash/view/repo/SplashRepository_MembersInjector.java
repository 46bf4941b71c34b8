/*
 * Fills the mApi field of an existing SplashRepository with a SplashApiService from the provider;
 * the static injectMApi lets the factory set the field without creating an injector instance.
 */
package com.lorlara.module.splash.view.repo;

import com.lorlara.module.splash.net.SplashApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashRepository_MembersInjector implements MembersInjector<SplashRepository> {
  private final Provider<SplashApiService> mApiProvider;

  public SplashRepository_MembersInjector(Provider<SplashApiService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<SplashRepository> create(
      Provider<SplashApiService> mApiProvider) {
    return new SplashRepository_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(SplashRepository instance) {
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectMApi(SplashRepository instance, SplashApiService mApi) {
    // Writes the field directly, so mApi must be visible to this class; calling this again
    // replaces the earlier service without any check.
    instance.mApi = mApi;
  }
}

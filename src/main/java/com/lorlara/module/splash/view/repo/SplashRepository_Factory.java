/*
 * Builds a SplashRepository for Dagger through its no-argument constructor, then sets its mApi
 * field from the SplashApiService provider through SplashRepository_MembersInjector.
 */
package com.lorlara.module.splash.view.repo;

import com.lorlara.module.splash.net.SplashApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashRepository_Factory implements Factory<SplashRepository> {
  private final Provider<SplashApiService> mApiProvider;

  public SplashRepository_Factory(Provider<SplashApiService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public SplashRepository get() {
    // Construction comes before injection, so mApi is still unset while the SplashRepository
    // constructor runs and must not be used there.
    SplashRepository instance = newInstance();
    SplashRepository_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static SplashRepository_Factory create(Provider<SplashApiService> mApiProvider) {
    return new SplashRepository_Factory(mApiProvider);
  }

  public static SplashRepository newInstance() {
    return new SplashRepository();
  }
}

/*
 * Builds a SplashViewModel for Dagger by taking a SplashRepository from the held provider and
 * passing it to the constructor. Each get() call asks the provider again and returns a new view
 * model.
 */
package com.lorlara.module.splash.view.vm;

import com.lorlara.module.splash.view.repo.SplashRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<SplashRepository> mRepProvider;

  public SplashViewModel_Factory(Provider<SplashRepository> mRepProvider) {
    this.mRepProvider = mRepProvider;
  }

  @Override
  public SplashViewModel get() {
    return newInstance(mRepProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<SplashRepository> mRepProvider) {
    return new SplashViewModel_Factory(mRepProvider);
  }

  /**
   * Static entry point for callers that already hold a repository, so no provider is needed.
   */
  public static SplashViewModel newInstance(SplashRepository mRep) {
    return new SplashViewModel(mRep);
  }
}

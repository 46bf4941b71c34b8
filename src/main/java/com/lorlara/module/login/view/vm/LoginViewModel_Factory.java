/*
 * Builds a LoginViewModel for Dagger by taking a LoginRepository from the held provider and
 * passing it to the constructor. Each get() call asks the provider again and returns a new view
 * model.
 */
package com.lorlara.module.login.view.vm;

import com.lorlara.module.login.view.repo.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginRepository> mRepProvider;

  public LoginViewModel_Factory(Provider<LoginRepository> mRepProvider) {
    this.mRepProvider = mRepProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(mRepProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginRepository> mRepProvider) {
    return new LoginViewModel_Factory(mRepProvider);
  }

  /**
   * Static entry point for callers that already hold a repository, so no provider is needed.
   */
  public static LoginViewModel newInstance(LoginRepository mRep) {
    return new LoginViewModel(mRep);
  }
}

/*
 * Builds RegisterAndResetPasswordRepository objects. get creates one with the no-argument
 * constructor and sets its mApi field through RegisterAndResetPasswordRepository_MembersInjector.
 * A new repository is made on every get call.
 */
package com.lorlara.module.login.view.repo;

import com.lorlara.module.login.net.LoginApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterAndResetPasswordRepository_Factory implements Factory<RegisterAndResetPasswordRepository> {
  private final Provider<LoginApiService> mApiProvider;

  public RegisterAndResetPasswordRepository_Factory(Provider<LoginApiService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public RegisterAndResetPasswordRepository get() {
    RegisterAndResetPasswordRepository instance = newInstance();
    // The provider is asked for a LoginApiService at each call, after the constructor has run.
    RegisterAndResetPasswordRepository_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static RegisterAndResetPasswordRepository_Factory create(
      Provider<LoginApiService> mApiProvider) {
    return new RegisterAndResetPasswordRepository_Factory(mApiProvider);
  }

  /**
   * Leaves mApi unset; only get returns a repository with its service in place.
   */
  public static RegisterAndResetPasswordRepository newInstance() {
    return new RegisterAndResetPasswordRepository();
  }
}

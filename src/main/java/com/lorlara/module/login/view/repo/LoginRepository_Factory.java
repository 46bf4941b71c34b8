/*
 * Builds LoginRepository objects. get creates one with the no-argument constructor, then fills its
 * mApi and mRegisterRep fields through the static setters of LoginRepository_MembersInjector. Both
 * providers are queried at every get, so each call returns a new repository holding whatever the
 * providers give at that moment.
 */
package com.lorlara.module.login.view.repo;

import com.lorlara.module.login.net.LoginApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<LoginApiService> mApiProvider;

  private final Provider<RegisterAndResetPasswordRepository> mRegisterRepProvider;

  public LoginRepository_Factory(Provider<LoginApiService> mApiProvider,
      Provider<RegisterAndResetPasswordRepository> mRegisterRepProvider) {
    this.mApiProvider = mApiProvider;
    this.mRegisterRepProvider = mRegisterRepProvider;
  }

  @Override
  public LoginRepository get() {
    // The constructor runs before either field is set, so code in LoginRepository's constructor
    // sees both fields still unset.
    LoginRepository instance = newInstance();
    LoginRepository_MembersInjector.injectMApi(instance, mApiProvider.get());
    LoginRepository_MembersInjector.injectMRegisterRep(instance, mRegisterRepProvider.get());
    return instance;
  }

  public static LoginRepository_Factory create(Provider<LoginApiService> mApiProvider,
      Provider<RegisterAndResetPasswordRepository> mRegisterRepProvider) {
    return new LoginRepository_Factory(mApiProvider, mRegisterRepProvider);
  }

  /**
   * Returns a bare repository with neither field set; use get for one that is fully wired.
   */
  public static LoginRepository newInstance() {
    return new LoginRepository();
  }
}

/*
 * Sets the two injected fields of an existing LoginRepository. injectMembers takes one value from
 * each provider and assigns mApi first, then mRegisterRep. The static setters do the same
 * assignment one field at a time, and LoginRepository_Factory calls them directly. Because the
 * fields are written directly, they must be visible within this package.
 */
package com.lorlara.module.login.view.repo;

import com.lorlara.module.login.net.LoginApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginRepository_MembersInjector implements MembersInjector<LoginRepository> {
  private final Provider<LoginApiService> mApiProvider;

  private final Provider<RegisterAndResetPasswordRepository> mRegisterRepProvider;

  public LoginRepository_MembersInjector(Provider<LoginApiService> mApiProvider,
      Provider<RegisterAndResetPasswordRepository> mRegisterRepProvider) {
    this.mApiProvider = mApiProvider;
    this.mRegisterRepProvider = mRegisterRepProvider;
  }

  public static MembersInjector<LoginRepository> create(Provider<LoginApiService> mApiProvider,
      Provider<RegisterAndResetPasswordRepository> mRegisterRepProvider) {
    return new LoginRepository_MembersInjector(mApiProvider, mRegisterRepProvider);
  }

  @Override
  public void injectMembers(LoginRepository instance) {
    // Each provider's get runs once per call, so calling injectMembers again replaces both fields
    // with fresh values.
    injectMApi(instance, mApiProvider.get());
    injectMRegisterRep(instance, mRegisterRepProvider.get());
  }

  /**
   * Writes the field directly with no null check; a null argument leaves mApi null.
   */
  public static void injectMApi(LoginRepository instance, LoginApiService mApi) {
    instance.mApi = mApi;
  }

  /**
   * Like injectMApi, this overwrites any value the field already holds.
   */
  public static void injectMRegisterRep(LoginRepository instance,
      RegisterAndResetPasswordRepository mRegisterRep) {
    instance.mRegisterRep = mRegisterRep;
  }
}

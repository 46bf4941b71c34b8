/*
 * Sets the mApi field of an existing RegisterAndResetPasswordRepository from a LoginApiService
 * provider. injectMembers fetches a value and hands it to the static injectMApi, which
 * RegisterAndResetPasswordRepository_Factory also calls directly.
 */
package com.lorlara.module.login.view.repo;

import com.lorlara.module.login.net.LoginApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterAndResetPasswordRepository_MembersInjector implements MembersInjector<RegisterAndResetPasswordRepository> {
  private final Provider<LoginApiService> mApiProvider;

  public RegisterAndResetPasswordRepository_MembersInjector(
      Provider<LoginApiService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<RegisterAndResetPasswordRepository> create(
      Provider<LoginApiService> mApiProvider) {
    return new RegisterAndResetPasswordRepository_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(RegisterAndResetPasswordRepository instance) {
    // The provider is queried on every call, so repeated injection replaces the field.
    injectMApi(instance, mApiProvider.get());
  }

  /**
   * Writes the field directly, so mApi must be visible within this package; no null check is made.
   */
  public static void injectMApi(RegisterAndResetPasswordRepository instance, LoginApiService mApi) {
    instance.mApi = mApi;
  }
}

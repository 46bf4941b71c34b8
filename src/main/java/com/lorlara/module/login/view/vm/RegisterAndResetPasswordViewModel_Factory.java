/*
 * Builds a RegisterAndResetPasswordViewModel for Dagger by fetching a
 * RegisterAndResetPasswordRepository from the held provider and passing it to the constructor. The
 * provider is stored once, and each get() yields a new view model.
 */
package com.lorlara.module.login.view.vm;

import com.lorlara.module.login.view.repo.RegisterAndResetPasswordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterAndResetPasswordViewModel_Factory implements Factory<RegisterAndResetPasswordViewModel> {
  private final Provider<RegisterAndResetPasswordRepository> mRepProvider;

  public RegisterAndResetPasswordViewModel_Factory(
      Provider<RegisterAndResetPasswordRepository> mRepProvider) {
    this.mRepProvider = mRepProvider;
  }

  @Override
  public RegisterAndResetPasswordViewModel get() {
    // The provider is asked again on every call, so whether view models share one repository
    // depends on that binding's scope, not on this class.
    return newInstance(mRepProvider.get());
  }

  public static RegisterAndResetPasswordViewModel_Factory create(
      Provider<RegisterAndResetPasswordRepository> mRepProvider) {
    return new RegisterAndResetPasswordViewModel_Factory(mRepProvider);
  }

  /**
   * Lets callers that already have a repository build the view model directly, with no provider
   * involved.
   */
  public static RegisterAndResetPasswordViewModel newInstance(
      RegisterAndResetPasswordRepository mRep) {
    return new RegisterAndResetPasswordViewModel(mRep);
  }
}

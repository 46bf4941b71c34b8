/*
 * Supplies the registration key string for RegisterAndResetPasswordViewModel as a Dagger Factory
 * by delegating to KeyModule.provide().
 */
package com.lorlara.module.login.view.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterAndResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RegisterAndResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one shared instance is enough; the holder class creates it on
    // first use through class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if provide() ever returns null; with the constant string
    // returned there, it does not.
    return Preconditions.checkNotNullFromProvides(RegisterAndResetPasswordViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RegisterAndResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegisterAndResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

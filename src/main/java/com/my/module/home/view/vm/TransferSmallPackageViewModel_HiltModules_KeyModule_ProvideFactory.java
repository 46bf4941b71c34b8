/*
 * Supplies the TransferSmallPackageViewModel key string from one shared factory instance. Both get
 * and the static provide return KeyModule.provide's value after a null check.
 */
package com.my.module.home.view.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransferSmallPackageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TransferSmallPackageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder delays creating the single instance until the first call to create, and JVM
    // class initialization builds it exactly once, even across threads.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TransferSmallPackageViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TransferSmallPackageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransferSmallPackageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies BaseBridgeViewModel's name from KeyModule as a Dagger Factory. create returns one
 * shared instance, and provide rejects a null from the module method.
 */
package com.my.module.jsbridge.jsbridge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseBridgeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BaseBridgeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BaseBridgeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded only on the first create call, so the single instance is built lazily under class
   * initialization rules.
   */
  private static final class InstanceHolder {
    private static final BaseBridgeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BaseBridgeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

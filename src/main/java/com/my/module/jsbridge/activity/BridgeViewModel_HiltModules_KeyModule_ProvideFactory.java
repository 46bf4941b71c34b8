/*
 * Supplies KeyModule's view-model name as a Dagger Factory. create hands out one shared instance,
 * and provide rejects a null return from the module method.
 */
package com.my.module.jsbridge.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BridgeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BridgeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BridgeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class loads only on the first create call, which gives a lazy singleton through
   * class initialization rules.
   */
  private static final class InstanceHolder {
    private static final BridgeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BridgeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Registers BridgeViewModel through two Dagger modules. BindsModule puts the instance into a map
 * of ViewModel keyed by the class's full name, and KeyModule adds that same name to a set of
 * strings.
 */
package com.my.module.jsbridge.activity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BridgeViewModel_HiltModules {
  private BridgeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.my.module.jsbridge.activity.BridgeViewModel")
    public abstract ViewModel binds(BridgeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns exactly the map key text above, so the set entry and the map entry name the same
     * view model.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.my.module.jsbridge.activity.BridgeViewModel";
    }
  }
}

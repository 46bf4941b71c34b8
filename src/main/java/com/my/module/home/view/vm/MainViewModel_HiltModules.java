/*
 * Registers MainViewModel for Hilt's view model lookup in two places. BindsModule puts the
 * instance into a ViewModel map keyed by its class name, and KeyModule adds the same name to a
 * string set. The two strings must match exactly.
 */
package com.my.module.home.view.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.my.module.home.view.vm.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.my.module.home.view.vm.MainViewModel";
    }
  }
}

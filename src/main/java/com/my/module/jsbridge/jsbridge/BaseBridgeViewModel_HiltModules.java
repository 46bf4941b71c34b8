/*
 * Registers BaseBridgeViewModel through two Dagger modules. BindsModule maps the instance as a
 * ViewModel under the class's full name, and KeyModule adds that same name to a set of strings.
 */
package com.my.module.jsbridge.jsbridge;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BaseBridgeViewModel_HiltModules {
  private BaseBridgeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is the full class name, the same string KeyModule returns below.
     */
    @Binds
    @IntoMap
    @StringKey("com.my.module.jsbridge.jsbridge.BaseBridgeViewModel")
    public abstract ViewModel binds(BaseBridgeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.my.module.jsbridge.jsbridge.BaseBridgeViewModel";
    }
  }
}

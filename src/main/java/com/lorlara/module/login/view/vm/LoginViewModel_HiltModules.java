/*
 * Registers LoginViewModel with Hilt's view-model lookup in two halves. BindsModule puts the
 * injected instance into a ViewModel map under its class-name key, and KeyModule contributes the
 * same string to a set of keys.
 */
package com.lorlara.module.login.view.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.lorlara.module.login.view.vm.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on BindsModule character for character; otherwise the key in the
      // set points at no map entry.
      return "com.lorlara.module.login.view.vm.LoginViewModel";
    }
  }
}

/*
 * Registers RegisterAndResetPasswordViewModel with Hilt's view-model lookup. BindsModule maps the
 * injected instance into a ViewModel map under its fully qualified class name, and KeyModule adds
 * that same name to a set of keys.
 */
package com.lorlara.module.login.view.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegisterAndResetPasswordViewModel_HiltModules {
  private RegisterAndResetPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.lorlara.module.login.view.vm.RegisterAndResetPasswordViewModel")
    public abstract ViewModel binds(RegisterAndResetPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to equal the StringKey in BindsModule exactly, or the key set and the map disagree and
      // the lookup finds nothing.
      return "com.lorlara.module.login.view.vm.RegisterAndResetPasswordViewModel";
    }
  }
}

/*
 * Registers TransferSmallPackageViewModel for Hilt's view model lookup. BindsModule puts the
 * instance into a ViewModel map under its class name, and KeyModule adds that name to a string
 * set. The map key and the set entry must be identical strings.
 */
package com.my.module.home.view.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TransferSmallPackageViewModel_HiltModules {
  private TransferSmallPackageViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.my.module.home.view.vm.TransferSmallPackageViewModel")
    public abstract ViewModel binds(TransferSmallPackageViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.my.module.home.view.vm.TransferSmallPackageViewModel";
    }
  }
}

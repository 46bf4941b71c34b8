/*
 * Adapts the module's provideMainOkHttpClient method to Dagger's Factory interface, so each get()
 * call asks the module for a client and rejects a null result.
 */
package com.my.mymvvm.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class DINetworkModule_ProvideMainOkHttpClientFactory implements Factory<OkHttpClient> {
  private final DINetworkModule module;

  public DINetworkModule_ProvideMainOkHttpClientFactory(DINetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideMainOkHttpClient(module);
  }

  public static DINetworkModule_ProvideMainOkHttpClientFactory create(DINetworkModule module) {
    return new DINetworkModule_ProvideMainOkHttpClientFactory(module);
  }

  public static OkHttpClient provideMainOkHttpClient(DINetworkModule instance) {
    // A null from the module throws a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMainOkHttpClient());
  }
}

/*
 * Adapts the module's provideBridgeApiService method into a Dagger Factory for BridgeApiService.
 * Each get() call asks the injected provider for a Retrofit and passes it to the module. The
 * static provideBridgeApiService is the shared path, and it fails on a null result through
 * Preconditions.checkNotNullFromProvides. create() takes the same two dependencies as the
 * constructor.
 */
package com.my.module.jsbridge.jsbridge.di;

import com.my.module.jsbridge.jsbridge.net.BridgeApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DIBridgeApiServiceModule_ProvideBridgeApiServiceFactory implements Factory<BridgeApiService> {
  private final DIBridgeApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DIBridgeApiServiceModule_ProvideBridgeApiServiceFactory(DIBridgeApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BridgeApiService get() {
    // A Retrofit is requested on every call, so whether callers share one instance depends on how
    // the provider is scoped.
    return provideBridgeApiService(module, retrofitProvider.get());
  }

  public static DIBridgeApiServiceModule_ProvideBridgeApiServiceFactory create(
      DIBridgeApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new DIBridgeApiServiceModule_ProvideBridgeApiServiceFactory(module, retrofitProvider);
  }

  public static BridgeApiService provideBridgeApiService(DIBridgeApiServiceModule module,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideBridgeApiService(retrofit));
  }
}

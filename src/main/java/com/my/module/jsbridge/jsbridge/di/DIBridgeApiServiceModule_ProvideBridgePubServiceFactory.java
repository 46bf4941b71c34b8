/*
 * Adapts the module's provideBridgePubService method into a Dagger Factory for
 * BridgeNoBaseUrlRequest. get() pulls a Retrofit from the provider on each call and hands it to
 * the module. The static provideBridgePubService rejects a null result through
 * Preconditions.checkNotNullFromProvides, so a module returning null fails at injection time.
 * create() takes the same arguments as the constructor.
 */
package com.my.module.jsbridge.jsbridge.di;

import com.my.module.jsbridge.jsbridge.net.BridgeNoBaseUrlRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DIBridgeApiServiceModule_ProvideBridgePubServiceFactory implements Factory<BridgeNoBaseUrlRequest> {
  private final DIBridgeApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DIBridgeApiServiceModule_ProvideBridgePubServiceFactory(DIBridgeApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BridgeNoBaseUrlRequest get() {
    return provideBridgePubService(module, retrofitProvider.get());
  }

  public static DIBridgeApiServiceModule_ProvideBridgePubServiceFactory create(
      DIBridgeApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new DIBridgeApiServiceModule_ProvideBridgePubServiceFactory(module, retrofitProvider);
  }

  public static BridgeNoBaseUrlRequest provideBridgePubService(DIBridgeApiServiceModule module,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideBridgePubService(retrofit));
  }
}

/*
 * Supplies the SplashApiService for Dagger by calling provideLoginApiService on the held
 * DISplashApiServiceModule instance with a Retrofit taken from the provider. The module is kept as
 * an object, not called statically, so its provide method can use instance state.
 */
package com.lorlara.module.splash.di;

import com.lorlara.module.splash.net.SplashApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DISplashApiServiceModule_ProvideLoginApiServiceFactory implements Factory<SplashApiService> {
  private final DISplashApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DISplashApiServiceModule_ProvideLoginApiServiceFactory(
      DISplashApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SplashApiService get() {
    // A Retrofit is requested on each call, and the module method runs again each time; any reuse
    // comes from scoping outside this class.
    return provideLoginApiService(module, retrofitProvider.get());
  }

  public static DISplashApiServiceModule_ProvideLoginApiServiceFactory create(
      DISplashApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new DISplashApiServiceModule_ProvideLoginApiServiceFactory(module, retrofitProvider);
  }

  public static SplashApiService provideLoginApiService(DISplashApiServiceModule instance,
      Retrofit retrofit) {
    // A null result from the module method is rejected with a NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginApiService(retrofit));
  }
}

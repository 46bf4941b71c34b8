/*
 * Supplies LoginApiService instances by taking a Retrofit from its provider and passing it to the
 * module's provideLoginApiService. Each get call fetches a Retrofit and calls the module again, so
 * this class itself caches nothing. The static provideLoginApiService lets a caller build a
 * service directly from a Retrofit it already holds, with the same null check.
 */
package com.lorlara.module.login.di;

import com.lorlara.module.login.net.LoginApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DILoginApiServiceModule_ProvideLoginApiServiceFactory implements Factory<LoginApiService> {
  private final DILoginApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DILoginApiServiceModule_ProvideLoginApiServiceFactory(DILoginApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginApiService get() {
    // The Retrofit is resolved at each get call rather than at construction.
    return provideLoginApiService(module, retrofitProvider.get());
  }

  public static DILoginApiServiceModule_ProvideLoginApiServiceFactory create(
      DILoginApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new DILoginApiServiceModule_ProvideLoginApiServiceFactory(module, retrofitProvider);
  }

  public static LoginApiService provideLoginApiService(DILoginApiServiceModule module,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(module.provideLoginApiService(retrofit));
  }
}

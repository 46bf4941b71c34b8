/*
 * Creates MainViewModel through its constructor, passing a MainRepository taken from the provider.
 * newInstance lets a caller pass the repository directly.
 */
package com.my.module.home.view.vm;

import com.my.module.home.view.repo.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<MainRepository> mRepositoryProvider;

  public MainViewModel_Factory(Provider<MainRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Each get asks the provider for a repository and builds a new MainViewModel; nothing is kept
    // between calls.
    return newInstance(mRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(Provider<MainRepository> mRepositoryProvider) {
    return new MainViewModel_Factory(mRepositoryProvider);
  }

  public static MainViewModel newInstance(MainRepository mRepository) {
    return new MainViewModel(mRepository);
  }
}

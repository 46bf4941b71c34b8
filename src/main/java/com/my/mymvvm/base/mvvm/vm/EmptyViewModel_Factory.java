/*
 * Supplies EmptyViewModel to Dagger: create returns one shared factory, made lazily through
 * InstanceHolder, and get and newInstance each build a new EmptyViewModel.
 */
package com.my.mymvvm.base.mvvm.vm;

import dagger.internal.Factory;

public final class EmptyViewModel_Factory implements Factory<EmptyViewModel> {
  @Override
  public EmptyViewModel get() {
    return newInstance();
  }

  public static EmptyViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmptyViewModel newInstance() {
    return new EmptyViewModel();
  }

  private static final class InstanceHolder {
    private static final EmptyViewModel_Factory INSTANCE = new EmptyViewModel_Factory();
  }
}

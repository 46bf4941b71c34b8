/*
 * Declares the single method that injects dependencies into a StoreFragment.
 */
package com.lorlara.module_store;

public interface StoreFragment_GeneratedInjector {
  void injectStoreFragment(StoreFragment storeFragment);
}

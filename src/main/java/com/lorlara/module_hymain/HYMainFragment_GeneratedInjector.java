/*
 * Declares the single hook through which a HYMainFragment receives injected dependencies.
 */
package com.lorlara.module_hymain;

public interface HYMainFragment_GeneratedInjector {
  void injectHYMainFragment(HYMainFragment hyMainFragment);
}

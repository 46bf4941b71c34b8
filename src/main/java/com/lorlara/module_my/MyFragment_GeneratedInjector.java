/*
 * Declares the single hook through which a MyFragment receives injected dependencies.
 */
package com.lorlara.module_my;

public interface MyFragment_GeneratedInjector {
  void injectMyFragment(MyFragment myFragment);
}

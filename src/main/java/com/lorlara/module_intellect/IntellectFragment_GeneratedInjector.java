/*
 * Declares the single hook through which an IntellectFragment receives injected dependencies.
 */
package com.lorlara.module_intellect;

public interface IntellectFragment_GeneratedInjector {
  void injectIntellectFragment(IntellectFragment intellectFragment);
}

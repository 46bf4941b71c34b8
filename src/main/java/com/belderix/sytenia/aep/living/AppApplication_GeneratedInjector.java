/*
 * Declares the one method a Dagger component uses to inject an AppApplication instance.
 */
package com.belderix.sytenia.aep.living;

public interface AppApplication_GeneratedInjector {
  void injectAppApplication(AppApplication appApplication);
}

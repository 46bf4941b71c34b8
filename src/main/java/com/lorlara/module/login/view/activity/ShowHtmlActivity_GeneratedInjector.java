/*
 * Declares the method that injects dependencies into a ShowHtmlActivity instance.
 */
package com.lorlara.module.login.view.activity;

public interface ShowHtmlActivity_GeneratedInjector {
  void injectShowHtmlActivity(ShowHtmlActivity showHtmlActivity);
}

/*
 * Declares the method through which SplashActivity receives its injected fields.
 */
package com.lorlara.module.splash.view.activity;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}

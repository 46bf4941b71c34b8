/*
 * Declares the method that injects dependencies into a LoginActivity instance.
 */
package com.lorlara.module.login.view.activity;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}

/*
 * Declares the one method that injects dependencies into a RegisterAndResetPasswordActivity.
 */
package com.lorlara.module.login.view.activity;

public interface RegisterAndResetPasswordActivity_GeneratedInjector {
  void injectRegisterAndResetPasswordActivity(RegisterAndResetPasswordActivity registerAndResetPasswordActivity);
}

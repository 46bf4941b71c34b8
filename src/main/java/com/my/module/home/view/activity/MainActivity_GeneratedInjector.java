/*
 * Declares the method that injects dependencies into a MainActivity.
 */
package com.my.module.home.view.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}

/*
 * Declares the method that injects dependencies into a TransferSmallPackageActivity.
 */
package com.my.module.home.view.activity;

public interface TransferSmallPackageActivity_GeneratedInjector {
  void injectTransferSmallPackageActivity(TransferSmallPackageActivity transferSmallPackageActivity);
}

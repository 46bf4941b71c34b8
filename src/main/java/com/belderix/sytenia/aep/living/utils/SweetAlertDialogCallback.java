/*
 * Callback receiving confirm and cancel clicks from a dialog.
 */
package com.belderix.sytenia.aep.living.utils;

public interface SweetAlertDialogCallback {

  void click_confirm();
  void click_cancel();
}

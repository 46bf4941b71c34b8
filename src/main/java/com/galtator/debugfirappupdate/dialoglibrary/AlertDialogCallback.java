/*
 * Receives confirm and cancel clicks from the tip and loading dialogs.
 */
package com.galtator.debugfirappupdate.dialoglibrary;

public interface AlertDialogCallback {
    /*点击确定后的回调*/
    public void click_confirm ();
    /*点击取消后的回调*/
    public void click_cancel ();
}

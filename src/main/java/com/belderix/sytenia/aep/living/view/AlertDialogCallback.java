package com.belderix.sytenia.aep.living.view;

/**
 * Receives AlertTipDialog's confirm and cancel clicks; the dialog dismisses after each call.
 */
public interface AlertDialogCallback {

    /**点击确认**/
    public void click_confirm();

    /**点击取消**/
    public void click_cancel();

}

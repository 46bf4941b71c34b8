/*
 * Shows bottom tip dialogs and forwards their button clicks to a SweetAlertDialogCallback when one
 * is given. The stored context must be an Activity, because every method casts it to check whether
 * that Activity is finishing before showing. choose_dialog and base_dialog build the same dialog
 * with a fixed "确认" label, while choose_dialog_pub takes every label and returns the dialog it
 * built.
 */
package com.belderix.sytenia.aep.living.utils;

import android.app.Activity;
import android.content.Context;

import com.my.mymvvm.common.ui.dialogbase.DialogBottomButton;
import com.my.mymvvm.common.ui.dialogcommon.BottomTipDialog;

public class SweetAlertDialogUtils {


    /**
     * Must be an Activity; a plain Context fails the casts below with a ClassCastException.
     */
    private Context mContext;

    public SweetAlertDialogUtils(Context context) {
        mContext = context;
    }

    public void choose_dialog(int dialogtype, String title, String message, boolean isshow, final SweetAlertDialogCallback listener) {
        // When the Activity is finishing or destroyed no dialog is shown, so neither callback ever
        // fires.
        if (((Activity) mContext).isFinishing() || ((Activity) mContext).isDestroyed()) {
            return;
        }
        String cancelname = null;
        // isshow chooses whether a cancel label is passed; with false the label is null.
        if (isshow) cancelname = "取消";
        new BottomTipDialog(mContext,title,message, "确认", cancelname,new DialogBottomButton.ClickListener() {
            @Override
            public void ConfirmClick() {
                if (listener != null) {
                    listener.click_confirm();
                }
            }
            @Override
            public void CancelClick() {
                if (listener != null) {
                    listener.click_cancel();
                }
            }
        }, false).show();
    }


    /**
     * Returns the dialog even when it was not shown, so the caller can dismiss it later. Here only
     * isFinishing is checked, not isDestroyed.
     */
    public BottomTipDialog choose_dialog_pub(String title, String titletext, String contenttext, String confirmtext, String cancletext, final SweetAlertDialogCallback listener) {
        BottomTipDialog sweetAlertDialog = new BottomTipDialog(mContext, titletext, contenttext, confirmtext, cancletext, new DialogBottomButton.ClickListener() {
            @Override
            public void ConfirmClick() {
                if (listener != null) {
                    listener.click_confirm();
                }
            }

            @Override
            public void CancelClick() {
                if (listener != null) {
                    listener.click_cancel();
                }
            }
        }, false);
        if (!((Activity) mContext).isFinishing()) sweetAlertDialog.show();
        return sweetAlertDialog;
    }

    /**
     * Same flow as choose_dialog: it skips finishing or destroyed Activities and uses "确认" with an
     * optional "取消".
     */
    public void base_dialog(String title, String message, boolean isshow, final SweetAlertDialogCallback listener) {
        if (((Activity) mContext).isFinishing() || ((Activity) mContext).isDestroyed()) {
            return;
        }
        String cancelname = null;
        if (isshow) cancelname = "取消";
        new BottomTipDialog(mContext,title,message, "确认", cancelname,new DialogBottomButton.ClickListener() {
            @Override
            public void ConfirmClick() {
                if (listener != null) {
                    listener.click_confirm();
                }
            }
            @Override
            public void CancelClick() {
                if (listener != null) {
                    listener.click_cancel();
                }
            }
        }, false).show();
    }
}

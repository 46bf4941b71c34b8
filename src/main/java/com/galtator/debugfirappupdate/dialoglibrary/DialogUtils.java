/*
 * Static entry points send tip, input and loading requests to the dialog classes cached per
 * Context, and build an unshown custom-view AlertDialog. The loading methods share the
 * alertLoadDialog field, which each call refreshes through getInstance.
 */
package com.galtator.debugfirappupdate.dialoglibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * 弹窗工具类
 */
public class DialogUtils {
    private static AlertLoadDialog alertLoadDialog;
    /**
     * alert的普通弹窗
     */
    public static void showAlertDialog(Activity mContext, String title,
                                       String message, String positiveText, String negativeText,
                                       final AlertDialogCallback mSweetAlertDialogCallback) {
        // The negative setter runs before the positive one, so an empty positive text can hide the
        // separator that the negative text revealed. The same callback serves both buttons.
        AlertTipDialog
                .getInstance(mContext)
                .setMsg(message)
                .setTitle(title)
                .setCancelable(false)
                .setNegativeButton(negativeText, mSweetAlertDialogCallback)
                .setPositiveButton(positiveText, mSweetAlertDialogCallback)
                .show();
    }
    /**
     * 带输入框的弹窗
     */
    public static void showInputDialog(Context mContext, String title,
                                       String message, String hintText, String negativeText, String positiveText,
                                       final InputDialogCallback mSweetAlertDialogCallback) {
        // The hint appears only when the message is empty, because a null message becomes
        // placeholder text in the field.
        AlertInputDialog
                .getInstance(mContext)
                .setHint(hintText)
                .setMsg(message)
                .setTitle(title)
                .setPositiveButton(positiveText, mSweetAlertDialogCallback)
                .setNegativeButton(negativeText, mSweetAlertDialogCallback)
                .show();
    }

    /**
     * 等待请求弹窗
     * @param mContext
     * @param needCancel
     * @param mAlertDialogCallback
     * @param message
     */
    public static void showLoadingDialog(Context mContext, boolean needCancel, final AlertDialogCallback mAlertDialogCallback,String... message) {
        alertLoadDialog = AlertLoadDialog.getInstance(mContext);
        alertLoadDialog.setNeedCancel(needCancel,mAlertDialogCallback);
        // Only the first vararg is used; with none, this default text is shown.
        String get_msg="加载中,请稍后......";
        if (message.length>0) {
            get_msg=message[0];
        }
        setLoadText(mContext,get_msg);
    }
    public static void setLoadText(Context mContext,String text) {
        // Every call also runs show, so text updates go through the same Activity check.
        alertLoadDialog = AlertLoadDialog.getInstance(mContext);
        alertLoadDialog.setLoadText(text);
        alertLoadDialog.show();
    }
    public static void dismissLoadingDialog(Context mContext) {
        // Must get the Context that showed the dialog. Another Context rebuilds a fresh instance
        // that is not showing, so nothing is dismissed.
        alertLoadDialog = AlertLoadDialog.getInstance(mContext);
        alertLoadDialog.dismiss();
    }
    public static AlertDialog dialogUpdate(Context mContext,View view,int style){
        // Returns the dialog without showing it, leaving show and dismiss to the caller.
        android.app.AlertDialog alertDialog=new android.app.AlertDialog.Builder(mContext
                ,style)
                .setView(view).create();
        return alertDialog;
    }
}

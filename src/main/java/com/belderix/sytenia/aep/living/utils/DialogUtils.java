/*
 * Builds and shows the app's prompt dialogs from one stored Context: a bottom text-input sheet, a
 * text-input dialog with an optional regex filter, a multi-choice list, an AlertDialog wrapping a
 * caller's view, and an unshown centered AlertDialog. Each method that shows a dialog first casts
 * the Context to Activity. If that Activity is finishing or destroyed, the method silently does
 * nothing. Results return only through the callback passed in. Cancelling reaches a callback only
 * in dialog_withview, which reports both buttons.
 */
package com.belderix.sytenia.aep.living.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;

import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.utils.InputDialogCallback;
import com.belderix.sytenia.aep.utils.mutilchoicCallback;
import com.my.mymvvm.common.ui.dialogcommon.BottomInputDialog;
import com.yarolegovich.lovelydialog.LovelyChoiceDialog;
import com.yarolegovich.lovelydialog.LovelyTextInputDialog;

import java.util.List;

public class DialogUtils {
    /**
     * Must be an Activity for the four methods that show a dialog, because each casts it to
     * Activity; any other Context makes the cast throw ClassCastException.
     */
    private Context mContext;
    public DialogUtils(Context context)
    {
        mContext=context;
    }

    public void pubinput_dialog(String negativeText, String postiveText, String hint, String title, String message, final InputDialogCallback minputDialogCallback)
    {
        // Showing a dialog on a finishing or destroyed Activity can throw a window-token
        // exception, so the call is dropped instead.
        if (!((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed()) {
            // The constructor takes message before title, the reverse of this method's parameter
            // order.
            BottomInputDialog dialog = new BottomInputDialog(mContext, negativeText, postiveText, hint, message, title, new BottomInputDialog.InputResult() {
                @Override
                public void confirm(String result) {
                    minputDialogCallback.inputdialogcallback(result);
                }
                // Cancel is ignored, so the caller hears nothing when the user backs out.
                @Override
                public void cancel() {

                }
            });
            dialog.show();
        }
    }
        /**
         * filter is optional, but when it is present it must hold at least two strings. filter[0]
         * is passed to setInputFilter as its text, and filter[1] is a regular expression that the
         * whole input must match.
         */
        public void  input_dialog(String title, String message, final InputDialogCallback minputDialogCallback, final String ...filter ) {
            if (!((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed()) {
                LovelyTextInputDialog dialog = new LovelyTextInputDialog(mContext, R.style.EditTextTintTheme);
            if (filter.length>0)
            {
                dialog.setInputFilter(filter[0], new LovelyTextInputDialog.TextFilter() {
                    @Override
                    public boolean check(String text) {
                        // String.matches needs a full match, so with filter[1] = "[0-9]{1,4}" the
                        // text "123" passes and "12a" fails.
                        return text.matches(filter[1]);
                    }
                });
            }
                 // The button labels are fixed here rather than taken from parameters, and the
                 // negative button's listener does nothing beyond the dialog's own dismissal.
                 dialog.setTitle(title)
                    .setMessage(message)
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    })
                    .setConfirmButton("确认", new LovelyTextInputDialog.OnTextInputConfirmListener() {
                        @Override
                        public void onTextInputConfirmed(String text) {
                            minputDialogCallback.inputdialogcallback(text);
                        }
                    })
                    .show();
        }
    }
    public void  mutichoic(  final String[] itemString, final mutilchoicCallback mmutilchoicCallback )
    {
        if (!((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed()) {
            new LovelyChoiceDialog(mContext, R.style.CheckBoxTintTheme)
                    .setTitle("请选择循环周期")
                    .setItemsMultiChoice(itemString, new LovelyChoiceDialog.OnItemsSelectedListener<String>() {
                        @Override
                        public void onItemsSelected(List<Integer> listints, List<String> listStrings) {
                            mmutilchoicCallback.mutilchoiccallback(listStrings);
                        }
                    })
                    .setConfirmButtonText("确认")
                    .setCancelable(true)
                    .show();
        }
    }
    /**
     * Wraps the caller's view in a standard AlertDialog and, unlike the other methods, reports
     * both confirm and cancel through the callback.
     */
    public  void   dialog_withview(String title, String postive, String negative,View view,final  SweetAlertDialogCallback mSweetAlertDialogCallback)
    {
        if (!((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed()) {
             new AlertDialog.Builder(mContext).setTitle(title).setView(view)
                    .setPositiveButton(postive, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            mSweetAlertDialogCallback.click_confirm();
                        }
                    })
                    .setNegativeButton(negative, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            mSweetAlertDialogCallback.click_cancel();
                        }
                    }).show();
        }
    }
   /**
    * Creates the dialog but does not show it, so the caller must call show(). layout is passed to
    * the Builder as the theme resource. There is no Activity state check here.
    */
   public AlertDialog   lovelydialog_update(View view, int layout)
   {
       AlertDialog alertDialog=new  AlertDialog.Builder(mContext,layout).setView(view).create();
       // Centers the dialog window instead of leaving it at the theme's default position.
       alertDialog.getWindow().setGravity(Gravity.CENTER);
       return  alertDialog;
   }
}

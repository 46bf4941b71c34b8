/*
 * Builds and shows a one-off input dialog, inflating a fresh layout on each call and returning the
 * AlertDialog so the caller can close it. Buttons with empty text are hidden. With no cancel text,
 * the confirm button is centered on its own.
 */
package com.galtator.debugfirappupdate.dialoglibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtator.debugfirappupdate.R;
import com.ruffian.library.RTextView;

/**
 * 包含输入框的弹窗
 */
@Deprecated
public class InputDialog {
    /**
     * The callback is called without a null check, so it must be non-null before either button is
     * clicked.
     */
    public AlertDialog show_input_dialog(final Activity activity, String title, String message, String hintText, String negativeText, String positiveText, final InputDialogCallback mSweetAlertDialogCallback){
        View view = View.inflate(activity, R.layout.dialog_input_my,null);
        TextView dialog_title = (TextView) view.findViewById(R.id.input_dialog_title);
        final EditText dialog_message = (EditText) view.findViewById(R.id.input_dialog_message);
        dialog_title.setText(title);
        dialog_message.setText(message);
        // Messages taller than 450 pixels scroll inside the field.
        dialog_message.setMaxHeight(450);
        dialog_message.setMovementMethod(ScrollingMovementMethod.getInstance());
        dialog_message.setHint(hintText);
        RTextView cancel_dialog = (RTextView) view.findViewById(R.id.input_cancel_dialog);
        View left_fengge = view.findViewById(R.id.input_left_fengge);
        RTextView confirm_dialog = (RTextView) view.findViewById(R.id.input_confirm_dialog);

        final AlertDialog alertDialog = new AlertDialog.Builder(activity,R.style.NoBackGroundDialog)
                .setView(view).create();
        alertDialog.setCanceledOnTouchOutside(false);//禁止点击空白区域消失
        // Null and the empty string both count as no button.
        if(!(positiveText==null) && !positiveText.equals("")){
            confirm_dialog.setText(positiveText);
        }else{
            confirm_dialog.setVisibility(View.GONE);
        }
        if(!(negativeText==null) && !negativeText.equals("")){
            cancel_dialog.setText(negativeText);
        }else{
            // Requires the confirm button's parent to be a RelativeLayout. The width is in pixels,
            // and the center rule puts the single button in the middle.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) confirm_dialog.getLayoutParams();
            layoutParams.width = 520;
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            confirm_dialog.setLayoutParams(layoutParams);

            //隐藏取消按钮，确定按钮居中
            cancel_dialog.setVisibility(View.GONE);
            left_fengge.setVisibility(View.GONE);
            confirm_dialog.setCornerRadiusBottomLeft(5);//单按钮时补上左下圆角
        }
        cancel_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSweetAlertDialogCallback.click_cancel();
                alertDialog.dismiss();
            }
        });
        confirm_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text is read before dismissing, so the callback gets the final
                // contents.
                mSweetAlertDialogCallback.click_confirm(dialog_message.getText().toString());
                alertDialog.dismiss();
            }
        });
        // Only finishing is checked, and the dialog is returned whether it was shown or not.
        if(!activity.isFinishing()){
            alertDialog.show();
        }
        return alertDialog;
    }
}

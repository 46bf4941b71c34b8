/*
 * Builds a one-off tip dialog from a type, title, message and button texts, and schedules it to be
 * shown on the calling thread's Looper. Each call inflates a fresh layout and returns the
 * AlertDialog at once, before it is visible. DialogType holds the type strings the method compares
 * against.
 */
package com.galtator.debugfirappupdate.dialoglibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtator.debugfirappupdate.R;
import com.ruffian.library.RTextView;

/**
 * 公共提示弹窗类
 */
@Deprecated
public class TipAlert {

    /*入参*/
    public static class DialogType {
        /**
         * Compared with equals against the type argument; only WARN changes the layout.
         */
        public static String SUCCESS = "success";
        public static String ERROR = "error";
        public static String WARN = "warn";
    }
    /**
     * alert的普通弹窗
     */
    public static AlertDialog show_dialog_pub(Context context, String type,String title, String message,String positiveText, String negativeText, final AlertDialogCallback mSweetAlertDialogCallback) {
        View view = View.inflate(context, R.layout.dialog_tip_my,null);
        ImageView dialog_image = (ImageView) view.findViewById(R.id.dialog_image);
        TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        TextView dialog_message = (TextView) view.findViewById(R.id.dialog_message);
        dialog_title.setText(title);
        dialog_message.setText(message);
        dialog_message.setMaxHeight(450);
        dialog_message.setMovementMethod(ScrollingMovementMethod.getInstance());
        RTextView cancel_dialog = (RTextView) view.findViewById(R.id.cancel_dialog);
        View left_fengge = view.findViewById(R.id.left_fengge);
        RTextView confirm_dialog = (RTextView) view.findViewById(R.id.confirm_dialog);

        final AlertDialog alertDialog = new AlertDialog.Builder(context,R.style.NoBackGroundDialog)
                .setView(view).create();
        alertDialog.setCanceledOnTouchOutside(false);//禁止点击空白区域消失

        /*只有WARN类型显示图标*/
        if(!type.equals(DialogType.ERROR) && type.equals(DialogType.WARN))
        {
            dialog_image.setVisibility(View.VISIBLE);
        }
        // Null and empty texts both hide the button.
        if(!(positiveText==null) && !positiveText.equals("")){
            confirm_dialog.setText(positiveText);
        }else{
            //隐藏确定按钮
            confirm_dialog.setVisibility(View.GONE);
        }
        if(!(negativeText==null) && !negativeText.equals("")){
            cancel_dialog.setText(negativeText);
        }else{
            // With no cancel text, the confirm button is widened to 520 pixels and centered. This
            // cast needs a RelativeLayout parent.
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
                // On both buttons, the callback runs first and then the dialog is dismissed.
                mSweetAlertDialogCallback.click_cancel();
                alertDialog.dismiss();
            }
        });
        confirm_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSweetAlertDialogCallback.click_confirm();
                alertDialog.dismiss();
            }
        });
        // Finishing is checked now and again when the delayed show runs 100 ms later. new Handler()
        // binds to the calling thread's Looper, so the caller must run on a thread that has one.
        final Activity hostActivity = (Activity)context;
        // The Activity is captured as final just above, so the delayed Runnable can check the same
        // Activity again.
        if(!((Activity)context).isFinishing()){
            // 延时100ms后显示
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!hostActivity.isFinishing()){
                        alertDialog.show();
                    }
                }
            }, 100);
        }
        // Returned before the delayed show runs, so it is not yet visible to the caller.
        return alertDialog;
    }
}

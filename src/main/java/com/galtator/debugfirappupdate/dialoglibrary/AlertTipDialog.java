/*
 * Shows a reusable tip dialog with a title, a scrollable message and up to two buttons separated
 * by the left_fengge view, and reports clicks through AlertDialogCallback. getInstance keeps one
 * instance per Context, and builder wires the views once. Callers chain the setters and end with
 * show. Both button setters write the separator's visibility, so the order of those calls decides
 * whether it shows.
 */
package com.galtator.debugfirappupdate.dialoglibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtator.debugfirappupdate.R;
import com.ruffian.library.RTextView;

/**
 * 提示弹窗
 */
public class AlertTipDialog {
    private Context context;
    private static Context mContext;
    private Dialog dialog;
    private TextView dialog_title;
    private TextView dialog_message;
    private RTextView cancel_dialog;
    private RTextView confirm_dialog;
    private ImageView dialog_image;
    private View left_fengge;
    private Display display;

    private static AlertTipDialog alertDialog;
    // 每个Context只保留一个实例，Context变化时重新创建
    public static AlertTipDialog getInstance(Context context) {
        // This is a reference comparison. The same Activity object keeps every earlier setting,
        // including button visibility and listeners, until each is overwritten.
        if(mContext==null||mContext!=context){
            mContext=context;
            alertDialog=null;
        }
        if (alertDialog == null) {
            synchronized (AlertTipDialog.class) {
                if (alertDialog == null) {
                    alertDialog = new AlertTipDialog(context).builder();
                }
            }
        }
        return alertDialog;
    }

    public AlertTipDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    private AlertTipDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_tip_my, null);
        // 获取自定义Dialog布局中的控件
        dialog_image = (ImageView) view.findViewById(R.id.dialog_image);
        dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        dialog_message = (TextView) view.findViewById(R.id.dialog_message);
        // Messages taller than 450 pixels scroll inside the TextView instead of growing the
        // dialog.
        dialog_message.setMaxHeight(450);
        dialog_message.setMovementMethod(ScrollingMovementMethod.getInstance());
        //取消-左
        cancel_dialog = (RTextView) view.findViewById(R.id.cancel_dialog);
        //确定-右
        confirm_dialog = (RTextView) view.findViewById(R.id.confirm_dialog);
        left_fengge = view.findViewById(R.id.left_fengge);
        dialog = new Dialog(context, R.style.NoBackGroundDialog);
        dialog.setContentView(view);
        // Outside taps never close it. Only the buttons or, while cancelable, the back key can.
        dialog.setCanceledOnTouchOutside(false);
        return this;
    }

    public AlertTipDialog setTitle(String title) {
        if (title == null) {
            dialog_title.setText("标题");
        } else {
            dialog_title.setText(title);
        }
        return this;
    }

    public AlertTipDialog setMsg(String msg) {
        if (msg == null) {
            dialog_message.setText("内容");
        } else {
            dialog_message.setText(msg);
        }
        return this;
    }

    /**
     * Takes a string resource id and has no null placeholder like the String overload.
     */
    public AlertTipDialog setMsg(int id) {
        dialog_message.setText(id);
        return this;
    }

    public AlertTipDialog setCancelable(boolean cancel) {
        // False stops the back key from closing the dialog, leaving the buttons as the way out.
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertTipDialog setPositiveButton( String text,
                                              final AlertDialogCallback mSweetAlertDialogCallback) {
        // Empty text hides both the button and the separator. Non-empty text shows the button but
        // leaves the separator as it was, so only setNegativeButton can bring it back.
        if (TextUtils.isEmpty(text)) {
            confirm_dialog.setVisibility(View.GONE);
            left_fengge.setVisibility(View.GONE);
        } else {
            confirm_dialog.setVisibility(View.VISIBLE);
            confirm_dialog.setText(text);
        }
        // The callback runs first, then the dialog is dismissed. A null callback just closes the
        // dialog.
        confirm_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mSweetAlertDialogCallback!=null)
                    mSweetAlertDialogCallback.click_confirm();
                dialog.dismiss();
            }
        });
        return this;
    }

    public AlertTipDialog setNegativeButton( String text,
                                              final AlertDialogCallback mSweetAlertDialogCallback) {
        // DialogUtils calls this before setPositiveButton. With negative text "Cancel" and empty
        // positive text, this call shows the separator and the positive call then hides it,
        // leaving one button and no separator.
        if (TextUtils.isEmpty(text)) {
            cancel_dialog.setVisibility(View.GONE);
            left_fengge.setVisibility(View.GONE);
        } else {
            left_fengge.setVisibility(View.VISIBLE);
            cancel_dialog.setVisibility(View.VISIBLE);
            cancel_dialog.setText(text);
        }
        cancel_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mSweetAlertDialogCallback!=null)
                    mSweetAlertDialogCallback.click_cancel();
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        // Shows only for an Activity Context that is still alive; otherwise nothing happens.
        if(this.context instanceof Activity) {
            if(!((Activity)this.context).isFinishing()&&!((Activity)this.context).isDestroyed()){
                dialog.show();
            }
        }
    }
}

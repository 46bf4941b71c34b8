/*
 * Shows a reusable titled dialog with an editable text field and up to two buttons, and returns
 * the typed text through InputDialogCallback. getInstance keeps one instance per Context in static
 * fields, and builder wires its views once. Callers then chain setTitle, setMsg, setHint and the
 * button setters, which change those shared views, and finish with show. Because the views are
 * reused, each setter's effect carries into the next use until it is set again.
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
import android.widget.EditText;
import android.widget.TextView;

import com.galtator.debugfirappupdate.R;
import com.ruffian.library.RTextView;

/**
 * 带输入框的弹窗
 */
public class AlertInputDialog {
    private static String TAG="AlertTipDialog";
    private Context context;
    private static Context mContext;
    private Dialog dialog;
    private TextView dialog_title;
    private EditText dialog_message;
    private RTextView cancel_dialog;
    private RTextView confirm_dialog;
    private Display display;

    /**
     * The one instance shared by every caller that passes the Context held in mContext. It is
     * cleared and rebuilt when a different Context arrives.
     */
    private static AlertInputDialog alertDialog;
    // 每个Context只保留一个实例，Context变化时重新创建
    public static AlertInputDialog getInstance(Context context) {
        // This compares references, not equals. Calls with activities A, B, then A build three
        // instances, because only the last Context is remembered.
        if(mContext==null||mContext!=context){
            mContext=context;
            alertDialog=null;
        }
        if (alertDialog == null) {
            synchronized (AlertInputDialog.class) {
                if (alertDialog == null) {
                    alertDialog = new AlertInputDialog(context).builder();
                }
            }
        }
        return alertDialog;
    }

    /**
     * Stores the Context used for inflating and for the Activity check in show. The constructor
     * alone leaves the views null, so builder must run before any setter.
     */
    public AlertInputDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    private AlertInputDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_input_my, null);
        // 获取自定义Dialog布局中的控件
        dialog_title = (TextView) view.findViewById(R.id.input_dialog_title);
        dialog_message = (EditText) view.findViewById(R.id.input_dialog_message);
        // With the 450-pixel cap, longer content scrolls inside the field instead of stretching
        // the dialog.
        dialog_message.setMaxHeight(450);
        dialog_message.setMovementMethod(ScrollingMovementMethod.getInstance());
        //取消-左
        cancel_dialog = (RTextView) view.findViewById(R.id.input_cancel_dialog);
        //确定-右
        confirm_dialog = (RTextView) view.findViewById(R.id.input_confirm_dialog);
        dialog = new Dialog(context, R.style.NoBackGroundDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        return this;
    }

    public AlertInputDialog setTitle(String title) {
        if (title == null) {
            dialog_title.setText("标题");
        } else {
            dialog_title.setText(title);
        }
        return this;
    }

    public AlertInputDialog setMsg(String msg) {
        // A null message puts the placeholder into the field as real text, so the hint from
        // setHint stays hidden. Pass an empty string to show the hint.
        if (msg == null) {
            dialog_message.setText("内容");
        } else {
            dialog_message.setText(msg);
        }
        return this;
    }

    public AlertInputDialog setHint(String hint) {
        dialog_message.setHint(hint);
        return this;
    }

    public AlertInputDialog setPositiveButton( String text,
                                              final InputDialogCallback mSweetAlertDialogCallback) {
        // Empty text hides the button. On the reused instance, a later call with text shows it
        // again.
        if (TextUtils.isEmpty(text)) {
            confirm_dialog.setVisibility(View.GONE);
        } else {
            confirm_dialog.setVisibility(View.VISIBLE);
            confirm_dialog.setText(text);
        }
        // Each call replaces the previous listener, so the latest callback wins. The text is read
        // before dismissing, and focus is then cleared on the reused field.
        confirm_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mSweetAlertDialogCallback!=null)
                    mSweetAlertDialogCallback.click_confirm(dialog_message.getText().toString());
                dialog.dismiss();
                dialog_message.clearFocus();
            }
        });
        return this;
    }

    public AlertInputDialog setNegativeButton( String text,
                                              final InputDialogCallback mSweetAlertDialogCallback) {
        // Follows the same hide and show rule as the confirm button, but the cancel callback gets
        // no text.
        if (TextUtils.isEmpty(text)) {
            cancel_dialog.setVisibility(View.GONE);
        } else {
            cancel_dialog.setVisibility(View.VISIBLE);
            cancel_dialog.setText(text);
        }
        cancel_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mSweetAlertDialogCallback!=null)
                    mSweetAlertDialogCallback.click_cancel();
                dialog.dismiss();
                dialog_message.clearFocus();
            }
        });
        return this;
    }

    public void show() {
        // Only an Activity Context that is neither finishing nor destroyed shows the dialog. With
        // any other Context, show does nothing and reports nothing.
        if(this.context instanceof Activity) {
            if(!((Activity)this.context).isFinishing()&&!((Activity)this.context).isDestroyed()){
                dialog.show();
            }
        }
    }
}

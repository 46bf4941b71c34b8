/*
 * Builds a tip dialog from the dialog_tip_my layout, with an image, a title, a scrollable message
 * and up to two buttons. Callers get it through getInstance, chain setTitle, setMsg, setCancelable
 * and the button setters, then call show; because the instance is shared per context, each
 * setter's effect stays on it until that setter is called again. Each button runs its
 * AlertDialogCallback method and then dismisses the dialog. show does nothing unless the context
 * is an Activity that is neither finishing nor destroyed.
 */
package com.belderix.sytenia.aep.living.view;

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

import com.my.module.home.R;
import com.ruffian.library.RTextView;

import java.lang.ref.WeakReference;

public class AlertTipDialog {

    private Context context;
    private Dialog dialog;
    private RTextView cancel_dialog,confirm_dialog;
    private ImageView dialog_image;
    private TextView dialog_title,dialog_message;

    private View left_fengge;
    private Display display;

    private static WeakReference<Context> mContext = new WeakReference<>(null);
    private static WeakReference<AlertTipDialog> alertDialog = new WeakReference<>(null);

    /**
     * Returns one shared instance per context. Passing a different context drops the old dialog
     * and builds a new one. The same context gets the same instance back while something still
     * holds it (a caller, or its dialog's button listeners), so text, visibility and listeners
     * from earlier calls remain. Both are held weakly, so a finished activity is not kept.
     */
    public static AlertTipDialog getInstance(Context context) {
        // A collected or different context starts over: the old dialog reference is dropped so
        // that a new dialog is built for the new context.
        if (mContext.get() == null || mContext.get() != context) {
            mContext = new WeakReference<>(context);
            alertDialog = new WeakReference<>(null);
        }
        AlertTipDialog instance = alertDialog.get();
        if (instance == null) {
            // The lock and the second read stop two threads that both found no instance from each
            // building a dialog.
            synchronized (AlertTipDialog.class) {
                instance = alertDialog.get();
                if (instance == null) {
                    instance = new AlertTipDialog(context).builder();
                    alertDialog = new WeakReference<>(instance);
                }
            }
        }
        return instance;
    }

    /**
     * The views and the Dialog are created in builder(), not here; the setters and show depend on
     * them, and getInstance runs both steps.
     */
    public AlertTipDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    private AlertTipDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip_my, null);

        dialog_image = view.findViewById(R.id.dialog_image);
        dialog_title = view.findViewById(R.id.dialog_title);
        dialog_message = view.findViewById(R.id.dialog_message);
        // Caps the message at 450 pixels tall and lets it scroll, so long text does not stretch
        // the dialog.
        dialog_message.setMaxHeight(450);
        dialog_message.setMovementMethod(ScrollingMovementMethod.getInstance());
        cancel_dialog = view.findViewById(R.id.cancel_dialog);
        confirm_dialog = view.findViewById(R.id.confirm_dialog);

        left_fengge = view.findViewById(R.id.left_fengge);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.NoBackGroundDialog);
        dialog.setContentView(view);
        // Touching outside never closes the dialog; whether the back key can is left to
        // setCancelable.
        dialog.setCanceledOnTouchOutside(false);
        return this;
    }

    public AlertTipDialog setTitle(String title) {
        if (title == null) {
            // A null title shows a fixed placeholder text instead of clearing the field; an empty
            // string is shown as empty.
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
     * The int is a string resource ID, resolved by TextView.setText(int).
     */
    public AlertTipDialog setMsg(int msg) {
        dialog_message.setText(msg);
        return this;
    }

    public AlertTipDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertTipDialog setPositiveButton(String text, final AlertDialogCallback alertCallback) {
        // Null or empty text hides the button and the divider; the click listener is set either
        // way.
        if (TextUtils.isEmpty(text)) {
            confirm_dialog.setVisibility(View.GONE);
            left_fengge.setVisibility(View.GONE);
        } else {
            // Showing this button does not bring the divider back; only setNegativeButton with
            // text does, so on a reused instance the divider stays as the last call left it.
            confirm_dialog.setVisibility(View.VISIBLE);
            confirm_dialog.setText(text);
        }
        confirm_dialog.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A null callback is allowed; the dialog still dismisses.
                if (alertCallback != null) {
                    alertCallback.click_confirm();
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public AlertTipDialog setNegativeButton(String text, final AlertDialogCallback alertCallback) {
        if (TextUtils.isEmpty(text)) {
            cancel_dialog.setVisibility(View.GONE);
            left_fengge.setVisibility(View.GONE);
        } else {
            left_fengge.setVisibility(View.VISIBLE);
            cancel_dialog.setVisibility(View.VISIBLE);
            cancel_dialog.setText(text);
        }
        cancel_dialog.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (alertCallback != null) {
                    alertCallback.click_cancel();
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        // A finishing or destroyed Activity has no usable window, so those cases and any
        // non-Activity context are skipped without notice.
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                if (!((Activity) context).isDestroyed()) {
                    dialog.show();
                }
            }
        }
    }
}

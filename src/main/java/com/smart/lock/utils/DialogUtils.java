package com.smart.lock.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sytenia.smarthome.R;

/**
 * The lock screens' loading and input dialogs.
 */
public class DialogUtils {

    /** A loading dialog with the text; not shown yet. */
    public static Dialog createLoadingDialog(Context context, String text) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_lock_loading);
        ((TextView) dialog.findViewById(R.id.tip_text_view)).setText(text);
        dialog.setCancelable(false);
        return dialog;
    }

    /** An input dialog (editor_et; confirm, cancel and the hidden clear button); not shown yet. */
    public static Dialog createEditorDialog(Context context, String title, String text) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_lock_editor);
        ((TextView) dialog.findViewById(R.id.dialog_title_tv)).setText(title);
        if (text != null) {
            ((TextView) dialog.findViewById(R.id.editor_et)).setText(text);
        }
        dialog.findViewById(R.id.dialog_clear_btn).setVisibility(View.GONE);
        return dialog;
    }

    public static void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

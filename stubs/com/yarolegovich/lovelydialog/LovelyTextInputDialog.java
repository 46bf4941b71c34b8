// Stand-in for LovelyDialog's text input dialog: a title, a message, a checked text field, confirm and negative buttons.
package com.yarolegovich.lovelydialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;

public class LovelyTextInputDialog {
    public interface TextFilter {
        boolean check(String text);
    }

    public interface OnTextInputConfirmListener {
        void onTextInputConfirmed(String text);
    }

    private final AlertDialog.Builder builder;
    private final EditText input;
    private String filterError;
    private TextFilter filter;
    private OnTextInputConfirmListener confirmListener;
    private View.OnClickListener negativeListener;

    public LovelyTextInputDialog(Context context, int theme) {
        Context themed = new ContextThemeWrapper(context, theme);
        builder = new AlertDialog.Builder(themed);
        input = new EditText(themed);
        builder.setView(input);
    }

    public LovelyTextInputDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public LovelyTextInputDialog setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    /** Text the filter refuses keeps the dialog open and shows errorMessage on the field. */
    public LovelyTextInputDialog setInputFilter(String errorMessage, TextFilter filter) {
        this.filterError = errorMessage;
        this.filter = filter;
        return this;
    }

    public LovelyTextInputDialog setNegativeButton(String text, View.OnClickListener listener) {
        negativeListener = listener;
        builder.setNegativeButton(text, (d, which) -> {
            if (negativeListener != null) {
                // The listener gets the input field as its view, where LovelyDialog passes the
                // clicked button.
                negativeListener.onClick(input);
            }
        });
        return this;
    }

    public LovelyTextInputDialog setConfirmButton(String text, OnTextInputConfirmListener listener) {
        confirmListener = listener;
        builder.setPositiveButton(text, null);
        return this;
    }

    public LovelyTextInputDialog setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public AlertDialog show() {
        AlertDialog dialog = builder.show();
        View confirm = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (confirm != null) {
            confirm.setOnClickListener(v -> {
                String text = input.getText().toString();
                if (filter != null && !filter.check(text)) {
                    // A refused text shows as the EditText's own error popup, while LovelyDialog
                    // shows the message in a separate error line under the field.
                    input.setError(filterError);
                    return;
                }
                dialog.dismiss();
                if (confirmListener != null) {
                    confirmListener.onTextInputConfirmed(text);
                }
            });
        }
        return dialog;
    }
}

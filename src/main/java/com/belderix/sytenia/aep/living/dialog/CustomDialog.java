/*
 * Builds a themed message dialog: the Builder collects a message and up to two button texts with
 * listeners, and create() inflates the layout, fills its views and sets it as the dialog's
 * content.
 */
package com.belderix.sytenia.aep.living.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sytenia.smarthome.R;

/**
 * Message dialog with two buttons, built by {@link Builder}. A button is shown only when its text
 * was set; each button hands the dialog and its DialogInterface button id to its listener.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Setters return this for chaining; each create() call builds a new dialog, so one Builder can
     * produce several.
     */
    public static class Builder {
        private final Context context;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context, R.style.CustomDialogStyle);
            // Inflating with a null parent means the layout's root layout_ attributes are not
            // applied here.
            View layout = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null);
            ((TextView) layout.findViewById(R.id.custom_dialog_message)).setText(message);
            // With only setPositiveButton("OK", l) called, the negative text stays null, so that
            // button is hidden and only OK shows.
            bindButton(dialog, (Button) layout.findViewById(R.id.custom_dialog_positive),
                    positiveButtonText, positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, (Button) layout.findViewById(R.id.custom_dialog_negative),
                    negativeButtonText, negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE);
            dialog.setContentView(layout);
            return dialog;
        }

        private void bindButton(final CustomDialog dialog, Button button, String text,
                                final DialogInterface.OnClickListener listener, final int which) {
            if (text == null) {
                // GONE removes the button from layout entirely; an empty string is not null, so it
                // still shows a blank button.
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener leaves a visible button that does nothing on click; the
                    // dialog is never dismissed here, so the listener must do it.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            });
        }
    }
}

/*
 * Wraps one Android Dialog built on a fixed layout, and every configuring method returns the
 * wrapper itself, so a caller chains getInstance(context), getAlter, the button setters and
 * finally show. The constructor sets the content view before it looks up the two buttons, because
 * findViewById on a dialog finds nothing until its content is set. Each setter writes straight to
 * the views, so calls made after show still change the open dialog.
 */
package com.smart.lock.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sytenia.smarthome.R;

/**
 * A title / message dialog with OK and No buttons, set up by chained calls.
 */
public class DialogFactory {
    private final Dialog dialog;
    private final Button okButton;
    private final Button noButton;

    public DialogFactory(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_lock_tips);
        okButton = dialog.findViewById(R.id.dialog_ok_btn);
        noButton = dialog.findViewById(R.id.dialog_no_btn);
    }

    /**
     * Builds a new wrapper on each call; nothing is cached between calls.
     */
    public static DialogFactory getInstance(Context context) {
        return new DialogFactory(context);
    }

    public DialogFactory getAlter(String title, String message) {
        ((TextView) dialog.findViewById(R.id.dialog_title_tv)).setText(title);
        ((TextView) dialog.findViewById(R.id.dialog_message_tv)).setText(message);
        return this;
    }

    public DialogFactory setOkButtonText(String text) {
        okButton.setText(text);
        return this;
    }

    public DialogFactory setDownloadCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    /** 1: only OK; 2: OK and No. */
    public DialogFactory setButtonVisible(int count) {
        // Only the No button is toggled. A count of 1 gives GONE and a count of 2 or more gives
        // VISIBLE, while 0 or a negative count also hides it.
        noButton.setVisibility(count >= 2 ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * The listener replaces any earlier one, and nothing here dismisses the dialog after a click,
     * so the listener calls cancelDownLoadDialog if the dialog should close.
     */
    public DialogFactory setOkClick(View.OnClickListener listener) {
        okButton.setOnClickListener(listener);
        return this;
    }

    public DialogFactory setNoClick(View.OnClickListener listener) {
        noButton.setOnClickListener(listener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void cancelDownLoadDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

// Stand-in for LovelyDialog's choice dialog: a multi-choice list whose checked items go to the listener on confirm.
package com.yarolegovich.lovelydialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;

import java.util.ArrayList;
import java.util.List;

public class LovelyChoiceDialog {
    public interface OnItemsSelectedListener<T> {
        void onItemsSelected(List<Integer> positions, List<T> items);
    }

    private final AlertDialog.Builder builder;
    private String confirmText = "OK";
    private String[] items;
    private boolean[] checked;
    private OnItemsSelectedListener<String> listener;

    public LovelyChoiceDialog(Context context, int theme) {
        builder = new AlertDialog.Builder(new ContextThemeWrapper(context, theme));
    }

    public LovelyChoiceDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public LovelyChoiceDialog setItemsMultiChoice(String[] items, OnItemsSelectedListener<String> listener) {
        this.items = items;
        this.checked = new boolean[items.length];
        this.listener = listener;
        return this;
    }

    public LovelyChoiceDialog setConfirmButtonText(String text) {
        confirmText = text;
        return this;
    }

    public LovelyChoiceDialog setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    /**
     * Builds a plain system AlertDialog from the themed context, unlike LovelyDialog, which
     * inflates its own layout with a coloured top bar and an icon.
     */
    public AlertDialog show() {
        if (items != null) {
            builder.setMultiChoiceItems(items, checked, (d, which, isChecked) -> checked[which] = isChecked);
            builder.setPositiveButton(confirmText, (d, which) -> {
                List<Integer> positions = new ArrayList<>();
                List<String> chosen = new ArrayList<>();
                for (int i = 0; i < items.length; i++) {
                    if (checked[i]) {
                        positions.add(i);
                        chosen.add(items[i]);
                    }
                }
                if (listener != null) {
                    listener.onItemsSelected(positions, chosen);
                }
            });
        }
        return builder.show();
    }
}

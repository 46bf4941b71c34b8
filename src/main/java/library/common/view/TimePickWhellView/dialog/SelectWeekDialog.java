/*
 * Shows one wheel of texts in the shared bottom frame of SelectDateDialog.WheelDialogs.
 * setWheelItemList sets the items and title and must come before show, which does nothing while
 * the list is empty. On confirm, the listener gets the chosen index and the index the wheel
 * started at.
 */
package library.common.view.TimePickWhellView.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog with one wheel of texts; the listener gets the index chosen, then the dialog
 * closes.
 */
public class SelectWeekDialog {

    public interface OnClickListener {
        boolean onSure(int day, int mWhich);

        boolean onCancel();
    }

    private final Context context;
    private final OnClickListener onClickListener;
    /**
     * Filled by copying, so later changes to the caller's list do not reach the wheel.
     */
    private final List<String> items = new ArrayList<>();
    private String title;
    private Dialog dialog;

    public SelectWeekDialog(Context context, OnClickListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
    }

    public void setWheelItemList(List<String> items, String title) {
        this.items.clear();
        this.items.addAll(items);
        this.title = title;
    }

    /**
     * Shows the wheel at index which.
     */
    public void show(final int which) {
        if (items.isEmpty()) {
            return;
        }
        final NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(items.size() - 1);
        picker.setDisplayedValues(items.toArray(new String[0]));
        // An out-of-range start index is clamped, so which 9 with 7 items starts at 6, yet onSure
        // still receives the unclamped 9.
        picker.setValue(Math.max(0, Math.min(items.size() - 1, which)));
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        wheels.addView(picker);
        dialog = SelectDateDialog.WheelDialogs.bottomDialog(context, title, wheels,
                () -> onClickListener.onSure(picker.getValue(), which),
                onClickListener::onCancel);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

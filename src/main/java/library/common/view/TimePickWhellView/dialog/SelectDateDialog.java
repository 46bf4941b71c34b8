/*
 * A bottom date picker of three NumberPicker wheels, inside the frame built by
 * WheelDialogs.bottomDialog, which SelectWeekDialog reuses. show clamps the start values into the
 * wheel ranges and keeps the day wheel's maximum matched to the chosen month. On confirm, it
 * builds the time from a cleared Calendar, so the time is local midnight of that date. Either
 * button runs its action and then closes the dialog. The listener's boolean results are not used.
 */
package library.common.view.TimePickWhellView.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Bottom dialog with year, month and day wheels. The month is zero-based, as in Calendar; the
 * listener gets the date chosen and its time in milliseconds, then the dialog closes.
 */
public class SelectDateDialog {

    public interface OnClickListener {
        boolean onSure(int year, int month, int day, long time);

        boolean onCancel();
    }

    private final Context context;
    /**
     * Optional; with no listener, both buttons only close the dialog.
     */
    private OnClickListener onClickListener;
    /**
     * Holds only the latest dialog, so after two show calls dismiss closes only the second.
     */
    private Dialog dialog;

    public SelectDateDialog(Context context) {
        this.context = context;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void show(int year, int month, int day, String title) {
        final NumberPicker yearPicker = wheel(1970, 2100, year);
        // The wheel shows months 1 to 12, while callers pass and receive 0 to 11, so month 1
        // (February) starts the wheel on 2.
        final NumberPicker monthPicker = wheel(1, 12, month + 1);
        final NumberPicker dayPicker = wheel(1, 31, day);
        // Runs when the year or month changes; February 2024 gives 29. Lowering the maximum below
        // the current day makes the picker pull the day down to it.
        NumberPicker.OnValueChangeListener fixDays = (picker, oldVal, newVal) -> {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
            dayPicker.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        };
        yearPicker.setOnValueChangedListener(fixDays);
        monthPicker.setOnValueChangedListener(fixDays);
        // Called once by hand so the day range fits the initial month before the dialog opens; day
        // 31 in April becomes 30.
        fixDays.onValueChange(null, 0, 0);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        wheels.addView(yearPicker);
        wheels.addView(monthPicker);
        wheels.addView(dayPicker);
        dialog = WheelDialogs.bottomDialog(context, title, wheels, () -> {
            Calendar c = Calendar.getInstance();
            c.clear();
            // The day is always within the month here, so Calendar never rolls over; with cleared
            // fields, the millis fall at midnight in the default time zone.
            c.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue());
            if (onClickListener != null) {
                onClickListener.onSure(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue(), c.getTimeInMillis());
            }
        }, () -> {
            if (onClickListener != null) {
                onClickListener.onCancel();
            }
        });
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private NumberPicker wheel(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Clamps the start value, so year 1969 starts at 1970 and day 40 starts at 31.
        picker.setValue(Math.max(min, Math.min(max, value)));
        return picker;
    }

    /**
     * The frame shared by the wheel dialogs: title, wheels, cancel and confirm buttons.
     */
    static class WheelDialogs {

        /**
         * Both buttons run their callback before dismissing, so the callback still reads the
         * wheels' values. The title takes the free width between the buttons by weight 1.
         */
        static Dialog bottomDialog(Context context, String title, ViewGroup wheels, Runnable onSure, Runnable onCancel) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            LinearLayout bar = new LinearLayout(context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            Button cancel = new Button(context);
            cancel.setText("取消");
            cancel.setOnClickListener(v -> {
                onCancel.run();
                dialog.dismiss();
            });
            bar.addView(cancel);
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setGravity(Gravity.CENTER);
            bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            Button sure = new Button(context);
            sure.setText("确定");
            sure.setOnClickListener(v -> {
                onSure.run();
                dialog.dismiss();
            });
            bar.addView(sure);
            root.addView(bar);
            root.addView(wheels);
            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }
    }
}

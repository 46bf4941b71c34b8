/*
 * Builds and shows a modal progress box through a chained builder. The setters store values in
 * fields, and the inner dialog reads those fields in onCreate, which runs on its first show, to
 * build a vertical layout with a spinner or horizontal bar and a white label. Label and progress
 * are both stored and pushed to the dialog, so they take effect before or after showing. Style,
 * dim amount, corner radius and max progress are read only in onCreate, so changing them after the
 * first show does not reach the views. show and dismiss check isShowing first, so calling either
 * twice does nothing the second time.
 */
package library.common.view.loadingDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Progress HUD: a rounded dark box with a spinner (or a bar for the determinate styles) and an
 * optional label, shown as a dialog over a dimmed screen.
 */
public class KProgressHUD {

    /**
     * SPIN_INDETERMINATE gets a spinner; the three other styles all get the same horizontal bar,
     * filled from mProgress against mMaxProgress.
     */
    public enum Style {
        SPIN_INDETERMINATE, PIE_DETERMINATE, ANNULAR_DETERMINATE, BAR_DETERMINATE
    }

    private final ProgressDialog mProgressDialog;
    private final Context mContext;
    private Style mStyle = Style.SPIN_INDETERMINATE;
    /**
     * Zero means no dimming behind the box, even though onCreate still sets FLAG_DIM_BEHIND.
     */
    private float mDimAmount = 0;
    private int mCornerRadius = 10;
    private String mLabel;
    private int mMaxProgress = 100;
    private int mProgress;

    public KProgressHUD(Context context) {
        mContext = context;
        mProgressDialog = new ProgressDialog(context);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public static KProgressHUD create(Context context, Style style) {
        return new KProgressHUD(context).setStyle(style);
    }

    public KProgressHUD setStyle(Style style) {
        mStyle = style;
        return this;
    }

    /**
     * Values outside 0 to 1 are ignored and the previous one is kept, so setDimAmount(1.5f) on a
     * new HUD leaves 0.
     */
    public KProgressHUD setDimAmount(float dimAmount) {
        if (dimAmount >= 0 && dimAmount <= 1) {
            mDimAmount = dimAmount;
        }
        return this;
    }

    public KProgressHUD setCornerRadius(int radius) {
        mCornerRadius = radius;
        return this;
    }

    public KProgressHUD setLabel(String label) {
        mLabel = label;
        // Before the first show the dialog has no label view yet, so this push does nothing and
        // onCreate applies mLabel instead.
        mProgressDialog.setLabel(label);
        return this;
    }

    public KProgressHUD setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it ends a chain. The value is stored for onCreate
     * and also pushed to the bar, which ignores it for the spinner style.
     */
    public void setProgress(int progress) {
        mProgress = progress;
        mProgressDialog.setProgress(progress);
    }

    /**
     * Clears any cancel listener set earlier, so a back-press cancel then only closes the box.
     */
    public KProgressHUD setCancellable(boolean isCancellable) {
        mProgressDialog.setCancelable(isCancellable);
        mProgressDialog.setOnCancelListener(null);
        return this;
    }

    public KProgressHUD setCancellable(DialogInterface.OnCancelListener listener) {
        // A null listener makes the box not cancellable; a non-null one lets a back press cancel
        // it and be reported.
        mProgressDialog.setCancelable(listener != null);
        mProgressDialog.setOnCancelListener(listener);
        return this;
    }

    public KProgressHUD show() {
        if (!isShowing()) {
            mProgressDialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return mProgressDialog.isShowing();
    }

    public void dismiss() {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Inner rather than static, so onCreate reads the enclosing HUD's current field values.
     */
    private class ProgressDialog extends Dialog {

        private TextView mLabelText;
        private ProgressBar mProgressBar;

        ProgressDialog(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Must come before setContentView below, because window features cannot be requested
            // once content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getWindow();
            if (window != null) {
                // A transparent window background lets only the layout's own background show, and
                // the dimming then comes from dimAmount alone.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.dimAmount = mDimAmount;
                layoutParams.gravity = Gravity.CENTER;
                window.setAttributes(layoutParams);
            }
            setCanceledOnTouchOutside(false);

            BackgroundLayout background = new BackgroundLayout(mContext);
            background.setOrientation(LinearLayout.VERTICAL);
            background.setGravity(Gravity.CENTER);
            background.setCornerRadius(mCornerRadius);
            // 20 dp converted to pixels and truncated: at density 2.0 this is 40 px, and at 1.5 it
            // is 30 px.
            int padding = (int) Helper.dpToPixel(20, mContext);
            background.setPadding(padding, padding, padding, padding);
            if (mStyle == Style.SPIN_INDETERMINATE) {
                mProgressBar = new ProgressBar(mContext);
            } else {
                mProgressBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
                mProgressBar.setMax(mMaxProgress);
                mProgressBar.setProgress(mProgress);
            }
            background.addView(mProgressBar);
            mLabelText = new TextView(mContext);
            mLabelText.setTextColor(Color.WHITE);
            background.addView(mLabelText);
            // Applies a label that was set before the first show; a null label hides the text
            // view.
            setLabel(mLabel);
            setContentView(background);
        }

        void setLabel(String label) {
            if (mLabelText != null) {
                mLabelText.setText(label);
                // GONE rather than INVISIBLE, so a box without a label takes no space below the
                // bar.
                mLabelText.setVisibility(label != null ? View.VISIBLE : View.GONE);
            }
        }

        void setProgress(int progress) {
            // The bar is null until onCreate runs; before that, the value waits in mProgress.
            if (mProgressBar != null && mStyle != Style.SPIN_INDETERMINATE) {
                mProgressBar.setProgress(progress);
            }
        }
    }
}

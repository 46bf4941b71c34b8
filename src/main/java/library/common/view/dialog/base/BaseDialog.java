/*
 * Base class for plain dialogs whose window look comes from a CommonParams object and whose
 * content comes from a layout the subclass supplies. Every constructor applies the window settings
 * from the current params, then inflates the layout, binds it and runs initProcess. The nested
 * Builder gathers settings into its own CommonParams and hands them to a dialog that a subclass
 * creates, which applies the window settings again. On dismiss, the subclass's setResult value
 * goes to the dismiss listener held in the params.
 */
package library.common.view.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 描述 ： 自定义常用Dialog的公共类 <p>
 */

public abstract class BaseDialog<T> extends Dialog {
    /**
     * Starts as a default object because init() reads it during construction, before any caller
     * can supply params.
     */
    private CommonParams dialogParams = new CommonParams();

    public BaseDialog(Context context) {
        super(context);
        init();
    }

    public BaseDialog(Context context, int style) {
        super(context, style);
        init();
    }

    protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    public CommonParams getCommonParams() {
        return dialogParams;
    }

    /**
     * Stores the given object by reference instead of copying its fields, and reapplies only the
     * window settings; the content view is not inflated again.
     */
    public void setCommonParams(CommonParams params) {
        dialogParams = params;
        applyWindowParams();
    }

    /**
     * Runs from every constructor, so returnLayoutId, onBindViewData and initProcess execute
     * before the subclass's own field initializers. Window size, padding and gravity come from the
     * params present at that moment; a later setCommonParams applies the window settings again.
     */
    private void init() {
        applyWindowParams();
        initContent();
    }

    private void applyWindowParams() {
        Window window = getWindow();
        if (window != null) {
            // A fully transparent background, so only the inflated layout is drawn and the padded
            // area around it shows through.
            window.setBackgroundDrawable(new ColorDrawable(0));
            // Each negative padding side is clamped to 0 on its own; for example padding(-5, 10,
            // 0, 20) gives left 0, top 10, right 0, bottom 20.
            window.getDecorView().setPadding(dialogParams.paddingLeft >=0 ? dialogParams.paddingLeft : 0,
                    dialogParams.paddingTop >=0 ? dialogParams.paddingTop : 0,
                    dialogParams.paddingRight >=0 ? dialogParams.paddingRight : 0,
                    dialogParams.paddingBottom >=0 ? dialogParams.paddingBottom : 0);
            WindowManager.LayoutParams params = window.getAttributes();
            // A positive absolute width wins; otherwise a percent in (0, 1] scales the screen
            // width; otherwise the width wraps content. For example, width 0 and percent 0.8 on a
            // 1080-pixel screen give (int) 864.0 = 864, while percent 0 or 1.5 gives WRAP_CONTENT.
            params.width = dialogParams.width > 0 ? dialogParams.width : (!(dialogParams.widthScreenPercent <= 0) && !(dialogParams.widthScreenPercent > 1)) ? (int) (getContext().getResources().getDisplayMetrics().widthPixels * dialogParams.widthScreenPercent) : WindowManager.LayoutParams.WRAP_CONTENT;
            // Height has no percent option, so zero or a negative value means wrap content.
            params.height = dialogParams.height > 0 ? dialogParams.height : WindowManager.LayoutParams.WRAP_CONTENT;
            params.dimAmount = dialogParams.dimAmount;
            // Only the seven single constants are accepted. A combined value such as TOP|START
            // matches no case and falls back to CENTER.
            switch (dialogParams.gravity) {
                case Gravity.LEFT:
                case Gravity.RIGHT:
                case Gravity.CENTER:
                case Gravity.TOP:
                case Gravity.BOTTOM:
                case Gravity.START:
                case Gravity.END:
                    params.gravity = dialogParams.gravity;
                    break;

                default:
                    params.gravity = Gravity.CENTER;
                    break;
            }
            window.setAttributes(params);
        }
    }

    private void initContent() {
        // A non-positive id skips inflation, binding and initProcess, so the dialog is left with
        // no content view.
        if (returnLayoutId() > 0) {
            // Inflated without a parent, so the root's layout_ attributes have no container to
            // apply to; the window size set above governs.
            View view = LayoutInflater.from(getContext()).inflate(returnLayoutId(), null, false);
            if (view != null) {
                setContentView(view);
                // The view is bound before initProcess, so initProcess can rely on the views being
                // found and set up.
                onBindViewData(view);
                initProcess();
            }
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs on every call to dismiss, using the result setResult returns at that moment, after
        // the dialog is already gone from the screen.
        if (dialogParams.dismissListener != null) {
            dialogParams.dismissListener.onDismiss(setResult());
        }
    }

    /**
     * Must return a positive layout resource id, or no content is built. It is called during
     * construction.
     */
    protected abstract int returnLayoutId();

    /**
     * Value handed to the dismiss listener; it is read each time dismiss runs.
     */
    protected abstract T setResult();

    /**
     * Receives the inflated root view, always before initProcess.
     */
    protected abstract void onBindViewData(View view);

    protected abstract void initProcess();

    /**
     * 链式创建子类基类
     */
    public static abstract class Builder<T extends BaseDialog> {
        private CommonParams dialogParams = new CommonParams();

        public Builder width(int width) {
            dialogParams.width = width;
            return this;
        }

        /**
         * 宽度占屏幕的百分比,0.0--1.0
         */
        public Builder widthScreenPercent(float percent) {
            dialogParams.widthScreenPercent = percent;
            return this;
        }

        public Builder height(int height) {
            dialogParams.height = height;
            return this;
        }

        public Builder gravity(int gravity) {
            dialogParams.gravity = gravity;
            return this;
        }

        /**
         * Takes an int, so only whole numbers such as 0 or 1 can be set through the builder.
         */
        public Builder dimAmount(int dimAmount) {
            dialogParams.dimAmount = dimAmount;
            return this;
        }

        public Builder padding(int l, int t, int r, int b) {
            dialogParams.paddingLeft = l;
            dialogParams.paddingTop = t;
            dialogParams.paddingRight = r;
            dialogParams.paddingBottom = b;
            return this;
        }

        public Builder hasTitle(boolean hasTitle) {
            dialogParams.isHasDialogTitle = hasTitle;
            return this;
        }

        public Builder title(String title) {
            dialogParams.title = title;
            return this;
        }

        public Builder isCancelableOutside(boolean isCancelable) {
            dialogParams.isCancelableOutside = isCancelable;
            return this;
        }

        public Builder setOnDismissListener(CommonParams.OnDismissListener onDismissListener) {
            dialogParams.dismissListener = onDismissListener;
            return this;
        }

        /**
         * Params are attached after createDialog() returns; the constructor-time init() used the
         * defaults, and setCommonParams applies the window settings again.
         */
        public T create() {
            T t = createDialog();
            t.setCommonParams(dialogParams);
            return t;
        }

        /**
         * Should return a new dialog; its constructor has already run init() with default params
         * by the time create() attaches the real ones.
         */
        protected abstract T createDialog();
    }
}

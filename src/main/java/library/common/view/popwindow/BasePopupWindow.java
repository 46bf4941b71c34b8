/*
 * Applies the same popup defaults through every constructor: the popup is focusable, dismisses on
 * outside touch, and has a transparent background. Context-based constructors always call init.
 * View-based ones call init only when the content view and its context are non-null.
 */
package library.common.view.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(Context context) {
        super(context);
        init(context);
    }

    public BasePopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BasePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BasePopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public BasePopupWindow(View contentView) {
        super(contentView);
        // When contentView is null, init is skipped and the superclass defaults stay in place.
        if (contentView != null && contentView.getContext() != null) {
            init(contentView.getContext());
        }
    }

    public BasePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        if (contentView != null && contentView.getContext() != null) {
            init(contentView.getContext());
        }
    }

    public BasePopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        if (contentView != null && contentView.getContext() != null) {
            init(contentView.getContext());
        }
    }

    private void init(Context context) {
        setFocusable(true);
        // Outside touches are delivered to the popup, so tapping outside can dismiss it.
        setOutsideTouchable(true);
        // A no-argument ColorDrawable has color 0, which is fully transparent. This gives the
        // window a non-null but invisible background.
        setBackgroundDrawable(new ColorDrawable());
    }
}

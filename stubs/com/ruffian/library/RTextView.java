// Stand-in for RWidgetHelper's RTextView: a TextView drawing a rounded, coloured background and an icon.
package com.ruffian.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RTextView extends AppCompatTextView {
    private final GradientDrawable background = new GradientDrawable();
    private final float[] radii = new float[8];

    public RTextView(Context context) {
        this(context, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // XML attributes are ignored here. The RWidgetHelper RTextView reads its corner, colour
        // and icon attributes from them.
        super(context, attrs, defStyleAttr);
    }

    public RTextView setBackgroundColorNormal(int color) {
        background.setColor(color);
        setBackground(background);
        return this;
    }

    /** Radius in pixels for all four corners. */
    public RTextView setCornerRadius(float radius) {
        java.util.Arrays.fill(radii, radius);
        return applyRadii();
    }

    public RTextView setCornerRadiusBottomLeft(float radius) {
        radii[6] = radius;
        radii[7] = radius;
        return applyRadii();
    }

    private RTextView applyRadii() {
        background.setCornerRadii(radii.clone());
        setBackground(background);
        return this;
    }

    /** The icon shown left of the text. */
    public RTextView setIconNormal(Drawable icon) {
        setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        return this;
    }
}

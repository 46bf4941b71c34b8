/*
 * A text view that draws glyphs from an icon font stored in the app's assets. All three
 * constructors end in init, which loads the font once into a static field that every instance
 * shares and then applies it.
 */
package com.belderix.sytenia.aep.living.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class IconFontView extends AppCompatTextView {
    public static final String FONT_PATH = "fonts/alink_iconfont.ttf";
    public static Typeface mTypeface;

    public IconFontView(Context context) {
        this(context, null);
    }

    public IconFontView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconFontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The typeface is built only on the first construction; later views reuse the cached
        // instance.
        if (mTypeface == null) {
            mTypeface = Typeface.createFromAsset(getContext().getAssets(), FONT_PATH);
        }
        setTypeface(mTypeface);
    }

}

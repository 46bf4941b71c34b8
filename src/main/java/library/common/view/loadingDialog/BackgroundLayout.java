/*
 * LinearLayout that paints itself with a rounded-rectangle GradientDrawable, building a new
 * drawable whenever the color or corner radius changes. Every constructor runs init, which loads
 * the default color from resources; radius and color are kept in fields so that changing one keeps
 * the other.
 */
package library.common.view.loadingDialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sytenia.smarthome.R;

class BackgroundLayout extends LinearLayout {

    /**
     * 圆角半径
     */
    private float mCornerRadius;

    private int mBackgroundColor;


    /**
     * 菊花动画背景布局
     */
    public BackgroundLayout(Context context) {
        super(context);
        init();
    }

    public BackgroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BackgroundLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // At construction mCornerRadius is still 0, so the first background has square corners
        // until setCornerRadius is called.
        mBackgroundColor = getContext().getResources().getColor(R.color.kprogresshud_default_color);
        initBackground(mBackgroundColor, mCornerRadius);
    }

    @SuppressLint("NewApi")
    private void initBackground(int color, float cornerRadius) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(color);
        gd.setCornerRadius(cornerRadius);
        // setBackground exists from API 16; older versions need the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(gd);
        } else {
            setBackgroundDrawable(gd);
        }

    }

    /**
     * 设置圆角度数
     */
    public void setCornerRadius(float cornerRadius) {
        // The argument is in dp and is stored converted to pixels by Helper before the drawable is
        // rebuilt.
        this.mCornerRadius = Helper.dpToPixel(cornerRadius, getContext());
        initBackground(mBackgroundColor, mCornerRadius);
    }

    /**
     * 设置背景颜色
     * @param color
     */
    public void setBaseColor(int color) {
        // The color is stored so a later setCornerRadius rebuilds with it rather than with the
        // default.
        this.mBackgroundColor = color;
        initBackground(mBackgroundColor, mCornerRadius);
    }
}

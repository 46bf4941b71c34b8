/*
 * Builds the loading placeholder for the ViewLoader base. Each getView call returns a new white
 * LinearLayout holding one default-style spinning ProgressBar. The outer layout is sized to fill
 * its parent, so the white background covers the screen area while loading.
 */
package library.common.view.manager;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * 默认的加载页面
 */
public class SimpleLoadingView extends ViewLoader {

    public SimpleLoadingView(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        LinearLayout horoutLinearLayout = new LinearLayout(getContext());
        // -1 in both directions is MATCH_PARENT, so the container fills its parent.
        LinearLayout.LayoutParams horoutParams = new LinearLayout.LayoutParams(
                -1, -1);//占满屏幕
        horoutLinearLayout.setBackgroundColor(Color.WHITE);//加载页面遮盖需要填充的颜色
        horoutParams.gravity = Gravity.CENTER;
        horoutLinearLayout.setLayoutParams(horoutParams);

        // Passing android.R.attr.progressBarStyle as the default style gives the standard
        // indeterminate spinner.
        ProgressBar progressBar = new ProgressBar(getContext(), null,
                android.R.attr.progressBarStyle);

        LinearLayout.LayoutParams pieLayoutParams = new LinearLayout.LayoutParams(
                -1, -2);//宽度占满父窗体
        pieLayoutParams.gravity = Gravity.CENTER;
        progressBar.setBackgroundColor(Color.WHITE);
        progressBar.setLayoutParams(pieLayoutParams);
        // The same params object is passed again here, so the bar keeps the full-width, centered
        // layout set above.
        horoutLinearLayout.addView(progressBar, pieLayoutParams);
        return horoutLinearLayout;
    }
}

package com.smart.lock.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sytenia.smarthome.R;

/**
 * Title bar look of the lock screens.
 */
public class UiUtil {

    /** Transparent status bar over the screen's own title. */
    public static void setStatusTitle(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Moves the title bar below the status bar. */
    public static void setTitleBar(View titleBar) {
        if (titleBar == null) {
            return;
        }
        int id = titleBar.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? titleBar.getResources().getDimensionPixelSize(id) : 0;
        titleBar.setPadding(titleBar.getPaddingLeft(), height, titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }

    /** Screen background of the lock screens. */
    public static void setBackImage(Activity activity) {
        activity.getWindow().getDecorView().setBackgroundResource(R.color.lock_screen_background);
    }
}

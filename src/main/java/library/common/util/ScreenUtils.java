/*
 * Reads the screen width in pixels from the context's display metrics.
 */
package library.common.util;

import android.content.Context;

/**
 * Screen size.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

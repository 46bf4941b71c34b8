package com.smart.lock.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class SystemUtils {
    public static int screenWidth;
    public static int screenHeight;

    /** Keeps the screen size in screenWidth / screenHeight. */
    public static void getScreen(Context context) {
        int[] display = getSystemDisplay(context);
        screenWidth = display[0];
        screenHeight = display[1];
    }

    /** {width, height} of the screen in pixels. */
    public static int[] getSystemDisplay(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}

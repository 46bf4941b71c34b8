package library.multiple_pictures_selector.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Unit conversion of the picker views.
 */
public class Utils {

    public static int dp2px(Context context, float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, context.getResources().getDisplayMetrics());
    }
}

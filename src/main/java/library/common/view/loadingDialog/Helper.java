package library.common.view.loadingDialog;

import android.content.Context;

/**
 * Unit conversion for the loading views.
 */
class Helper {

    static float dpToPixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}

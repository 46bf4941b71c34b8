package library.common.util;

import android.view.View;

/**
 * Click listener that drops clicks coming within the given delay (a second by default) of the
 * last one handled.
 */
public class MultiClickUtils {

    private static final long MIN_CLICK_DELAY_TIME = 1000;

    public static void onClick(View view, final View.OnClickListener listener) {
        onClick(view, listener, MIN_CLICK_DELAY_TIME);
    }

    public static void onClick(View view, final View.OnClickListener listener, final long minClickDelayTime) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime = 0;

            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                if (now - lastClickTime >= minClickDelayTime) {
                    lastClickTime = now;
                    listener.onClick(v);
                }
            }
        });
    }
}

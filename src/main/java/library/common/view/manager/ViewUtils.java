/*
 * Schedules delayed work through Handler.postDelayed. One method makes a view unclickable and
 * restores it after a delay. The two setDelayed overloads run an onDelayed callback after a given
 * delay or after one second.
 */
package library.common.view.manager;

import android.os.Handler;
import android.view.View;

public class ViewUtils {
    public static void setDelayedClickable(final View view, int delayedMillis) {
        view.setClickable(false);
        // The view is turned off right away, and the posted task turns clickability back on once
        // delayedMillis has passed.
        setDelayedClickable(view, true, delayedMillis);
    }

    private static void setDelayedClickable(final View v, final boolean clickable, int delayedMillis) {
        // The no-argument Handler binds to the calling thread's Looper, so the caller needs a
        // Looper thread such as the main thread. The task then runs on that same thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setClickable(clickable);
                // This also re-enables the view, whatever its enabled state was before.
                v.setEnabled(true);
            }
        }, delayedMillis);
    }

    public static void setDelayed(final onDelayedOnClick delayed, int delayedMillis) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                delayed.onDelayed();
            }
        }, delayedMillis);
    }

    public static void setDelayed(final onDelayedOnClick delayed) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                delayed.onDelayed();
            }
        }, 1000);
    }

    public interface onDelayedOnClick {
        void onDelayed();
    }
}

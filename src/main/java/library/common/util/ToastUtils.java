/*
 * Shows Android toasts and, in the two overloads that take a duration, skips repeats of the same
 * text. Those two overloads share the static fields below, so each one's suppression window also
 * covers calls to the other. A message is shown when it differs from the last shown one or when
 * enough time has passed since it was shown. The two-argument overload bypasses all of this and
 * shows every non-empty message centered.
 */
package library.common.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Time of the last toast actually shown. It is updated only when a toast is shown, so the
     * window counts from that toast and not from the latest call.
     */
    private static long oneTime;
    private static long twoTime;
    private static String oldMsg = "";
    /**
     * Both windows are in milliseconds and are longer than the toast itself, so a repeated message
     * stays hidden a while after its toast fades.
     */
    private static long default_short_duration = 4000;//短
    private static long default_long_duration = 7000;

    public static void showToast(Context context, String oldMsg, int duration) {
        if (!TextUtils.isEmpty(oldMsg)) {
            ToastUtils.twoTime = System.currentTimeMillis();
            // Example with LENGTH_SHORT: "A" is shown at 1000 ms. "A" again at 3000 gives 2000 >
            // 4000, which is false, so it is dropped. At 5500 the gap is 4500, so it is shown and
            // oneTime becomes 5500. Any other duration value uses the 7000 ms window.
            if (!ToastUtils.oldMsg.equals(oldMsg) || (ToastUtils.twoTime - ToastUtils.oneTime > (duration == Toast.LENGTH_SHORT ? default_short_duration : default_long_duration))) {
                ToastUtils.oldMsg = oldMsg;
                ToastUtils.oneTime = ToastUtils.twoTime;
                Toast.makeText(context, oldMsg, duration).show();
            }
        }
    }

    public static void showToast(Context context, String oldMsg, int duration, int gravity) {
        if (!TextUtils.isEmpty(oldMsg)) {
            ToastUtils.twoTime = System.currentTimeMillis();
            if (!ToastUtils.oldMsg.equals(oldMsg) || (ToastUtils.twoTime - ToastUtils.oneTime > (duration == Toast.LENGTH_SHORT ? default_short_duration : default_long_duration))) {
                ToastUtils.oldMsg = oldMsg;
                ToastUtils.oneTime = ToastUtils.twoTime;
                Toast toast = Toast.makeText(context, oldMsg, duration);
                toast.setGravity(gravity, 0, 0);
                toast.show();
            }
        }
    }


    /**
     * No duplicate check and no shared state here: every non-empty message with a context is
     * shown, short and centered.
     */
    public static void showToast(Context context, String msg) {
        if (!TextUtils.isEmpty(msg) && context != null) {
            Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
            toast.show();
        }
    }
}

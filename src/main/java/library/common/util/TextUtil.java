package library.common.util;

import android.text.TextUtils;

/**
 * Text checks.
 */
public class TextUtil {

    /**
     * True when any of the texts is null or empty.
     */
    public static boolean isEmptys(String... texts) {
        if (texts == null) {
            return true;
        }
        for (String text : texts) {
            if (TextUtils.isEmpty(text)) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Formats a byte count in B, KB, MB or GB, picking the first unit whose next step it stays under.
 * The result always has three decimals in the default locale.
 */
package library.common.util;

import java.util.Locale;

/**
 * Data size formatting.
 */
public class RxDataTool {

    /**
     * Byte count in the largest fitting unit with 3 decimals, e.g. 1536 gives "1.500KB".
     */
    public static String byte2FitSize(long byteNum) {
        if (byteNum < 0) {
            return "shouldn't be less than zero!";
        } else if (byteNum < 1024) {
            // Plain bytes get decimals too, so 5 gives "5.000B". The decimal mark follows the
            // device locale, giving "1,500KB" in a comma locale.
            return String.format(Locale.getDefault(), "%.3fB", (double) byteNum);
        } else if (byteNum < 1024L * 1024) {
            return String.format(Locale.getDefault(), "%.3fKB", (double) byteNum / 1024);
        } else if (byteNum < 1024L * 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.3fMB", (double) byteNum / (1024 * 1024));
        } else {
            return String.format(Locale.getDefault(), "%.3fGB", (double) byteNum / (1024L * 1024 * 1024));
        }
    }
}

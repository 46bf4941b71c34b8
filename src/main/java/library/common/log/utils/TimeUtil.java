package library.common.log.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time stamps for log file names.
 */
public class TimeUtil {

    /**
     * The current date and time as yyyyMMddHHmmss.
     */
    public static String getFullDateTime() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }
}

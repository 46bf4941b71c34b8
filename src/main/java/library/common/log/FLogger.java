package library.common.log;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Log to file: after init, each info line is appended with its time to one file a day in the
 * app's log folder. Before init nothing is written.
 */
public class FLogger {

    private static final FLogger INSTANCE = new FLogger();

    private String CFG_LOG_PATH;

    public static FLogger getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, "log");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        CFG_LOG_PATH = dir.getAbsolutePath();
    }

    public String getCFG_LOG_PATH() {
        return CFG_LOG_PATH;
    }

    public synchronized void info(String msg) {
        if (CFG_LOG_PATH == null) {
            return;
        }
        Date now = new Date();
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now);
        try (FileWriter writer = new FileWriter(new File(CFG_LOG_PATH, day + ".log"), true)) {
            writer.write(time + " " + msg + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Records uncaught exceptions as text files in the crash log folder and then passes each one on to
 * whatever default handler was installed before. The class is a singleton, and init must run once
 * at startup to install it.
 */
package com.belderix.sytenia.aep.living.utils.logtofile;

import android.app.Application;
import android.util.Log;

import com.belderix.sytenia.aep.living.utils.ManagerLocalAdress;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes an uncaught exception to crash_&lt;time&gt;.log in the crash log folder (the home tab
 * uploads those files on its next start), then hands it on to the previous handler.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler instance() {
        return INSTANCE;
    }

    public void init(Application application) {
        // Storing the previous handler only when this one is not yet installed keeps a second init
        // from chaining the handler to itself, which would recurse without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Any failure while writing is caught and logged, so the previous handler below still
        // runs.
        try {
            String dir = ManagerLocalAdress.getCrashlogaddress();
            if (dir != null) {
                File folder = new File(dir);
                folder.mkdirs();
                StringWriter trace = new StringWriter();
                throwable.printStackTrace(new PrintWriter(trace));
                // Locale.US keeps the digits in the name ASCII on any device locale; two crashes
                // in the same second share a name and the later one overwrites the file.
                String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
                try (FileWriter writer = new FileWriter(new File(folder, "crash_" + time + ".log"))) {
                    writer.write(thread.getName() + "\n" + trace);
                }
            }
        } catch (Exception e) {
            Log.e("CrashHandler", "crash log not written", e);
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}

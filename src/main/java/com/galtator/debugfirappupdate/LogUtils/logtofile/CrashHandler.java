/*
 * Installed through init, it becomes the process-wide handler for uncaught exceptions and
 * remembers the one it replaced. When an exception is uncaught, it saves a report, closes LogUtils
 * and then calls the earlier handler. saveCrashLog is public and can also record a caught
 * exception without any of that chain.
 */
package com.galtator.debugfirappupdate.LogUtils.logtofile;

import android.content.Context;

import com.galtator.debugfirappupdate.PingSupport;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes each uncaught exception, with app and device facts, to a file in the crash log directory
 * (PingSupport.getcrashLogPath), then hands it on to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler sInstance;

    /**
     * May stay null when no default handler was set before init, and then nothing runs after the
     * report.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static synchronized CrashHandler instance() {
        if (sInstance == null) {
            sInstance = new CrashHandler();
        }
        return sInstance;
    }

    public void init(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Calling init twice would otherwise store this handler as its own predecessor, and an
        // uncaught exception would then recurse without end.
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The report is written first, before the earlier handler can end the process.
        saveCrashLog(thread, ex);
        LogUtils.close();
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * Returns the path of the written file, or null when it could not be written.
     */
    public String saveCrashLog(Thread thread, Throwable ex) {
        // Millisecond precision gives two crashes in different milliseconds distinct file names.
        // Locale.US keeps the digits ASCII.
        String time = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-SSS", Locale.US).format(new Date());
        StringWriter trace = new StringWriter();
        ex.printStackTrace(new PrintWriter(trace));
        String report = "time=" + time + "\n"
                + "thread=" + thread.getName() + "\n"
                + "appVersion=" + SystemUtil.getAppVersion() + "(" + SystemUtil.getAppVersionCode() + ")\n"
                + "device=" + SystemUtil.getDeviceBrand() + " " + SystemUtil.getSystemModel()
                + " Android " + SystemUtil.getSystemVersion() + "\n\n"
                + trace;
        File file = FileUtils.createFile(PingSupport.getInstance().getcrashLogPath() + File.separator + "crash_" + time + ".txt");
        // A file that can't be created loses the report, and the caller gets null.
        if (file == null) {
            return null;
        }
        // The write result isn't checked, so the path is returned even if writing failed.
        FileUtils.writeToFile(report, file.getPath());
        return file.getPath();
    }
}

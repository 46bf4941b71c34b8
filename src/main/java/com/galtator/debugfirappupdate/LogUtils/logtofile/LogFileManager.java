/*
 * Appends log text to a per-day file in the given directory. The file name is worked out again on
 * each write, so writing after midnight goes to the next day's file. Files are created and written
 * through this package's FileUtils.
 */
package com.galtator.debugfirappupdate.LogUtils.logtofile;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends log text to one file a day (log_yyyyMMdd.txt) in the log directory.
 */
public class LogFileManager {

    private final String mLogDir;

    public LogFileManager(String logDir) {
        mLogDir = logDir;
    }

    public String getLogFilePath() {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        return mLogDir + File.separator + "log_" + day + ".txt";
    }

    public void writeLogToFile(String log) {
        File file = FileUtils.createFile(getLogFilePath());
        // If the file can't be created, the text is dropped without notice.
        if (file != null) {
            FileUtils.writeToFile(log, file.getPath());
        }
    }
}

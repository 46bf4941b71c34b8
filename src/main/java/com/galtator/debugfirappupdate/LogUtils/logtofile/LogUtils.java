package com.galtator.debugfirappupdate.LogUtils.logtofile;

import android.util.Log;

import java.io.File;
import java.security.InvalidParameterException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * description: LOG打印汇总类
 */
public class LogUtils {
    /**
     * Not used by the log methods. Each one-argument log method keeps its caller location in a
     * local variable that its chunks read.
     */
    private static String Tag;
    private static final SimpleDateFormat LOG_DATE_TIME_FORMAT
            = new SimpleDateFormat("MM-dd HH:mm:ss.SSS");
    private static LogFileManager sLogFileManager;
    /**
     * A single thread keeps file writes in call order and confines the queue and the file manager
     * to one thread.
     */
    private static ExecutorService sLogExecutor = Executors.newSingleThreadExecutor();
    /*Log文件的存储路径*/
    public static String Logfilesdir;
    /**
     * Built once, when this class first loads. SystemUtil.setAppVersion has to run before LogUtils
     * is first touched, or the text "null" stays in the prefix for the whole process. Every ")" is
     * removed from the whole string.
     */
    private static final String PREFIX = ("SmartLog&"
            + SystemUtil.getDeviceBrand() + "&" + SystemUtil.getSystemModel()
            + "&" + SystemUtil.getSystemVersion() + "&" + SystemUtil.getAppVersion()).replace(")", "");

    private static boolean sLogEnable = false;
    private static boolean sEnableWriteToFile = false;
    private static LogLevel sLogLevel = LogLevel.DEBUG;
    /**
     * appendLog flushes as soon as the queue reaches this size. ArrayBlockingQueue.add therefore
     * never meets a full queue, which would throw IllegalStateException. Each file write carries
     * two lines, and a single leftover line waits for the next message or close().
     */
    private static final int CACHE_QUEUE_SIZE = 2;
    private static Queue<String> sMsgQueue = new ArrayBlockingQueue<>(CACHE_QUEUE_SIZE);

    /**
     * @param enable boolean
     * @return void
     * @methodName: {@link LogUtils#setEnable(boolean)}
     * @description: setEnable
     */
    public static void setEnable(boolean enable) {
        sLogEnable = enable;
    }


    /**
     * @param enable boolean
     * @return void
     * @methodName: {@link LogUtils#setsEnableWriteToFile(boolean)}
     * @description: setsEnableWriteToFile
     */
    public static void setsEnableWriteToFile(boolean enable) {
        sEnableWriteToFile = enable;
    }

    /**
     * @param level LogLevel
     * @return void
     * @methodName: {@link LogUtils#setLogLevel(LogUtils.LogLevel)}
     * @description: setLogLevel
     */
    public static void setLogLevel(LogLevel level) {
        sLogLevel = level;
    }


    /**
     * @return TAG
     * @methodName: {@link LogUtils#getTag()}
     * @description: getTag
     */
    private static String getTag() {
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        // Index 4 is the caller only when getTag is called directly from a one-argument d/i/w/e/v
        // method. Any extra method between them shifts the frame and tags the wrong location.
        StackTraceElement targetElement = elements[4];
        int line = targetElement.getLineNumber();
        String fileName = targetElement.getFileName();
        String methodName = targetElement.getMethodName();
        String className = targetElement.getClassName();
        // lastIndexOf returns -1 when there is no dot, and +1 turns that into 0, so the whole name
        // is kept. Example: "com.a.MainActivity" becomes "MainActivity".
        String simpleClassName = className.substring(className.lastIndexOf(".") + 1);
        // Example: "MainActivity:onCreate(MainActivity.java:42)".
        return simpleClassName + ":" + methodName + "(" + fileName + ":" + line + ")";
    }


    /**
     * @param dir String
     * @return void
     * @methodName: {@link LogUtils#setLogDir(String)}
     * @description: setLogDir
     */
    public static void setLogDir(String dir) {
        // The field is assigned before the check, so it holds the new path even when the exception
        // is thrown, while sLogFileManager keeps its previous value.
        Logfilesdir = dir;
        File file = new File(dir);
        if (!file.exists() || !file.isDirectory()) {
            // The directory must already exist, because it is not created here.
            throw new InvalidParameterException();
        }
        sLogFileManager = new LogFileManager(dir);
    }


    /**
     *
     * @methodName: {@link LogUtils#close()}
     * @description: 确保剩余日志被写进文件
     * @return void
     */
    public static void close() {
        // Without setLogDir nothing was ever queued for the file, so there is nothing to flush.
        // The flush runs behind the writes already submitted, so earlier messages reach the file
        // first. The executor keeps running afterwards.
        if (sLogFileManager != null) {
            sLogExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    flushLogToFile();
                }
            });
        }
    }

    /**
     * @param tag     String
     * @param message String
     * @return void
     * @methodName: {@link LogUtils#d(String, String)}
     * @description: d
     */
    public static void d(final String tag, String message) {
        // The tag, the level marker and the enabled check are applied to each chunk, so a long
        // message shows as several lines that each start with the tag. Logcat receives PREFIX as
        // its tag and the caller's tag inside the text.
        deal_long_log(message, new Logdeal() {
            @Override
            public void dealdata(String buf) {
                buf = tag + "-d:" + buf;
                if (sLogEnable) {
                    Log.d(PREFIX, buf);
                    writeToFileIfNeeded(PREFIX, buf, LogLevel.DEBUG);
                }
            }
        });
    }


    /**
     * @param message String
     * @return void
     * @methodName: {@link LogUtils#d(String)}
     * @description: d
     */
    public static void d(String message) {
        // The caller's location is captured here, directly in this method, so getTag sees the
        // stack depth it expects.
        final String callerTag = getTag();
        deal_long_log(message, new Logdeal() {
            @Override
            public void dealdata(String buf) {
                buf = callerTag + "-d:" + buf;
                if (sLogEnable) {
                    Log.d(PREFIX, buf);
                    writeToFileIfNeeded(PREFIX, buf, LogLevel.DEBUG);
                }
            }
        });
    }

    /**
     * @param tag       String
     * @param message   String
     * @param throwable Throwable
     * @return void
     * @methodName: {@link LogUtils#d(String, String, Throwable)}
     * @description: d
     */
    public static void d(String tag, String message, Throwable throwable) {
        // Throwable and format-argument variants do not split long messages. They pass the
        // caller's tag to logcat and put PREFIX in the text.
        if (sLogEnable) {
            message = PREFIX + "-d:" + message;
            Log.d(tag, message, throwable);
            writeToFileIfNeeded(tag, message + '\n' + Log.getStackTraceString(throwable), LogLevel.DEBUG);
        }
    }

    /**
     * @param tag     String
     * @param message String
     * @param args    Object[]
     * @return void
     * @methodName: {@link LogUtils#d(String, String, Object[])}
     * @description: d
     */
    public static void d(String tag, String message, Object... args) {
        if (sLogEnable) {
            message = PREFIX + "-d:" + message;
            // Formatting only happens when logging is enabled, so disabled calls skip it.
            message = String.format(message, args);
            Log.d(tag, message);
            writeToFileIfNeeded(tag, message, LogLevel.DEBUG);
        }
    }

    /**
     * @param tag     String
     * @param message String
     * @return void
     * @methodName: {@link LogUtils#w(String, String)}
     * @description: w
     */
    public static void w(final String tag, String message) {
        deal_long_log(message, new Logdeal() {
            @Override
            public void dealdata(String buf) {
                buf = tag + "-w:" + buf;
                if (sLogEnable) {
                    Log.w(PREFIX, buf);
                    writeToFileIfNeeded(PREFIX, buf, LogLevel.WARN);
                }
            }
        });
    }


    /**
     * @param message String
     * @return void
     * @methodName: {@link LogUtils#w(String)}
     * @description: w
     */
    public static void w(String message) {
        final String callerTag = getTag();
        deal_long_log(message, new Logdeal() {
            @Override
            public void dealdata(String buf) {
                buf = callerTag + "-w:" + buf;
                if (sLogEnable) {
                    Log.w(PREFIX, buf);
                    writeToFileIfNeeded(PREFIX, buf, LogLevel.WARN);
                }
            }
        });
    }

    /**
     * @param tag       String
     * @param throwable Throwable
     * @return void
     * @methodName: {@link LogUtils#w(String, Throwable)}
     * @description: w
     */
    public static void w(String tag, Throwable throwable) {
        if (sLogEnable) {
            // This variant adds no PREFIX and no level marker.
            Log.w(tag, throwable);
            writeToFileIfNeeded(tag, Log.getStackTraceString(throwable), LogLevel.WARN);
        }
    }

    /**
     * @param tag       String
     * @param message   String
     * @param throwable Throwable
     * @return void
     * @methodName: {@link LogUtils#w(String, String, Throwable)}
     * @description: w
     */
    public static void w(String tag, String message, Throwable throwable) {
        if (sLogEnable) {
            message = PREFIX + "-w:" + message;
            Log.w(tag, message, throwable);
            writeToFileIfNeeded(tag, message + '\n' + Log.getStackTraceString(throwable), LogLevel.WARN);
        }
    }

    /**
     * @param tag     String
     * @param message String
     * @param args    Object[]
     * @return void
     * @methodName: {@link LogUtils#w(String, String, Object[])}
     * @description: w
     */
    public static void w(String tag, String message, Object... args) {
        if (sLogEnable) {
            message = PREFIX + "-w:" + message;
            message = String.format(message, args);
            Log.w(tag, message);
            writeToFileIfNeeded(tag, message, LogLevel.WARN);
        }
    }

    /**
     * @param tag     String
     * @param message String
     * @return void
     * @methodName: {@link LogUtils#e(String, String)}
     * @description: e
     */
    public static void e(final String tag, String message) {
        deal_long_log(message, new Logdeal() {
            @Override
            public void dealdata(String buf) {
                buf = tag + "-e:" + buf;
                if (sLogEnable) {
                    Log.e(PREFIX, buf);
                    writeToFileIfNeeded(PREFIX, buf, LogLevel.ERROR);
                }
            }
        });
    }


    /**
     * @param message String
     * @return void
     * @methodName: {@link LogUtils#e(String)}
     * @description: e
     */
    public static void e(String message) {
        final String callerTag = getTag();
        deal_long_log(message, new Logdeal() {
            @Override
            public void dealdata(String buf) {
                buf = callerTag + "-e:" + buf;
                if (sLogEnable) {
                    Log.e(PREFIX, buf);
                    writeToFileIfNeeded(PREFIX, buf, LogLevel.ERROR);
                }
            }
        });
    }


    /**
     * @param tag       String
     * @param message   String
     * @param throwable Throwable
     * @return void
     * @methodName: {@link LogUtils#e(String, String, Throwable)}
     * @description: e
     */
    public static void e(String tag, String message, Throwable throwable) {
        if (sLogEnable) {
            message = PREFIX + "-e:" + message;
            Log.e(tag, message, throwable);
            writeToFileIfNeeded(tag, message + '\n' + Log.getStackTraceString(throwable), LogLevel.ERROR);
        }
    }

    /**
     * @param tag     String
     * @param message String
     * @param args    Object[]
     * @return void
     * @methodName: {@link LogUtils#e(String, String, Object[])}
     * @description: e
     */
    public static void e(String tag, String message, Object... args) {
        if (sLogEnable) {
            message = PREFIX + "-e:" + message;
            message = String.format(message, args);
            Log.e(tag, message);
            writeToFileIfNeeded(tag, message, LogLevel.ERROR);
        }
    }

    /**
     * @param tag     String
     * @param message String
     * @return void
     * @methodName: {@link LogUtils#i(String, String)}
     * @description: i
     */
    public static void i(final String tag, final String message) {
        deal_long_log(message, new Logdeal() {
            @Override
            public void dealdata(String buf) {
                buf = tag + "-i:" + buf;
                if (sLogEnable) {
                    Log.i(PREFIX, buf);
                    writeToFileIfNeeded(PREFIX, buf, LogLevel.INFO);
                }
            }
        });
    }


    /**
     * @param message String
     * @return void
     * @methodName: {@link LogUtils#i(String)}
     * @description: i
     */
    public static void i(final String message) {
        final String callerTag = getTag();
        deal_long_log(message, new Logdeal() {
            @Override
            public void dealdata(String buf) {
                buf = callerTag + "-i:" + buf;
                if (sLogEnable) {
                    Log.i(PREFIX, buf);
                    writeToFileIfNeeded(PREFIX, buf, LogLevel.INFO);
                }
            }
        });
    }

    /**
     * @param tag       String
     * @param message   String
     * @param throwable Throwable
     * @return void
     * @methodName: {@link LogUtils#i(String, String, Throwable)}
     * @description: i
     */
    public static void i(String tag, String message, Throwable throwable) {
        if (sLogEnable) {
            Log.i(tag, PREFIX + "-i:" + message, throwable);
            writeToFileIfNeeded(tag, message + '\n' + Log.getStackTraceString(throwable), LogLevel.INFO);
        }
    }

    /**
     * @param tag     String
     * @param message String
     * @param args    Object[]
     * @return void
     * @methodName: {@link LogUtils#i(String, String, Object[])}
     * @description: i
     */
    public static void i(String tag, String message, Object... args) {
        if (sLogEnable) {
            message = PREFIX + "-i:" + message;
            message = String.format(message, args);
            Log.i(tag, message);
            writeToFileIfNeeded(tag, message, LogLevel.INFO);
        }
    }

    /**
     * @param tag     String
     * @param message String
     * @return void
     * @methodName: {@link LogUtils#v(String, String)}
     * @description: v
     */
    public static void v(String tag, String message) {
        // Unlike v(String), this overload does not split long messages.
        if (sLogEnable) {
            message = PREFIX + "-v:" + message;
            Log.v(tag, message);
            writeToFileIfNeeded(tag, message, LogLevel.VERBOSE);
        }
    }


    /**
     * @param message String
     * @return void
     * @methodName: {@link LogUtils#v(String)}
     * @description: v
     */
    public static void v(String message) {
        final String callerTag = getTag();
        deal_long_log(message, new Logdeal() {
            @Override
            public void dealdata(String buf) {
                buf = callerTag + "-v:" + buf;
                if (sLogEnable) {
                    Log.v(PREFIX, buf);
                    writeToFileIfNeeded(PREFIX, buf, LogLevel.VERBOSE);
                }
            }
        });
    }

    /**
     * @param tag       String
     * @param message   String
     * @param throwable Throwable
     * @return void
     * @methodName: {@link LogUtils#v(String, String, Throwable)}
     * @description: v
     */
    public static void v(String tag, String message, Throwable throwable) {
        if (sLogEnable) {
            message = PREFIX + "-v:" + message;
            Log.v(tag, message, throwable);
            writeToFileIfNeeded(tag, message + '\n' + Log.getStackTraceString(throwable), LogLevel.VERBOSE);
        }
    }

    /**
     * @param tag     String
     * @param message String
     * @param args    Object[]
     * @return void
     * @methodName: {@link LogUtils#v(String, String, Object[])}
     * @description: v
     */
    public static void v(String tag, String message, Object... args) {
        if (sLogEnable) {
            message = PREFIX + "-v:" + message;
            message = String.format(message, args);
            Log.v(tag, message);
            writeToFileIfNeeded(tag, message, LogLevel.VERBOSE);
        }
    }


    /**
     * @param message String
     * @param logdeal Logdeal
     * @return void
     * @methodName: {@link LogUtils#deal_long_log(String, LogUtils.Logdeal)}
     * @description: deal_long_log
     */
    private static void deal_long_log(String message, Logdeal logdeal) {
        // Splits by UTF-16 units. Example: 4500 characters give chunks of 2000, 2000 and 500.
        // Exactly 2000 gives one chunk, and an empty message still gives one empty call. A null
        // message throws NullPointerException.
        int MAX_LOG_LENGTH = 2000;
        while (message.length() > MAX_LOG_LENGTH) {
            logdeal.dealdata(message.substring(0, MAX_LOG_LENGTH));
            message = message.substring(MAX_LOG_LENGTH);
        }
        logdeal.dealdata(message);
    }


    /**
     * @param tag   tag
     * @param msg   msg
     * @param level level
     * @return void
     * @methodName: {@link LogUtils#writeToFileIfNeeded(String, String, LogUtils.LogLevel)}
     * @description: writeToFileIfNeeded
     */
    private static void writeToFileIfNeeded(final String tag, final String msg, LogLevel level) {
        // The level filter applies only to file output, while logcat gets every level once
        // sLogEnable is set. With the default DEBUG level, VERBOSE lines never reach the file.
        if (sEnableWriteToFile
                && level.getValue() >= sLogLevel.getValue()
                && sLogFileManager != null) {
            // Each message becomes its own task. The timestamp is taken when the task runs, so it
            // records the time of writing rather than the time of the call.
            sLogExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    appendLog(tag, msg);
                }
            });
        }
    }

    /**
     * @param tag tag
     * @param msg msg
     * @return void
     * @methodName: {@link LogUtils#appendLog(String, String)}
     * @description: appendLog
     */
    private static void appendLog(String tag, String msg) {
        String logStr = formatLog(tag, msg);
        // Runs only on sLogExecutor, so the size check and the flush cannot interleave with
        // another add.
        sMsgQueue.add(logStr);
        if (sMsgQueue.size() >= CACHE_QUEUE_SIZE) {
            flushLogToFile();
        }
    }

    /**
     * @return void
     * @methodName: {@link LogUtils#flushLogToFile()}
     * @description: flushLogToFile
     */
    private static void flushLogToFile() {
        StringBuilder msgBuilder = new StringBuilder();
        // ArrayBlockingQueue iterates oldest first, so lines are written in arrival order.
        for (String msg : sMsgQueue) {
            msgBuilder.append(msg);
        }
        // When close() runs with nothing pending, this writes an empty string.
        sLogFileManager.writeLogToFile(msgBuilder.toString());
        sMsgQueue.clear();
    }

    /**
     * @param tag tag
     * @param msg msg
     * @return String
     * @methodName: {@link LogUtils#formatLog(String, String)}
     * @description: formatLog
     */
    private static String formatLog(String tag, String msg) {
        // One line per entry: month-day hour:minute:second.millis, the process id, the tag, then
        // the message.
        return String.format("%s pid=%d %s: %s\n",
                LOG_DATE_TIME_FORMAT.format(new Date()),
                android.os.Process.myPid(),
                tag, msg);
    }

    /**
     * @scene: 日志消息处理接口
     */
    private interface Logdeal {
        void dealdata(String buf);
    }

    /**
     * @className: {@link LogLevel}
     * @description: 日志级别定义
     */
    public enum LogLevel {
        /**
         * Values are the android.util.Log priorities, so comparing getValue results follows Log's
         * order of severity, from VERBOSE lowest to ASSERT highest.
         */
        VERBOSE(Log.VERBOSE),
        DEBUG(Log.DEBUG),
        INFO(Log.INFO),
        WARN(Log.WARN),
        ERROR(Log.ERROR),
        ASSERT(Log.ASSERT);

        private int mValue;

        LogLevel(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }
}

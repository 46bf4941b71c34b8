/*
 * Static logging front end. Each of the five methods compares its fixed level with minLevel. If
 * the level is high enough, it writes to android.util.Log under the given tag. When saveToFile is
 * true it also queues the message to SaveLogUtil with a one-letter level code. The tag is never
 * passed to the file, only to logcat.
 */
package cn.com.oblenex.star.cloudtalk.general.utils;

import android.util.Log;

/**
 * 只有当log打印级别大于minLevel 这个级别的才会打印出来
 * 当minLevel>5时,一级也不会打印
 */
public class LogUtil2 {
    /**
     * The levels are verbose 0, debug 1, info 2, warn 3 and error 4. A call prints only when its
     * level is strictly above minLevel.
     */
    private static int DEBUG_LEVEL = 1;//log等级
    private static int VERBOSE_LEVEL = 0;
    private static int INFO_LEVEL = 2;
    private static int WARN_LEVEL = 3;
    private static int ERROR_LEVEL = 4;
    private static int ASSERT_LEVEL = 5;
    /**
     * At -1 every level passes. At 2 only warn (3) and error (4) pass. At 4 or above none of these
     * methods print.
     */
    private static int minLevel = -1;//只有打印级别大于该值才会输出
    /**
     * While this is false, SaveLogUtil.getInstance is never called, so the log directory and file
     * are not created.
     */
    private static boolean saveToFile = false; //是否保存到文件中

    public static void verbose(String TAG, String msg) {
        if (VERBOSE_LEVEL > minLevel) {
            // Unlike the other methods, verbose queues the file entry before writing to logcat.
            if(saveToFile){
                SaveLogUtil.getInstance().log("v",msg);
            }
            Log.v(TAG,msg);
        }
    }

    public static void debug(String TAG, String msg) {
        if (DEBUG_LEVEL > minLevel) {
            Log.d(TAG,msg);
            if(saveToFile){
                SaveLogUtil.getInstance().log("d",msg);
            }
        }
    }

    public static void info(String TAG, String msg) {
        if (INFO_LEVEL > minLevel) {
            Log.i(TAG,msg);
            if(saveToFile){
                SaveLogUtil.getInstance().log("i",msg);
            }
        }
    }

    public static void warn(String TAG, String msg) {
        if (WARN_LEVEL > minLevel) {
            Log.w(TAG,msg);
            if(saveToFile){
                SaveLogUtil.getInstance().log("w",msg);
            }
        }
    }

    public static void error(String TAG, String msg) {
        if (ERROR_LEVEL > minLevel) {
            Log.e(TAG,msg);
            if(saveToFile){
                SaveLogUtil.getInstance().log("e",msg);
            }
        }
    }
}

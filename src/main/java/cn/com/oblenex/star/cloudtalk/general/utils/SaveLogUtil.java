/*
 * Appends formatted log lines to log.txt in a Log folder on external storage, through a lazily
 * created singleton. log() builds the line's class and method prefix from the caller's stack on
 * the calling thread. It then hands a new LogWriteTask to a single-thread executor, so file work
 * runs off the caller and in submission order. Each task timestamps its line and appends it to a
 * shared StringBuffer. That buffer is written to the file only once it exceeds maxBufferSize
 * characters, so recent lines may not yet be on disk.
 */
package cn.com.oblenex.star.cloudtalk.general.utils;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 保存日志到文件中,使用单例模式
 * 文件名:/Log/log.txt
 * 每行格式:时间:级别:类名.方法名(): xxx
 */
public class SaveLogUtil {
    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly built
     * object.
     */
    private static volatile SaveLogUtil instance ;
    private static final String LOG_DIR = Environment.getExternalStorageDirectory().getPath()+"/Log/";
    /**
     * SimpleDateFormat is not thread-safe; here it is used only inside LogWriteTask.run, which
     * runs on the single executor thread.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Created on the first log() call. Being single-threaded, it runs tasks one at a time in queue
     * order, which keeps buffer access and file writes serial.
     */
    private static ExecutorService executor;
    /**
     * Holds only the most recently queued task; every log() call creates a separate task object.
     */
    private static LogWriteTask writeTask;

    /**
     * 10*1024*1024 = 10485760 bytes; once the file is larger than this, it is emptied before the
     * next line is buffered.
     */
    private final int maxFileSize = 10*1024*1024; //log文件最大大小
    private StringBuffer buffer = new StringBuffer();
    /**
     * A character count, not bytes. The write happens on the first append that takes the buffer
     * past 50000.
     */
    private final int maxBufferSize = 50000;//每次写入文件的大小

    /**
     * Makes sure the directory exists, then starts each process with an empty log.txt by deleting
     * and recreating any existing file, so earlier lines are lost.
     */
    private SaveLogUtil(){
        //判断文件夹是否存在
        File f = new File(LOG_DIR);
        if(!f.exists()){
            f.mkdirs();
        }
        //判断文件是否存在
        f = new File(LOG_DIR + "log.txt");
        try {
            if (!f.exists()) {
                f.createNewFile();
            }else {//删除上一次的文件
                f.delete();
                f.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    /**
     * The outer check avoids locking once the instance exists. The inner check stops two threads
     * from both constructing, each of which would wipe the file.
     */
    public static SaveLogUtil getInstance(){
        if(instance == null){
            synchronized (SaveLogUtil.class){
                if(instance == null){
                    instance = new SaveLogUtil();
                }
            }
        }
        return instance;
    }

    /**
     * synchronized so that two threads cannot both see a null executor and create two of them.
     */
    public synchronized void log(String level ,String msg){
        if(executor == null){
            executor = Executors.newSingleThreadExecutor();
        }
        writeTask = new LogWriteTask();
        // formatMessage must run here on the caller's thread, because on the executor thread the
        // stack no longer contains the logging caller.
        writeTask.setContent(level, formatMessage(msg));
        executor.execute(writeTask);
    }


    /**
     * 获取调用log调用log的那个地方的类名和方法名
     */
    private static String formatMessage(String message) {
        // Frame 0 is formatMessage, 1 is log, 2 is the LogUtil2 method and 3 is the code that
        // called LogUtil2. If log() is called by another route, index 3 names a different frame.
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[3];
        String className = stackTraceElement.getClassName();
        String methodName = stackTraceElement.getMethodName();
        // For a.b.Foo and method bar this gives "Foo.bar(): msg". With no dot in the name,
        // lastIndexOf returns -1 and -1+1 = 0 keeps the whole name.
        return className.substring(className.lastIndexOf(".") + 1) + "." + methodName + "(): " + message;
    }

    private class LogWriteTask implements Runnable{
        private String message;
        private String tag;

        public void setContent(String level,String msg){
            this.tag = level;
            this.message = msg;
        }
        @Override
        public void run() {
            File f = new File(LOG_DIR + "log.txt");
            // If log.txt was removed after the constructor ran, the line is reported to logcat and
            // dropped, not buffered.
            if(!f.isFile()){
                Log.d("SaveLogUtil","Log File not exist!");
                return;
            }
            try {
                // Only the bytes already on disk are measured, so a pending buffer flush can still
                // push the file past the limit.
                if(f.length()> maxFileSize){//日志文件满，清空
                    // Opening with append false truncates the file to zero length.
                    FileWriter fw2 = new FileWriter(f,false);
                    fw2.write("");
                    fw2.flush();
                    fw2.close();
                }
                {//有空间
                    // Produces lines of the form "yyyy-MM-dd HH:mm:ss:level:Class.method(): msg".
                    message = dateFormat.format(new Date(System.currentTimeMillis())) + ":" + tag + ":" + message + "\n";
                    buffer.append(message);
                    if(buffer.length()> maxBufferSize){//缓存已满，写入文件
                        FileWriter fw = new FileWriter(f,true);
                        BufferedWriter bw = new BufferedWriter(fw);
                        try {
                            bw.write(buffer.toString());
                            bw.flush();
                        } finally {
                            bw.close();
                        }
                        // Reached only after a successful write; if the write throws, the text
                        // stays buffered and is retried on the next flush.
                        buffer.setLength(0);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


}

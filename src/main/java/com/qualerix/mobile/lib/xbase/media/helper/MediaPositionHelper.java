/*
 * Provides two services for MediaEventHelper: a once-a-second ticker that runs a supplied task on
 * the main thread, and a first-in-first-out queue of seek requests that are sent one at a time.
 * The ticker uses a single-thread scheduled executor only to send a message to a main-looper
 * Handler, which then runs the current target task. Each seek reads the current offset and
 * duration from MediaEventHelper and asks the media control to jump 15 seconds. A success, a
 * failure or a rejected target each move on to the next seek, and an empty queue fires the finish
 * callback.
 */
package com.qualerix.mobile.lib.xbase.media.helper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.media.cloud.data.MediaSeekToData;
import com.qualerix.mobile.lib.xbase.media.RKMediaManager;
import com.qualerix.mobile.lib.xbase.media.callback.ISeekToCallback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.LinkedList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MediaPositionHelper {

    /**
     * Message code the executor sends to the handler on each tick.
     */
    public static final int EMPTY_MSG_FLAG = 1;
    private LinkedList<String> seekToTaskQueue = new LinkedList<>();

    /**
     * True from the first dequeue until the queue is found empty. While it is true, new seeks are
     * only queued.
     */
    private boolean isRunning;

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The null check makes ticks that arrive after stopTask do nothing.
            if (msg.what == EMPTY_MSG_FLAG && targetTask != null) {
                targetTask.run();
            }
        }
    };

    private ScheduledExecutorService mExecuteTaskService;
    private Runnable targetTask;

    private TaskQueueFinishCallback mQueueFinishCallback;

    private void callbackQueueFinish() {
        if (mQueueFinishCallback != null) {
            mQueueFinishCallback.queueFinish();
        }
    }

    /**
     * Any previous executor is shut down and replaced, so only one ticker runs at a time. The
     * first tick comes after one second, then one every second.
     */
    public void startTask(Runnable runnable) {
        Logger.d("startTask is called ");
        if (runnable == null) {
            Logger.e("runnable is null !!!!!");
            return;
        }
        if (mExecuteTaskService != null) {
            mExecuteTaskService.shutdownNow();
            mExecuteTaskService = null;
        }
        mExecuteTaskService = Executors.newSingleThreadScheduledExecutor();
        this.targetTask = runnable;

        mExecuteTaskService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(EMPTY_MSG_FLAG);
            }
        }, 1 * 1000, 1 * 1000, TimeUnit.MILLISECONDS);
    }

    /**
     * Pending messages and the task are cleared first, so ticks already queued on the main thread
     * do not run after the stop.
     */
    public void stopTask() {
        handler.removeMessages(EMPTY_MSG_FLAG);
        targetTask = null;
        if (mExecuteTaskService == null) {
            Logger.e("mExecuteTaskService is null do nothing");
            return;
        }
        mExecuteTaskService.shutdownNow();
        mExecuteTaskService = null;
    }

    public void handlerSeekToTask(@SeekToType String seekToType) {
        if (TextUtils.isEmpty(seekToType)) {
            Logger.e("handlerSeekToTask seekToType is empty");
            return;
        }

        seekToTaskQueue.offer(seekToType);
        if (!isRunning) {
            deQueue();
        }
    }

    /**
     * An empty or null entry is skipped and the next entry is tried.
     */
    private void deQueue() {
        if (isQueueEmpty()) {
            isRunning = false;
            Logger.d("dequeue but queue is empty finish all seekTo task");
            callbackQueueFinish();
            return;
        }

        isRunning = true;
        String seekToTask = seekToTaskQueue.poll();
        if (TextUtils.isEmpty(seekToTask)) {
            Logger.e("dequeue is called  seekToTask is empty so continue");
            deQueue();
        } else {
            Logger.d("dequeue task is =" + seekToTask);
            executeSeekTo(seekToTask);
        }
    }

    private boolean isQueueEmpty() {
        return seekToTaskQueue == null || seekToTaskQueue.isEmpty();
    }


    /**
     * Example: offset 100 and duration 180 give 115 for FF_15 and 85 for RW_15. RW_15 at offset 10
     * gives -5, and FF_15 at 170 gives 185; both are rejected and the next seek is dequeued. An
     * unknown type keeps -1 and is rejected.
     */
    private void executeSeekTo(String seekTo) {
        int offset = MediaEventHelper.getInstance().getCurrentOffset();
        int duration = MediaEventHelper.getInstance().getCurrentDuration();

        int targetOffset = -1;
        switch (seekTo) {
            case SeekToType.FF_15:
                targetOffset = offset + 15;
                break;
            case SeekToType.RW_15:
                targetOffset = offset - 15;
                break;
            default:
                break;
        }

        if (targetOffset < 0 || duration < 0 || targetOffset > duration) {
            Logger.e("executeSeekTo target offset or duration illegal");
            deQueue();
            return;
        }

        Logger.d("executeSeekTo targetOffset=" + targetOffset + " ;duration=" + duration);

        // The next dequeue waits for this call's callback, which keeps the seeks in sequence.
        RKMediaManager.control().seekTo(targetOffset, duration, mSeekToCallback);
    }

    private ISeekToCallback mSeekToCallback = new ISeekToCallback() {
        @Override
        public void onFailed(String errorCode, String errorMsg) {
            Logger.e("errorCode=" + errorCode + " ;errorMsg=" + errorMsg);
            deQueue();
        }

        @Override
        public void onSucceed(MediaSeekToData mediaSeekToData) {
            Logger.d("executeSeekTo success data =" + mediaSeekToData.toString());
            // Stores the offset returned by the device in the cached item, so the resumed ticker
            // continues from there.
            MediaEventHelper.getInstance().updateCurrentItemOffset(mediaSeekToData.getOffset());
            deQueue();
        }
    };

    public void setQueueFinishCallback(TaskQueueFinishCallback callback) {
        this.mQueueFinishCallback = callback;
    }

    /**
     * SOURCE retention means the annotation only guides tools at build time; at runtime any string
     * is accepted.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SeekToType {

        String FF_15 = "ff_15";

        String RW_15 = "fw_15";
    }

    public interface TaskQueueFinishCallback {
        void queueFinish();
    }
}

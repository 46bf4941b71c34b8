/*
 * Collects tasks through a Builder and runs them. Building assigns each task a sequence number in
 * add order, places it in a PriorityQueue, and immediately starts a DeviceExecutor on that same
 * queue. The executor drains the queue, so a built instance runs its tasks once.
 */
package library.common.queueutils.queue;

import androidx.fragment.app.FragmentActivity;

import java.util.PriorityQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import library.common.queueutils.Interfaces.ITask;
import library.common.util.LogUtils;

/**
 * 用于调度各个队列的处理流程
 */

public class DeviceProcessQueue {

    private PriorityQueue<ITask> mTaskQueue = new PriorityQueue<>();
    private DeviceExecutor mTaskExecutor;
    private DeviceExecutor.OnExecutorListener mListener;
    private AtomicInteger mAtomicInteger;


    /**
     * Construction itself starts execution; build() is the only entry point.
     */
    private DeviceProcessQueue(Builder builder) {
        mTaskQueue.clear();
        mAtomicInteger = new AtomicInteger();
        mListener = builder.listener;
        for (ITask ITask : builder.iTaskList) {
            addTask(ITask);
        }
        start(mListener);
    }

    private void start(DeviceExecutor.OnExecutorListener listener) {
        // On the only call, from the constructor, no executor exists yet. This call just resets
        // the counter after sequences were handed out.
        stop();
        mTaskExecutor = new DeviceExecutor(mTaskQueue, listener);
        mTaskExecutor.start();
    }

    private void stop() {

        if (mTaskExecutor != null) {
            mTaskExecutor.quit();
        }
        mAtomicInteger.set(0);
    }

    /**
     * 添加任务
     */
    private <T extends ITask> int addTask(T ITask) {
        if (ITask == null) {
            return mTaskQueue.size();
        }
        if (!mTaskQueue.contains(ITask)) {
            // The counter gives 0, 1, 2 and so on in add order. compareTo uses these numbers to
            // keep tasks of one priority first in, first out.
            ITask.setSequence(mAtomicInteger.getAndIncrement());
            mTaskQueue.add(ITask);
            LogUtils.i(DeviceExecutor.TAG, " ADD task: " + ITask.getDevicePriority());
        }
        return mTaskQueue.size();
    }

    /**
     * 构建流程
     */

    public static class Builder {
        private CopyOnWriteArrayList<ITask> iTaskList = new CopyOnWriteArrayList<>();
        private DeviceExecutor.OnExecutorListener listener;
        private FragmentActivity activity;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        /**
         * Tasks are silently dropped when the Builder was given a null activity. Null tasks are
         * skipped.
         */
        public Builder addITask(ITask iStepTask) {
            if (activity == null) {
                return this;
            }
            if (iStepTask != null) {
                iTaskList.add(iStepTask);
            }
            return this;
        }

        public Builder setOnExecutorListener(DeviceExecutor.OnExecutorListener listener) {
            this.listener = listener;
            return this;
        }


        public DeviceProcessQueue build() {
            return new DeviceProcessQueue(this);
        }
    }

}

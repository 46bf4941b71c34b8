/*
 * Runs the queued tasks one at a time in priority order. Each task is polled from the
 * PriorityQueue and its Observable is concatenated after the previous one. The BaseEvent emitted
 * by one task is kept in a field and handed to the next. Work is subscribed on the io scheduler
 * and results are observed on the Android main thread. Completion, error, timeout or an empty
 * queue all end in quit(), which clears the queue and notifies the listener.
 */
package library.common.queueutils.queue;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.PriorityQueue;
import java.util.concurrent.TimeUnit;

import library.common.queueutils.Interfaces.ITask;
import library.common.queueutils.abstracts.BaseEvent;
import library.common.util.LogUtils;

/**
 * 发送指令 控制流程
 * 控制流程队列操作 ，执行时间 默认是 20s
 * 每一个流程中判断是否 走 Success 方法还是 Faild 方法
 */

public class DeviceExecutor {


    public static String TAG = "DeviceExecutor";
    private OnExecutorListener mListener;
    private PriorityQueue<ITask> taskQueue;
    /**
     * Shared across steps. It starts null, so the first task receives null, and is then
     * overwritten by doOnNext after each task emits.
     */
    private BaseEvent baseEvent;


    public DeviceExecutor(PriorityQueue<ITask> taskQueue, OnExecutorListener listener) {
        this.taskQueue = taskQueue;
        mListener = listener;
    }

    /**
     * Also called by DeviceProcessQueue before starting a new executor. The listener is notified
     * even when the queue was already empty.
     */
    public void quit() {
        LogUtils.i(TAG, "****************************** quit()  quit()  quit() *************************************8");
        if (taskQueue != null) {
            taskQueue.clear();
        }
        if (mListener != null) {
            mListener.onFinish();
        }
    }

    public void start() {
        if (taskQueue != null && taskQueue.size() > 0) {
            // The range count is taken once. Each map call polls the current head, so three queued
            // tasks give three polls in compareTo order.
            Observable.range(0, taskQueue.size())
                    .map(new Function<Integer, ITask>() {
                        @Override
                        public ITask apply(Integer integer) throws Exception {
                            ITask task = taskQueue.poll();
                            LogUtils.i("integer : " + task.getDevicePriority());
                            return task;
                        }
                    })


                    .concatMap(new Function<ITask, ObservableSource<ITask>>() {
                        // concatMap subscribes to the next task's Observable only after the
                        // previous one completes. baseEvent is read when that task is mapped,
                        // which is after the previous task's doOnNext has stored its event.
                        @Override
                        public ObservableSource<ITask> apply(ITask task) throws Exception {
                            LogUtils.i(TAG, " 当前流程开始阻止 是否停止 " + task.interruptStop());
                            return task.startInterruptAsyncTodo(baseEvent);
                        }
                    })

                    .doOnNext(new Consumer<ITask>() {
                        // Runs for each emitted task before the next task starts. A task that
                        // emits without setting an event passes null or its older event on.
                        @Override
                        public void accept(ITask task) throws Exception {
                            baseEvent = task.getBaseEvent();
                            if (baseEvent != null) {
                                LogUtils.i(TAG, "将数据保存下来，传递的数据 ：" + baseEvent.data);
                            } else {
                                LogUtils.i(TAG, "当前流程没有需要传递的数据  ");
                            }
                        }
                    })

                    .timeout(20, TimeUnit.SECONDS)//默认超时20s
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

                    .subscribe(new Observer<ITask>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(ITask task) {
                            LogUtils.i(TAG, " 当前流程 执行完毕 继续执行 ");
                        }

                        // Reached when a failing task has interruptStop() true, when a step
                        // throws, or when timeout sees no item for 20 seconds. The timeout
                        // measures the gap between items, not the total run time.
                        @Override
                        public void onError(Throwable e) {
                            LogUtils.i(TAG, " 当前流程 执行失败  " + e.getMessage());
                            quit();
                        }

                        @Override
                        public void onComplete() {
                            // Because of observeOn, quit() and the listener's onFinish run on the
                            // main thread.
                            LogUtils.i(TAG, " 当前流程 执行完毕 onComplete ");
                            quit();
                        }
                    });
        } else {
            // Still calls quit() so the listener is told the run finished.
            LogUtils.i(TAG, "taskQueue.size() = null 或者 taskQueue.size() <=0 ");
            quit();
        }
    }


    /**
     * Called once per quit(), whether the run succeeded, failed, timed out or had no tasks.
     */
    public interface OnExecutorListener {
        void onFinish();
    }
}

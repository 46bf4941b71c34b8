/*
 * Base class for queue tasks. startInterruptAsyncTodo returns an Observable that runs the
 * subclass's SubWork on each subscription. SubWork must end through onSuccessDo or onFaildDo,
 * which emit this task and then complete or error. The executor then reads getBaseEvent() to feed
 * the next task. Ordering puts higher priority first and, within one priority, lower sequence
 * first.
 */
package library.common.queueutils.abstracts;

import android.text.TextUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import library.common.queueutils.Interfaces.ITask;
import library.common.queueutils.Interfaces.OnExcTodoCallBack;
import library.common.queueutils.contant.DevicePriority;
import library.common.queueutils.queue.DeviceExecutor;
import library.common.util.LogUtils;

public abstract class BasicTask implements ITask {

    public static String BasicTask = "BasicTask";
    protected OnExcTodoCallBack onTodoCallBack;
    protected int sequence;
    protected DevicePriority devicePriority = DevicePriority.DEFAULT;
    private BaseEvent baseEvent;

    /**
     * Subclasses must still implement getDevicePriority and interruptStop from ITask.
     */
    public BasicTask(OnExcTodoCallBack onFlowTodoCallBack) {
        this.onTodoCallBack = onFlowTodoCallBack;
    }

    /**
     * 每一个流程 被最上层 认为是一个 任务 根据优先级来执行 流程
     */
    @Override
    public Observable<ITask> startInterruptAsyncTodo(BaseEvent baseEvent) {
        if (baseEvent != null) {
            LogUtils.i(DeviceExecutor.TAG, " startAsyncTodo " + getDevicePriority() + " 获取到的上个 task传递的数据： " + baseEvent.toString());
        }
        // SubWork is deferred until subscription, so nothing runs until the executor's concatMap
        // subscribes.
        return Observable.create(emitter -> SubWork(emitter));
    }


    public abstract void SubWork(ObservableEmitter<ITask> emitter);


    /**
     * 任务 流程执行成功
     */
    protected void onSuccessDo(ObservableEmitter<ITask> emitter, String successMessage, BaseEvent baseEvent) {
        if (emitter != null) {
            if (TextUtils.isEmpty(successMessage)) {
                successMessage = "执行成功 ！！！";
            }
            setBaseEvent(baseEvent);
            emitter.onNext(this);
            emitter.onComplete();
            if (onTodoCallBack != null) {
                onTodoCallBack.onSuccess(successMessage);
            }
        }
    }

    /**
     * 任务 流程执行 执行失败
     */
    protected void onFaildDo(ObservableEmitter<ITask> emitter, String faildMessage) {
        if (emitter != null) {
            if (TextUtils.isEmpty(faildMessage)) {
                faildMessage = "执行失败！！！";
            }
            if (interruptStop()) {
                emitter.onError(new Throwable(getDevicePriority() + " 当前流程 默认需要立刻停止运行"));
            } else {
                emitter.onNext(this);
                emitter.onComplete();
            }
            if (onTodoCallBack != null) {
                onTodoCallBack.onFaild(faildMessage);
            }
        }
    }

    @Override
    public BaseEvent getBaseEvent() {
        return baseEvent;
    }

    public void setBaseEvent(BaseEvent baseEvent) {
        this.baseEvent = baseEvent;
    }

    @Override
    public void setSequence(int sequence) {
        this.sequence = sequence;
    }


    /**
     * 用于排序的
     */
    public int getSequence() {
        return sequence;
    }

    @Override
    public int compareTo(ITask T) {
        DevicePriority newDevicePriority = getDevicePriority();
        DevicePriority otherDevicePriority = T.getDevicePriority();
        int flag;
        if (newDevicePriority == otherDevicePriority) {
            flag = getSequence() - T.getSequence();
        } else {
            flag = otherDevicePriority.ordinal() - newDevicePriority.ordinal();
        }
        return flag;
    }


    /**
     * The shorter overloads fill the missing slots with "" and false.
     */
    public BaseEvent postEvent(Object data) {
        return postEvent(data, "", false);

    }

    public BaseEvent postEvent(Object data, Object data2) {
        return postEvent(data, data2, false);
    }

    public BaseEvent postEvent(Object data, Object data2, Object data3) {
        LogUtils.i(DeviceExecutor.TAG, "postEvent   postEvent    postEvent  ");
        return new BaseEvent(data, data2, data3);

    }
}

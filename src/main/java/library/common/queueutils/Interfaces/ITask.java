/*
 * Defines a sequenced, prioritised queue of asynchronous device tasks, where each task receives
 * the previous task's BaseEvent and passes its own on.
 */
package library.common.queueutils.Interfaces;

import io.reactivex.rxjava3.core.Observable;

import library.common.queueutils.abstracts.BaseEvent;
import library.common.queueutils.contant.DevicePriority;

/**
 * Contract for one step in the chain; the natural ordering decides which queued task runs first.
 */
public interface ITask extends Comparable<ITask> {

    /**
     * 根据优先级 进行排序 分级
     */
    DevicePriority getDevicePriority();

    /**
     * 进行排序 分级
     */
    int getSequence();

    /**
     * Set once when the task is queued, from a counter that rises in insertion order.
     */
    void setSequence(int sequence);

    /**
     * 每一个发送数据都是异步任务
     * 上一个task 传递过来的数据 BaseEvent
     */
    Observable<ITask> startInterruptAsyncTodo(BaseEvent baseEvent);

    /**
     * 当前流程是 否阻止运行
     */
    boolean interruptStop();

    /**
     * Read by the executor after this task emits, and handed to the next task.
     */
    BaseEvent getBaseEvent();
}

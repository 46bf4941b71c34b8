/*
 * Receives text results of a task's success, failure or bind start.
 */
package library.common.queueutils.Interfaces;

public interface OnExcTodoCallBack {
    void onFaild(String message);

    void onSuccess(String message);

    void onStartBind(String message);
}

/*
 * Presenter base that pushes results to its view as events. Each postEvent wraps its values and
 * tag in an anonymous BaseEvent and hands it, synchronously on the calling thread, to the
 * registered listener. Registration keeps a single listener, replacing any earlier one, and
 * unregistering removes it so later posts reach nobody. isEffective gives PresenterManager a
 * freshness check for deciding which cached presenters to drop.
 */
package library.base.mvp.presenter;

import java.util.concurrent.CopyOnWriteArrayList;

import library.base.mvp.IContract;
import library.base.mvp.event.BaseEvent;
import library.base.mvp.listener.OnActivityHandleMessageListener;
import library.common.util.LogUtils;
import library.net.retrofit.exception.RxException;

/**
 * <pre>
 *     desc   : Presenter 基类
 * </pre>
 */

public abstract class BasePresenter implements IContract.IPresenter {

    // event 与 handle 进行对接 单一业务进行垄断
    CopyOnWriteArrayList<OnActivityHandleMessageListener> onHandleMessageListeners;
    /**
     * isEffective compares these as a span in milliseconds. Both start at 0, so a fresh presenter
     * reports itself effective.
     */
    private long validTime = 0, invalidTime = 0;


    public BasePresenter() {
        onHandleMessageListeners = new CopyOnWriteArrayList<>();
    }

    public void registActivityMessageListeners(OnActivityHandleMessageListener onHandleMessageListener) {
        if (onHandleMessageListeners != null) {
            // Clearing first means only the most recently registered listener receives events.
            onHandleMessageListeners.clear();
            onHandleMessageListeners.add(onHandleMessageListener);
        }
    }

    /**
     * Removes the given listener so it no longer receives events.
     */
    public void unRegistActivityMessageListeners(OnActivityHandleMessageListener onHandleMessageListener) {
        if (onHandleMessageListeners != null) {
            onHandleMessageListeners.remove(onHandleMessageListener);
        }
    }

    public void doInitProcess() {

    }


    public <T> void postEvent(final T t, final String actionTag) {
        final String tag = actionTag; // the event's own actionTag field hides the parameter inside the class below
        // A null actionTag makes BaseEvent use ACTION_TAG_INIT_PROCESS instead.
        BaseEvent<T, T, T> newEvent = new BaseEvent<T, T, T>(t) {
            @Override
            protected String returnActionTag() {
                return tag;
            }
        };

        if (onHandleMessageListeners != null) {
            // Iterating the copy-on-write list works on a snapshot, so a listener may register or
            // unregister during dispatch without disturbing this loop.
            for (OnActivityHandleMessageListener onHandleMessageListener : onHandleMessageListeners) {
                onHandleMessageListener.onEventMessageReceive(newEvent);
            }

        }
        // Error payloads are still delivered to listeners first; this only adds a log line.
        if (t instanceof RxException) {
            LogUtils.e("数据错误 具体错误再具体处理包括 token过期 rxException ： " + ((RxException) t).toString());
        }
    }


    public <T, T2> void postEvent(final T t, final T2 t2, final String actionTag) {
        {
            final String tag = actionTag;
            // The third type slot reuses T, and data3 stays null.
            BaseEvent<T, T2, T> newEvent = new BaseEvent<T, T2, T>(t, t2) {
                @Override
                protected String returnActionTag() {
                    return tag;
                }
            };
            if (onHandleMessageListeners != null) {
                for (OnActivityHandleMessageListener onHandleMessageListener : onHandleMessageListeners) {
                    onHandleMessageListener.onEventMessageReceive(newEvent);
                }
            }
        }
    }

    public <T, T2, T3> void postEvent(final T t, final T2 t2, final T3 t3, final String actionTag) {
        {
            final String tag = actionTag;
            BaseEvent<T, T2, T3> newEvent = new BaseEvent<T, T2, T3>(t, t2, t3) {
                @Override
                protected String returnActionTag() {
                    return tag;
                }
            };
            if (onHandleMessageListeners != null) {
                for (OnActivityHandleMessageListener onHandleMessageListener : onHandleMessageListeners) {
                    onHandleMessageListener.onEventMessageReceive(newEvent);
                }
            }
        }
    }


    /**
     * 校验 presenter 的有效性
     */
    public boolean isEffective() {
        // This is integer division into whole seconds: a difference of 19999 ms gives 19 and stays
        // effective, while 20000 ms gives 20 and does not.
        return (invalidTime - validTime) / 1000 < 20;
    }


}

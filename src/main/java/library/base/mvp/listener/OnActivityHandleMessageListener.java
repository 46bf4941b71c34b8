package library.base.mvp.listener;

import library.base.mvp.event.BaseEvent;

/**
 * <pre>
 *     desc   : 视图组件接口处理事件message 抽取
 * </pre>
 */

public interface OnActivityHandleMessageListener {
    <E extends BaseEvent> void onEventMessageReceive(E e);
}

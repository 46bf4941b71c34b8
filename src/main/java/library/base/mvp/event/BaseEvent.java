/*
 * Event carrying up to three typed payloads and a string tag that listeners use to tell events
 * apart; the tag is fixed once, during construction, by asking the subclass for it.
 */
package library.base.mvp.event;

/**
 * <pre>
 *     desc   : 消息事件及变化 presenter 作为发送者 activity作为消息接收者
 * </pre>
 */

public abstract class BaseEvent<T, T2, T3> {

    public static final String ACTION_TAG_RESPONSE_ERROR = "network_response_error";
    public static final String ACTION_TAG_INIT_PROCESS = "init_process";

    public String actionTag; // 事件消息标识
    public T data; //消息单元
    public T2 data2;
    public T3 data3;

    public BaseEvent() {
        init();
    }

    public BaseEvent(T t) {
        this.data = t;
        init();
    }

    public BaseEvent(T t, T2 t2) {
        this.data = t;
        this.data2 = t2;
        init();
    }

    public BaseEvent(T t, T2 t2, T3 t3) {
        this.data = t;
        this.data2 = t2;
        this.data3 = t3;
        init();

    }


    protected abstract String returnActionTag();

    private void init() {
        // A null tag falls back to ACTION_TAG_INIT_PROCESS. returnActionTag is called twice when
        // it is not null and runs inside the constructor, so it should return the same value each
        // time and not rely on the subclass constructor body.
        actionTag = returnActionTag() == null ? ACTION_TAG_INIT_PROCESS : returnActionTag();
    }

}

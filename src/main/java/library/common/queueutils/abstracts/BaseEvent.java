/*
 * Generic holder for up to three values passed from one task to the next.
 */
package library.common.queueutils.abstracts;

public class BaseEvent<T, T2, T3> {

    public static final String ACTION_TAG_RESPONSE_ERROR = "network_response_error";
    public static final String ACTION_TAG_INIT_PROCESS = "init_process";

    public T data;
    public T2 data2;
    public T3 data3;

    /**
     * Returns a String as it is and any other non-null value through toString(); a null value
     * gives a fixed placeholder message.
     */
    private String getString(Object data) {
        if (data != null) {
            if (data instanceof String) {
                return (String) data;
            } else if (data instanceof Object) {
                return data.toString();
            } else {
                return "当前参数无法解析";
            }
        }
        return "数据为null";
    }

    @Override
    public String toString() {
        // Fields that are null print the placeholder rather than "null".
        return "BaseBleEvent{" +
                ", data=" + getString(data) +
                ", data2=" + getString(data2) +
                ", data3=" + getString(data3) +
                '}';
    }

    /**
     * Constructors leave any data field they are not given as null.
     */
    public BaseEvent() {
    }

    public BaseEvent(T data) {
        this.data = data;
    }

    public BaseEvent(T data, T2 data2) {
        this.data = data;
        this.data2 = data2;
    }

    public BaseEvent(T data, T2 data2, T3 data3) {
        this.data = data;
        this.data2 = data2;
        this.data3 = data3;
    }

}

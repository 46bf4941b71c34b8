package com.belderix.sytenia.aep.living.qualerix.model.entity;

/**
 * Result of one request: a code (200 = success), a message and the data.
 */
public class BaseEntity<T> {

    public int code;
    public String message;
    public T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return isSuccess(code);
    }

    public static boolean isSuccess(int code) {
        return code == 200;
    }

    /** True for the message of a timed-out request (Rx timeout operator or socket timeout). */
    public static boolean isTimeOut(String message) {
        if (message == null) {
            return false;
        }
        String m = message.toLowerCase();
        return m.contains("timeout") || m.contains("timed out") || m.contains("did not signal an event");
    }

    /** True for the message of a request that timed out after the given number of seconds. */
    public static boolean isTimeOut(String message, int seconds) {
        return isTimeOut(message) && message.contains(" " + seconds + " ");
    }

    @Override
    public String toString() {
        return "BaseEntity{code=" + code + ", message='" + message + "', data=" + data + '}';
    }
}

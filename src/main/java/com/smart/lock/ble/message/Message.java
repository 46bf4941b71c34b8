package com.smart.lock.ble.message;

import android.os.Bundle;

/**
 * One lock command or reply: its type (the frame's command byte for replies), the values in
 * data, and the reason a send failed (exception: 1 no reply, 2 not sent).
 */
public class Message {
    public static final int EXCEPTION_TIMEOUT = 1;
    public static final int EXCEPTION_SEND_FAIL = 2;

    private int type;
    private int exception;
    private Bundle data;

    public static Message obtain() {
        return new Message();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getException() {
        return exception;
    }

    public void setException(int exception) {
        this.exception = exception;
    }

    /** The values of the message; made empty on first use. */
    public Bundle getData() {
        if (data == null) {
            data = new Bundle();
        }
        return data;
    }

    public void setData(Bundle data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Message{type=" + type + ", exception=" + exception + ", data=" + data + "}";
    }
}

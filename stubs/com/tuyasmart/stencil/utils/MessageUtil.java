// Stand-in for the Tuya stencil library's handler message helper (SDK not served).
package com.tuyasmart.stencil.utils;

import android.os.Message;

public class MessageUtil {
    public static Message getMessage(int what, int arg1) {
        Message m = Message.obtain();
        m.what = what;
        m.arg1 = arg1;
        return m;
    }

    public static Message getMessage(int what, int arg1, Object obj) {
        Message m = getMessage(what, arg1);
        m.obj = obj;
        return m;
    }
}

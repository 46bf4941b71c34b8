/*
 * Maps server result-code strings to localized string resources so the UI can show a readable
 * error. One lazily created instance holds a fixed table, filled once in the private constructor.
 * The two-argument getMessage resolves a code through the caller's Context resources, and the
 * three-argument overload adds a caller-supplied fallback text.
 */
package com.example.cloudtalk.utils;

import android.content.Context;

import com.sytenia.smarthome.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 错误帮助类，用于返回合适的错误message给UI层
 * Error helper class. Used to return the appropriate error message to the UI layer
 *
 */
public class AppErrorMessage {
    /**
     * Volatile so a thread that sees a non-null value in the unlocked check of getInstance also
     * sees the fully built table.
     */
    private static volatile AppErrorMessage instance = null;
    private Map<String, Integer> message = null;

    /**
     * Keys are compared as exact strings, so "10001" matches but " 10001" or "010001" does not.
     */
    private AppErrorMessage(){
        message = new HashMap<String, Integer>();
        message.put("-10000", R.string.server_result_code__10000);
        message.put("10001", R.string.server_result_code_10001);
        message.put("10002", R.string.server_result_code_10002);
        message.put("10003", R.string.server_result_code_10003);
        message.put("10004", R.string.server_result_code_10004);
        message.put("10005", R.string.server_result_code_10005);
        message.put("10006", R.string.server_result_code_10006);
        message.put("10007", R.string.server_result_code_10007);
        message.put("10008", R.string.server_result_code_10008);
        message.put("10009", R.string.server_result_code_10009);
        message.put("10010", R.string.server_result_code_10010);
        message.put("10011", R.string.server_result_code_10011);
        message.put("10012", R.string.server_result_code_10012);
        message.put("10013", R.string.server_result_code_10013);
        message.put("10014", R.string.server_result_code_10014);
        message.put("10015", R.string.server_result_code_10015);
        message.put("10016", R.string.server_result_code_10016);
        message.put("10017", R.string.server_result_code_10017);
        message.put("10018", R.string.server_result_code_10018);
        message.put("10019", R.string.server_result_code_10019);
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check stops two racing threads from both building one.
     */
    public static AppErrorMessage getInstance() {
        if(instance == null){
            synchronized (AppErrorMessage.class){
                if(instance == null){
                    instance = new AppErrorMessage();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null for any code not in the table, including a null code, because HashMap.get then
     * finds no entry.
     */
    public String getMessage(Context ctx, String code){
        Integer resId = message.get(code);
        if(resId != null){
            return ctx.getResources().getString(resId);
        }

        return null;
    }

    /**
     * For example, code "99999" with other "Network error" yields "Network error", while a known
     * code always wins over the fallback.
     */
    public String getMessage(Context ctx, String code, String other){
        String msg = getMessage(ctx, code);
        if(msg == null){
            msg = other;
        }

        return msg;
    }
}

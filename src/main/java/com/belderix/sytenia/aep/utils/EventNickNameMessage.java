/*
 * Wraps one nickname string passed to the constructor. The capitalised field is assigned without
 * "this." because the parameter differs in case.
 */
package com.belderix.sytenia.aep.utils;

public class EventNickNameMessage {
    private String NickName;

    public EventNickNameMessage(String nickName) {
        NickName = nickName;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }
}

/*
 * Holds an array of message ids; toString prints its elements through Arrays.toString.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

import java.util.Arrays;

public class DeleteMessageBody extends BaseBody {
    public  String[] messageIdList;

    public DeleteMessageBody( String[] list) {
        // The array is stored as passed, not copied.
        messageIdList = list;
    }
    @Override
    public String toString() {
        return "DeleteMessageBody{" +
                "messageIdList=" + Arrays.toString(messageIdList) +
                '}';
    }
}

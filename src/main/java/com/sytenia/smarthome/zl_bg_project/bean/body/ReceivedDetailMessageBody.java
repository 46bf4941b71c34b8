/*
 * Detail request that carries only a message id.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

public class ReceivedDetailMessageBody  extends BaseBody{


    public String id;


    /**
     * Stores the id as given, so null or empty ids pass through unchanged.
     */
    public ReceivedDetailMessageBody(String id) {
        this.id = id;
    }


    @Override
    public String toString() {
        return "ReceivedDetailMessageBody{" +
                "id='" + id + '\'' +
                '}';
    }
}

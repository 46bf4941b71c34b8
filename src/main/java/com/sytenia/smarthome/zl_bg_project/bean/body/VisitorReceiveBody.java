/*
 * Request body carrying only a bookingId; the Long is boxed, so null is accepted and toString
 * prints it as null.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

/**
 * 描述：收取访客
 */

public class VisitorReceiveBody extends BaseBody {

    /**
     * bookingId : 23
     */


    public Long bookingId;


    public VisitorReceiveBody(Long bookingId) {
        this.bookingId = bookingId;
    }

    @Override
    public String toString() {
        return "VisitorReceiveBody{" +
                "bookingId=" + bookingId +
                '}';
    }
}

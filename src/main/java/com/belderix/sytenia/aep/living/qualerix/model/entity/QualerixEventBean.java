/*
 * Generic event wrapper: the int code tells the receiver how to cast the untyped data payload.
 */
package com.belderix.sytenia.aep.living.qualerix.model.entity;

public class QualerixEventBean<T> {
    public int code;
    public T data;
}

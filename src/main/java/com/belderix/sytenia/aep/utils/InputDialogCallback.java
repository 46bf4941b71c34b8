/*
 * A single-method callback that receives the newly entered text. Because it has one abstract
 * method, it can be written as a lambda.
 */
package com.belderix.sytenia.aep.utils;

//接口回调实现方法,点确定的回调接口
public interface InputDialogCallback {

    void inputdialogcallback(String newMessage);
}

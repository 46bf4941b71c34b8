/*
 * Callback for a login attempt, which reports either success or failure with an error code and
 * message.
 */
package com.belderix.sytenia.aep.living.page.login3rd;

public interface IQualerixLoginInterface {

    void success();

    void faild(String errorCode, String errorMessage);
}

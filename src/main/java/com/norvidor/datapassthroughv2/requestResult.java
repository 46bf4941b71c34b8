/*
 * Callback pair for a request: a code with typed data on success, a code with error text on
 * failure.
 */
package com.norvidor.datapassthroughv2;

public interface requestResult<T> {

    void requestSuccess(int code, T data);

    void requestFaild(int code, String err);
}

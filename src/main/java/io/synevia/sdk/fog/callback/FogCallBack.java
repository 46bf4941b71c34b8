/*
 * Callback contract that reports an operation's success or failure, each with a code and a
 * message.
 */
package io.synevia.sdk.fog.callback;

/**
 * FogCallBack
 **/
public interface FogCallBack {

    public void onSuccess(int code, String message);

    public void onFailure(int code, String message);

}

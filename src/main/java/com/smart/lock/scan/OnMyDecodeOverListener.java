/*
 * Receives scan outcomes: camera decode success or failure, and picture decode success or failure.
 */
package com.smart.lock.scan;

public interface OnMyDecodeOverListener {
    public void onDecodeSucess(String scanResult);

    public void onDecodeFail();

    public void onDecodeSucessFormPic(String scanResult);

    public void onDecodeFailFromPic();
}

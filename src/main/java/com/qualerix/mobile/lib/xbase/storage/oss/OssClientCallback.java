/*
 * Contract OssEngine uses to report whether a usable OSS client is ready, with an error code and
 * message when it is not.
 */
package com.qualerix.mobile.lib.xbase.storage.oss;

/**
 * Oss客户端获取状态回调监听
 */
interface OssClientCallback {
    void onSucceed();
    void onFailed(String errorCode, String errorMessage);
}

/*
 * Download events: start, progress with byte counts, the finished file, or an error code and
 * message.
 */
package com.qualerix.mobile.lib.base.http.callback;

import java.io.File;

public interface DownloadCallback {

    void onStart();

    void onProgress(float progress, long downloadedLength, long totalLength);

    void onComplete(File file);

    void onFailed(String errorCode, String errorMsg);
}

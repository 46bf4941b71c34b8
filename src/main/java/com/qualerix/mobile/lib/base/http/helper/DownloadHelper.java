/*
 * Runs a download over OkHttp and streams the response body into a file, reporting start,
 * progress, completion or failure to a DownloadCallback. enqueue reports onStart, then queues the
 * DownloadCall's Call. A successful response goes to downloadSuccessResult, which copies the body
 * in 2048-byte chunks, and other failures go through sendFailed. Each callback is posted to the UI
 * thread through ThreadPoolHelper when the call asks for that. Otherwise it runs on the current
 * thread, which after onStart is OkHttp's callback thread.
 */
package com.qualerix.mobile.lib.base.http.helper;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.callback.DownloadCallback;
import com.qualerix.mobile.lib.base.http.request.DownloadCall;
import com.qualerix.mobile.lib.base.thread.ThreadPoolHelper;
import com.qualerix.mobile.lib.base.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class DownloadHelper {

    /**
     * onStart is reported before the Call is queued, and with direct delivery it runs on the
     * caller's thread before enqueue returns.
     */
    public static void enqueue(DownloadCall downloadCall, DownloadCallback callback) {
        if (downloadCall.isCallbackOnUiThread()) {
            ThreadPoolHelper.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onStart();
                }
            });
        } else {
            callback.onStart();
        }
        downloadCall.getCall().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport errors such as a failed connection report code "-1" with the
                // exception's message, which may be null.
                sendFailed(downloadCall.isCallbackOnUiThread(), "-1", e.getMessage(), callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A call cancelled after its response arrived counts as a failure, and its
                    // response is closed without reading the body.
                    if (call.isCanceled()) {
                        Logger.w("RequestTag[" + downloadCall.getRequestTag() + "] - The request has been cancelled.");
                        sendFailed(downloadCall.isCallbackOnUiThread(), "-1", "请求被取消", callback);
                        response.close();
                    } else if (response.isSuccessful()) {
                        downloadSuccessResult(downloadCall, response, callback);
                    } else {
                        Logger.w("RequestTag[" + downloadCall.getRequestTag() + "] - The request is failed.");
                        // Non-2xx responses report the fixed code "response_str_empty" instead of
                        // the HTTP status.
                        sendFailed(downloadCall.isCallbackOnUiThread(), "response_str_empty", "The response is failed.", callback);
                        response.close();
                    }
                } catch (Exception e) {
                    // Anything thrown while handling the response is reported with the status code
                    // turned into a string and the status message.
                    Logger.e("RequestTag[" + downloadCall.getRequestTag() + "] - http code = " + response.code() + ", response msg : " + response.message());
                    sendFailed(downloadCall.isCallbackOnUiThread(), String.valueOf(response.code()), response.message(), callback);
                }
            }
        });

    }

    /**
     * Sends onFailed either through ThreadPoolHelper's UI-thread runner or straight to the
     * callback on the current thread, depending on the call's setting.
     */
    private static void sendFailed(boolean callOnUiThread, final String errorCode, final String errorMsg, final DownloadCallback callback) {
        if (callOnUiThread) {
            ThreadPoolHelper.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onFailed(errorCode, errorMsg);
                }
            });
        } else {
            callback.onFailed(errorCode, errorMsg);
        }

    }

    private static void downloadSuccessResult(DownloadCall downloadCall, Response response, final DownloadCallback callback) {
        String savePath = downloadCall.getSavePath();
        String saveFileName = downloadCall.getSaveFileName();
        // DownloadCall returns "" for both values when its request is not a DownloadRequest, so
        // such calls end here before the body is read.
        if (TextUtils.isEmpty(savePath) || TextUtils.isEmpty(saveFileName)) {
            sendFailed(downloadCall.isCallbackOnUiThread(), "-1", "The save path or fileName is empty.", callback);
            return;
        }

        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try {
            // streams are closed before a failure is reported
            try {
                is = response.body().byteStream();
                // OkHttp gives -1 when the server sends no length, and total is passed on to
                // onProgress as it is.
                final long total = response.body().contentLength();
                long current = 0;

                File dir = new File(savePath);
                if (!dir.exists()) {
                    // The mkdirs result is not checked, and if the folder can't be made, the
                    // FileOutputStream constructor throws and the outer catch reports the failure.
                    dir.mkdirs();
                }
                final File file = new File(dir, saveFileName);
                // An existing file with the same name is overwritten, since the stream is opened
                // without append.
                fos = new FileOutputStream(file);
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    // finalCurrent is a new final copy for each chunk, so each posted Runnable
                    // keeps its own count. For example, chunks of 2048 and 1000 bytes against a
                    // total of 3048 report about 0.67 and then 1.0.
                    final long finalCurrent = current + len;
                    Logger.d("RequestTag[current: " + finalCurrent + " total:" + total);
                    if (downloadCall.isCallbackOnUiThread()) {
                        ThreadPoolHelper.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onProgress(finalCurrent * 1.0f / total, finalCurrent, total);
                            }
                        });
                    } else {
                        callback.onProgress(finalCurrent * 1.0f / total, finalCurrent, total);
                    }
                    current = finalCurrent;
                }
                // onComplete is reached only after the whole stream is copied and flushed, and fos
                // is closed later in the finally block, after onComplete is called or posted.
                fos.flush();
                if (downloadCall.isCallbackOnUiThread()) {
                    ThreadPoolHelper.getInstance().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onComplete(file);
                        }
                    });
                } else {
                    callback.onComplete(file);
                }
            } finally {
                // Close errors are only printed, so they never take the place of the download's
                // result.
                try {
                    response.body().close();
                    if (is != null)
                        is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (fos != null)
                        fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            Logger.e("RequestTag[" + downloadCall.getRequestTag() + "] - http code = " + response.code() + ", response msg : " + response.message());
            // Only successful responses reach this method, so the code sent here is a 2xx value
            // such as "200".
            sendFailed(downloadCall.isCallbackOnUiThread(), String.valueOf(response.code()), response.message(), callback);
        }

    }
}

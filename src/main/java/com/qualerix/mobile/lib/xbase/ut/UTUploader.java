/*
 * A lazily created singleton whose one job is an asynchronous POST of a JSON string the caller has
 * already prepared. The caller's callback is wrapped in a UTUploadCallback together with this
 * uploader.
 */
package com.qualerix.mobile.lib.xbase.ut;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;

/**
 * Posts tracking records (a signed UTRequest as JSON) to the tracing collection service.
 */
public class UTUploader {

    private static volatile UTUploader instance;

    public static UTUploader getInstance() {
        if (instance == null) {
            synchronized (UTUploader.class) {
                if (instance == null) {
                    instance = new UTUploader();
                }
            }
        }
        return instance;
    }

    /**
     * The URL is looked up on every call, so it follows the current environment; the body is
     * expected as a String, and the request is queued instead of running on the calling thread.
     */
    public void upload(String json, HttpCallback callback) {
        HttpRequest.post()
                .url(RKEnvManager.app().getUtServerUrl())
                .jsonStr(json)
                .build()
                .enqueue(String.class, new UTUploadCallback(this, callback));
    }
}

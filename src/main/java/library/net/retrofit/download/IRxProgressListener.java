/*
 * Base for download listeners that gives empty bodies to every IRxCallback callback shown here.
 * Subclasses override only the events they need, and onProgress, which the download code calls, is
 * left to them.
 */
package library.net.retrofit.download;

import library.net.retrofit.callback.IRxCallback;

public abstract class IRxProgressListener implements IRxCallback {
    @Override
    public void onSuccess(Object tag, Object baseBean) {
    }

    @Override
    public void onSuccess(Object tag, Object baseBean, String responseString) {
    }

    @Override
    public void onSuccess(Object tag, String url, String fileName, long size) {
    }


    @Override
    public void onStart(Object tag) {
    }

    @Override
    public void onPause(Object tag, Object progress) {
    }

    @Override
    public void onCancel(Object tag, Object progress) {
    }

    @Override
    public void onError(Object tag, Throwable throwable) {
    }

    @Override
    public void onCompleted(Object tag) {
    }

    @Override
    public void onCompleted(Object tag, Object progress) {
    }

}

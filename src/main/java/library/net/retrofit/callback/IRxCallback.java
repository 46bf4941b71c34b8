package library.net.retrofit.callback;

/**
 * Callbacks of a request, an upload or a download. The tag names the call (a request tag, an
 * upload index or the download url).
 */
public interface IRxCallback<T> {

    void onStart(Object tag);

    void onError(Object tag, Throwable e);

    void onCancel(Object tag, T t);

    void onCompleted(Object tag);

    void onCompleted(Object tag, T t);

    void onPause(Object tag, T t);

    /**
     * @param progress       transfer speed in bytes per second
     * @param completedBytes bytes sent or received so far
     * @param totalBytes     bytes in all
     */
    void onProgress(Object tag, long progress, long completedBytes, long totalBytes);

    void onSuccess(Object tag, T t);

    void onSuccess(Object tag, T t, String method);

    void onSuccess(Object tag, String url, String path, long size);
}

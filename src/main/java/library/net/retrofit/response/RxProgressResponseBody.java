/*
 * Wraps a download body so that every read from it updates a shared FileEntity and reports
 * progress. The constructor fixes the total once. source() wraps the delegate's source lazily and
 * only once. Each successful read adds to completedBytes, recomputes the average speed since the
 * wrapper was made, and calls onProgress. The FileEntity is changed in place, so any holder sees
 * the counts even without the callback.
 */
package library.net.retrofit.response;

import java.io.IOException;

import library.net.retrofit.callback.IRxCallback;
import library.net.retrofit.entity.FileEntity;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Download body that counts the bytes read into fileEntity (completedBytes, networkSpeed) and
 * reports each read to the callback with the download url as tag. totalBytes is set from the
 * bytes already held plus this body's length, so a resumed download keeps its offset.
 */
public class RxProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final FileEntity fileEntity;
    private final IRxCallback callback;
    private BufferedSource bufferedSource;

    public RxProgressResponseBody(ResponseBody responseBody, FileEntity fileEntity, IRxCallback callback) {
        this.responseBody = responseBody;
        this.fileEntity = fileEntity;
        this.callback = callback;
        // A fresh entity has no count yet; setting zero keeps the unboxing below and in reads from
        // failing.
        if (fileEntity.completedBytes == null) {
            fileEntity.completedBytes = 0L;
        }
        // Example: 4000 bytes already held plus a 6000-byte body give a total of 10000. An unknown
        // length is reported as -1, which makes the total one less than completedBytes.
        fileEntity.totalBytes = fileEntity.completedBytes + responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once, so repeated source() calls share one buffer. A second wrapper would count
        // the same bytes again and restart the speed clock.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        final long startTime = System.currentTimeMillis();
        // Speed counts only the bytes from this body, so bytes from an earlier partial download do
        // not inflate it.
        final long startBytes = fileEntity.completedBytes;
        return new ForwardingSource(source) {
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // -1 marks the end of the stream and must not be added to the count.
                if (bytesRead != -1) {
                    fileEntity.completedBytes += bytesRead;
                    // Whole seconds, rounded down. Anything under one second counts as one, so the
                    // division never divides by zero. Example: 3500 new bytes after 2600 ms give
                    // 3500 / 2 = 1750 bytes per second.
                    long usedTime = (System.currentTimeMillis() - startTime) / 1000;
                    if (usedTime == 0) usedTime = 1;
                    fileEntity.networkSpeed = (fileEntity.completedBytes - startBytes) / usedTime;
                    if (callback != null) {
                        callback.onProgress(fileEntity.url, fileEntity.networkSpeed,
                                fileEntity.completedBytes, fileEntity.totalBytes);
                    }
                }
                return bytesRead;
            }
        };
    }
}

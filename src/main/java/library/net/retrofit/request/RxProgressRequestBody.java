/*
 * Wraps another RequestBody and reports upload progress while it is written. writeTo sends the
 * wrapped body's bytes through a ForwardingSink that counts them, reads the total from
 * contentLength, and derives an average speed since the write began. Each snapshot is posted
 * through RxSchedulers.io_main to the callback's onProgress together with the count field. The
 * callback is held through a SoftReference, so reports stop once it has been cleared.
 */
package library.net.retrofit.request;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.IOException;
import java.lang.ref.SoftReference;

import library.net.retrofit.RxSchedulers;
import library.net.retrofit.callback.IRxCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class RxProgressRequestBody extends RequestBody {
    private long previousTime;
    private SoftReference<IRxCallback> mObserverListener;
    private int count;
    /**
     * Created anew on every writeTo around that call's sink.
     */
    private BufferedSink bufferedSink;

    /**
     * May be null; then contentType is null, contentLength is 0 and writeTo only flushes an empty
     * buffer.
     */
    private final RequestBody requestBody;

    private class RequestBodyCount {
        long writtenBytesCount = 0L;
        long totalBytesCount = 0L;
        long networkSpeed = 0L; /*传送速度*/
    }

    public RxProgressRequestBody(RequestBody requestBody, IRxCallback onObserverListener) {
        super();
        mObserverListener = new SoftReference<>(onObserverListener);
        this.requestBody = requestBody;
    }

    /**
     * Passed unchanged as the first onProgress argument.
     */
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public MediaType contentType() {
        return requestBody == null ? null : requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody == null ? 0L : requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Reset on every writeTo, so a repeated write measures speed from its own start.
        previousTime = System.currentTimeMillis();
        bufferedSink = Okio.buffer(sink(sink));
        if (requestBody != null) {
            requestBody.writeTo(bufferedSink);
        }
        // Pushes bytes still held in this buffer through the counting sink before writeTo returns,
        // so the final progress report covers them.
        bufferedSink.flush();
    }

    private Sink sink(Sink sink) {
        return new ForwardingSink(sink) {
            //注意这里RequestBodyCount
            RequestBodyCount bodyCount = new RequestBodyCount();

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                long curTime = System.currentTimeMillis(); //当前时间

                bodyCount.writtenBytesCount += byteCount;
                // Fetched on the first write and fetched again only while it is still 0.
                if (bodyCount.totalBytesCount == 0)
                    bodyCount.totalBytesCount = contentLength();
                // Whole seconds rounded down and at least 1, e.g. 300000 bytes after 2500 ms gives
                // usedTime 2 and networkSpeed 150000 bytes per second.
                long usedTime = (curTime - previousTime) / 1000;
                if (usedTime == 0) usedTime += 1;   //当前进行时间
                bodyCount.networkSpeed = bodyCount.writtenBytesCount / usedTime;
                // The same bodyCount object is emitted on every write, so onNext on the main
                // thread may read counters already advanced by later writes.
                Observable.just(bodyCount)
                        .compose(RxSchedulers.<RequestBodyCount>io_main())
                        .subscribe(new Observer<RequestBodyCount>() {
                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onError(Throwable throwable) {
                            }

                            @Override
                            public void onSubscribe(Disposable disposable) {
                            }

                            @Override
                            public void onNext(RequestBodyCount uploadBodyInfo) {
                                if (mObserverListener.get() != null) {
                                    mObserverListener.get().onProgress(count, uploadBodyInfo.networkSpeed,
                                            uploadBodyInfo.writtenBytesCount, uploadBodyInfo.totalBytesCount);
                                }
                            }
                        });
            }
        };
    }
}

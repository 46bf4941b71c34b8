/*
 * Reactive Streams subscriber base that requests unbounded demand on subscribe, cancels the stored
 * Subscription when the stream ends either way, and hands non-null errors, converted by
 * RxExceptionHandler, to the subclass's doError. onNext does nothing here, so subclasses override
 * it to consume items.
 */
package library.net.retrofit.observer;

import android.util.Log;

import library.common.util.LogUtils;
import library.net.retrofit.exception.RxExceptionHandler;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 功能描述：rx订阅，请求成功、失败处理
 */
public abstract class RxSubscriber<T> implements Subscriber<T> {
    private static final String TAG = "RxSubscriber";
    private Subscription subscription;

    @Override
    public void onSubscribe(Subscription s) {
        LogUtils.i(TAG, "rx_trace on" + " onSubscribe");
        subscription = s;
        // Long.MAX_VALUE means unbounded demand, so the publisher may emit every item without
        // further request calls.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {
        if (subscription != null) {
            subscription.cancel();
        }
        if (e != null) {
            Log.e(TAG, "rx_trace on onError e" + " !instanceof Throwable = " + e.toString());
            doError(RxExceptionHandler.handleException(e));
        } else {
            Log.e(TAG, "rx_trace on onError " + "exception is null");
        }
    }

    @Override
    public void onComplete() {
        LogUtils.i(TAG, "rx_trace on" + " onComplete");
        // The null check covers a completion that arrives without onSubscribe having stored a
        // subscription.
        if (subscription != null) {
            subscription.cancel();
        }
    }

    protected abstract void doError(Throwable exception);
}

/*
 * Base RxJava observer that logs every callback, keeps the Disposable handed to onSubscribe, and
 * disposes it when the stream completes or fails. Errors are converted by RxExceptionHandler and
 * routed to one of two abstract hooks that subclasses implement. The choice depends on whether the
 * converted code, as a string, appears in RxExceptionHandler.TOKENSTRS.
 */
package library.net.retrofit.observer;

import com.brarovel.multichannepackaging.LogPlusMult;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Arrays;

import library.common.util.LogUtils;
import library.net.retrofit.exception.RxException;
import library.net.retrofit.exception.RxExceptionHandler;

/**
 * 功能描述：rx订阅，请求成功、失败处理
 */
public abstract class RxObserver<T> implements Observer<T> {
    private static final String TAG = "RxObserver";
    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        LogPlusMult.i(TAG, "rx_trace on" + " onSubscribe");
        // Stored so onComplete and onError can release the subscription through onDisposable.
        disposable = d;
    }

    @Override
    public void onNext(T t) {
        LogPlusMult.i(TAG, "rx_trace on" + " onNext = " + t.toString());
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        onDisposable();
        if (e != null) {
            LogPlusMult.i(TAG, "rx_trace on onError e" + " !instanceof Throwable = " + e.getMessage());
            RxException rxException = RxExceptionHandler.handleException(e);
            LogUtils.i(" e: " + e.toString() + " rxException : " + rxException.toString() +
                    " rxException.getCode() : " + rxException.getCode());
            // The numeric code goes through String.valueOf before lookup, so TOKENSTRS entries
            // must match its decimal text; a match goes to doTokenError, anything else to doError.
            if (Arrays.asList(RxExceptionHandler.TOKENSTRS).contains(String.valueOf(rxException.getCode()))) {
                LogUtils.i(" doTokenError 清空token ");
                doTokenError(RxExceptionHandler.handleException(e));
            } else {
                LogUtils.i(" doTokenError 进行错误提示 ");
                doError(RxExceptionHandler.handleException(e));
            }
        } else {
            LogUtils.i(TAG, "rx_trace on onError " + "exception is null");
        }
    }

    @Override
    public void onComplete() {
        LogPlusMult.i(TAG, "rx_trace on" + " onComplete");
        onDisposable();
    }

    /**
     * Skips when onSubscribe never ran or the subscription is already disposed, so calling it from
     * both end callbacks is harmless.
     */
    private void onDisposable() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Receives the RxException built by RxExceptionHandler for errors whose code is not in
     * TOKENSTRS.
     */
    protected abstract void doError(Throwable exception);

    /**
     * 令牌信息异常处理
     *
     * @param exception e
     */
    protected abstract void doTokenError(Throwable exception);
}

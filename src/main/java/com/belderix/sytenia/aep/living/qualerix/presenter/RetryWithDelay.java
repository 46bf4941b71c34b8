/*
 * Plugs into retryWhen. Each error from the source becomes either a timer that makes retryWhen
 * resubscribe after delaySeconds, or the error itself once maxRetries is used up.
 */
package com.belderix.sytenia.aep.living.qualerix.presenter;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * retryWhen handler: resubscribes up to maxRetries times, each after delaySeconds, then passes the
 * last error on.
 */
public class RetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {

    private final int maxRetries;
    private final int delaySeconds;
    /**
     * Counts errors over the whole life of this object and is never reset. One instance therefore
     * gives maxRetries retries in total, not per subscription.
     */
    private int retryCount;

    public RetryWithDelay(int maxRetries, int delaySeconds) {
        this.maxRetries = maxRetries;
        this.delaySeconds = delaySeconds;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.flatMap(throwable -> {
            // With maxRetries 3, errors one to three each wait delaySeconds. The fourth error is
            // passed on.
            if (++retryCount <= maxRetries) {
                return Observable.timer(delaySeconds, TimeUnit.SECONDS);
            }
            return Observable.error(throwable);
        });
    }
}

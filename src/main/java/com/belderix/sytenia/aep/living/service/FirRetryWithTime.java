/*
 * Maps a stream of errors, of the kind RxJava's retryWhen supplies, to delays. Each error becomes
 * a one-second timer whose emission allows another attempt. Once three retries have been used, the
 * error is passed on instead.
 */
package com.belderix.sytenia.aep.living.service;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

public class FirRetryWithTime implements Function<Observable<Throwable>, ObservableSource<?>> {
    //几次重试
    private int[] retryTims = new int[]{1, 1, 1};
    private int current = -1;

    @Override
    public Observable<?> apply(Observable<Throwable> objectObservable) throws Exception
    {
        return objectObservable.flatMap(new Function<Throwable, Observable<?>>() {
            @Override
            public Observable<?> apply(final Throwable throwable) throws Exception
            {
                // The counter is an instance field and nothing resets it, so one instance grants
                // three retries over its whole lifetime, shared by every stream that uses it.
                current = current + 1;
                if (current < retryTims.length) {
                    //发生异常到这里来重试;
                    //时间间隔
                    return Observable.timer(retryTims[current], TimeUnit.SECONDS);
                }
                // On the fourth error, current becomes 3 and fails the bound check, so the
                // original throwable ends the retries.
                return Observable.error(throwable);
            }
        });
    }
}

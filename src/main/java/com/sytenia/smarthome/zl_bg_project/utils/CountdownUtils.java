/*
 * Runs one shared repeating timer at a time. A lazily created instance holds the current RxJava
 * subscription. startCountDown replaces any running timer with a new one that delivers tick
 * numbers to the caller on the Android main thread, and stopCountDown cancels it.
 */
package com.sytenia.smarthome.zl_bg_project.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CountdownUtils {

    private Disposable countDownDisposable;
    private static CountdownUtils instance;

    public static CountdownUtils getInstance() {
        if(instance == null) {
            synchronized (CountdownUtils.class) {
                if(instance == null) {
                    instance = new CountdownUtils();
                }
            }
        }
        return instance;
    }

    public void startCountDown(int initialDelay, int period, long count, Consumer<Long> onNext) {
        // Disposing first makes a second start replace the old timer instead of running two. After
        // this call the field is null, so the check below always passes.
        stopCountDown();
        if(countDownDisposable == null) {
            // Emits 0, 1, 2 and so on every period seconds after initialDelay, and stops after
            // count ticks. For example, (0, 1, 10) gives 0 to 9, the last about nine seconds after
            // the start.
            countDownDisposable = Observable.interval(initialDelay, period, TimeUnit.SECONDS)
                    .take(count)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onNext);
        }
    }

    public void stopCountDown() {
        if(countDownDisposable != null) {
            countDownDisposable.dispose();
            countDownDisposable = null;
        }
    }

}

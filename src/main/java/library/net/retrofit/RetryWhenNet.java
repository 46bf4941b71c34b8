/*
 * Used as a retryWhen handler: each upstream error either schedules a resubscription after a delay
 * that grows linearly, or is passed on once the retry budget is used. retryCount lives on the
 * instance and is never reset, so requests sharing one instance share one budget.
 */
package library.net.retrofit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

import library.common.util.LogUtils;

/**
 * 请求失败时延时重试
 */
public class RetryWhenNet implements io.reactivex.rxjava3.functions.Function<Observable<? extends Throwable>, Observable<?>> {

    private int maxRetries = 3;
    private int retryDelayMillis = 3000;
    private int retryCount = 0;

    public RetryWhenNet() {
    }

    public RetryWhenNet(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> observable) throws Exception {
        return observable.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                //设置允许重试
                if (++retryCount <= maxRetries) {
                    LogUtils.i( "BaseAsyncTaskToDoImpl " + "网络请求失败，正在重试" + " retryCount " + "： " + retryCount);
                    // With the defaults, retries wait 3000, 6000 and 9000 ms, and the fourth error
                    // passes through.
                    return Observable.timer(retryDelayMillis * retryCount,
                            TimeUnit.MILLISECONDS);
                }
                return Observable.error(throwable);
            }
        });
    }
}

/*
 * Decides whether a failed observable is subscribed again. Each incoming error is paired with a
 * 1-based attempt number, and the answer is either a timer that triggers a retry or the error
 * itself, which stops. Only connection failures and timeouts are retried, at most count times. The
 * wait grows by increaseDelay with each attempt, and all times are in milliseconds.
 */
package library.net.retrofit.function;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 失败重连自定义
 */
public class RxRetryFunction implements Function<Observable<? extends Throwable>,Observable<?>> {
    //重连次数
    private int count = 3;
    //延迟
    private long delay = 3*1000;
    //叠加延迟
    private long increaseDelay = 3*1000;
    public RxRetryFunction(){

    }
    public RxRetryFunction(int count,long delay){
        this.count = count;
        this.delay = delay;
    }
    public RxRetryFunction(int count,long delay,long increaseDelay){
        this.count = count;
        this.delay = delay;
        this.increaseDelay = increaseDelay;
    }
    /**
     * The range holds count+1 indices, so the error that comes after the last retry still has a
     * partner.
     */
    @Override
    public Observable<?> apply(Observable<? extends Throwable> objectObservable) {

        //参一：异常原因，参二：1、2、3重试
        return objectObservable.zipWith(Observable.range(1,count+1),
                new BiFunction<Throwable, Integer, RxRetryFunction.RetryWrapper>() {
                    @Override
                    public RxRetryFunction.RetryWrapper apply(Throwable throwable, Integer integer) {
                        return new RetryWrapper(throwable,integer);
                    }
                }).flatMap(new Function<RxRetryFunction.RetryWrapper, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(RxRetryFunction.RetryWrapper retryWrapper) {
                        //如果超出重试次数也抛出错误，否则默认是会进入onCompleted
                        if((retryWrapper.throwable instanceof ConnectException
                                || retryWrapper.throwable instanceof SocketTimeoutException
                                || retryWrapper.throwable instanceof TimeoutException)
                                && retryWrapper.index < count+1){
                            // With the defaults (count 3, delay 3000, increaseDelay 3000),
                            // attempts 1 to 3 wait 3000, 6000 and 9000 ms. The fourth error has
                            // index 4, equal to count+1, so it is passed on as an error.
                            return Observable.timer(delay + (retryWrapper.index-1)*increaseDelay,
                                    TimeUnit.MILLISECONDS);
                        }
                        // Any other kind of throwable stops the retries at once.
                        return Observable.error(retryWrapper.throwable);
                    }
                });
    }
    /**
     * Pairs one error with its attempt index from the zipped range.
     */
    private class RetryWrapper{
        private int index;
        private Throwable throwable;

        public RetryWrapper(Throwable throwable, int index) {
            this.index = index;
            this.throwable = throwable;
        }
    }
}

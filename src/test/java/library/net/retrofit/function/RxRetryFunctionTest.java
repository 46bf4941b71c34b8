/*
 * Checks RxRetryFunction as a retryWhen handler. The deferred source fails on every subscription
 * and counts them, so the count shows how many times the error was retried. Network errors are
 * expected to be retried and then rethrown, and other errors to pass straight through.
 */
package library.net.retrofit.function;

import static org.junit.Assert.assertEquals;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.TestObserver;

import java.net.ConnectException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class RxRetryFunctionTest {

    /**
     * With the arguments 2, 1 and 1, await blocks up to 5 s for the stream to end before the
     * caller checks it.
     */
    private static TestObserver<Object> run(Exception error, AtomicInteger tries) throws Exception {
        TestObserver<Object> t = Observable.defer(() -> {
                    tries.incrementAndGet();
                    return Observable.error(error);
                })
                .retryWhen(new RxRetryFunction(2, 1, 1))
                .test();
        t.await(5, TimeUnit.SECONDS);
        return t;
    }

    @Test
    public void networkErrorsAreRetriedCountTimesThenRethrown() throws Exception {
        AtomicInteger tries = new AtomicInteger();
        run(new ConnectException("down"), tries).assertError(ConnectException.class);
        // One first try plus two retries gives three subscriptions before the ConnectException
        // reaches the observer.
        assertEquals(3, tries.get());
    }

    @Test
    public void otherErrorsAreNotRetried() throws Exception {
        AtomicInteger tries = new AtomicInteger();
        run(new IllegalStateException("bad"), tries).assertError(IllegalStateException.class);
        // A single subscription: the error is passed on without any retry.
        assertEquals(1, tries.get());
    }
}

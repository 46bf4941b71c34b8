package library.net.retrofit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import library.net.retrofit.exception.RxServerException;
import library.net.retrofit.response.RxBaseResponse;

/**
 * Thread switching and envelope unwrapping for the Rx calls.
 */
public class RxSchedulers {

    /**
     * Work on the io scheduler, results on the main thread.
     */
    public static <T> ObservableTransformer<T, T> io_main() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Work and results both on the io scheduler.
     */
    public static <T> ObservableTransformer<T, T> io_io() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * Unwraps RxBaseResponse: code 200 with data emits the data, any other answer fails with
     * RxServerException holding the server's code and message.
     */
    public static <T> ObservableTransformer<RxBaseResponse<T>, T> response_data() {
        return upstream -> upstream.flatMap(response -> {
            if (response.getCode() == 200 && response.getData() != null) {
                return Observable.just(response.getData());
            }
            return Observable.error(new RxServerException(response.getCode(), response.getMessage()));
        });
    }
}

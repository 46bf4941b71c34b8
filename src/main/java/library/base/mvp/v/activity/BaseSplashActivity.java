/*
 * Splash screen base class. initView starts requestPx, which calls showSplashContent with a
 * one-second delay. On a first launch the decision goes to getSplashType. Otherwise an RxJava
 * timer calls startMainActivity on the main thread once the delay has passed. onDestroy disposes
 * the timer.
 */
package library.base.mvp.v.activity;

import android.annotation.SuppressLint;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

import library.common.share.SharedManager;

public abstract class BaseSplashActivity<T> extends BaseFragmentActivity {

    private Disposable splashDisposable;

    @Override
    protected void initView() {
        requestPx();
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so a pending timer cannot call startMainActivity on a
        // destroyed activity.
        if (splashDisposable != null) {
            splashDisposable.dispose();
            splashDisposable = null;
        }
        super.onDestroy();
    }


    @SuppressLint("CheckResult")
    private void showSplashContent(final long showTime) {
        // The default of true means that a missing stored value counts as a first start. This
        // class never writes the key.
        boolean isFirst = SharedManager.getInstance().getValue("key_is_first_start_app", true);

        if (isFirst) {
            getSplashType();
        } else {
            // A delay of 0 or less calls startMainActivity at once, synchronously inside initView.
            if (showTime > 0) {//延迟 showTime 毫秒后进入首页
                splashDisposable = Observable.timer(showTime, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) {
                                startMainActivity();
                            }
                        });
            } else {
                startMainActivity();
            }
        }
    }


    private void requestPx() {
        //默认延迟 1 秒
        showSplashContent(1000);
    }

    protected abstract void startMainActivity();

    // 获取 splash type  手动选择跳转
    protected abstract void getSplashType();
}

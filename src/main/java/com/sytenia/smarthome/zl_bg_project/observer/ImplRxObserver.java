/*
 * Base observer for the presenters' requests; its token-error hook logs the event and calls
 * UserService.goToLoginActivity(), while subclasses supply onNext and doError.
 */
package com.sytenia.smarthome.zl_bg_project.observer;

import com.belderix.sytenia.aep.living.service.UserService;

import library.common.util.LogUtils;
import library.net.retrofit.observer.RxObserver;

public abstract class ImplRxObserver<T> extends RxObserver<T> {

    @Override//token错误
    protected void doTokenError(Throwable e) {
        LogUtils.i("TOKENSTRS RxHttpLoggingInterceptor 账号在其他设备上登录，请重新登录 ");
        UserService.goToLoginActivity();
    }

}

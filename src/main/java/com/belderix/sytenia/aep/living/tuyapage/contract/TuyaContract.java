/*
 * Declares the interfaces shared by the Tuya pairing views, their presenter and the model. The
 * base view gives every screen loading and toast feedback. The model exposes three operations as
 * RxJava Observables that the presenter subscribes to, and the two view interfaces receive the
 * pairing and binding outcomes.
 */
package com.belderix.sytenia.aep.living.tuyapage.contract;

import com.belderix.sytenia.aep.living.qualerix.base.IModel;
import com.belderix.sytenia.aep.living.qualerix.base.IView;

import io.reactivex.rxjava3.core.Observable;

public interface TuyaContract {

    // 对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface IBaseView extends IView {
        /**
         * 显示loading页面
         */
        void showLoading(String message);
        /**
         * 隐退loading页
         */
        void dismissLoading();
        /**
         * 展示信息
         */
        void showToast(String message);
    }

    interface ITuyaModel extends IModel {

        /**
         * The Observables are raw types, and TuyaModel emits a BaseEntity from each of them. The
         * owned flag goes to the server as a string.
         */
        Observable bindDevice(String iotId,String productKey,String deviceName,int owned,String platform);

        Observable getTuyaToken();

        Observable getTuyaConfigResult();
    }

    interface ITuyaConfigView extends IBaseView {
        void onConfig(String iotId,String msg);

        void configSuccess(String deviceId);
        void getTuyaTokenSuccess(String token);
        void toQrcode(String token);
        void bindDeviceSuccess(String iotId);
        void configFaild(String errorCode,String msg,String forceCancel,String reconnect,String... bleOnConn);

    }
    interface ITuyaQrConfigView extends IBaseView {
        void configSuccess(String deviceId);
        void getTuyaTokenSuccess(String token);
        void creatQrCode(String qrUrl);
        void bindDeviceSuccess(String iotId);
        /**
         * TuyaQrConfigPresenter passes, in order, an error code, a readable message, a failure
         * title, a retry label and a cancel label. The cancel label travels as the single varargs
         * value.
         */
        void configFaild(String errorCode,String msg,String forceCancel,String reconnect,String... bleOnConn);

    }

}

/*
 * Declares the contract between the device configuration model and the screens that use it. The
 * model interface has methods that each return an untyped Observable. A base view with toast,
 * loading and init callbacks is extended by three view interfaces for Wi-Fi setup, device scanning
 * and firmware upgrade. DeviceConfigModel in this package implements the model side, and most of
 * its Observables emit a BaseEntity whose code is 200 on success.
 */
package com.belderix.sytenia.aep.living.page.deviceconfig;

import com.belderix.sytenia.aep.living.qualerix.base.IModel;
import com.belderix.sytenia.aep.living.qualerix.base.IView;

import io.reactivex.rxjava3.core.Observable;

import org.json.JSONArray;

public interface DeviceConfigContract {
    public interface IDLConfigModel extends IModel{

        Observable DLConfigInit();

        Observable DLConfigRelease();

        /**
         * In DeviceConfigModel, configkey, ssid and password go unchanged to the SDK's link start
         * call.
         */
        Observable DLWifiConfig(String ssid, String password, int configkey);

        Observable DLWifiConfigStop();

        Observable DLScanStart();

        Observable DLScanStop();

        Observable DLGetUpgradeConfigFromServer(String url);

        /**
         * The implementation reads jwt only when it is non-empty, and then takes two entries: the
         * first as product_model and the second as mac.
         */
        Observable DLUpgradeStart(String isNewDev, String sn, String url, String... jwt);

        Observable DLUpgradeStop();

        Observable getDLWifiConfigFromServer(String activityKey);

        /**
         * Completes once a result arrives for a new device whose product key equals needAddPk, or
         * once the server key check succeeds.
         */
        Observable DLWifiConfigResult(String needAddPk);

        /**
         * Emits every scan and upgrade event and does not complete on its own; disposing it stops
         * delivery.
         */
        Observable DLScanAndUpgradeResult();

        /**
         * DeviceConfigModel names the first parameter platform and passes it as the platform
         * argument of the register request, whatever this declaration calls it.
         */
        Observable DeviceRegist(String IotId, String productKey, String deviceName);

        Observable bindDevice(String iotID, String productKey, String hyProductKey, String deviceName, int havePass, String platform);

        Observable getConfigInfoByPk(String key);

        Observable getIotConfigKey();
    }

    public interface IDLBaseView extends IView {

        void showToast(String string);

        void showLoading(String string);

        void dismissLoading();

        /**
         * 初始化DLconfig完成
         */
        void initConfigSuccess();

    }

    public interface IDLConfigView extends IDLBaseView {

        void configWifiTimeOut();


        void getConfigKeySuccess(String configKey, String configKeyName);

        void configWifiSuccess(String... needStop);




        void bindDeviceSuccess();

        void registerDeviceSuccess(RegisterResultBean bean);

        void getConfigInfoSuccess(JSONArray jsonArray);
    }

    public interface IDLScanView extends IDLBaseView{

        void findOldDevice(String deviceSN, String productKey, String deviceModle);

        void clearDLFindListData();

    }

    public interface IDLUpdateView extends IDLBaseView{

        void getDeviceFirmFromServerFaild();

        void findNewDevice(String deviceSN, String productKey, String deviceModle, String version,
                           String downloadPath, String data);

        void DLDeviceInUpgrade();

        void bindDeviceSuccess();

        void registerDeviceSuccess(RegisterResultBean bean);

        void findOldDevice(String deviceSN, String productKey, String deviceModle);

        void showNewFirmMessage(String versionName, String upgradePath, String message);
    }

}

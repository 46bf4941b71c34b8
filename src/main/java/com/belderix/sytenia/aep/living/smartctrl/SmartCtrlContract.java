/*
 * Defines the model-view contract for device setup and control. The model returns raw Observables
 * for scanning, binding, easy config with ssid and password, cancelling easy config, and sending
 * control strings or time bytes to a ManageDevice. The view extends the Wi-Fi configuration base
 * interface with callbacks for a successful bind and a failed easy config.
 */
package com.belderix.sytenia.aep.living.smartctrl;

import com.norvidor.datapassthroughv2.data.ManageDevice;
import com.belderix.sytenia.aep.living.page.main.IWifiConfig;
import com.belderix.sytenia.aep.living.qualerix.base.IModel;

import io.reactivex.rxjava3.core.Observable;

public interface SmartCtrlContract {

    interface ISmartCtrlModel extends IModel {

        Observable scanDevice();

        Observable bindDevice(String productKey, String deviceName, String deviceSecret, String region, int syncTm, String ssid,  int lockDevice, String bindToken, String timezone, String logadeviceinfoopt);

        Observable easyConfig(String ssid, String password, String...onSend);

        Observable cancelEasyConfig();

        Observable sendControlData(ManageDevice device, String data);

        Observable sendTimeData(ManageDevice device, byte[] data);
    }

    interface ISmartCtrlWifiConfigView extends IWifiConfig.baseInterface {

        void bindDeviceSuccess();

        void easyConfigFaild(String msg);

    }
}

/*
 * View contract for Wi-Fi configuration screens: setup, receiving the parsed step list, starting
 * configuration, and showing loading or toast feedback.
 */
package com.belderix.sytenia.aep.living.page.main;

import com.belderix.sytenia.aep.living.qualerix.base.IView;

import org.json.JSONArray;

public interface IWifiConfig {
    interface baseInterface extends IView {
        void initview();

        void initData();

        void getConfigInfoSuccess(JSONArray jsonArray);

        void configWifi();

        void showLoading(String msg);

        void dismissLoading();

        void showToast(String msg);
    }
}

/*
 * Connects the generic Wi-Fi config screen to SmartCtrl provisioning. initData builds the model
 * and presenter and gives the presenter the product fields and the cached device list. configWifi
 * calls SmartCtrlUtils.refreshCheck and then asks the presenter to provision with the entered SSID
 * and password. Presenter callbacks are posted to the UI thread with runOnUiThread, except
 * bindDeviceSuccess. Leaving the screen asks the presenter to cancel provisioning.
 */
package com.belderix.sytenia.aep.living.smartctrl;

import com.norvidor.datapassthroughv2.SmartCtrlUtils;
import com.sytenia.smarthome.zl_bg_project.views.activitys.NewAddDeviceActivity;
import com.belderix.sytenia.aep.living.page.main.BaseWifiConfigActivity;
import com.belderix.sytenia.aep.living.utils.SweetAlertDialogCallback;
import com.belderix.sytenia.aep.utils.BaseUtils;

public class SmartCtrlWifiConfigActivity extends BaseWifiConfigActivity<SmartCtrlWifiPresenter> implements SmartCtrlContract.ISmartCtrlWifiConfigView {
    private SmartCtrlModel smartCtrlModel;

    @Override
    public void initview() {
        super.initview();
    }

    @Override
    public void initData() {
        super.initData();
        // The model keeps this activity as its context for looking up error messages.
        smartCtrlModel = new SmartCtrlModel(this);
        mPresenter = new SmartCtrlWifiPresenter(smartCtrlModel, this);
        // The device list is read as a raw string stored under this user's "DeviceList" key and
        // handed to the presenter unparsed.
        String listData = mMyDatabaseManager.getSmarthomeData(userid, "DeviceList");
        mPresenter.setPresentParams(pk, hyProductKey, platform, listData, thingType);


    }

    @Override
    public void configWifi() {
        SmartCtrlUtils.getInstance().refreshCheck();
        mPresenter.easyConfig(wifiSsid, wifipasswd, "");
    }

    @Override
    public void showLoading(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                show_loaddialog(message);
            }
        });
    }

    @Override
    public void dismissLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dis_miss_loaddialog();
            }
        });
    }

    @Override
    public void showToast(final String toastMessage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BaseUtils.showShortToast(SmartCtrlWifiConfigActivity.this, toastMessage);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancellation is requested before the base class runs its own teardown.
        mPresenter.cancelEasyConfig();
        super.onDestroy();
    }

    @Override
    public void easyConfigFaild(String faildTip) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog shows the failure text it is given, and both buttons only close the
                // dialog.
                mSweetAlertDialogUtils.choose_dialog_pub("success", "配置失败", faildTip, "确认", null, new SweetAlertDialogCallback() {
                    @Override
                    public void click_confirm() {

                    }

                    @Override
                    public void click_cancel() {

                    }
                });
            }
        });

    }

    @Override
    public void bindDeviceSuccess() {
        mSweetAlertDialogUtils.choose_dialog_pub("success", "配置成功", "请到主界面查看", "确认", null, new SweetAlertDialogCallback() {
            @Override
            public void click_confirm() {
                if (NewAddDeviceActivity.activity != null) {
                    NewAddDeviceActivity.activity.finish();
                }
                finish();
            }

            @Override
            public void click_cancel() {

            }
        });


    }

}

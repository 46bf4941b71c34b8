/*
 * Runs Wi-Fi or wired pairing for a device, offers a hop to QR pairing for most products, then
 * binds and renames the device. initData builds the presenter and, unless pk matches one fixed
 * product key, shows a QR button and a wired-mode toggle in the action bar. Every path starts by
 * fetching a token with getTuyaToken. getTuyaTokenSuccess then starts Wi-Fi or wired config
 * according to configModel, while toQrcode opens TuyaQrConfigActivity. configSuccess binds the
 * device, and bindDeviceSuccess ends in a dialog with code 201 whose confirm closes the flow. A
 * static reference to the live instance lets the QR screen finish this one.
 */
package com.belderix.sytenia.aep.living.tuyapage.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytenia.smarthome.zl_bg_project.views.activitys.NewAddDeviceActivity;
import com.belderix.sytenia.aep.living.page.main.BaseWifiConfigActivity;
import com.belderix.sytenia.aep.living.tuyapage.TuyaUnits;
import com.belderix.sytenia.aep.living.tuyapage.contract.TuyaContract;
import com.belderix.sytenia.aep.living.tuyapage.model.TuyaModel;
import com.belderix.sytenia.aep.living.tuyapage.presenter.TuyaWifiConfigPresenter;
import com.belderix.sytenia.aep.living.utils.SweetAlertDialogCallback;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.my.module.home.R;
import com.tuya.smart.camera.TuyaCameraPanelSDK;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;

import library.common.other.SharedPrefsUtil;

public class TuyaWifiConfigActivity extends BaseWifiConfigActivity<TuyaWifiConfigPresenter> implements TuyaContract.ITuyaConfigView {
    /**
     * Set in initData and cleared in onDestroy only if it still points at this instance, so a
     * newer instance's reference survives an older one's teardown. TuyaQrConfigActivity finishes
     * this screen through this field.
     */
    public static TuyaWifiConfigActivity activity;

    @BindView(com.sytenia.smarthome.R.id.ssid_pass)
    RelativeLayout ssid_passRl;
    @BindView(R.id.actionbar_right)
    TextView rightText;
    /**
     * Changed by the action-bar toggle but read only when a token arrives, so the mode at that
     * moment decides whether Wi-Fi or wired config starts.
     */
    private int configModel = WifiConfig;
    private static final int GwConfig = 1;
    private static final int WifiConfig = 0;
    private TuyaModel mTuyaModel;
    /**
     * Dialog codes that configFaild acts on: bindSuccess closes the flow, and getTuyaTokenFaild
     * retries on confirm or closes on cancel.
     */
    public static final String bindSuccess = "201";
    public static final String bindFaild = "-101";
    public static final String getTuyaTokenFaild = "-100";

    @Override
    public void initview() {
        super.initview();
    }

    @Override
    public void initData() {
        // super.initData runs before pk is tested below.
        super.initData();
        activity = this;
        mTuyaModel = new TuyaModel(this);
        mPresenter = new TuyaWifiConfigPresenter(mTuyaModel, this);
        if (TuyaUnits.getInstance().getTuyaHomeId())
            TuyaCameraPanelSDK.setCurrentHomeId(Long.parseLong(SharedPrefsUtil.getInstance().getValue("share_data", "tuya_homeid", "")));
        //其他产品提供二维码配网和有线配网
        if (!"a1QGwihaajI".equals(pk)) {
            // For every product other than the fixed key, a second button for QR pairing appears
            // and the wired toggle is offered.
            configNext2.setVisibility(View.VISIBLE);
            configNext2.setText("  使用二维码配网  ");
            // The two buttons trade layout params. configNext gets configNext2's params plus a
            // BELOW rule anchored to configNext2, so the original next button sits under the QR
            // button, and configNext2 takes configNext's old place.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) configNext.getLayoutParams();
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) configNext2.getLayoutParams();
            layoutParams2.addRule(RelativeLayout.BELOW, configNext2.getId());
            configNext.setLayoutParams(layoutParams2);
            configNext2.setLayoutParams(layoutParams);
            rightText.setText("有线配网");
            rightText.setVisibility(View.VISIBLE);
        } else {
            rightText.setVisibility(View.GONE);
        }
    }

    @OnClick(com.sytenia.smarthome.R.id.config_next2)
    public void config2() {
        // The typed password is read and saved under the current SSID before the token request.
        // Passing true matches the flag configWifi uses for the fixed product key.
        wifipasswd = editWifiPasswd.getText().toString();
        SharedPrefsUtil.getInstance().putValue("wifipasswd", wifiSsid, wifipasswd);
        //获取token
        mPresenter.getTuyaToken(true);
    }

    @OnClick(R.id.actionbar_right)
    public void configChange() {
        // Wired mode hides the SSID/password row and the QR button, and switching back shows both.
        // Example: starting at WifiConfig (0), one tap gives GwConfig (1) and the label reads
        // WiFi配网.
        if (configModel == WifiConfig) {
            configModel = GwConfig;
            rightText.setText("WiFi配网");
            ssid_passRl.setVisibility(View.GONE);
            configNext2.setVisibility(View.GONE);
        } else {
            configModel = WifiConfig;
            rightText.setText("有线配网");
            ssid_passRl.setVisibility(View.VISIBLE);
            configNext2.setVisibility(View.VISIBLE);
        }
    }

    public void toQrConfig() {
        // These extras are exactly the keys TuyaQrConfigActivity.initData reads. Platform is fixed
        // at 11, and tuyaToken must already hold the value stored by toQrcode.
        Intent intent = new Intent(this, TuyaQrConfigActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("tuyaToken", tuyaToken);
        bundle.putString("productKey", pk);
        bundle.putInt("platform", 11);
        bundle.putString("thingType", thingType);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void configWifi() {
        // Only the fixed product key requests the token with true; every other product passes
        // false. The same split recurs in configFaild.
        if ("a1QGwihaajI".equals(pk)) {
            mPresenter.getTuyaToken(true);
        } else {
            mPresenter.getTuyaToken(false);
        }
    }

    @Override
    public void showLoading(String content) {
        show_loaddialog(content);
    }

    @Override
    public void dismissLoading() {
        dis_miss_loaddialog();
    }

    @Override
    public void showToast(String tip) {
        BaseUtils.showShortToast(this, tip);
    }

    @Override
    public void configFaild(String code, String title, String error_message, String leftbtnbane, String... rightbtnname) {
        // Only the first optional button name is used; with none, rightbtn is null.
        String rightbtn = null;
        if (rightbtnname.length > 0)
            rightbtn = rightbtnname[0];
        mSweetAlertDialogUtils.choose_dialog_pub("success", error_message, title, leftbtnbane, rightbtn,
                new SweetAlertDialogCallback() {
                    @Override
                    public void click_confirm() {
                        // On confirm, -100 and 1006 retry the token request with the same
                        // product-key flag as configWifi. 201 finishes NewAddDeviceActivity and
                        // this screen, and any other code does nothing.
                        if (getTuyaTokenFaild.equals(code)) {
                            if ("a1QGwihaajI".equals(pk)) {
                                //获取token
                                mPresenter.getTuyaToken(true);
                            } else {
                                mPresenter.getTuyaToken(false);
                            }
                        } else if (TuyaWifiConfigActivity.bindSuccess.equals(code)) {
                            if (NewAddDeviceActivity.activity != null)
                                NewAddDeviceActivity.activity.finish();
                            finish();
                        } else if ("1006".equals(code)) {
                            if ("a1QGwihaajI".equals(pk)) {
                                mPresenter.getTuyaToken(true);
                            } else {
                                mPresenter.getTuyaToken(false);
                            }
                        }
                    }

                    @Override
                    public void click_cancel() {
                        // Cancel closes the screen only after a token failure.
                        if (getTuyaTokenFaild.equals(code)) {
                            finish();
                        }
                    }
                });
    }

    @Override
    public void configSuccess(String token) {
        // The bind call uses the token from config, pk and platform from the base class, and the
        // fixed empty string and 1.
        mPresenter.bindDevice(token, pk, "", 1, platform);
    }

    @Override
    public void onConfig(String step, String message) {
        // Progress steps are only logged; the UI is not updated.
        LogUtils.i(TAG, "Config step:" + step + "  config message:" + message);
    }

    @Override
    public void bindDeviceSuccess(String deviceId) {
        // The rename result is only logged; the success dialog below is shown without waiting for
        // it.
        TuyaHomeSdk.newDeviceInstance(deviceId).renameDevice(appProductName, new IResultCallback() {
            @Override
            public void onError(String s, String s1) {
                LogUtils.i(TAG, "rename error:" + s + s1);
            }

            @Override
            public void onSuccess() {
                LogUtils.i(TAG, "rename success");
            }
        });
        configFaild(bindSuccess, "设备绑定成功", "绑定成功", "确认");
    }

    /**
     * Last token received; toQrConfig forwards it to the QR screen.
     */
    private String tuyaToken;

    @Override
    public void getTuyaTokenSuccess(String token) {
        tuyaToken = token;
        // configModel picks the path at the moment the token arrives. Wi-Fi config sends the SSID
        // and password with the token, while wired config sends only the token.
        if (configModel == WifiConfig) {
            mPresenter.configWifi(wifiSsid, wifipasswd, token, this);
        } else {
            mPresenter.configGw(token, this);
        }
    }

    @Override
    public void toQrcode(String token) {
        // Stored before toQrConfig because that method reads the field, not the argument.
        tuyaToken = token;
        toQrConfig();
    }

    @Override
    public void onDestroy() {
        // Config is stopped and torn down before the static reference is cleared and the base
        // onDestroy runs.
        mPresenter.stopConfig();
        mPresenter.destroyConfig();
        if (activity == this)
            activity = null;
        super.onDestroy();
    }

}

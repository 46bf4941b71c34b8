/*
 * Shows a QR code for the device to scan, then binds and renames the device it pairs. initData
 * reads the product key, platform, thing type and token from the intent extras and asks the
 * presenter for a QR code, which creatQrCode draws. configWifi only starts the presenter's config
 * step. configSuccess hands the resulting token to bindDevice, and bindDeviceSuccess renames the
 * device and reuses configFaild with code 201 to show a dialog whose confirm closes the whole
 * add-device flow. A new token arriving through getTuyaTokenSuccess triggers a fresh QR request.
 */
package com.belderix.sytenia.aep.living.tuyapage.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.sytenia.smarthome.zl_bg_project.views.activitys.NewAddDeviceActivity;
import com.belderix.sytenia.aep.living.page.main.BaseWifiConfigActivity;
import com.belderix.sytenia.aep.living.tuyapage.TuyaUnits;
import com.belderix.sytenia.aep.living.tuyapage.contract.TuyaContract;
import com.belderix.sytenia.aep.living.tuyapage.model.TuyaModel;
import com.belderix.sytenia.aep.living.tuyapage.presenter.TuyaQrConfigPresenter;
import com.belderix.sytenia.aep.living.utils.SweetAlertDialogCallback;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.QRCodeUtil;
import com.tuya.smart.camera.TuyaCameraPanelSDK;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.map.R;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;

import library.common.other.SharedPrefsUtil;

public class TuyaQrConfigActivity extends BaseWifiConfigActivity<TuyaQrConfigPresenter> implements TuyaContract.ITuyaQrConfigView {

    /**
     * Built with this activity and handed to the presenter in initData; nothing else in this class
     * uses it directly.
     */
    private TuyaModel mTuyaModel;

    @Override
    public void initview() {
        super.initview();
        // The SSID/password row is hidden because nothing is typed on this screen. The tip asks
        // the user to aim the code at the device lens and tap the button below after hearing the
        // prompt tone.
        RL_SSID_PASS.setVisibility(View.GONE);
        configTip.setText("请将二维码对准设备镜头，听到提示音后点击下方扫码成功按钮");
        configNext.setText("  扫码成功  ");
    }

    @Override
    public void configWifi() {
        // Overrides the base Wi-Fi step: no SSID or password is passed here, the presenter's
        // config step just starts.
        mPresenter.startConfig();
    }

    @Override
    public void initData() {
        // Unlike TuyaWifiConfigActivity this does not call super.initData, so every field is read
        // from the extras here. The starting intent must carry extras, as toQrConfig in
        // TuyaWifiConfigActivity supplies.
        config_step_array = new ArrayList<>();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        pk = bundle.getString("productKey");
        // Platform is kept as a string. A missing extra falls back to 5, giving "5", while
        // TuyaWifiConfigActivity sends 11, giving "11".
        platform = "" + bundle.getInt("platform", 5);
        thingType = bundle.getString("thingType");
        // Called before wifiSsid and wifipasswd are read by getQrcode below.
        getSSID_PASSWD();
        mTuyaModel = new TuyaModel(this);
        mPresenter = new TuyaQrConfigPresenter(mTuyaModel, this);
        // The stored home id is parsed from shared preferences and given to the camera panel SDK
        // only when getTuyaHomeId returns true.
        if (TuyaUnits.getInstance().getTuyaHomeId())
            TuyaCameraPanelSDK.setCurrentHomeId(Long.parseLong(SharedPrefsUtil.getInstance().getValue("share_data", "tuya_homeid", "")));
        tuyaToken = bundle.getString("tuyaToken");
        // The first QR request uses the token that came in the intent; getTuyaTokenSuccess repeats
        // this call with a fresh one.
        mPresenter.getQrcode(wifiSsid, wifipasswd, tuyaToken, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume so the QR code is shown at full brightness: 255 / 255.0f gives
        // 1.0f.
        setWindowBrightness(255);
    }

    /**
     * 设置屏幕亮度
     */
    private void setWindowBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Window brightness is a fraction from 0 to 1, so the 0–255 input is scaled down. For
        // example, 128 becomes about 0.502f.
        lp.screenBrightness = brightness / 255.0f;
        window.setAttributes(lp);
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
        // Only the first optional button name is used. With none, as when called from
        // bindDeviceSuccess, rightbtn stays null.
        String rightbtn = null;
        if (rightbtnname.length > 0)
            rightbtn = rightbtnname[0];
        mSweetAlertDialogUtils.choose_dialog_pub("success", error_message, title, leftbtnbane, rightbtn,
                new SweetAlertDialogCallback() {
                    @Override
                    public void click_confirm() {
                        // On confirm, code -100 and any unlisted code both fetch a new token;
                        // getTuyaTokenSuccess then requests a new QR code with it.
                        if ("-100".equals(code)) {
                            mPresenter.getTuyaToken();
                        } else if ("201".equals(code)) {
                            // Code 201 closes the whole flow. The earlier screens are finished
                            // through their static references, each null-checked because it may
                            // already be gone, and then this screen is finished.
                            if (NewAddDeviceActivity.activity != null)
                                NewAddDeviceActivity.activity.finish();
                            if (TuyaWifiConfigActivity.activity != null)
                                TuyaWifiConfigActivity.activity.finish();
                            finish();
                        } else {
                            mPresenter.getTuyaToken();
                        }
                    }

                    @Override
                    public void click_cancel() {
                        // Cancel closes this screen only for -100; for other codes nothing else
                        // happens here.
                        if ("-100".equals(code)) {
                            finish();
                        }
                    }
                });
    }

    @Override
    public void configSuccess(String token) {
        // The empty string and 1 are fixed arguments, sent to bindDevice along with the product
        // key and platform read in initData.
        mPresenter.bindDevice(token, pk, "", 1, platform);
    }

    //生成扫码图
    @Override
    public void creatQrCode(String token) {
        //设置二维码布局参数
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getWindowManager().getDefaultDisplay().getWidth());
        // The image box spans the full width and its height equals the display width, giving a
        // square area. The bitmap inside is dp_180 on each side.
        configImage.setLayoutParams(layoutParams);
        configImage.setImageBitmap(QRCodeUtil.generateBitmap(token, getResources().
                getDimensionPixelSize(R.dimen.dp_180), getResources().getDimensionPixelSize(R.dimen.dp_180)));
    }

    @Override
    public void bindDeviceSuccess(String devId) {
        // The rename to appProductName runs asynchronously and its outcome is only logged; the
        // success dialog below does not wait for it.
        TuyaHomeSdk.newDeviceInstance(devId).renameDevice(appProductName, new IResultCallback() {
            @Override
            public void onError(String s, String s1) {
                LogUtils.i(TAG, "rename error:" + s + s1);
            }

            @Override
            public void onSuccess() {
                LogUtils.i(TAG, "rename success");
            }
        });
        configFaild("201", "设备绑定成功", "绑定成功", "确认");
    }

    /**
     * Token used for the QR code: the intent's value at first, replaced by each
     * getTuyaTokenSuccess call.
     */
    private String tuyaToken;

    @Override
    public void getTuyaTokenSuccess(String token) {
        tuyaToken = token;
        mPresenter.getQrcode(wifiSsid, wifipasswd, tuyaToken, this);
    }

    @Override
    public void onDestroy() {
        // Config is stopped and torn down before the base onDestroy runs.
        mPresenter.stopConfig();
        mPresenter.destroyConfig();
        super.onDestroy();
    }
}

/*
 * Test screen that tries out camera panels, camera settings and gateway provisioning through the
 * TuyaUnits helper and the home SDK, one action per button. Opening the screen syncs home data.
 * The test3 button fetches a provisioning token from the server for the stored home id, and the
 * test5 button uses that token to start a gateway activator whose results are only logged. As a
 * camera activator listener, the activity draws a received QR string as a bitmap and shows a toast
 * on success or failure. onDestroy stops and releases each activator that exists.
 */
package com.belderix.sytenia.aep.living.tuyapage;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.utils.UserDeviceServer;
import com.belderix.sytenia.aep.living.utils.UserDeviceServerCallBack;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.utils.QRCodeUtil;
import com.tuya.smart.android.panel.api.ITuyaPanelLoadCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.builder.TuyaGwActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaCameraDevActivator;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.api.ITuyaSmartCameraActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import library.common.other.SharedPrefsUtil;
import library.net.retrofit.util.DateJsonParseStatic;

public class TuyaTestActivity extends BaseActivity implements ITuyaSmartCameraActivatorListener  {

    /**
     * Created in initData during onCreate, so it is set before any click handler or activator
     * callback uses it.
     */
    private Gson gson;
    /**
     * Holds region, token and secret joined with no separator. A later successful request
     * overwrites it.
     */
    String tuyaToken;
    private ITuyaCameraDevActivator mTuyaActivator;
    /**
     * Holds the activator from the latest findlocal call, which onDestroy stops and destroys.
     */
    private ITuyaActivator mGwActivator;

    @BindView(R.id.tuya_qrCode)
    ImageView qrCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tuya_test_activity);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        gson = new Gson();
        TuyaUnits.getInstance().syncTuyaHome();//同步家庭数据
    }

    @OnClick(R.id.test2_button)
    public void openCameraSetting() {
        LogUtils.i(TAG, "begin config2");
        TuyaUnits.getInstance().openCameraSettingActivity(this, "6c1a59f024fc48af0aelxe");
    }

    @OnClick(R.id.test4_button)
    public void openCamera() {
        // RN插件使用安卓混合编译跳转
        LogUtils.i(TAG, "begin config4");
        // Opens the same RN camera panel as onStartConfig but for a different device id. The
        // loading dialog shows on start and is dismissed on both success and error, and the
        // error's third argument is added to the toast.
        TuyaUnits.getInstance().openCameraRN(this, "6c1a59f024fc48af0aelxe", "camera_panel_2", new ITuyaPanelLoadCallback() {
            @Override
            public void onStart(String s) {
                show_loaddialog("加载中...");
            }

            @Override
            public void onError(String s, int i, String s1) {
                dis_miss_loaddialog();
                baseShowToast("加载失败" + s1);
            }

            @Override
            public void onSuccess(String s) {
                dis_miss_loaddialog();
            }

            @Override
            public void onProgress(String s, int i) {

            }
        });
    }

    @OnClick(R.id.test3_button)
    public void gonativ() {
        LogUtils.i(TAG, "begin config3");
        // The home id comes from the share_data preferences. The request is asynchronous, so
        // tuyaToken is not yet set when this method returns.
        String homeId = SharedPrefsUtil.getInstance().getValue("share_data", "homeid", "");
        UserDeviceServer.getInstance().getTuyaConfigToken(homeId, new UserDeviceServerCallBack() {
            @Override
            public void reqsuccess(int errorCode, String bodys) {
                // The body's data field is itself parsed as JSON text. Region, token and secret
                // are joined in that order into the value findlocal passes to setToken.
                String dataJson = DateJsonParseStatic.getStringDate(bodys, "data");
                tuyaToken = DateJsonParseStatic.getStringDate(dataJson, "region") +
                        DateJsonParseStatic.getStringDate(dataJson, "token") +
                        DateJsonParseStatic.getStringDate(dataJson, "secret");
                LogUtils.i(TAG, "get token success");
            }

            @Override
            public void reqfaild(final int code, final String message) {
                // On failure tuyaToken keeps its earlier value, which is null if no request has
                // succeeded.
                LogUtils.i(TAG, "get token faild:" + message);
            }
        });
    }

    @OnClick(R.id.test5_button)
    public void findlocal() {
        LogUtils.i(TAG, "begin config5");
        // This reads tuyaToken, which is only set after the test3 request succeeds. Until then
        // activation is not started.
        if (tuyaToken == null) {
            baseShowToast("请先获取配网Token");
            return;
        }
        // Each call builds and starts a new activator and replaces mGwActivator. Results go only
        // to the log, and onStep is ignored.
        mGwActivator = TuyaHomeSdk.getActivatorInstance().newGwActivator(new TuyaGwActivatorBuilder()
                .setToken(tuyaToken)
                .setTimeOut(180)//设置配网时间
                .setContext(this)
                .setListener(new ITuyaSmartActivatorListener() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        LogUtils.i(TAG, "find error:" + errorMsg);
                    }

                    @Override
                    public void onActiveSuccess(DeviceBean devResp) {
                        LogUtils.i(TAG, "find success:" + gson.toJson(devResp));
                    }

                    @Override
                    public void onStep(String step, Object data) {
                    }
                }));
        mGwActivator.start();
    }

    @OnClick(R.id.test1_button)
    public void onStartConfig() {
        LogUtils.i(TAG, "begin config");
        // onProgress is ignored, so the loading dialog stays unchanged until success or error.
        TuyaUnits.getInstance().openCameraRN(TuyaTestActivity.this, "6c759837b388b0998cwxbj", "camera_panel_2", new ITuyaPanelLoadCallback() {
            @Override
            public void onStart(String s) {
                show_loaddialog("加载中...");
            }

            @Override
            public void onError(String s, int i, String s1) {
                dis_miss_loaddialog();
                baseShowToast("加载失败" + s1);
            }

            @Override
            public void onSuccess(String s) {
                dis_miss_loaddialog();
            }

            @Override
            public void onProgress(String s, int i) {

            }
        });
    }

    @Override
    public void onQRCodeSuccess(final String qrcodeUrl) {
        // The listener callback may arrive off the main thread, so the image view is updated
        // through runOnUiThread. The bitmap is square, 300dp on each side, converted to pixels.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                qrCode.setImageBitmap(QRCodeUtil.generateBitmap(qrcodeUrl
                        , getResources().getDimensionPixelSize(com.tuya.smart.map.R.dimen.dp_300),
                        getResources().getDimensionPixelSize(com.tuya.smart.map.R.dimen.dp_300)));
            }
        });
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        // Failures are shown as a toast and also logged.
        baseShowToast("失败:" + errorCode + "error message:"+errorMsg);
        LogUtils.i(TAG, "errorCode:" + errorCode + " error message" + errorMsg);
    }

    @Override
    public void onActiveSuccess(DeviceBean devResp) {
        // gson turns the whole device bean into JSON, both for the toast and for the log.
        baseShowToast("成功:"+gson.toJson(devResp));
        LogUtils.i(TAG, "devResp:" + gson.toJson(devResp));
    }

    @Override
    public void onDestroy() {
        // The superclass teardown runs first. Then each activator that was created is stopped
        // before its onDestroy releases it.
        super.onDestroy();
        if (mTuyaActivator != null) {
            mTuyaActivator.stop();
            mTuyaActivator.onDestroy();
        }
        if (mGwActivator != null) {
            mGwActivator.stop();
            mGwActivator.onDestroy();
        }
    }
}

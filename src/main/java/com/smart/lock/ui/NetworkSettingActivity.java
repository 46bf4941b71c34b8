/*
 * Collects a server address and port for the lock, puts them on a WifiModel passed in by the
 * caller, and sends that model to the lock over BLE. A tap on the save button checks both fields,
 * shows a loading dialog, starts a 45-second timeout on mHandler and issues the command. Replies
 * come back through the UiListener callbacks. Error code 3 ends the screen with a success message,
 * and code 4 reports failure. Both codes, and a BLE disconnect, cancel the pending timeout and
 * close the dialog.
 */
package com.smart.lock.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.sytenia.smarthome.R;
import com.smart.lock.ble.BleManagerHelper;
import com.smart.lock.ble.listener.UiListener;
import com.smart.lock.entity.Device;
import com.smart.lock.entity.WifiModel;
import com.smart.lock.utils.DialogUtils;
import com.smart.lock.utils.LogUtil;
import com.smart.lock.utils.ToastUtil;
import com.smart.lock.utils.UiUtil;

public class NetworkSettingActivity extends BaseActivity implements View.OnClickListener, UiListener {
    private static final String TAG = "NetworkSettingActivity";
    //Server address input box
    private EditText mIpEt;
    //The server port input box
    private EditText mPortEt;
    //Title text
    private TextView mTitleTv;
    //Save button
    private Button mConfirmBtn;
    /**
     * Shared helper. This activity adds itself as a UiListener in initData and removes itself in
     * onDestroy, so lock replies only reach it while it exists.
     */
    protected BleManagerHelper mBleManagerHelper;
    private Dialog mLoadDialog;
    /**
     * Only the message code that mHandler matches on. The delay itself is given where the message
     * is sent.
     */
    private final int DIALOG_TIMEOUT = 999;
    private WifiModel mWifiModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_setting);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        UiUtil.setStatusTitle(this);
        UiUtil.setTitleBar(findViewById(R.id.tool_title));
        UiUtil.setBackImage(this);
        mTitleTv = (TextView) findViewById(com.my.module.home.R.id.tv_title);
        mIpEt = (EditText) findViewById(R.id.et_ip);
        mPortEt = (EditText) findViewById(R.id.et_port);
        mConfirmBtn = (Button) findViewById(R.id.confirm_btn);
    }

    private void initData() {
        mBleManagerHelper = BleManagerHelper.getInstance(this);
        mBleManagerHelper.addUiListener(this);
        mTitleTv.setText(R.string.server_setting);
        Intent intent = getIntent();
        // The caller must put a WifiModel under the key "wifiModel", because onClick writes to it
        // without a null check.
        mWifiModel = (WifiModel) intent.getSerializableExtra("wifiModel");
        mLoadDialog = DialogUtils.createLoadingDialog(this, getString(R.string.data_loading));
        // Cancelable, so back can dismiss the dialog while waiting. The timeout message stays
        // queued until it fires or a reply removes it.
        mLoadDialog.setCancelable(true);
    }

    private void initEvent() {
        mConfirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_btn:
                String ipStr = mIpEt.getText().toString().trim();
                String portStr = mPortEt.getText().toString().trim();
                if (TextUtils.isEmpty(ipStr)) {
                    ToastUtil.show(this, getString(R.string.url_tips), Toast.LENGTH_LONG);
                    return;
                }
                // The URL is set before the port is checked, so a rejected port still leaves the
                // new URL on the model.
                mWifiModel.setServerUrl(ipStr);
                if (TextUtils.isEmpty(portStr)) {
                    ToastUtil.show(this, getString(R.string.port_tips), Toast.LENGTH_LONG);
                    return;
                }
                // Port text must be a decimal number from 1 to 65535; anything else is rejected
                // with the port tip.
                int port;
                try {
                    // For example, "8080" gives 8080 and passes, "70000" parses but fails the
                    // range check, and "abc" throws and becomes -1, which also fails.
                    port = Integer.parseInt(portStr);
                } catch (NumberFormatException e) {
                    port = -1;
                }
                if (port < 1 || port > 65535) {
                    ToastUtil.show(this, getString(R.string.port_tips), Toast.LENGTH_LONG);
                    return;
                }
                mWifiModel.setServerPort(port);
                // 20: the lock is connected over BLE
                if (Device.getInstance(this).getState() == Device.BLE_CONNECTED) {
                    DialogUtils.closeDialog(mLoadDialog);
                    mLoadDialog.show();
                    // The timeout is queued before the command goes out, so a fast reply in
                    // dispatchErrorCode always finds a message to remove.
                    mHandler.sendEmptyMessageDelayed(DIALOG_TIMEOUT, 45 * 1000);
                    mBleManagerHelper.getBleCardService().sendCmd55(mWifiModel);
                } else {
                    ToastUtil.showLong(this, getString(R.string.ble_disconnect));
                }
                break;
            default:
                break;
        }
    }


    /**
     * Runs on the main thread. Its only job is to close a loading dialog that got no reply within
     * the timeout.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DIALOG_TIMEOUT:
                    LogUtil.e(TAG, "DIALOG_TIMEOUT");
                    DialogUtils.closeDialog(mLoadDialog);
                    break;
            }

            super.handleMessage(msg);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBleManagerHelper.removeUiListener(this);
        // Passing null drops every pending message, so the timeout cannot touch the dialog after
        // the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void deviceStateChange(Device device, int state) {
        switch (state) {
            case BleManagerHelper.STATE_DISCONNECTED:
                DialogUtils.closeDialog(mLoadDialog);
                // A lost link means no reply will come, so the dialog closes now and the timeout
                // is cancelled.
                mHandler.removeMessages(DIALOG_TIMEOUT);
                showMessage(getString(R.string.ble_disconnect));
                break;
            case BleManagerHelper.STATE_CONNECTED:
                showMessage(getString(R.string.bt_connected));
                break;
            default:
                break;
        }
    }

    @Override
    public void reConnectBle(Device device) {

    }

    @Override
    public void addUserSuccess(Device device) {

    }

    @Override
    public void dispatchUiCallback(com.smart.lock.ble.message.Message result, Device device, int connectState) {
        switch (result.getType()) {
            case 94:
                byte[] data = result.getData().getByteArray("errCode");
                if (data != null) {
                    // the error code sits in the fourth byte of the reply
                    dispatchErrorCode(data[3]);
                }
                break;
        }
    }

    /**
     * Codes other than 3 and 4 are only logged, and the dialog and timeout stay as they are. On
     * code 3 the activity finishes right after the success message.
     */
    private void dispatchErrorCode(byte errCode) {
        LogUtil.i(TAG, "errCode : " + errCode);
        switch (errCode) {

            case 4:
                showMessage(getString(R.string.wifi_configuration_failed));
                mHandler.removeMessages(DIALOG_TIMEOUT);
                DialogUtils.closeDialog(mLoadDialog);

                break;
            case 3:
                mHandler.removeMessages(DIALOG_TIMEOUT);
                DialogUtils.closeDialog(mLoadDialog);
                showMessage(getString(R.string.wifi_configuration_success));
                setResult(RESULT_CANCELED);
                finish();
                break;

        }
    }

    @Override
    public void sendFailed(com.smart.lock.ble.message.Message info) {

    }

    @Override
    public void scanDevFailed() {

    }
}

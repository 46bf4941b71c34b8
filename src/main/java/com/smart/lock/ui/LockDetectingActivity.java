/*
 * Builds a default DeviceInfo from the intent's lock fields and asks BleManagerHelper to connect
 * with the given connect type, listening for link changes as a UiListener. The first
 * STATE_CONNECTED returns the lock in both result extras and closes the screen. A disconnect or a
 * failed scan closes it with no result set. The listener is removed again in onDestroy.
 */
package com.smart.lock.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.smart.lock.MainBaseActivity;
import com.smart.lock.ble.BleManagerHelper;
import com.smart.lock.ble.listener.UiListener;
import com.smart.lock.ble.message.Message;
import com.smart.lock.db.bean.DeviceInfo;
import com.smart.lock.entity.Device;
import com.sytenia.smarthome.R;

/**
 * Connects to the lock of a scanned QR code ("bleMac", "nodeSn", "nodeId") and hands the bound
 * lock back (LockDetectResultCode, with AddDetectDevice and LockDetectDevice).
 */
public class LockDetectingActivity extends MainBaseActivity implements UiListener {
    public static final int LockDetectRequestCode = 0x31;
    public static final int LockDetectResultCode = 0x32;
    public static final String AddDetectDevice = "AddDetectDevice";
    public static final String LockDetectDevice = "LockDetectDevice";
    private BleManagerHelper mBleManagerHelper;
    private DeviceInfo mDeviceInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lock_loading);
        ((TextView) findViewById(R.id.tip_text_view)).setText(R.string.search_lock);
        Bundle extras = getIntent().getExtras();
        // Without a MAC there is nothing to connect to, so the screen closes before any listener
        // is added, which is why onDestroy checks for a null helper.
        if (extras == null || extras.getString("bleMac") == null) {
            finish();
            return;
        }
        mDeviceInfo = new DeviceInfo();
        mDeviceInfo.setBleMac(extras.getString("bleMac"));
        mDeviceInfo.setDeviceSn(extras.getString("nodeSn"));
        mDeviceInfo.setDeviceNodeId(extras.getString("nodeId"));
        // The lock being bound is marked as the default one.
        mDeviceInfo.setDeviceDefault(true);
        mBleManagerHelper = BleManagerHelper.getInstance(this);
        mBleManagerHelper.addUiListener(this);
        // getByte gives 0 when "bleConnectType" is absent.
        mBleManagerHelper.connectBle(extras.getByte("bleConnectType"), extras, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBleManagerHelper != null) {
            mBleManagerHelper.removeUiListener(this);
        }
    }

    @Override
    public void deviceStateChange(Device device, int state) {
        if (state == BleManagerHelper.STATE_CONNECTED) {
            Intent data = new Intent();
            data.putExtra(AddDetectDevice, mDeviceInfo);
            // The same object goes under both keys, so callers reading either key get the lock.
            data.putExtra(LockDetectDevice, mDeviceInfo);
            setResult(LockDetectResultCode, data);
            finish();
        } else if (state == BleManagerHelper.STATE_DISCONNECTED) {
            // No setResult here, so the caller receives the canceled result.
            finish();
        }
    }

    @Override
    public void scanDevFailed() {
        finish();
    }

    @Override
    public void sendFailed(Message msg) {
    }

    @Override
    public void dispatchUiCallback(Message msg, Device device, int type) {
    }

    @Override
    public void reConnectBle(Device device) {
    }

    @Override
    public void addUserSuccess(Device device) {
    }
}

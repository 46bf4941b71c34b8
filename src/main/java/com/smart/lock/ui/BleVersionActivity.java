/*
 * Shows the connected lock's serial number, Bluetooth MAC and software and hardware versions. On
 * creation, if the device is connected, the screen registers itself as a UI listener on the shared
 * BleManagerHelper and sends command 19 with argument 7; otherwise it shows a toast saying
 * Bluetooth is not connected. The reply arrives through dispatchUiCallback as message type 28, and
 * its byte arrays are decoded into the content text. The listener is removed on back navigation
 * and again in onDestroy.
 */
package com.smart.lock.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.sytenia.smarthome.R;
import com.smart.lock.MainBaseActivity;
import com.smart.lock.ble.BleManagerHelper;
import com.smart.lock.ble.listener.UiListener;
import com.smart.lock.ble.message.Message;
import com.smart.lock.entity.Device;
import com.smart.lock.utils.LogUtil;
import com.smart.lock.utils.StringUtil;
import com.smart.lock.utils.ToastUtil;

import java.util.Objects;

public class BleVersionActivity extends MainBaseActivity implements UiListener{
    private TextView mContentText;
    private TextView mTitleTv;
    private Toolbar mToolTile;
    private BleManagerHelper mBleManagerHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bleversion);
        // initData runs before initActionBar, so the request goes out before mContentText is
        // found; the null check before setText covers a reply that arrives first.
        initData();
        initActionBar();
    }

    private void initActionBar() {
        mContentText = findViewById(R.id.mContentText);
        mTitleTv = findViewById(com.my.module.home.R.id.tv_title);
        mToolTile = findViewById(R.id.tool_title);
        mTitleTv.setText(R.string.version_info);
        mToolTile.setNavigationIcon(R.mipmap.btn_back);
        setSupportActionBar(mToolTile);
        ActionBar actionBar = this.getSupportActionBar();
        actionBar = Objects.requireNonNull(actionBar);
        actionBar.setDisplayShowTitleEnabled(false);
        mToolTile.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is dropped before finishing so callbacks stop reaching the closing
                // screen.
                mBleManagerHelper.removeUiListener(BleVersionActivity.this);
                finish();
            }
        });
    }

    private void initData() {
        mBleManagerHelper = BleManagerHelper.getInstance(this);
        // Only the connected state registers the listener and sends the request; any other state
        // just shows the toast.
        if(Device.getInstance(this).getState() == Device.BLE_CONNECTED){
            mBleManagerHelper.addUiListener(this);
            mBleManagerHelper.getBleCardService().sendCmd19((byte) 7);
        }else{
            ToastUtil.show(this, "蓝牙未连接", Toast.LENGTH_SHORT);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mBleManagerHelper != null) {
            mBleManagerHelper.removeUiListener(this);
        }
        // The device's stop-change flag is reset to false on every destroy, whether or not a
        // request was sent.
        Device.getInstance(this).setmStopChangeDEV(false);
    }

    @Override
    public void sendFailed(Message sendMessage) {}

    @Override
    public void dispatchUiCallback(Message msg, Device dev,int devList) {
        // Only type 28 is handled; every other message type is ignored.
        switch (msg.getType()) {
            case 28: {
                Bundle data = msg.getData();
                String nodeSn = StringUtil.asciiDeBytesToCharString(data.getByteArray("nodeSn"));
                String swVer = StringUtil.asciiDeBytesToCharString(data.getByteArray("swVer"));
                // Without a hardware version array the method returns and the text is not updated,
                // even though nodeSn and swVer were already decoded.
                if (data.getByteArray("hwVER") == null){
                    return;
                }
                String hwVer = StringUtil.asciiDeBytesToCharString(data.getByteArray("hwVER"));

                LogUtil.d("序列号 = " + nodeSn + "Mac地址：" + mBleManagerHelper.getBleMac() +
                        "软件版本 = " + swVer + "\n\n硬件版本= " + hwVer + "\n\n");
                if (mContentText != null && mBleManagerHelper != null)
                    mContentText.setText(String.format("\n序列号: %s\n\n蓝牙MAC: %s\n\n软件版本: %s\n\n硬件版本: %s", nodeSn, mBleManagerHelper.getBleMac(),
                            swVer, hwVer));
                break;
            }
        }
    }

    @Override
    public void reConnectBle(Device dev) {

    }

    @Override
    public void scanDevFailed() {

    }

    @Override
    public void deviceStateChange(Device mDevice, int devNum) {
    }

    @Override
    public void addUserSuccess(Device dev) {

    }
}

/*
 * Reads and changes the Wi-Fi settings held by a device linked over BLE, and lets the user pick a
 * nearby access point instead. On creation it sends a BLE query and waits up to 15 seconds. A
 * type-88 reply fills the SSID, password and server form. No reply, an empty reply or error code 5
 * switches the screen to a list built from the phone's Wi-Fi scan results. Saving the form
 * validates each field, then sends it with sendCmd55 under a 45-second loading dialog that error
 * codes 3 or 4 close. One Handler carries both timeouts, and BLE events arrive through the
 * UiListener registered in initData and removed in onDestroy.
 */
package com.smart.lock.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.sytenia.smarthome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smart.lock.ble.BleManagerHelper;
import com.smart.lock.ble.listener.UiListener;
import com.smart.lock.entity.Device;
import com.smart.lock.entity.WifiModel;
import com.smart.lock.utils.DialogUtils;
import com.smart.lock.utils.LogUtil;
import com.smart.lock.utils.ToastUtil;
import com.smart.lock.utils.UiUtil;
import com.smart.lock.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description wifi设置页面
 */
public class WifiSettingActivity extends BaseActivity implements View.OnClickListener, UiListener {
    private static final String TAG = WifiSettingActivity.class.getSimpleName();
    protected BleManagerHelper mBleManagerHelper;
    private Dialog mLoadDialog;
    private Button mRescanBtn;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mWifiList;
    private WifiAdapter mWifiAdapter;
    private TextView mTitleTv;
    /**
     * Filtered scan results shown in the list; each reload through registerPermission or the
     * permission callback replaces the list and builds a new adapter.
     */
    private ArrayList<ScanResult> mWifiListData;
    private WifiManager mWifiManager;
    /**
     * What codes for mHandler: this one closes the save dialog, QUERY_TIMEOUT falls back to the
     * access-point list; the two values must differ because they share one Handler.
     */
    private final int DIALOG_TIMEOUT = 999;
    private final int QUERY_TIMEOUT = 998;
    private LinearLayout mNetInfoLl;
    private TextView mSsidTv;
    private EditText mPwdEt;
    private EditText mIpEt;
    private EditText mPortEt;
    private Button mModifyBtn;
    private Button mReplaceBtn;
    /**
     * Filled from each type-88 reply and then reused to carry the values the user saves; it is
     * replaced outright, possibly with null, on every reply.
     */
    private WifiModel mWifiModel;
    private RelativeLayout mChoiceApRl;
    private LinearLayout mCheckWifiLl;
    private ToggleButton mTogglePwd;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the one used when a scanned network opens WifiConfigActivity; this
        // screen closes on its return whatever the result code.
        if (requestCode == 0) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_setting);
        // Order matters: initData and initEvent use the views that initView looks up.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        mRescanBtn = findViewById(R.id.rescan_btn);
        mTitleTv = findViewById(com.my.module.home.R.id.tv_title);
        mWifiList = findViewById(R.id.wifi_list_rv);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mNetInfoLl = findViewById(R.id.ll_net_info);
        mSsidTv = findViewById(R.id.ssid_tv);
        mPwdEt = findViewById(R.id.et_pwd);
        mIpEt = findViewById(R.id.et_ip);
        mPortEt = findViewById(R.id.et_port);
        mModifyBtn = findViewById(R.id.modify_btn);
        mReplaceBtn = findViewById(R.id.replace_btn);
        mChoiceApRl = findViewById(R.id.rl_choice_ap);
        mCheckWifiLl = findViewById(R.id.check_wifi_version);
        mTogglePwd = findViewById(R.id.togglePwd);
        UiUtil.setStatusTitle(this);
        UiUtil.setTitleBar(findViewById(com.sytenia.smarthome.R.id.tool_title));
        UiUtil.setBackImage(this);
    }

    private void initData() {
        mBleManagerHelper = BleManagerHelper.getInstance(this);
        // Paired with removeUiListener in onDestroy so BLE callbacks stop reaching this activity
        // once it is gone.
        mBleManagerHelper.addUiListener(this);
        mWifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        mTitleTv.setText(R.string.wifi_setting);

        mWifiList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mWifiList.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.y5dp)));
        mRefreshLayout.setEnableRefresh(false);
        mWifiModel = new WifiModel();
        mLoadDialog = DialogUtils.createLoadingDialog(this, getString(R.string.data_loading));
        mLoadDialog.setCancelable(true);
        // The query is sent only while BLE is connected. QUERY_TIMEOUT is posted before the send,
        // so a lost reply still ends in refreshView(1) after 15 s.
        if (Device.getInstance(this).getState() == Device.BLE_CONNECTED) {
            mHandler.sendEmptyMessageDelayed(QUERY_TIMEOUT, 15000);
            mBleManagerHelper.getBleCardService().sendCmd57((byte) 1);
        } else {
            ToastUtil.showLong(this, getString(R.string.ble_disconnect));
        }
    }

    private void initEvent() {
        mModifyBtn.setOnClickListener(this);
        mReplaceBtn.setOnClickListener(this);
        mRescanBtn.setOnClickListener(this);
        mTogglePwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // 显示为普通文本
                    mPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    // 显示为密文
                    mPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.modify_btn) {
            // Each check returns early with a toast on the first failing field; by then mWifiModel
            // may already hold the new values of the fields checked before it.
            String ssid = mSsidTv.getText().toString().trim();
            if (TextUtils.isEmpty(ssid)) {
                ToastUtil.show(WifiSettingActivity.this, getString(R.string.ssid_tips), Toast.LENGTH_LONG);
                return;
            }
            mWifiModel.setSsid(ssid);
            String pwd = mPwdEt.getText().toString().trim();
            // Re-masks the password on save but leaves the toggle's checked state as it was.
            mPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mWifiModel.setPassword(pwd);
            String url = mIpEt.getText().toString().trim();
            String port = mPortEt.getText().toString().trim();
            if (TextUtils.isEmpty(url)) {
                ToastUtil.show(WifiSettingActivity.this, getString(R.string.url_tips), Toast.LENGTH_LONG);
                return;
            }
            mWifiModel.setServerUrl(url);
            if (TextUtils.isEmpty(port)) {
                ToastUtil.show(WifiSettingActivity.this, getString(R.string.port_tips), Toast.LENGTH_LONG);
                return;
            }
            int portValue;
            // A non-numeric or out-of-int value becomes -1 so the range check rejects it; e.g.
            // "8080" passes, while "0", "70000" and "abc" all show the port tip.
            try {
                portValue = Integer.parseInt(port);
            } catch (NumberFormatException e) {
                portValue = -1;
            }
            if (portValue < 1 || portValue > 65535) {
                ToastUtil.show(WifiSettingActivity.this, getString(R.string.port_tips), Toast.LENGTH_LONG);
                return;
            }
            mWifiModel.setServerPort(portValue);
            if (Device.getInstance(this).getState() == Device.BLE_CONNECTED) {
                // The dialog is closed before it is shown again, in case an earlier save left it
                // up. DIALOG_TIMEOUT closes it after 45 s if neither error code 3 nor 4 arrives
                // first.
                DialogUtils.closeDialog(mLoadDialog);
                mLoadDialog.show();
                mHandler.sendEmptyMessageDelayed(DIALOG_TIMEOUT, 45000);
                mBleManagerHelper.getBleCardService().sendCmd55(mWifiModel);
            } else {
                ToastUtil.showLong(this, getString(R.string.ble_disconnect));
            }
        } else if (i == R.id.replace_btn) {
            // Switches from the form to the access-point list, then loads scan results once
            // location permission is settled.
            mChoiceApRl.setVisibility(View.VISIBLE);
            mNetInfoLl.setVisibility(View.GONE);
            registerPermission();
        } else if (i == R.id.rescan_btn) {
            mWifiListData.clear();
            // Reloads from the phone's latest cached scan results; no new scan is started here.
            registerPermission();
        }
    }

    /**
     * Returns WifiManager's most recent cached scan results and does not trigger a scan. Hidden
     * entries with an empty SSID are dropped. Two results count as duplicates only when both SSID
     * and capabilities match, and the first one in scan order is kept. An empty or null scan gives
     * an empty list, never null.
     */
    public ArrayList<ScanResult> getWifiList() {
        List<ScanResult> scanResults = mWifiManager.getScanResults();
        ArrayList<ScanResult> resultList = new ArrayList<>();
        if (null != scanResults && scanResults.size() > 0) {
            // 去掉相同的wifi热点
            Map<String, Integer> tempMap = new HashMap<>();
            for (int i = 0; i < scanResults.size(); i++) {
                ScanResult result = scanResults.get(i);
                LogUtil.e(TAG, "搜索的wifi-ssid:" + result.SSID);
                if (result.SSID.isEmpty()) {
                    continue;
                } else {
                    // e.g. two "Home" results with "[WPA2-PSK-CCMP][ESS]" share one key and give
                    // one row, while a "Home" with "[ESS]" gets a row of its own.
                    String key = result.SSID + " " + result.capabilities;
                    if (!tempMap.containsKey(key)) {
                        tempMap.put(key, i);
                        resultList.add(result);
                    }
                }
            }
        } else {
            LogUtil.e(TAG, "没有搜索到wifi");
        }
        return resultList;
    }

    /**
     * On Android 6.0 and later, a missing coarse-location permission is requested with code 100,
     * and the list is then built in onRequestPermissionsResult. Otherwise the list and a new
     * adapter are set at once.
     */
    private void registerPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasLocationPermission = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            if (hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 100);
            } else {
                mWifiListData = getWifiList();
                mWifiAdapter = new WifiAdapter(this, mWifiListData);
                mWifiList.setAdapter(mWifiAdapter);
            }
        } else {
            mWifiListData = getWifiList();
            mWifiAdapter = new WifiAdapter(this, mWifiListData);
            mWifiList.setAdapter(mWifiAdapter);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The list is loaded for code 100 whatever grantResults holds.
        if (requestCode == 100) {
            mWifiListData = getWifiList();
            mWifiAdapter = new WifiAdapter(this, mWifiListData);
            mWifiList.setAdapter(mWifiAdapter);
        }
    }

    /**
     * Adapter over the filtered scan results. Each row shows the SSID and a signal icon chosen
     * from strength and security, and a tap passes the ScanResult on to WifiConfigActivity.
     */
    public class WifiAdapter extends RecyclerView.Adapter<WifiAdapter.ViewHolder> {
        private Context mContext;
        private ArrayList<ScanResult> wifiListData;

        public WifiAdapter(Context context, ArrayList<ScanResult> data) {
            this.mContext = context;
            wifiListData = data;
        }

        /**
         * Only swaps the list reference and does not notify the RecyclerView, so the caller must
         * trigger a refresh.
         */
        public void setDataSource(ArrayList<ScanResult> data) {
            this.wifiListData = data;
        }

        @Override
        public WifiAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_wifi, parent, false);
            SwipeLayout swipeLayout = view.findViewById(R.id.item_ll_wifi);
            // Tap-to-close and right swipe are turned off, so rows behave as plain clickable
            // items.
            swipeLayout.setClickToClose(false);
            swipeLayout.setRightSwipeEnabled(false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final int pos = position;
            final ScanResult wifi = wifiListData.get(pos);
            if (wifi != null) {
                holder.mWifiName.setText(wifi.SSID);
                String capabilities = wifi.capabilities;
                // A network counts as secured if capabilities mentions WPA or WEP in upper or
                // lower case; e.g. "[WPA2-PSK-CCMP][ESS]" is secured and "[ESS]" is open.
                boolean isOpen = true;
                if (capabilities.contains("WPA") || capabilities.contains("wpa")
                        || capabilities.contains("WEP") || capabilities.contains("wep")) {
                    isOpen = false;
                }
                // 获取wifi信号强度的3个图标
                int wifiLevel = WifiManager.calculateSignalLevel(wifi.level, 3);
                // With 3 levels, calculateSignalLevel returns only 0, 1 or 2, so these cases cover
                // every value; a higher level picks icons _1 to _3, with the secret variants for
                // secured networks.
                switch (wifiLevel) {
                    case 0:
                        if (isOpen) {
                            holder.mWifiLevelIv.setImageResource(R.mipmap.wifi_1);
                        } else {
                            holder.mWifiLevelIv.setImageResource(R.mipmap.wifi_secret_1);
                        }
                        break;
                    case 1:
                        if (isOpen) {
                            holder.mWifiLevelIv.setImageResource(R.mipmap.wifi_2);
                        } else {
                            holder.mWifiLevelIv.setImageResource(R.mipmap.wifi_secret_2);
                        }
                        break;
                    case 2:
                        if (isOpen) {
                            holder.mWifiLevelIv.setImageResource(R.mipmap.wifi_3);
                        } else {
                            holder.mWifiLevelIv.setImageResource(R.mipmap.wifi_secret_3);
                        }
                        break;
                }

                // 点击连接wifi
                holder.mWifiContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The ScanResult travels as a Parcelable extra under "wifi". Request code
                        // 0 makes onActivityResult finish this screen when that activity returns.
                        Intent intent = new Intent();
                        intent.setClass(WifiSettingActivity.this, WifiConfigActivity.class);
                        intent.putExtra("wifi", wifi);
                        startActivityForResult(intent, 0);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return wifiListData.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            SwipeLayout mSwipeLayout;
            LinearLayout mWifiContent;
            ImageView mWifiLevelIv;
            TextView mWifiName;

            public ViewHolder(View itemView) {
                super(itemView);
                // The row's root view is the SwipeLayout itself, so this cast depends on the root
                // element of item_wifi.
                mSwipeLayout = (SwipeLayout) itemView;
                mWifiLevelIv = itemView.findViewById(R.id.iv_wifi_level);
                mWifiName = itemView.findViewById(com.tuya.smart.map.R.id.tv_wifi_name);
                mWifiContent = itemView.findViewById(com.tuya.smart.map.R.id.ll_content);
            }
        }
    }

    /**
     * True only between onResume and onPause, so results for error codes 3 and 4 close the dialog
     * and show a message only while the screen is in the foreground.
     */
    boolean isShowDialog = false;

    @Override
    protected void onPause() {
        super.onPause();
        isShowDialog = false;
        LogUtil.d(TAG, "isShowDialog :" + isShowDialog);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.d(TAG, "isShowDialog :" + isShowDialog);
        isShowDialog = true;
    }
////////////////////////////////////////////handler/////////////////////////////////////////////////

    private Handler mHandler = new Handler() {
        // Both timeouts land here. The reply handlers cancel them with removeMessages when an
        // answer arrives first, and onDestroy drops any still pending.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DIALOG_TIMEOUT:
                    DialogUtils.closeDialog(mLoadDialog);
                    break;
                case QUERY_TIMEOUT:
                    // No answer to the initial query arrived in time, so the screen falls back to
                    // choosing an access point.
                    refreshView(1);
                    break;
            }
            super.handleMessage(msg);
        }
    };
////////////////////////////////////////回调监听//////////////////////////////////////////////////

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending timeouts are dropped so they cannot touch the dialog or views after destruction.
        mHandler.removeCallbacksAndMessages(null);
        mBleManagerHelper.removeUiListener(this);
    }


    @Override
    public void deviceStateChange(Device dev, int state) {
        switch (state) {
            case BleManagerHelper.STATE_CONNECTED: //连接成功
                showMessage(getString(R.string.bt_connected));
                break;
            case BleManagerHelper.STATE_DISCONNECTED: //蓝牙断开连接
                // With the link gone no reply can arrive, so both waits end at once; the screen
                // keeps whichever view it was showing.
                mHandler.removeMessages(QUERY_TIMEOUT);
                mHandler.removeMessages(DIALOG_TIMEOUT);
                DialogUtils.closeDialog(mLoadDialog);
                showMessage(getString(R.string.ble_disconnect));
                break;
        }
    }

    @Override
    public void scanDevFailed() {
    }

    @Override
    public void addUserSuccess(Device dev) {
    }

    @Override
    public void reConnectBle(Device dev) {
    }

    @Override
    public void sendFailed(com.smart.lock.ble.message.Message msg) {
    }

    @Override
    public void dispatchUiCallback(com.smart.lock.ble.message.Message msg, Device dev, int flag) {
        int msgTpe = msg.getType();
        switch (msgTpe) {
            case 94: //返回错误码
                Bundle errBundle = msg.getData();
                // The code is read from the byte at index 3, so the payload needs at least four
                // bytes. Only codes 3, 4 and 5 lead to any action.
                byte[] errData = errBundle.getByteArray("errCode");
                if (errData != null) {
                    dispatchErrorCode(errData[3]);
                }
                break;
            case 88: //WiFi上报给app的信息
                // A type-88 reply ends both waits. A null model is handled like a timeout and
                // shows the access-point list; otherwise the form is filled.
                mHandler.removeMessages(DIALOG_TIMEOUT);
                mHandler.removeMessages(QUERY_TIMEOUT);
                DialogUtils.closeDialog(mLoadDialog);
                Bundle wifiBundle = msg.getData();
                WifiModel wifiModel = (WifiModel) wifiBundle.getSerializable("wifiModel");
                mWifiModel = wifiModel;
                if (wifiModel != null) {
                    refreshView(0);
                } else {
                    refreshView(1);
                }
                break;
        }
    }

    /*
     * @param type 0接收到wifi信息， 1配网页面
     */
    private void refreshView(int type) {
        // Type 0 shows the network form and type 1 the access-point list; mCheckWifiLl is hidden
        // in both cases.
        switch (type) {
            case 0:
                mChoiceApRl.setVisibility(View.GONE);
                mNetInfoLl.setVisibility(View.VISIBLE);
                mCheckWifiLl.setVisibility(View.GONE);
                // Only non-empty strings and a non-zero port overwrite the form, so blank values
                // from the device leave existing text; e.g. port 0 keeps the port field unchanged.
                if (mWifiModel != null) {
                    if (!TextUtils.isEmpty(mWifiModel.getSsid())) {
                        mSsidTv.setText(mWifiModel.getSsid());
                    }
                    if (!TextUtils.isEmpty(mWifiModel.getPassword())) {
                        mPwdEt.setText(mWifiModel.getPassword());
                    }
                    if (!TextUtils.isEmpty(mWifiModel.getServerUrl())) {
                        mIpEt.setText(mWifiModel.getServerUrl());
                    }
                    if (mWifiModel.getServerPort() != 0) {
                        mPortEt.setText(mWifiModel.getServerPort() + "");
                    }
                }
                break;
            case 1:
                mCheckWifiLl.setVisibility(View.GONE);
                mChoiceApRl.setVisibility(View.VISIBLE);
                mNetInfoLl.setVisibility(View.GONE);
                registerPermission();
                break;
        }
    }

    private void dispatchErrorCode(byte error) {
        switch (error) {
            case 3: //WIFI配网成功
                // Codes 3 and 4 are handled only while the screen is resumed. In the background
                // the dialog stays open until DIALOG_TIMEOUT closes it.
                if (isShowDialog) {
                    mHandler.removeMessages(DIALOG_TIMEOUT);
                    DialogUtils.closeDialog(mLoadDialog);
                    showMessage(getString(R.string.wifi_configuration_success));
                }
                break;
            case 4: //WIFI配网失败
                if (isShowDialog) {
                    mHandler.removeMessages(DIALOG_TIMEOUT);
                    DialogUtils.closeDialog(mLoadDialog);
                    showMessage(getString(R.string.wifi_configuration_failed));
                }
                break;
            case 5: //查询WIFI信息失败
                // Code 5 is handled regardless of foreground state. It cancels the query wait and
                // falls back to the access-point list, as the timeout would.
                mHandler.removeMessages(QUERY_TIMEOUT);
                showMessage(getString(R.string.query_wifi_info_failed));
                refreshView(1);
                break;
        }
    }
}

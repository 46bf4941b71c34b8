/*
 * Scans for Bluetooth LE lock devices and lists the matching ones. When started with connect type
 * 6 and a ten-character code, it connects to the first match through BleManagerHelper and passes
 * that code along. Scan results arrive on mLeScanCallback, move to the UI thread, are added to
 * BleAdapter's list and, while mConnect is false, are handed to doConnect. mConnect is the shared
 * gate for both scanning and connecting: doConnect sets it, and SET_CONNECT messages,
 * scanDevFailed and disconnect clear it. mHandler drives timing, and the activity registers as a
 * UiListener so BLE callbacks can close dialogs and reset that gate.
 */
package com.smart.lock.ui;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.sytenia.smarthome.R;
import com.smart.lock.ble.BleManagerHelper;
import com.smart.lock.ble.listener.UiListener;
import com.smart.lock.entity.Device;
import com.smart.lock.utils.ConstantUtil;
import com.smart.lock.utils.DialogUtils;
import com.smart.lock.utils.LogUtil;
import com.smart.lock.utils.StringUtil;
import com.smart.lock.utils.ToastUtil;
import com.smart.lock.utils.UiUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

/**
 * 扫描界面
 */
public class SetInfoActivity extends BaseActivity implements UiListener, View.OnClickListener {
    private String TAG = "SetInfoActivity";
    private BleManagerHelper mBleManagerHelper;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Decides whether the rescan button stops or starts a scan. It is set true in initDate before
     * any scan begins, so the first press stops.
     */
    private boolean mScanning;
    /**
     * Starts as the Device singleton. dispatchUiCallback overwrites it with whatever device the
     * callback delivers, and REQUEST_AGAIN reads its state.
     */
    private Device mDevice;
    /**
     * While true, scanLeDevice does nothing and neither scan results nor row clicks start another
     * connection. doConnect sets it for type 6; SET_CONNECT, scanDevFailed and disconnect reset
     * it.
     */
    private boolean mConnect = false;

    private BleAdapter mBleAdapter;
    private RecyclerView mDevList;
    private LinearLayout mRescanLl;
    private Button mRescanBtn;
    private LinearLayout mRefreshDevLl;
    private ProgressBar mScanDevBar;
    private Dialog mEditDialog;
    private Dialog mLoadDialog;


    /**
     * Holds either the typed code (exactly ten characters) or the clear button's fixed code, and
     * goes into the connect bundle as "secretCode". It stays null until one of the two dialog
     * buttons is pressed.
     */
    private String mSecretCode;


    private int REQUEST_ENABLE_BT = 100;
    /**
     * Message what codes handled by mHandler below; each is posted with a delay from the dialog
     * buttons, doConnect or the BLE callbacks.
     */
    private final int REQUEST_TIMEOUT = 0;
    private final int REQUEST_AGAIN = 1;
    private final int SCAN_AGAIN = 2;
    private final int STOP_SCAN = 3;
    private final int SET_CONNECT = 4;

    /**
     * Read from the launch extras. It stays 0 without extras, and only 6 opens the code dialog and
     * the connect path.
     */
    private int mConnectType = 0;
    /**
     * A Handler built without a Looper binds to the creating thread's looper, the main thread
     * here, so every case below may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REQUEST_TIMEOUT:
                    // A timeout only closes the loading dialog; mConnect keeps its value.
                    LogUtil.e(TAG, "TIMEOUT");
                    DialogUtils.closeDialog(mLoadDialog);
                    break;
                case REQUEST_AGAIN:
                    // While unconnected, stops the current scan and restarts it 500 ms later
                    // through SCAN_AGAIN, so the list is cleared and scanning begins afresh.
                    if (!mConnect) {
                        scanLeDevice(false);
                        mHandler.sendEmptyMessageDelayed(SCAN_AGAIN, 500);
                    }

                    // State 22 while connected schedules SET_CONNECT. For example: SET_CONNECT
                    // fires one second later, and the following REQUEST_AGAIN, five seconds after
                    // this one, finds mConnect false and rescans.
                    if (mDevice != null && mDevice.getState() == 22 && mConnect) {
                        mHandler.sendEmptyMessageDelayed(SET_CONNECT, 1000);
                    }

                    // Reposts itself unconditionally, so the loop only ends when onDestroy removes
                    // all messages.
                    mHandler.sendEmptyMessageDelayed(REQUEST_AGAIN, 5000);
                    break;

                case SCAN_AGAIN:
                    scanLeDevice(true);
                    break;

                case STOP_SCAN:
                    scanLeDevice(false);
                    break;

                case SET_CONNECT:
                    LogUtil.e(TAG, "FALSE");
                    // Clearing the flag lets scanLeDevice and the scan callback act again.
                    mConnect = false;
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_set_info);
        // initView must run first because initEvent and initDate use its views. initEvent must
        // also set mBleManagerHelper before onResume uses it.
        initView();
        initEvent();
        initDate();
        initActionBar();
        UiUtil.setStatusTitle(this);
        UiUtil.setTitleBar(findViewById(R.id.tool_title));
    }

    private void initActionBar() {
        TextView tvTitle = findViewById(com.my.module.home.R.id.tv_title);
        tvTitle.setText(R.string.search_lock);
        Toolbar toolbar = findViewById(R.id.tool_title);
        toolbar.setNavigationIcon(R.mipmap.btn_back);
        setSupportActionBar(toolbar);
        // requireNonNull throws if setSupportActionBar left no action bar in place.
        final ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
    }

    private void initView() {
        mRescanLl = (LinearLayout) findViewById(R.id.rescan_ll);
        mRescanBtn = (Button) findViewById(R.id.rescan_btn);
        mRefreshDevLl = (LinearLayout) findViewById(R.id.refresh_dev_ll);
        mScanDevBar = (ProgressBar) findViewById(R.id.pb_scan_ble_dev);
        mDevList = (RecyclerView) findViewById(R.id.dev_list_rv);
    }

    private void initDate() {
        // Raised here and lowered again in onDestroy, so the flag spans this screen's lifetime.
        Device.getInstance(this).setMLock(true);
        ArrayList<BluetoothDevice> blueDevices = new ArrayList<>();
        mBleAdapter = new BleAdapter(this, blueDevices);
        mDevice = Device.getInstance(this);

        ArrayList<BluetoothDevice> bluetoothDevList = new ArrayList<>();


        // This is the list bound to the RecyclerView; scanLeDevice clears it and addDevice appends
        // to it through mBleAdapter.
        mBleAdapter = new BleAdapter(this, bluetoothDevList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mDevList.setLayoutManager(layoutManager);
        mDevList.setAdapter(mBleAdapter);
        final BluetoothManager bluetoothManager =  (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();

        // Without a Bluetooth adapter there is nothing to scan with, so the screen closes after a
        // toast.
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, R.string.ble_not_supported, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        mScanning = true;
        // Created but not shown here; closeDialog calls elsewhere may dismiss it before doConnect
        // replaces it.
        mLoadDialog = DialogUtils.createLoadingDialog(this, getString(R.string.search_lock));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // 读取连接类型
            mConnectType = bundle.getByte("bleConnectType");

            // Only type 6 asks for a code. Other types get no dialog; onResume still scans, but
            // doConnect then only shows a failure toast.
            if (mConnectType == 6) {
                mEditDialog = DialogUtils.createEditorDialog(this, getString(R.string.secret_code), null);

                mEditDialog.show();

                final EditText editText = (EditText) mEditDialog.findViewById(R.id.editor_et);
                // The filter caps input at ten characters and the key listener allows only ASCII
                // letters and digits. Shorter input still passes, which is why confirm checks the
                // exact length.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                editText.setKeyListener(new NumberKeyListener() {
                    @Override
                    protected char[] getAcceptedChars() {
                        return "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890".toCharArray();
                    }

                    @Override
                    public int getInputType() {
                        // The password variation masks the typed characters.
                        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                    }
                });
                editText.setHint("全0时，为清空密钥");
                mEditDialog.findViewById(R.id.dialog_confirm_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 得到输入密钥
                        String editString = editText.getText().toString();

                        // Needs exactly ten characters; for example, nine characters shows the
                        // message and keeps the dialog open.
                        if (editString.length() == 10) {
                            mSecretCode = editString;
                            // Starts scanning at once and starts the REQUEST_AGAIN loop one second
                            // later.
                            scanLeDevice(true);
                            mHandler.sendEmptyMessageDelayed(REQUEST_AGAIN, 1000);
                            mEditDialog.dismiss();
                        } else {
                            showMessage("安全码的长度为10字符");
                        }
                    }
                });

                mEditDialog.findViewById(R.id.dialog_cancel_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mEditDialog.dismiss();
                        // Leaving through onBackPressed stops the scan and unregisters the
                        // listener before the screen finishes.
                        onBackPressed();
                    }
                });

                // The clear button is made visible only in this flow.
                mEditDialog.findViewById(R.id.dialog_clear_btn).setVisibility(View.VISIBLE);
                mEditDialog.findViewById(R.id.dialog_clear_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses a fixed ten-character code instead of the text field, which skips
                        // the length check. It then runs the same start sequence as confirm.
                        mSecretCode = "0000000000";
                        scanLeDevice(true);
                        mHandler.sendEmptyMessageDelayed(REQUEST_AGAIN, 1000);
                        mEditDialog.dismiss();
                    }
                });
            }
        }
    }

    private void initEvent() {
        mRescanBtn.setOnClickListener(this);
         mBleManagerHelper = BleManagerHelper.getInstance(this);
        // Registers for BLE callbacks; onBackPressed and onDestroy remove the registration.
        mBleManagerHelper.addUiListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rescan_btn) {
            // Toggles between stopping and starting, based on mScanning.
            if (mScanning) {
                scanLeDevice(false);
            } else {
                scanLeDevice(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When location is off, no scan starts here; scanning waits for a later onResume.
        if (!mBleManagerHelper.isLocationEnabled(this)) {
            mBleManagerHelper.checkLocationEnabled(this);
        } else {
            scanLeDevice(true);
        }
    }
    /**
     * 扫描蓝牙设备
     */
    private void scanLeDevice(boolean enable) {
        //如果蓝牙没打开
        if (!mBluetoothAdapter.isEnabled()) {
            // 弹出对话框提示用户是否打开
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // The request result isn't handled in this class. Returning from the system prompt
            // resumes the activity, and onResume calls scanLeDevice again.
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
            return;
        }

        // While mConnect is true both branches are skipped, so start and stop requests leave the
        // scan as it is. This includes the STOP_SCAN posted by doConnect.
        if (enable && !mConnect) {
            mRefreshDevLl.setVisibility(View.VISIBLE);
            // Clearing drops earlier results, so each scan lists only devices seen since it
            // started.
            mBleAdapter.mBluetoothDevList.clear();
            mBleAdapter.notifyDataSetChanged();
            mRescanLl.setVisibility(View.VISIBLE);
            mRescanBtn.setText(R.string.stop_scan);
            startRefresh();
            mScanning = true;
            // LeScanCallback results can arrive off the main thread, which is why the callback
            // posts its work with runOnUiThread.
            mBluetoothAdapter.startLeScan(mLeScanCallback);
        } else {
            if (!mConnect) {
                mRescanBtn.setText(R.string.rescanning);
                stopRefresh();
                mScanning = false;
                mBluetoothAdapter.stopLeScan(mLeScanCallback);
            }
        }
    }

    /**
     * 改变扫描按钮动画的状态
     */
    public void startRefresh() {
        // The animated drawable shows while scanning; stopRefresh swaps in a static image and
        // hides the bar.
        mScanDevBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progressbar_loading));
        mScanDevBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_loading));
        mScanDevBar.setVisibility(View.VISIBLE);
    }

    /**
     * 改变扫描按钮动画的状态
     */
    public void stopRefresh() {
        mScanDevBar.setIndeterminateDrawable(getResources().getDrawable(com.my.module.home.R.mipmap.dialog_loading_img));
        mScanDevBar.setProgressDrawable(getResources().getDrawable(com.my.module.home.R.mipmap.dialog_loading_img));
        mScanDevBar.setVisibility(View.GONE);
    }

    @Override
    public void deviceStateChange(Device device, int code) {
        if (code == BleManagerHelper.STATE_DISCONNECTED) {
            // Only connect type 5 reacts. Removing REQUEST_TIMEOUT stops a stale timeout from
            // firing later, and mConnect clears three seconds after the disconnect.
            if (device.getConnectType() == 5) {
                DialogUtils.closeDialog(mLoadDialog);
                mHandler.removeMessages(REQUEST_TIMEOUT);
                LogUtil.e(TAG, "DISCONNECT");
                mHandler.sendEmptyMessageDelayed(SET_CONNECT, 3000);
            }
        }
    }

    @Override
    public void reConnectBle(Device device) {

    }

    @Override
    public void addUserSuccess(Device device) {

    }

    @Override
    public void dispatchUiCallback(com.smart.lock.ble.message.Message message, Device device, int code) {
        // Stores whatever device arrives, including null, which later REQUEST_AGAIN checks guard
        // against.
        mDevice = device;
        // Code 107 with a device closes the dialog and returns before the message type is
        // examined.
        if (device != null && code == 107) {
            DialogUtils.closeDialog(mLoadDialog);
            return;
        }
        // On type 14 with errCode byte 3 equal to 9, the array needs at least four bytes. For
        // example: disconnect, mConnect cleared at 500 ms, REQUEST_AGAIN at 1000 ms sees the flag
        // false and stops the scan, then SCAN_AGAIN restarts it at 1500 ms.
        if (message.getType() == 14) {
            byte[] errorCode = message.getData().getByteArray("errCode");
            if (errorCode != null && errorCode[3] == 9) {
                DialogUtils.closeDialog(mLoadDialog);
                mBleManagerHelper.getBleCardService().disconnect();
                mHandler.sendEmptyMessageDelayed(SET_CONNECT, 500);
                mHandler.sendEmptyMessageDelayed(REQUEST_AGAIN, 1000);
            }
        }
    }

    @Override
    public void sendFailed(com.smart.lock.ble.message.Message message) {

    }

    @Override
    public void scanDevFailed() {
        LogUtil.e(TAG, "scanDevFailed");
        DialogUtils.closeDialog(mLoadDialog);
        // Cancels the pending ten-second timeout and resets mConnect so a later scan result can
        // try again.
        mHandler.removeMessages(REQUEST_TIMEOUT);
        showMessage(getString(R.string.connect_timeout));
        mConnect = false;
    }

    private BluetoothAdapter.LeScanCallback mLeScanCallback =
            new BluetoothAdapter.LeScanCallback() {
                @Override
                public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (device.getName() != null) {
                                // Both checks must hold: the name must be in
                                // ConstantUtil.LOCK_DEFAULT_NAME and also equal the "DTWRITER"
                                // literal.
                                if (Arrays.asList(ConstantUtil.LOCK_DEFAULT_NAME).contains(device.getName())) {
                                    if (device.getName() != null) {
                                        if ("DTWRITER".equals(device.getName())) {
                                            // The device is listed even while a connection is in
                                            // progress; only the connect attempt is gated by
                                            // mConnect.
                                            addDevice(device);

                                            if (!mConnect) {
                                                doConnect(device);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            };


    /**
     * 断开蓝牙连接
     */
    private void disconnect() {
        // Fetches the helper singleton again before using its card service.
        mBleManagerHelper = BleManagerHelper.getInstance(this);
        // Only states 20 and 21 lead to a disconnect. In both, the device is marked with
        // setDisconnectBle(true) and mConnect is cleared before the service disconnects.
        switch (mDevice.getState()) {
            case 20:
                if (mBleManagerHelper.getBleCardService() != null) {
                    mDevice.setDisconnectBle(true);
                    LogUtil.e(TAG, "14");
                    mConnect = false;
                    mBleManagerHelper.getBleCardService().disconnect();
                }
                break;

            case 21:
                if (mBleManagerHelper.getBleCardService() != null) {
                    mDevice.setDisconnectBle(true);
                    LogUtil.e(TAG, "15");
                    mConnect = false;
                    mBleManagerHelper.getBleCardService().disconnect();
                }
                break;

            default:
                break;
        }
    }

    private void doConnect(BluetoothDevice device) {
        // Closes the current loading dialog before a new one replaces mLoadDialog.
        DialogUtils.closeDialog(mLoadDialog);
        if (mConnectType == 6) {
            Bundle bleBundle = new Bundle();
            // bleMac is the address after StringUtil.deleteString removes ':' from it, while
            // oldMAC keeps the address as the scan reported it.
            bleBundle.putString("bleMac", StringUtil.deleteString(device.getAddress(), ':'));
            bleBundle.putString("secretCode", mSecretCode);
            bleBundle.putString("oldMAC", device.getAddress());

            mLoadDialog = DialogUtils.createLoadingDialog(this, getString(R.string.data_loading));

            mLoadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // The back key triggers disconnect. Returning false leaves the event
                    // unconsumed, so the cancelable dialog still closes as usual.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        disconnect();
                    }
                    return false;
                }
            });


            mLoadDialog.show();
            mLoadDialog.setCancelable(true);
            LogUtil.d(TAG, "mLoadDialog = " + mLoadDialog.hashCode());

            // Closes the dialog after ten seconds unless deviceStateChange or scanDevFailed
            // removes the message first.
            mHandler.sendEmptyMessageDelayed(REQUEST_TIMEOUT, 10000);

            // Reads the singleton again, since dispatchUiCallback may have replaced mDevice with
            // another object or null.
            mDevice = Device.getInstance(this);

            // 断开正在连接的设备
            switch (mDevice.getState()) {
                // Unlike disconnect(), this path leaves mConnect alone, because it is set true
                // just below.
                case 20:
                case 21:
                    if (mBleManagerHelper.getBleCardService() != null) {
                        mDevice.setDisconnectBle(true);
                        LogUtil.e(TAG, "13");
                        mBleManagerHelper.getBleCardService().disconnect();
                    }
                    break;

                default:
                    break;
            }

            BleManagerHelper.setSk(device.getAddress(), null);
            // Set before connectBle, so scan results arriving during the connection don't call
            // doConnect again.
            mConnect = true;
            mBleManagerHelper.connectBle((byte) 6, bleBundle, this);
        } else {
            // Any other connect type only shows a failure toast; mConnect stays false.
            ToastUtil.show(this, getString(R.string.failed), Toast.LENGTH_LONG);
        }
        // Posted in both branches, 200 ms after the connect attempt.
        mHandler.sendEmptyMessageDelayed(STOP_SCAN, 200);
    }

    /**
     * 将扫描到的设备添加到列表
     */
    private void addDevice(BluetoothDevice device) {
        mBleAdapter.addItem(device);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Unregisters and stops the scan so no callback reaches a finishing screen.
        mBleManagerHelper.removeUiListener(this);
        mBluetoothAdapter.stopLeScan(mLeScanCallback);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lowers the flag raised in initDate.
        Device.getInstance(this).setMLock(false);
        // Removing every pending message ends REQUEST_AGAIN's self-rescheduling chain and keeps a
        // queued restart, scan stop or timeout from running on the closed screen.
        mHandler.removeCallbacksAndMessages(null);
        mBleManagerHelper.removeUiListener(this);
        // The adapter may be null here when initDate finished early for lack of Bluetooth support.
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
        }
        finish();
    }


    /**
     * Shows one row per scanned device, followed by footer rows; row clicks start a connection.
     */
    public class BleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final static int TYPE_HEAD = 0;
        private final static int TYPE_BODY = 1;
        private final static int TYPE_FOOT = 2;

        private int countHead = 0;
        /**
         * Two footer rows follow the devices. For example, three devices give five items:
         * positions 0 to 2 are devices and 3 to 4 are footers.
         */
        private int countFoot = 2;

        private Context mContext;

        ArrayList<BluetoothDevice> mBluetoothDevList;

        BleAdapter(Context context, ArrayList<BluetoothDevice> bluetoothDevList) {
            this.mContext = context;
            this.mBluetoothDevList = bluetoothDevList;
        }

        private int getBodySize() {
            return mBluetoothDevList.size();
        }

        private boolean isHead(int position) {
            // With countHead at 0 this is always false, so no header row appears.
            return countHead != 0 && position < countHead ? true : false;
        }

        private boolean isFoot(int position) {
            // A position at or past the device count plus the header count is a footer; with three
            // devices, positions 3 and up.
            return countFoot != 0 && position >= getBodySize() + countHead ? true : false;
        }

        @Override
        public int getItemViewType(int position) {
            if (isHead(position)) {
                return TYPE_HEAD;
            }
            if (isFoot(position)) {
                return TYPE_FOOT;
            }
            return TYPE_BODY;
        }

        @Override
        public int getItemCount() {
            return mBluetoothDevList.size() + countFoot + countHead;
        }

        /**
         * Replaces the list reference only; rows refresh on the adapter's next notify call.
         */
        public void setDataSource(ArrayList<BluetoothDevice> bluetoothDevList) {
            this.mBluetoothDevList = bluetoothDevList;
        }

        public void addItem(BluetoothDevice device) {
            // indexOf relies on BluetoothDevice equality, so repeated callbacks for the same
            // device add no second row.
            int result = mBluetoothDevList.indexOf(device);
            LogUtil.d(TAG, "result = " + result);
            if (result == -1) {
                // Appends at the end; the inserted index equals the adapter position because there
                // are no header rows.
                mBluetoothDevList.add(mBluetoothDevList.size(), device);
                notifyItemInserted(mBluetoothDevList.size() - 1);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
            // Every non-body type, footer or header, is inflated from the footer layout.
            if (viewType == TYPE_BODY) {
                int itemViewRes = R.layout.item_dev;
                // 禁用滑动删除
                View root = LayoutInflater.from(mContext).inflate(itemViewRes, viewGroup, false);
                SwipeLayout swipeLayout = (SwipeLayout) root.findViewById(R.id.item_ll_dev);
                // Swiping and click-to-close are turned off, so rows behave as plain items.
                swipeLayout.setClickToClose(false);
                swipeLayout.setRightSwipeEnabled(false);
                return new MyViewHolder(root);
            } else {
                int itemViewRes = R.layout.item_recycle_foot;
                return new FootViewHolder(LayoutInflater.from(mContext).inflate(itemViewRes, viewGroup, false));
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
            if (viewHolder instanceof MyViewHolder) {
                // Subtracts the header count to turn an adapter position into a list index.
                BluetoothDevice dev = mBluetoothDevList.get(position - countHead);
                if (dev != null) {
                    final BluetoothDevice finalDev = dev;
                    ((MyViewHolder)viewHolder).mDevName.setText(finalDev.getName());
                    ((MyViewHolder)viewHolder).mDevMac.setText(finalDev.getAddress());
                    ((MyViewHolder)viewHolder).mDevContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Connects only when idle. After doConnect, the flag is true for type
                            // 6 and false otherwise, matching what doConnect itself sets.
                            if (!mConnect) {
                                doConnect(finalDev);
                                mConnect = mConnectType == 6;
                            } else {
                                showMessage("正在连接" + finalDev.getAddress());
                            }
                        }
                    });
                }
            }
        }

        class FootViewHolder extends RecyclerView.ViewHolder {
            private FootViewHolder(View itemView) {
                super(itemView);
            }
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView mDevMac;
            TextView mDevName;
            SwipeLayout mSwipeLayout;
            LinearLayout mDevContent;
            MyViewHolder(View itemView) {
                super(itemView);
                // Casts the inflated root, so the item layout's root view must be a SwipeLayout.
                mSwipeLayout = (SwipeLayout) itemView;
                mDevMac = itemView.findViewById(R.id.tv_dev_mac);
                // Name and content views are looked up through a different R class than the MAC
                // view.
                mDevName = itemView.findViewById(com.tuya.smart.map.R.id.tv_dev_name);
                mDevContent = itemView.findViewById(com.tuya.smart.map.R.id.ll_content);
            }
        }
    }

}

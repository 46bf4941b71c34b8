/*
 * Scans for BLE devices, connects to one chosen target, finds the service, notify and write
 * characteristic UUIDs, enables notifications, and then runs a request–reply exchange with the
 * device. For DeviceType.BLE targets it writes a command, waits for a calibration reply, writes a
 * floor package built from the floors listed for the target's MAC, and reads a status reply. For
 * other types it waits for a 12-character notification, answers with bytes from CharacterBean, and
 * treats a reply of "0" as success. Outgoing bytes are sent in packagelen chunks: mSendData and
 * sIndex are shared between writePacket and the write-success callback, which sends the next
 * chunk. Scan results, end messages and write results go to the registered ConnectsListener, and
 * beacon data from scan records goes to a separate listener.
 */
package com.sytenia.smarthome.zl_bg_project.widgets;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.sytenia.smarthome.zl_bg_project.bean.DeviceType;
import com.sytenia.smarthome.zl_bg_project.bean.info.GetAvailableInfo;
import com.sytenia.smarthome.zl_bg_project.utils.BlePackageUtils;
import com.sytenia.smarthome.zl_bg_project.utils.CountdownUtils;
import com.belderix.sytenia.aep.living.DemoApplication;
import com.belderix.sytenia.aep.living.page.ilopmain.access_control.CharacterBean;
import com.belderix.sytenia.aep.living.page.ilopmain.access_control.Md5Utils;
import com.belderix.sytenia.aep.living.page.ilopmain.access_control.MyBleDevice;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.xmunit.widget.BeaconScanSendData;
import com.my.mymvvm.base.BaseApplication;
import com.smart.lock.utils.ToastUtil;

import io.reactivex.rxjava3.functions.Consumer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import library.common.util.LogUtils;
import library.common.util.StringChangeTool;
import library.common.util.ToastUtils;
import library.net.retrofit.entity.GetLiftTerminalInfo;

public class BleUtils {
    /**
     * Static UUID strings used by every notify and write call. They start empty and are set only
     * when getUUIDAndSendData finds a match, so a connection with no match keeps the values from
     * an earlier connection.
     */
    private static String UUID_WRITE_POOL = "";
    private static String UUID_NOTIFY_POOL = "";
    private static String UUID_SERVICE_POOL = "";
    /**
     * Tick count passed to CountdownUtils in realWrite. The tick whose value equals count - 1
     * reports a timeout, and smaller values trigger a write. If values arrive as 0, 1, 2 with
     * count 3, two write attempts are made before the timeout.
     */
    public static int count = 3;

    /**
     * Chunk size for writePacket. For example, 45 bytes go out as 20, 20 and 5.
     */
    public static int packagelen = 20;//mtu大小


    /**
     * Lazily created single instance returned by getInstance.
     */
    private static BleUtils portUtils;
    /**
     * Devices gathered during the current scan. startScanBle clears the list, and duplicates are
     * filtered with MyBleDevice's equals.
     */
    private List<MyBleDevice> bleDevices = new ArrayList<>();
    /**
     * Floor records from setFloorsList, searched by MAC in getFloorsList.
     */
    private List<GetLiftTerminalInfo.PersonBean> mTerminalLists = new ArrayList<>();

    /**
     * Holds at most one listener, because addOnConnectListener clears the list before adding.
     */
    private List<ConnectsListener> connectsListeners = new ArrayList<>();
    /**
     * Current connection target. connectBle sets it and disconnectAllDevices nulls it, and most
     * callbacks do nothing while it is null.
     */
    private GetAvailableInfo.ArrayBean mArrayBean;
    /**
     * Offset of the next unsent byte in mSendData. A value of 0 means no partial send is pending,
     * which is what stops the write-success chain.
     */
    private int sIndex = 0;
    private byte[] mSendData;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that first
     * calls getInstance.
     */
    private Handler handler = new Handler();
    private BluetoothLeScanner bluetoothLeScanner;
    /**
     * GATT handle returned by BleManager.connect, read by isDeviceBusy and refreshDeviceCache.
     */
    private BluetoothGatt mGatt;
    // 扫描回调
    private ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            /**
             * 查看回调
             */
            if (originalDeviceUUids != null) {
                // The scan record can be null. parseDataByte returns null for null or non-beacon
                // records, and that null is still passed to the beacon listener.
                byte[] bytes = result.getScanRecord() != null ? result.getScanRecord().getBytes() : null;
                BeaconScanSendData.DataBean dataBean = parseDataByte(result.getRssi(), bytes);
                originalDeviceUUids.getOriginalDevice(dataBean);
            }
            // Every scan result, beacon or not, is wrapped in a MyBleDevice and passed to
            // notifyAllDevice.
            final MyBleDevice device = new MyBleDevice();
            BluetoothDevice device1 = result.getDevice();
            device.setDevice(new BleDevice(device1));
            device.setDeviceName(device1.getName());
            device.setMac(device1.getAddress());
            LogPlus.i("mLeScanCallback  dev.mac: " + device1.getAddress());
            notifyAllDevice(device);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            LogPlus.i("这个设备myBleDevice  onScanFailed errorCode： " + errorCode);
            // Error code 2 is ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED. In that
            // case the adapter is switched off, and a background thread turns it back on once it
            // reports STATE_OFF.
            if (bluetoothAdapter != null && errorCode == 2) {
                bluetoothAdapter.disable();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Polls every 500 ms so enable() is only called after the adapter has
                        // fully reached STATE_OFF.
                        do {
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        } while (bluetoothAdapter.getState() != BluetoothAdapter.STATE_OFF);
                        //必须调用enable()来重新启动蓝牙。
                        bluetoothAdapter.enable();
                    }
                }).start();
            }
        }
    };


    /**
     * Connection callbacks passed to BleManager.connect from connectBle.
     */
    BleGattCallback gattCallback = new BleGattCallback() {

        @Override
        public void onStartConnect() {
            LogPlus.i(" onStartConnect ： ");
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            LogPlus.i(" onConnectFail exception ： " + exception.toString());
            // Listeners get the failure message first, and disconnectAllDevices then clears
            // mArrayBean and sIndex.
            endConnect("连接失败!");
            disconnectAllDevices();
            if (exception.getCode() == 102) {
                //蓝牙未开启
                LogPlus.e("BleUtils  蓝牙未开启");
                BleManager.getInstance().enableBluetooth();
            }
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            LogPlus.i(" onConnectSuccess status ： " + status);

            // Must run before startDeviceNotify, because the notify call reads the static UUID
            // fields that this step fills in.
            getUUIDAndSendData(gatt);

            LogPlus.i("appendFile 准备打开通知");
            // 连接成功
            startDeviceNotify(bleDevice);
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
            LogPlus.i(" onDisConnected status ： " + status + "  isActiveDisConnected : " + isActiveDisConnected);
            /**
             * 断开连接
             */
            disconnectAllDevices();
            // bleDevice is read here after disconnectAllDevices has already cleared this class's
            // own state.
            LogPlus.i("appendFile END------------------------------------- 设备断开连接 Mac " + bleDevice.getMac() + " ---------------------------");

        }
    };
    private BluetoothAdapter bluetoothAdapter;
    public OriginalDeviceUUidsListene originalDeviceUUids;
    private BleWriteCallback writeCallback = new BleWriteCallback() {

        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {
            // Each successful chunk write comes back here. A positive sIndex means writePacket
            // stopped mid-buffer and another chunk is due.
            LogPlus.i("BleUtils 数据写入成功回调: justWrite " + StringChangeTool.parseByte2HexStr(justWrite));
            LogPlus.i("appendFile  数据写入成功 String " + StringChangeTool.parseByte2HexStr(justWrite));
            // Trace for 40 bytes: the first chunk leaves sIndex at 20 and the second at 40. The
            // callback then calls writePacket again, which builds an empty chunk that realWrite
            // skips, and resets sIndex to 0.
            if (sIndex > 0) {
                LogPlus.i("sIndex", "  数据 继续写入");
                writePacket();
            }
        }

        @Override
        public void onWriteFailure(BleException exception) {
            LogPlus.i("BleUtils 数据写入失败回调: exception : " + exception.toString());
            LogPlus.i("appendFile  数据写入失败 " + exception.toString());
        }

    };

    private BleUtils() {
        // Gets the adapter from the application-wide BluetoothManager so the singleton does not
        // hold an Activity context.
        BluetoothManager bluetoothManager = (BluetoothManager) BaseApplication.application.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
    }

    public static BleUtils getInstance() {
        // Double-checked creation: the outer test skips the lock once the instance exists.
        if (portUtils == null) {
            synchronized (BleUtils.class) {
                if (portUtils == null) {
                    portUtils = new BleUtils();
                }
            }

        }
        return portUtils;
    }

    /**
     * 设置监听连接器
     *
     * @param listener
     */
    public void addOnConnectListener(ConnectsListener listener) {
        // Replaces rather than appends, so only the most recent listener gets callbacks.
        if (connectsListeners != null) {
            connectsListeners.clear();
            connectsListeners.add(listener);
        }
    }

    /**
     * 设置 iBeacon 数据监听器
     *
     * @param listener
     */
    public void setOriginalDeviceUUidsListener(OriginalDeviceUUidsListene listener) {
        this.originalDeviceUUids = listener;
    }

    public void startScanBle() {
        LogPlus.i("appendFile Start ++++++++++++++++++++++++++++++++++++++++++++开始扫描设备++++++++++++++++++++++++++++++++++++++++++++++ ");
        // Devices without BLE support get a toast and no scan.
        if (!BleManager.getInstance().isSupportBle()) {
            ToastUtil.show(DemoApplication.getInstance(), "当前设备不支持Ble", Toast.LENGTH_LONG);
            return;
        }
        if (bleDevices != null) {
            bleDevices.clear();
        }
        // Stops any running scan on the same callback before a new one starts.
        cancleScan();
        // The scanner is fetched inside the delayed task, 500 ms after the stop. If the adapter is
        // off at that time, the scanner is null and no scan starts.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
                if (bluetoothLeScanner != null) {
                    LogPlus.i(" bluetoothLeScanner : 设备扫描  开始扫描 startScan ");
                    bluetoothLeScanner.startScan(mScanCallback);
                }
            }
        }, 500);
    }

    /**
     * 记录扫描到的设备，并通知所有监听器
     */
    private void notifyAllDevice(MyBleDevice myBleDevice) {
        // Every listener receives the whole accumulated list on every scan result, including
        // results for devices already in the list.
        if (bleDevices != null && !bleDevices.contains(myBleDevice)) {
            bleDevices.add(myBleDevice);
        }

        for (ConnectsListener listener :
                connectsListeners) {
            listener.onScaned(bleDevices);
        }
    }


    /**
     * 连接
     *
     * @param arrayBean
     */
    public void connectBle(GetAvailableInfo.ArrayBean arrayBean) {
        // Rejects a missing target or device. The toast shows which of the two checks was true.
        if (arrayBean == null || arrayBean.bleDevice == null) {
            LogPlus.i(" arrayBean = null ");
            ToastUtils.showToast(DemoApplication.getInstance(), " arrayBean: " + (arrayBean == null) + " arrayBean.bleDevice: " + (arrayBean == null || arrayBean.bleDevice == null));
            return;
        }
        this.mArrayBean = arrayBean;
        LogPlus.i("开始连接Ble");
        /**
         * 先停止扫描设备
         */
        cancleScan();
        // Clears any partial send left from a previous exchange before the new connection starts.
        sIndex = 0;
        // A target with a null deviceType passes the first check but is never connected, and mGatt
        // keeps its old value.
        if (mArrayBean != null && mArrayBean.bleDevice != null && mArrayBean.deviceType != null) {
            LogPlus.i(" mArrayBean.deviceType ： " + mArrayBean.deviceType);
            mGatt = BleManager.getInstance().connect(mArrayBean.bleDevice, gattCallback);
        }
    }

    /**
     * 查找服务及通知、写入特征值的 uuid,需要对应你连接的设备
     *
     * @param gatt
     */
    private void getUUIDAndSendData(BluetoothGatt gatt) {
        // Walks every discovered service. The matching rule depends on the target's deviceType,
        // and later matches overwrite earlier ones.
        for (int i = 0; i < gatt.getServices().size(); i++) {
            BluetoothGattService be = gatt.getServices().get(i);
            String readuuid = be.getUuid().toString();
            if (mArrayBean != null) {
                LogPlus.i("appendFile  设备连接成功 MAC : " + mArrayBean.mac + " 设备名称 : " + mArrayBean.nickName);
                if (mArrayBean.deviceType == DeviceType.BLUETOOTH) {
                    // For DeviceType.BLUETOOTH, the service and both characteristics are found by
                    // comparing their dash-free UUID text with MD5 digests of three fixed strings.
                    // The service uses one string, and the notify and write characteristics each
                    // use their own.
                    String serviceUuidDigest = Md5Utils.md5("REMAINBLUETOOTH_DOOR");
                    if (readuuid.replace("-", "").equals(serviceUuidDigest)) {
                        UUID_SERVICE_POOL = readuuid;
                        LogPlus.i(" readuuid :" + UUID_SERVICE_POOL);

                        LogPlus.i("appendFile  设备的 UUID_SERVICE_POOL  ： " + UUID_SERVICE_POOL);

                        for (BluetoothGattCharacteristic be2 : be.getCharacteristics()) {
                            String uuid = be2.getUuid().toString();
                            String readUuidDigest = Md5Utils.md5("REMAINBLUETOOTH_DOOR_READ");
                            if (uuid.replace("-", "").equals(readUuidDigest)) {
                                UUID_NOTIFY_POOL = uuid;
                                LogPlus.i(" notifyuuid :" + UUID_NOTIFY_POOL);
                                LogPlus.i("appendFile  设备的 UUID_NOTIFY  ： " + UUID_NOTIFY_POOL);

                            }
                            String writeUuidDigest = Md5Utils.md5("REMAINBLUETOOTH_DOOR_WRITE");
                            if (uuid.replace("-", "").equals(writeUuidDigest)) {
                                UUID_WRITE_POOL = uuid;
                                LogPlus.i(" writeuuid :" + UUID_WRITE_POOL);
                                LogPlus.i("appendFile  设备的 UUID_WRITE  ： " + UUID_WRITE_POOL);

                            }
                        }
                    }
                } else {
                    // For other types, only primary services whose UUID text equals the fixed
                    // string (an exact, case-sensitive match) are searched. Their characteristics
                    // are then chosen by property bits rather than by UUID.
                    if (be.getType() == BluetoothGattService.SERVICE_TYPE_PRIMARY) {
                        String md5Pool = "00006568-fa00-d293-8e48-14fe2e4da212";
                        if (md5Pool.equals(readuuid)) {
                            UUID_SERVICE_POOL = readuuid;
                            LogPlus.i("appendFile 设备的 UUID_SERVICE_POOL :" + UUID_SERVICE_POOL);
                            int prop;
                            for (BluetoothGattCharacteristic be2 : be.getCharacteristics()) {
                                prop = be2.getProperties();
                                // The last characteristic with the write bit wins. A
                                // characteristic with both write and notify bits becomes both the
                                // write and the notify UUID.
                                if ((prop & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
                                    UUID_WRITE_POOL = be2.getUuid().toString();
                                    LogPlus.i(" writeuuid :" + UUID_WRITE_POOL);
                                    LogPlus.i("appendFile  设备的 UUID_WRITE  ： " + UUID_WRITE_POOL);

                                }
                                if ((prop & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                                    UUID_NOTIFY_POOL = be2.getUuid().toString();
                                    LogPlus.i(" notifyuuid :" + UUID_NOTIFY_POOL);
                                    LogPlus.i("appendFile  设备的 UUID_NOTIFY  ： " + UUID_NOTIFY_POOL);

                                }
                            }

                        }

                    }
                }
            }
        }
    }

    /**
     * 结束连接
     */
    public void endConnect(String message) {
        // Tells each non-null listener that the session ended, with a reason string. Callers often
        // follow this with disconnectAllDevices.
        for (ConnectsListener listener :
                connectsListeners) {
            if (listener != null) {
                listener.endConnect(message);
            }
        }
    }

    /**
     * 当前设备是否连接
     *
     * @return true 表示设备连接成功, 反之，表示连接断开
     */
    public boolean isConnected(String mac) {
        // A null or empty MAC counts as not connected, without asking BleManager.
        if (TextUtils.isEmpty(mac)) {
            LogPlus.i("BleUtils[ isConnected ]  bleDevice == null");
            return false;
        }
        return BleManager.getInstance().isConnected(mac);
    }

    /**
     * 当前设备是否连接
     *
     * @return true 表示设备连接成功, 反之，表示连接断开
     */
    public boolean isConnected() {
        // Checks the current target's device. After disconnectAllDevices has nulled mArrayBean,
        // this returns false.
        if (mArrayBean != null && mArrayBean.bleDevice != null) {
            return BleManager.getInstance().isConnected(mArrayBean.bleDevice);
        } else {
            LogPlus.i(" arrayBean = null ");
            return false;
        }
    }

    /**
     * 设置可用楼层列表
     *
     * @param mTerminalLists
     */
    public void setFloorsList(List<GetLiftTerminalInfo.PersonBean> mTerminalLists) {
        // Stores the caller's list itself, so later changes the caller makes to that list are
        // visible here.
        this.mTerminalLists = mTerminalLists;
    }

    /**
     * 根据MAC 获取可用楼层List
     *
     * @param mac
     * @return
     */
    public List<Integer> getFloorsList(String mac) {
        // Returns an empty list when no floor records are set or none match. Duplicate floors are
        // kept.
        List<Integer> integers = new ArrayList<>();
        if (mTerminalLists == null) {
            LogPlus.i(" 梯控列表 = null");
            return integers;
        }

        for (GetLiftTerminalInfo.PersonBean personBean :
                mTerminalLists) {
            if (personBean.mac != null && personBean.mac.equals(mac)) {
                // The MAC must match exactly. "12层" becomes 12, while a name like "B1层" leaves
                // "B1", which fails to parse and is skipped.
                String floorName = personBean.floorName.replace("层", "");
                try {
                    integers.add(Integer.parseInt(floorName));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        LogPlus.i("可以去的楼层有 integers : " + integers);

        return integers;
    }

    /**
     * 判断是否继续写入数据，按 packagelen 一包一包发
     */
    public void writePacket() {
        // Requires mSendData to be set. Sends the next chunk starting at sIndex, then advances
        // sIndex or resets it.
        int dataLeng = mSendData.length - sIndex;//剩余字节数
        // Trace for 45 bytes: at sIndex 0 and 20, full 20-byte chunks are sent. At 40, the
        // remaining 5 bytes go out and sIndex returns to 0.
        if (dataLeng >= packagelen) {

            byte[] realData = new byte[packagelen];//当次发送

            System.arraycopy(mSendData, sIndex, realData, 0, packagelen);

            LogPlus.i("sIndex", sIndex + " 发送正常数据 , " + Arrays.asList(realData) + ", len: " + packagelen);

            // The offset is advanced before realWrite, so a write-success callback that arrives
            // sees the next position.
            sIndex += packagelen;
            realWrite(realData);
            LogPlus.i("sIndex", "睡眠结束 继续发送数据 sIndex ： " + sIndex);


        } else {


            byte[] realData = new byte[mSendData.length - sIndex];//当次发送
            System.arraycopy(mSendData, sIndex, realData, 0, mSendData.length - sIndex);

            realWrite(realData);

            LogPlus.i("sIndex", sIndex + " 发送最后一包, " + Arrays.asList(realData) + ", len: " + dataLeng);

            // Resetting to 0 makes the write-success callback stop chaining after the last chunk.
            sIndex = 0;
        }
    }

    /**
     * 写入数据
     * bleDevice  设备
     * UUID_SERVICE    服务
     * UUID_WRITE   特征值
     * value   写入的值
     *
     * @param justWrite
     */
    public void realWrite(byte[] justWrite) {
        /**
         * 设备忙时每 50ms 等待一次
         */
        while (isDeviceBusy()) {
            // Blocks the calling thread in 50 ms steps while the GATT reports busy. Each check
            // also sends a "device busy" message to listeners.
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.fillInStackTrace();
            }
        }

        LogPlus.i("appendFile  BleUtils[ write ] 开始写入数据 字符串 ： " + StringChangeTool.parseByte2HexStr(justWrite));
        LogPlus.i("BleUtils[ write ] 开始写入数据 ");
        LogPlus.i("BleUtils 写入数据 bleDevice : \n UUID_SERVICE : \n 写入 byte[] " + StringChangeTool.parseByte2HexStr(justWrite));
        // A zero-length chunk decodes to an empty string and is dropped here. This is how the
        // empty trailing chunk in the 40-byte trace ends the chain.
        if (TextUtils.isEmpty(new String(justWrite))) {
            LogPlus.i("BleUtils[ write ] data[] = null 或者 = 空字符串 ");
            return;
        }
        // Uses mArrayBean's device, so writes stop once disconnectAllDevices has cleared the
        // target.
        if (!isConnected()) {
            LogPlus.i("BleUtils write 写入时，设备 连接断开");
            return;
        }
        // Each countdown value below count - 1 writes the same chunk again through BleManager. The
        // value count - 1 reports a timeout. The countdown is stopped when any notification
        // arrives in onCharacteristicChanged.
        CountdownUtils.getInstance().startCountDown(0, 3, count, new Consumer<Long>() {
            @Override
            public void accept(Long along) throws Exception {
                if (along == count - 1) {
                    endConnect("数据写入超时！");
                } else {
                    if (mArrayBean == null || mArrayBean.bleDevice == null) {
                        LogPlus.i(" arrayBean = null ");
                        return;
                    }
                    LogPlus.i("appendFile  BleUtils[ write ] 开始写入数据  along : " + along);
                    // The target is read again on each tick because a disconnect between ticks
                    // nulls it.
                    BleManager.getInstance().write(
                            mArrayBean.bleDevice,
                            UUID_SERVICE_POOL,
                            UUID_WRITE_POOL,
                            justWrite,
                            writeCallback);
                }
            }
        });


    }

    /**
     * Enables notifications on the static service and notify UUIDs as they stand at call time, so
     * it must follow UUID discovery.
     */
    private void startDeviceNotify(BleDevice bleDevice) {
        LogUtils.i("BaseAsyncTaskToDoImpl[ deviceNotify ] 开始打开 通知设备结果 ");
        if (bleDevice == null) {
            LogUtils.i("BaseAsyncTaskToDoImpl[ deviceNotify ]  bleDevice == null");
            return;
        }

        LogUtils.i("BaseAsyncTaskToDoImpl[ deviceNotify ]  UUID_SERVICE_POOL : " + UUID_SERVICE_POOL + "  UUID_NOTIFY_POOL : " + UUID_NOTIFY_POOL);
        // Results arrive in bleNotifyCallback, which drives the rest of the exchange.
        BleManager.getInstance().notify(
                bleDevice,
                UUID_SERVICE_POOL,
                UUID_NOTIFY_POOL,
                bleNotifyCallback);

    }

    /**
     * 通知回调，处理设备返回的数据
     */
    private BleNotifyCallback bleNotifyCallback = new BleNotifyCallback() {
        @Override
        public void onNotifySuccess() {
            // Only DeviceType.BLE targets start the exchange here by writing a command. Other
            // types wait for the device to notify first.
            if (mArrayBean != null && mArrayBean.bleDevice != null && mArrayBean.deviceType != null) {
                LogPlus.i(" mArrayBean.deviceType ： " + mArrayBean.deviceType);
                if (mArrayBean.deviceType == DeviceType.BLE) {
                    LogPlus.i(" 打开通知成功 onNotifySuccess 开始写入获取校验码 ");
                    // The new buffer replaces any earlier one, and sending starts from offset 0.
                    sIndex = 0;
                    mSendData = BlePackageUtils.getCommandData();
                    LogPlus.i(" mSendData 开始获取 校验码: " + mSendData.length);
                    writePacket();//设备初始化开始数据操作
                } else {
                    LogPlus.i(" mSendData  当前设备是门禁，不做操作");
                }
            }

        }


        @Override
        public void onNotifyFailure(BleException exception) {
            LogPlus.i("BaseAsyncTaskToDoImpl 打开通知失败 onNotifyFailure  " + "失败原因 getCode : " + exception.getCode() + " 失败原因 getDescription: " + exception.getDescription());
            LogPlus.i("appendFile  打开通知失败！  失败原因 getCode : " + exception.getCode() + " 失败原因 getDescription: " + exception.getDescription());


        }

        @Override
        public void onCharacteristicChanged(byte[] data) {

            /**
             * 目标特征值返回的字符串
             */


            LogPlus.i("onCharacteristicChanged String : " + StringChangeTool.bytesToHexString(data));
            // Any notification counts as a reply and cancels the pending write-retry countdown
            // from realWrite.
            CountdownUtils.getInstance().stopCountDown();
            if (mArrayBean != null && mArrayBean.bleDevice != null && mArrayBean.deviceType != null) {
                // Floors for the target's MAC are looked up for both branches and passed to
                // onWriteFinish.
                List<Integer> floorsList = getFloorsList(mArrayBean.mac);

                LogPlus.i(" mArrayBean.deviceType ： " + mArrayBean.deviceType);
                if (mArrayBean.deviceType == DeviceType.BLE) {
                    LogPlus.i("appendFile  设备信息发生改变 Notify返回 String : " + StringChangeTool.bytesToHexString(data));
                    String returnInfo = StringChangeTool.bytesToHexString(data);
                    // A calibration reply triggers the second write, which is the floor package
                    // built from the extracted calibration string and the floor list.
                    if (BlePackageUtils.isCalibrantion(returnInfo)) {
                        /**
                         * 收到校验码，开始发送楼层数据
                         */

                        LogPlus.i("appendFile  设备信息发生改变 检测是获取到 校验码 ：" + returnInfo);

                        String calibString = BlePackageUtils.getCalibration(returnInfo);


                        BlePackageUtils blePackageUtils = new BlePackageUtils.Builder()
                                .setCalibString(calibString)
                                .setInputData(floorsList)
                                .build();


                        // The calibration reply replaces the command buffer with the floor
                        // package, and sending restarts at offset 0.
                        sIndex = 0;
                        mSendData = blePackageUtils.getBlePackData();
                        LogPlus.i("需要发送数据操作梯控数据 String类型 ： " + StringChangeTool.parseByte2HexStr(mSendData));

                        writePacket();
                    } else if (BlePackageUtils.isWriteSuccess(returnInfo)) {
                        /**
                         * 写入成功
                         */
                        //截取 写入状态码，只读
                        String state = returnInfo.substring(6, 8);

                        if ("00".equals(state)) {
                            /**
                             * 写入成功
                             */
                            LogPlus.i("appendFile   可通行楼层数据写入成功 ：");
                            for (ConnectsListener listener :
                                    connectsListeners) {
                                if (listener != null) {
                                    listener.onWriteFinish(mArrayBean.deviceType, floorsList);
                                }
                            }
                        } else {
                            endConnect("设置梯控楼层失败！" + state);
                        }
                        /**
                         * 无论成功与否，断开连接
                         */
                        disconnectAllDevices();
                    } else {
                        /**
                         * 设备信息发生改变 数据不符合校验码规则，也不符合写入楼层成功规则
                         */
                        LogPlus.i("appendFile   设备信息发生改变 数据不符合校验码规则，也不符合写入楼层成功规则 ：" + returnInfo);
                    }
                } else {
                    // For non-BLE types, the notification bytes are decoded as text and classified
                    // by length and content.
                    String character = getStringValue(data);
                    LogPlus.i("onCharacteristicChanged 组件门禁数据中 : " + character);
                    if (TextUtils.isEmpty(character)) {
                        return;
                    }
                    // A 12-character text is answered with bytes built by CharacterBean from the
                    // device and that text. Any other text is treated as the result of that reply.
                    if (character.length() == 12) {
                        LogPlus.i("符合门禁数据 ！组件门禁数据中 ");
                        /**
                         * 符合门禁数据
                         */
                        sIndex = 0;
                        if (mArrayBean == null || mArrayBean.bleDevice == null || mArrayBean.deviceType == null) {
                            return;
                        }
                        CharacterBean characterBean = new CharacterBean(mArrayBean.bleDevice.getDevice(), character);
                        mSendData = characterBean.getCharacterBytes();
                        writePacket();
                    } else {
                        /**
                         * 判断是否成功
                         */
                        if ("0".equals(character)) {
                            /**
                             * 成功
                             */
                            LogPlus.i(" 发送 成功 ！！！！！ ");

                            for (ConnectsListener listener :
                                    connectsListeners) {
                                if (listener != null) {
                                    listener.onWriteFinish(mArrayBean.deviceType, floorsList);
                                }
                            }
                        } else {
                            LogPlus.i(" 发送 失败 ！！！！！ ");
                            endConnect("开锁失败!");
                        }

                    }

                }
            }

        }
    };


    /**
     * Uppercase hex digits indexed by nibble value, used by BytesToHexString.
     */
    private static final byte[] hex = "0123456789ABCDEF".getBytes();


    /**
     * 截取数值
     *
     * @param values
     * @return
     */
    public String getStringValue(byte[] values) {

        // Copies the whole array and decodes it with the platform default charset. Null input
        // gives null, which TextUtils.isEmpty treats as empty.
        if (values != null && values.length >= 0) {

            byte buffer[] = new byte[values.length - 0];
            for (int i = 0; i != values.length - 0; i++) {
                buffer[i] = values[i + 0];
            }
            return new String(buffer);
        }
        return null;
    }

    /**
     * 断开所有设备
     */
    public void disconnectAllDevices() {
        LogPlus.i("appendFile   准备断开设备连接 ");
        // cancleScan also refreshes the GATT cache. mGatt and the static UUIDs are kept, while the
        // target and send offset are reset.
        cancleScan();
        BleManager.getInstance().disconnectAllDevice();
        mArrayBean = null;
        sIndex = 0;
        LogPlus.e("BleUtils--------- disconnectAllDevices");
    }

    /**
     * Ble 结束扫描
     */
    public void cancleScan() {
        // Runs before the scan check, so every stop also tries the reflective cache refresh on
        // mGatt.
        refreshDeviceCache();
        if (bluetoothLeScanner != null && bluetoothAdapter != null) {
            // 先判断蓝牙适配器是否开启，否则停止扫描会抛异常
            if (bluetoothAdapter.isEnabled()) {
                bluetoothLeScanner.stopScan(mScanCallback);
                LogPlus.i("bluetoothLeScanner  stopScan ");
            }
        }
    }


    /**
     * Reads the mDeviceBusy field of BluetoothGatt by reflection. If the field cannot be read, it
     * reports not busy. A busy result also sends a message to listeners on every call.
     */
    public boolean isDeviceBusy() {
        if (mGatt == null) return false;
        String KEY = "mDeviceBusy";
        boolean flag = false;
        try {
            flag = (boolean) readField(mGatt, KEY);

        } catch (IllegalAccessException | NoSuchFieldException e) {
            LogPlus.i(" 发现异常");
            e.printStackTrace();
        }

        LogPlus.i("设备正忙...." + flag);

        if (flag) {
            endConnect("设备忙 请重试....");
        }

        return flag;
    }

    /**
     * getDeclaredField searches only the runtime class itself, not its superclasses, and
     * setAccessible allows reading a private field.
     */
    private Object readField(Object o, String KEY) throws IllegalAccessException, NoSuchFieldException {
        Field field = o.getClass().getDeclaredField(KEY);
        field.setAccessible(true);
        return field.get(o);
    }

    /**
     * Calls BluetoothGatt's non-public refresh method by reflection and returns its result. A null
     * mGatt or any exception gives false.
     */
    public boolean refreshDeviceCache() {
        if (mGatt != null) {
            try {
                BluetoothGatt localBluetoothGatt = mGatt;
                Method localMethod = localBluetoothGatt.getClass().getMethod("refresh", new Class[0]);
                if (localMethod != null) {
                    return ((Boolean) localMethod.invoke(localBluetoothGatt, new Object[0])).booleanValue();
                }
            } catch (Exception localException) {
                LogPlus.i("清除缓存失败 An exception occured while refreshing device");
            }
        }
        return false;
    }

    /**
     * 解析数据，判断是否是 iBeacon 设备，并且返回 UUID、major、minor 和信号强度
     * 注意：该算法不一定适用于某些用户自定义的 iBeacon 广播数据
     */
    private BeaconScanSendData.DataBean parseDataByte(int rssi, byte[] scanRecord) {
        LogPlus.i(" 是 iBeacon 设备 scanData : " + BytesToHexString(scanRecord));
        if (scanRecord == null) {
            return null;
        }
        // The beacon marker is searched for at offsets 2 to 5. The loop bound keeps startByte + 3
        // inside the array.
        int startByte = 2;
        boolean patternFound = false;
        // 是否是一个 apple 设备.
        while (startByte <= 5 && startByte + 3 < scanRecord.length) {
            // The marker is type byte 0x02 followed by length byte 0x15 (21). Those 21 bytes hold
            // a 16-byte UUID, 2-byte major, 2-byte minor and a 1-byte power value.
            if (((int) scanRecord[startByte + 2] & 0xff) == 0x02 && //Identifies an iBeacon
                    ((int) scanRecord[startByte + 3] & 0xff) == 0x15) { //Identifies correct data length
                patternFound = true;
                break;
            }
            startByte++;
        }
        if (patternFound) {
            // Records of 32 bytes or fewer are rejected. The highest index read is startByte + 23.
            if (scanRecord.length <= 32) {
                LogPlus.i(" 是 iBeacon 设备 scanData 长度不够");
                return null;
            }
            //Here is your Major value
            int major = (scanRecord[startByte + 20] & 0xff) * 0x100 + (scanRecord[startByte + 21] & 0xff);
            //Here is your Minor value
            int minor = (scanRecord[startByte + 22] & 0xff) * 0x100 + (scanRecord[startByte + 23] & 0xff);

            byte[] uuidBytes = new byte[16];
            // The UUID is the 16 bytes after the marker, printed as 32 hex digits and split
            // 8-4-4-4-12.
            System.arraycopy(scanRecord, startByte + 4, uuidBytes, 0, 16);
            String hexString = BytesToHexString(uuidBytes);
            LogPlus.i("iBeacon hexString : " + hexString);
            String uuid = hexString.substring(0, 8) + "-"
                    + hexString.substring(8, 12) + "-"
                    + hexString.substring(12, 16) + "-"
                    + hexString.substring(16, 20) + "-"
                    + hexString.substring(20, 32);

            BeaconScanSendData.DataBean dataBean = new BeaconScanSendData.DataBean(uuid, major, minor, rssi);
            LogPlus.i(" 是 iBeacon 设备 dataBean : " + dataBean.toString());

            return dataBean;
        }
        return null;
    }

    /**
     * Writes two ASCII digits per byte, high nibble first. For 0xA5 (-91 as a signed byte), the
     * shift and mask give 0xA and the mask gives 5, so "A5". Null input returns null.
     */
    public String BytesToHexString(byte[] bytes) {
        if (bytes == null) return null;

        byte[] buf = new byte[2 * bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            buf[2 * i] = hex[bytes[i] >> 4 & 0x0f];
            buf[2 * i + 1] = hex[bytes[i] & 0x0f];
        }

        return new String(buf);
    }

    /**
     * Receives parsed beacon data for every scan result, or null when a record is not a beacon.
     */
    public interface OriginalDeviceUUidsListene {
        /**
         * 扫描到的 iBeacon 数据
         */
        void getOriginalDevice(BeaconScanSendData.DataBean dataBean);
    }

    /**
     * Callbacks for scan updates, session end messages and write completion. Success reports the
     * device type and the floors looked up for the target's MAC.
     */
    public interface ConnectsListener {
        /**
         * 开始连接
         */
        void startConnect();

        /**
         * 发现新设备
         *
         * @param bleDevices
         */
        void onScaned(List<MyBleDevice> bleDevices);

        /**
         * 结束连接
         */
        void endConnect(String message);

        /**
         * 写入完成  功能号（控制中的功能号）
         */
        void onWriteFinish(DeviceType deviceType, List<Integer> floors);

    }
}

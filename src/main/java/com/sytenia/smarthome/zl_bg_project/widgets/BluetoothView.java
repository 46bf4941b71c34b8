/*
 * Shows the user's avatar, a time-of-day greeting and a three-column grid of Bluetooth access
 * devices, and drives the scan and connect dialogs for them. A caller supplies the list of
 * permitted devices through addBlueToothDataList. BleUtils reports scan results through onScaned
 * and reports connect and write events through the ConnectsListener methods. startOutPut matches
 * the two lists by MAC and puts the matches into the grid. Two one-second RxJava timers, one for
 * scanning and one for connecting, end in timeout messages. endConnect disposes both timers and
 * closes the dialog; it runs on timeout, on a successful match and at the start of each scan.
 */
package com.sytenia.smarthome.zl_bg_project.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.BluetoothViewAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.DeviceType;
import com.sytenia.smarthome.zl_bg_project.bean.info.GetAvailableInfo;
import com.belderix.sytenia.aep.living.page.ilopmain.access_control.MyBleDevice;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.utils.DateJsonParse;
import com.belderix.sytenia.aep.living.utils.MyDatabaseManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.common.other.SharedPrefsUtil;
import library.common.util.MultiClickUtils;
import library.common.util.glide.GlideUtil;
import library.net.retrofit.entity.GetLiftTerminalInfo;

public class BluetoothView extends LinearLayout implements BleUtils.ConnectsListener{
    private ImageView heardIcon;
    private TextView dataMessage;
    private RecyclerView mRecyclerView;
    private LinearLayout noDeviceList;
    private Button searchBlueTooth;
    private BluetoothViewAdapter mAdapter;
    private Context mContext;
    /**
     * Permitted devices from the caller, merged with the grid's current items; startOutPut filters
     * this list against the scan results.
     */
    private List<GetAvailableInfo.ArrayBean> mBleDevices = new ArrayList<>();
    /**
     * Latest scan results from BleUtils; onScaned replaces this reference and onStartScanSevices
     * clears it.
     */
    private List<MyBleDevice> bleDevicesHashMap = new ArrayList<>();
    /**
     * Connect timeout in seconds; startConnect's timer emits ticks 0 to 12 and reports the timeout
     * on tick 12.
     */
    private int connectTimeOut = 12;
    /**
     * Connect countdown; it is non-null only while a countdown runs, so a second startConnect does
     * not restart it.
     */
    private Disposable startConnectdisposable;
    /**
     * Scan timer started by onStartScanSevices; it is nulled by endConnect, so a successful match
     * also stops the per-second re-filtering.
     */
    private Disposable onDialogShowDisp;

    private BleUtils mBluetoothUtils = BleUtils.getInstance();

    public BluetoothView(Context context) {
        super(context);
        init(context,null);
    }

    public BluetoothView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public BluetoothView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }


    private BluetoothViewClick clickListener;
    public void setOnBluetoothClickListener(BluetoothViewClick onBluetoothViewClick){
        this.clickListener = onBluetoothViewClick;
    }

    public interface BluetoothViewClick{
        void OnBluetoothViewClick(Object object);

        void reGetBlueToothList();
    }

    private OnDialogShowListener onDialogShowListener;

    public void setOnDialogShowListener(OnDialogShowListener onDialogShowListener){
        this.onDialogShowListener = onDialogShowListener;
    }

    public interface OnDialogShowListener{
        void OnDialogShow(String data);

        void OnDissmissDialog(String data);

        void OnShowFinishDialog(List<Integer> list);
    }

    @Override
    public void onScaned(List<MyBleDevice> bleDevices) {
        // A null result is ignored, so the previous scan list stays in use.
        if (bleDevices == null) return;
        bleDevicesHashMap = bleDevices;
    }

    /**
     * Returns early when either list is null or empty. For each permitted entry whose MAC matches
     * a scanned device (a MyBleDevice holding only that MAC is looked up with contains), a
     * pipeline runs on copies of both lists. It drops entries with no MAC, attaches the scanned
     * device to each matching bean and then shows the result on the main thread.
     */
    private void startOutPut() {
        if (bleDevicesHashMap == null) {
            LogPlus.i("蓝牙开始筛选设备 bleDevicesHashMap == null ");
            return;
        }
        if (mBleDevices == null) {
            LogPlus.i("蓝牙开始筛选设备 mBleDevices == null ");
            return;
        }
        if (bleDevicesHashMap.size() == 0){
            LogPlus.i("蓝牙开始筛选设备 bleDevicesHashMap.size() == 0");
            return;
        }
        if (mBleDevices.size() == 0){
            LogPlus.i("蓝牙开始筛选设备 mBleDevices.size() == 0");
            return;
        }

        if (bleDevicesHashMap == null || mBleDevices == null) return;
        for (GetAvailableInfo.ArrayBean personBean : mBleDevices) {
            MyBleDevice myBleDevice = new MyBleDevice();
            myBleDevice.setMac(personBean.mac);
            if (bleDevicesHashMap.contains(myBleDevice) && mAdapter != null) {
                // The copy lets the io-thread filter run while onScaned swaps or clears the live
                // list; the beans themselves are shared, so setBleDevice changes the originals.
                final List<MyBleDevice> scannedDevices = new ArrayList<>(bleDevicesHashMap);
                Observable.fromIterable(new ArrayList<>(mBleDevices))
                        .filter(new Predicate<GetAvailableInfo.ArrayBean>() {
                            @Override
                            public boolean test(GetAvailableInfo.ArrayBean personBean) throws Exception {
                                return personBean != null && !TextUtils.isEmpty(personBean.mac);
                            }
                        })
                        .filter(new Predicate<GetAvailableInfo.ArrayBean>() {
                            @Override
                            public boolean test(GetAvailableInfo.ArrayBean personBean) throws Exception {
                                for (MyBleDevice mMyBleDevice : scannedDevices) {
                                    if (mMyBleDevice.getMac().equals(personBean.mac)) {
                                        // Attaching the platform device here is what later lets
                                        // connectBle reach the device for the selected grid item.
                                        personBean.setBleDevice(mMyBleDevice.getDevice());
                                        return true;
                                    }
                                }
                                return false;
                            }
                        })
                        .toList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<List<GetAvailableInfo.ArrayBean>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(List<GetAvailableInfo.ArrayBean> personBeans) {
                                // Removes duplicates using the beans' equality, so an entry listed
                                // twice (for example once from the grid and once from the new
                                // list) shows once.
                                List<GetAvailableInfo.ArrayBean> mList = new ArrayList<>();
                                for (GetAvailableInfo.ArrayBean personBeanz : personBeans)
                                    if (!mList.contains(personBeanz)) mList.add(personBeanz);
                                if (mList.size() > 0) {
                                    hasBlueTooth();

                                    // Closing the dialog and disposing the scan timer here ends
                                    // the search as soon as any match is displayed.
                                    endConnect("");
                                    mAdapter.setDataList(mList);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }
                        });
            }
        }
    }

    @Override
    public void startConnect() {
        if (startConnectdisposable == null) {
            // With take(connectTimeOut + 1) the timer emits ticks 0 through 12, one per second,
            // and only the last tick ends the connection with a timeout message.
            startConnectdisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(connectTimeOut + 1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {

                            LogPlus.i("BluetoothUtils  startConnectdisposable ：" + aLong);
                            if (aLong == connectTimeOut) {
                                LogPlus.i("BluetoothUtils  连接设备超时 aLong ：" + aLong);
                                endConnect("连接设备超时!");
                                LogPlus.i(" endConnect : 111111  ");
                            }
                        }
                    });
        }
        if (onDialogShowListener != null) {
            // The listener is called twice, first with an empty message and then with the
            // "connecting" text.
            onDialogShowListener.OnDialogShow("");
        }
        LogPlus.i("开始连接");
        if (onDialogShowListener != null) {
            onDialogShowListener.OnDialogShow("开始连接...");
        }
    }

    @Override
    public void endConnect(String message) {
        if (onDialogShowListener != null) {
            onDialogShowListener.OnDissmissDialog(message);
        }
        if (onDialogShowDisp != null){
            onDialogShowDisp.dispose();
            onDialogShowDisp = null;
        }
        if (startConnectdisposable != null){
            startConnectdisposable.dispose();
            startConnectdisposable = null;
        }
    }

    @Override
    public void onWriteFinish(DeviceType deviceType, List<Integer> sucessNumber) {
        // A BLE write shows the finish dialog with the reported success numbers; any other device
        // type just closes the dialog with a success message.
        if (deviceType == DeviceType.BLE){
            if (onDialogShowListener != null) {
                onDialogShowListener.OnDissmissDialog("");
            }
            if (onDialogShowListener != null) {
                onDialogShowListener.OnShowFinishDialog(sucessNumber);
            }
        } else {
            if (onDialogShowListener != null) {
                onDialogShowListener.OnDissmissDialog("门禁打开成功！");
            }
        }
    }

    private void init(Context context,AttributeSet attrs){
        mContext = context;
        mAdapter = new BluetoothViewAdapter(mContext);
        // With attachToRoot set to true the layout is added to this LinearLayout, so the lookups
        // below find its children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_bluetooth, this,true);
        heardIcon = view.findViewById(R.id.heardIcon);
        dataMessage = view.findViewById(R.id.dataMessage);
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        noDeviceList = view.findViewById(R.id.noDeviceList);
        searchBlueTooth = view.findViewById(R.id.searchBlueTooth);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        mRecyclerView.setAdapter(mAdapter);
        heardIcon.setImageResource(R.mipmap.user_center_head);
        MyDatabaseManager myDatabaseManager =  new MyDatabaseManager(mContext);
        myDatabaseManager.initDatabase();
        // The stored user id is the key for the cached user record; the avatar URL is read from
        // that record's JSON and replaces the default image only when present.
        String projectData = SharedPrefsUtil.getInstance().getValue("share_data","mbaseUserId","");
        String lifeJson = myDatabaseManager.getSmarthomeData(projectData,"UsrInfo");
        if (lifeJson != null) {
            DateJsonParse dateJsonParse = new DateJsonParse();
            String stringDate = dateJsonParse.getStringDate(lifeJson,"avatarUrl");
            if (!TextUtils.isEmpty(stringDate)) GlideUtil.loadImg(mContext,stringDate,heardIcon,R.mipmap.user_center_head,R.mipmap.user_center_head);
        }
        dataMessage.setText(getDate() + "\n示例园区欢迎您");
        mAdapter.setItemSelectClickListener(new SingleSelectAdapter.ItemClickListener() {
            @Override
            public void onClick(int position, Object item) {
                if (clickListener != null) clickListener.OnBluetoothViewClick(item);
            }
        });

        // The search button goes through MultiClickUtils with 1000 as its interval argument and
        // asks the owner to fetch the permitted list again.
        MultiClickUtils.onClick(searchBlueTooth, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null){
                    LogPlus.i("开始搜索！！！");
                    clickListener.reGetBlueToothList();
                }
            }
        },1000);
        // Registering last means BleUtils callbacks arrive only after every view field is set.
        mBluetoothUtils.addOnConnectListener(this);
    }

    /**
     * Disconnects every BLE device and stops both timers, so no tick can call endConnect or
     * startOutPut after teardown.
     */
    public void onDestoryBluetooth(){
        mBluetoothUtils.disconnectAllDevices();
        if (onDialogShowDisp != null){
            onDialogShowDisp.dispose();
            onDialogShowDisp = null;
        }
        if (startConnectdisposable != null){
            startConnectdisposable.dispose();
            startConnectdisposable = null;
        }
    }

    /**
     * Items without a MAC are ignored, because matching and connecting both depend on it.
     */
    public void onConnectBluetooth(GetAvailableInfo.ArrayBean item) {
        if (item == null) return;
        if (TextUtils.isEmpty(item.mac)) return;
        if (mBluetoothUtils != null) {
            LogPlus.i("点击对应按钮，开始连接 3 ： ");
            mBluetoothUtils.connectBle(item);
        }
    }

    /**
     * A null list shows the empty state and stops. An empty list also shows the empty state but
     * continues, so the grid's existing items can still be matched. If both are empty, the dialog
     * closes with a no-permission message.
     */
    public void addBlueToothDataList(List<GetAvailableInfo.ArrayBean> blueToothDataList) {
        if (blueToothDataList == null ) {
            noBlueTooth();
            return;
        }
        if (blueToothDataList.size() <= 0) noBlueTooth();
        // The grid's items must be read before startOutPut runs, because startOutPut's result
        // replaces the grid contents.
        List<GetAvailableInfo.ArrayBean> dataList = mAdapter.getDataList();
        // Current grid items and the new list are put into mBleDevices. Entries from earlier
        // calls are replaced rather than built up.
        mBleDevices.clear();
        mBleDevices.addAll(dataList);
        mBleDevices.addAll(blueToothDataList);
        if (mBleDevices != null && mBleDevices.size() == 0){
            endConnect("没有蓝牙门禁权限");
            return;
        }
        if (mBleDevices == null) {
            LogPlus.i(" arrayBeans == null");
            return;
        } else {
            startOutPut();
        }
    }

    /**
     * Returns the live list itself, so changes made by the caller affect later matching.
     */
    public List<GetAvailableInfo.ArrayBean> getBleDevices() {
        return mBleDevices;
    }

    public void hasBlueTooth(){
        LogPlus.i("BleUtils hasBlueTooth() *********************8 ");
        if (noDeviceList != null){
            noDeviceList.setVisibility(GONE);
        }
        if (mRecyclerView != null){
            mRecyclerView.setVisibility(VISIBLE);
        }
    }

    public void noBlueTooth() {
        LogPlus.i("BleUtils noBlueTooth() *************************");
        if (noDeviceList != null){
            noDeviceList.setVisibility(VISIBLE);
        }
        if (mRecyclerView != null){
            mRecyclerView.setVisibility(GONE);
        }
    }

    /**
     * Picks a greeting by local hour: before 11, then 11 to 12, then 13 to 17, then 18 to 23. For
     * example, at 12:30 getHours is 12, which gives the second greeting.
     */
    private String getDate(){
        Date date = new Date();
        String DateStr = "";
        if (date.getHours() < 11){
            DateStr = "早上好";
        } else if (date.getHours() < 13){
            DateStr = "中午好";
        } else if (date.getHours() < 18){
            DateStr = "下午好";
        } else if (date.getHours() < 24){
            DateStr = "晚上好";
        }
        return DateStr;
    }

    /**
     * Always clears the grid first; personBeans must not be null. The non-empty branch matches
     * startOutPut's success handling.
     */
    public void setData(List<GetAvailableInfo.ArrayBean> personBeans) {
        mAdapter.setDataList(new ArrayList<>());
        if (personBeans.size() > 0) {
            hasBlueTooth();
            endConnect("");
            mAdapter.setDataList(personBeans);
        }
    }

    /**
     * Resets scan state: clears the scan results, empties the grid, disconnects all devices and
     * calls endConnect. Because endConnect nulls the scan timer, a new 16-tick timer always starts
     * here. Ticks 0 to 14 retry the match each second, and tick 15 reports a search timeout and
     * shows the empty state. Nothing happens if the adapter is null.
     */
    public void onStartScanSevices() {
        if (mAdapter != null) {
            bleDevicesHashMap.clear();
            mAdapter.setDataList(new ArrayList<>());
            BleUtils.getInstance().disconnectAllDevices();
            endConnect("");
            if (onDialogShowDisp == null){
                LogPlus.i("disposable != null ");
                onDialogShowDisp = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(16)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                LogPlus.i("disposable != null aLong ： " + aLong);
                                if (aLong == 15) {
                                    endConnect("蓝牙搜索超时");
                                    noBlueTooth();
                                } else {
                                    LogPlus.i("蓝牙开始筛选设备");
                                    startOutPut();
                                }
                            }
                        });
            }
            if (onDialogShowListener != null) {
                onDialogShowListener.OnDialogShow("蓝牙搜索中...");
            }
            if (mBluetoothUtils != null) mBluetoothUtils.startScanBle();
        }
    }

    /**
     * A null list is ignored; otherwise BleUtils receives the floor list and each entry is logged.
     */
    public void setFloorsList(List<GetLiftTerminalInfo.PersonBean> floorsList) {
        if (floorsList == null) return;
        if (mBluetoothUtils != null){
            mBluetoothUtils.setFloorsList(floorsList);
        }
        for (GetLiftTerminalInfo.PersonBean personBean : floorsList){
            LogPlus.i(" personBean :  " + personBean.toString());
        }
    }
}

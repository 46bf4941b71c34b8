/*
 * Scans for nearby devices on two sources at once, UPnP discovery and LocalDeviceMgr discovery,
 * and lists those whose product key matches the one passed in. Each hit is turned into a
 * FoundDeviceListItem by getDeviceInfo, enriched from the PKData list in the intent and appended
 * to mFoundDeviceListItems. In the normal project type, hits are first checked against the user's
 * stored device list. Every accepted hit calls searchList, which rebuilds the adapter from that
 * shared list. A tap opens the bind screen, the JX Wi-Fi setup screen, or the add-device page for
 * a result. onResume reruns local discovery every 5 seconds until onPause.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.alink.business.devicecenter.api.discovery.DiscoveryType;
import com.aliyun.alink.business.devicecenter.api.discovery.IDeviceDiscoveryListener;
import com.aliyun.alink.business.devicecenter.api.discovery.LocalDeviceMgr;
import com.aliyun.iot.aep.component.router.Router;
import com.lorlara.module_device.utils.UPnPDevice;
import com.lorlara.module_device.utils.UPnPDiscover;
import com.lorlara.module_device.utils.UPnPGatewayFindUtils;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.NewNetEthernetAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.data.BindAndUseData;
import com.sytenia.smarthome.zl_bg_project.views.activitys.JxWifiConfigActivity;
import com.sytenia.smarthome.zl_bg_project.views.activitys.NewAddDeviceActivity;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.service.UserService;
import com.belderix.sytenia.aep.living.utils.MyDatabaseManager;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.utils.PublicUseData;
import com.smart.lock.utils.ConstantUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.common.other.SharedPrefsUtil;
import library.common.util.GsonUtils;
import library.common.util.TitleBar;

public class NewNetEthernetActivity extends FragmentActivity {
    /**
     * Extra keys read in onCreate: NEED_PRODUCTKEY gives the product key the list is filtered to,
     * and PK_LIST gives the ArrayList of PKData used to enrich found devices.
     */
    public static String NEED_PRODUCTKEY = "need_productkey";
    public static String PK_LIST = "pk_list";
    TitleBar mTitleBar;
    LinearLayout emptyView;
    RecyclerView mRecyclerView;
    private NewNetEthernetAdapter netEthernetAdapter;

    private Handler mHandler = new Handler();
    private int nowCheckTime = 0;
    private Timer mCheckCycleTimer;
    /**
     * The item the user last tapped; the click listener sets it, and it supplies the keys and name
     * for the bind or setup request.
     */
    private FoundDeviceListItem foundDeviceListItem;
    private ArrayList<PKData> pkList;
    /**
     * Accumulates every device accepted from either discovery source for the life of the activity
     * and is never cleared here. The duplicate checks use contains(), so they depend on how
     * FoundDeviceListItem defines equals.
     */
    private ArrayList<FoundDeviceListItem> mFoundDeviceListItems = new ArrayList<>();
    /**
     * Handle for the 5-second rescan timer. Null means no timer is running, which lets onResume
     * create only one.
     */
    private Disposable findLocalDisposable;
    private MyDatabaseManager mMyDatabaseManager;

    private String productkey;
    private PublicUseData mPublicUseData;
    private UPnPDiscover.OnDiscoveryListener UPnPListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newnetethernet_activity);
        mTitleBar = findViewById(R.id.mTitleBar);
        emptyView = findViewById(R.id.emptyView);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mMyDatabaseManager = new MyDatabaseManager(this);
        // The database must be ready before discovery callbacks call getSmarthomeData on it.
        mMyDatabaseManager.initDatabase();
        mPublicUseData = PublicUseData.getInstance();

        Intent intent = getIntent();
        if (intent == null) {
            emptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            // Without extras, no scan starts here, but the timer started in onResume can still
            // call foundDeviceList later.
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // If PK_LIST is missing, pkList stays null. Local discovery batches are then
                // dropped whole, while UPnP hits are still accepted but not enriched.
                pkList = extras.getParcelableArrayList(PK_LIST);
                // A null or empty product key makes every searchList call return at once, so
                // nothing is ever shown.
                productkey = extras.getString(NEED_PRODUCTKEY);
                // 启动扫描设备
                foundDeviceList();
            } else {
                emptyView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        }
        mTitleBar.leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initUPnPDiscover();
    }

    private void initUPnPDiscover() {
        UPnPListener = new UPnPDiscover.OnDiscoveryListener() {

            @Override
            public void OnError(Exception e) {
                // 失败
                LogUtils.i("find error:" + e.getMessage());
            }

            @Override
            public void OnDiscover() {
                LogUtils.i("discovering...");
            }

            @Override
            public void OnAllDevice(HashSet<UPnPDevice> devices) {
            }

            @Override
            public void OnFoundNewDevice(UPnPDevice device) {
                // 找到一个新设备
                LogUtils.i("find device:" + GsonUtils.gsonToString(device));
                // UPnP hits without a product key are ignored, which also keeps getDeviceInfo from
                // calling equals on an empty key.
                if (TextUtils.isEmpty(device.getProductKey())) {
                    return;
                }
                FoundDeviceListItem deviceListItem = getDeviceInfo(device.getProductKey(), device.getDeviceName());
                if (mFoundDeviceListItems.contains(deviceListItem)) {
                    return;
                }

                // A true project type filters out devices already stored for the user; false
                // accepts every new device unfiltered, as the two log lines state.
                if (SecondCommonInfo.getProjectType()) {
                    LogPlus.i("DeviceList 普通项目，正常使用");
                    String mbaseUserId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
                    String deviceStrings = mMyDatabaseManager.getSmarthomeData(mbaseUserId, "DeviceList");
                    // This is a substring test on the stored text, so a device is skipped whenever
                    // its name occurs anywhere in that text.
                    if (deviceStrings.contains(device.getDeviceName())) {
                        LogPlus.i(" deviceListItem 有相同 productKey : " + deviceListItem.toString());
                    } else {
                        mFoundDeviceListItems.add(deviceListItem);
                        searchList(productkey);
                    }
                } else {
                    LogPlus.i("DeviceList 智慧用电项目，跳过本地筛选");
                    mFoundDeviceListItems.add(deviceListItem);
                    searchList(productkey);
                }
            }
        };
        UPnPGatewayFindUtils.Companion.getInstance().initDiscover(this, UPnPListener);
    }


    /**
     * Starts both scanners, and local discovery runs for every DiscoveryType value. It is called
     * once from onCreate and then on each timer tick from onResume, so repeat hits rely on the
     * contains() checks to avoid double entries.
     */
    public void foundDeviceList() {
        // 开始扫描
        UPnPGatewayFindUtils.Companion.getInstance().startDiscover();

        EnumSet<DiscoveryType> discoveryTypes = EnumSet.allOf(DiscoveryType.class);
        LocalDeviceMgr.getInstance().startDiscovery(this, discoveryTypes, null,
                new IDeviceDiscoveryListener() {
                    @Override
                    public void onDeviceFound(DiscoveryType discoveryType, List<DeviceInfo> deviceInfoList) {

                        for (int i = 0; i < deviceInfoList.size(); i++) {
                            DeviceInfo deviceInfo = deviceInfoList.get(i);
                            LogPlus.i(" deviceInfo : " + deviceInfo.toString());
                            FoundDeviceListItem deviceListItem = getDeviceInfo(deviceInfo.productKey, deviceInfo.deviceName);
                            deviceListItem.deviceInfo = deviceInfo;
                            // The status comes from the discovery type: LOCAL_ONLINE_DEVICE gives
                            // "need_bind" and CLOUD_ENROLLEE_DEVICE gives "need_connect". Any
                            // other type leaves deviceStatus unset.
                            if (discoveryType == DiscoveryType.LOCAL_ONLINE_DEVICE) {
                                deviceListItem.deviceStatus = "need_bind";
                            } else if (discoveryType == DiscoveryType.CLOUD_ENROLLEE_DEVICE) {
                                deviceListItem.deviceStatus = "need_connect";
                            }

                            // This return leaves the whole callback, so with pkList null every
                            // device in the batch is dropped, not just this one.
                            if (pkList == null) {
                                return;
                            }

                            if (!mFoundDeviceListItems.contains(deviceListItem)) {
                                if (SecondCommonInfo.getProjectType()) {
                                    LogPlus.i("DeviceList 普通项目，正常使用");
                                    String mbaseUserId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
                                    String deviceStrings = mMyDatabaseManager.getSmarthomeData(mbaseUserId, "DeviceList");
                                    if (deviceStrings.contains(deviceInfo.deviceName)) {
                                        LogPlus.i(" deviceListItem 有相同 productKey : " + deviceListItem.toString());
                                        // Skips only this device; the rest of the batch is still handled.
                                        continue;
                                    } else {
                                        mFoundDeviceListItems.add(deviceListItem);
                                        searchList(productkey);
                                    }
                                } else {
                                    LogPlus.i("DeviceList 智慧用电项目，跳过本地筛选");
                                    mFoundDeviceListItems.add(deviceListItem);
                                    searchList(productkey);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Builds a fresh item from key and name. When keys match, it copies hyProductKey, platform and
     * fileRealPath from each PKData entry, so with several matches the last entry wins. productKey
     * must be non-null because equals is called on it.
     */
    private FoundDeviceListItem getDeviceInfo(String productKey, String deviceName) {
        FoundDeviceListItem deviceListItem = new FoundDeviceListItem();
        deviceListItem.deviceName = deviceName;
        deviceListItem.productKey = productKey;

        // For the literal key compared here, or when pkList is null, the item keeps hyProductKey,
        // platform and fileRealPath null.
        if (!productKey.equals("a1tSmYRFNzJ") && pkList != null){
            for (PKData pkData : pkList) {
                LogPlus.i(" pkData.productKey : " + pkData.toString());
                if (pkData.productKey.equals(productKey)){
                    deviceListItem.hyProductKey = pkData.hyProductKey;
                    deviceListItem.platform = pkData.platform;
                    deviceListItem.fileRealPath = pkData.fileRealPath;
                }
            }
        }
        return deviceListItem;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (findLocalDisposable == null) {
            // The first tick comes 5 seconds after resume and then every 5 seconds, so a resume at
            // 0 s rescans at 5, 10, 15 s. Ticks are handled on the main thread, and only when
            // checkOwnd() returns true.
            findLocalDisposable = Observable.interval(5, 5, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long time) throws Exception {
                            LogPlus.i("BluetoothUtils  startConnectdisposable ：" + time);
                            if (SecondCommonInfo.checkOwnd()) {
                                foundDeviceList();
                            }
                        }
                    });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Disposing and nulling lets the next onResume start a new timer. Only UPnP discovery
        // stops here; local discovery keeps running until onDestroy.
        if (findLocalDisposable != null) {
            findLocalDisposable.dispose();
            findLocalDisposable = null;
        }
        UPnPGatewayFindUtils.Companion.getInstance().stopDiscover();
    }

    @Override
    protected void onDestroy() {
        LocalDeviceMgr.getInstance().stopDiscovery();
        super.onDestroy();
    }

    /**
     * Returns early on an empty key. Otherwise it shows the empty view if nothing has been found,
     * or builds a new adapter and fills it in the background with only the found items whose
     * productKey equals the given key. It runs again on every accepted hit.
     */
    public void searchList(String productkey) {

        if (TextUtils.isEmpty(productkey)) {
            return;
        }

        if (mFoundDeviceListItems == null || mFoundDeviceListItems.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            return;
        }
        emptyView.setVisibility(View.GONE);
        netEthernetAdapter = new NewNetEthernetAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(netEthernetAdapter);

        // Filters a snapshot copy on the io thread, so discovery callbacks can keep appending to
        // the live list while the filter runs.
        Observable.fromIterable(new ArrayList<>(mFoundDeviceListItems))
                .filter(new Predicate<FoundDeviceListItem>() {
                    @Override
                    public boolean test(FoundDeviceListItem foundDeviceListItem) throws Exception {
                        LogPlus.i(" foundDeviceListItem :" + foundDeviceListItem.toString());
                        return productkey.equals(foundDeviceListItem.productKey);
                    }
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<FoundDeviceListItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<FoundDeviceListItem> list) {
                        // This runs after searchList has returned, so an empty result hides the
                        // list that the end of searchList made visible.
                        if (list.size() <= 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        } else {
                            netEthernetAdapter.setDataList(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });

        // Platform "5" goes straight to the bind screen. Product keys in ConstantUtil.JXStrings
        // open the JX setup screen, which does not use pageBundle. All others go to the add-device
        // page for a result handled in onActivityResult.
        netEthernetAdapter.setItemSelectClickListener(new SingleSelectAdapter.ItemClickListener() {
            @Override
            public void onClick(int position, Object data) {
                if (data instanceof FoundDeviceListItem) {                // 联网设备
                    NewNetEthernetActivity.this.foundDeviceListItem = (FoundDeviceListItem) data;

                    boolean callWifibind = NewNetEthernetActivity.this.justBindDevices(foundDeviceListItem);
                    if (callWifibind) {                                    // 进入绑定界面
                        BindAndUseData bindData = new BindAndUseData(NewNetEthernetActivity.this.foundDeviceListItem.productKey, NewNetEthernetActivity.this.foundDeviceListItem.deviceName);
                        UserService.getInstance().goToBindAndUseActivity(bindData);
                    } else {                                            // 进入配网界面
                        DeviceInfo deviceInfo = NewNetEthernetActivity.this.foundDeviceListItem.deviceInfo;
                        Bundle pageBundle = new Bundle();
                        pageBundle.putString("productKey", NewNetEthernetActivity.this.foundDeviceListItem.productKey);
                        pageBundle.putString("deviceName", NewNetEthernetActivity.this.foundDeviceListItem.deviceName);
                        // Only items from local discovery carry deviceInfo, so UPnP items reach
                        // the add-device page without token, devType or linkType.
                        if (deviceInfo != null) {
                            pageBundle.putString("token", deviceInfo.token);
                            pageBundle.putString("devType", deviceInfo.devType);
                            pageBundle.putString("linkType", deviceInfo.linkType);
                        }
                        if (hasJXDevices(NewNetEthernetActivity.this.foundDeviceListItem.productKey)) {
                            goToJXBind(NewNetEthernetActivity.this.foundDeviceListItem.productKey,
                                    NewNetEthernetActivity.this.foundDeviceListItem.hyProductKey,
                                    NewNetEthernetActivity.this.foundDeviceListItem.deviceName);
                        } else {
                            UserService.getInstance().setDeviceProducky(NewNetEthernetActivity.this.foundDeviceListItem.productKey);
                            Router.getInstance().toUrlForResult(NewNetEthernetActivity.this, NewAddDeviceActivity.RouterUrl,
                                    NewAddDeviceActivity.RouterCode, pageBundle);
                        }
                    }
                }
            }
        });

        mRecyclerView.setVisibility(View.VISIBLE);
    }


    // 处理返回的结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 当从其他页面返回时，处理返回的结果
        if (requestCode == NewAddDeviceActivity.RouterCode && data != null) {
            if (data.getStringExtra("productKey") == null) {
                return;
            }

            LogPlus.i("onActivityResult  " +
                    "add_deviceName:" + data.getStringExtra("deviceName") +
                    "addDeviceForm:" + data.getStringExtra("addDeviceFrom"));

            String productKey = data.getStringExtra("productKey");
            String deviceName = data.getStringExtra("deviceName");
            BindAndUseData bindData = new BindAndUseData(productKey, deviceName);
            UserService.getInstance().goToBindAndUseActivity(bindData);
        }
    }

    /**
     * Finishing this activity ends the scan page, so onPause and onDestroy stop both discovery
     * sources.
     */
    private void goToJXBind(String productKey, String hyProductKey, String deviceName) {
        Intent intent = new Intent(getApplicationContext(), JxWifiConfigActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("productKey", productKey);
        bundle.putString("hyProductKey", hyProductKey);
        bundle.putString("deviceName", deviceName);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    private boolean justBindDevices(FoundDeviceListItem mFoundDeviceListItem) {
        // Putting the constant first makes a null platform, as left by an item with no PKData
        // match, give false instead of throwing.
        return "5".equals(mFoundDeviceListItem.platform);
    }

    /**
     * Public static, so other classes can run the same JX key check without an instance.
     */
    public static boolean hasJXDevices(String productKey) {
        return Arrays.asList(ConstantUtil.JXStrings).contains(productKey);
    }

    public static boolean hasLockDevices(String productKey) {
        return Arrays.asList(ConstantUtil.DeviceStrings).contains(productKey);
    }

}

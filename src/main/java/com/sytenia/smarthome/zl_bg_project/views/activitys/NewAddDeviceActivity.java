/*
 * Screen for adding a device: it loads the product catalog, shows it as a searchable list filtered
 * by category and network type, and routes a tapped product to the setup screen picked from its
 * platform, netType and bindType. The catalog comes from the presenter's reply through
 * onHandleMessage, or from a cached copy read in initView, and lands in listInfo. getProductInfo
 * then rebuilds the three lists and the gateway list. Discovery callbacks (the timed
 * LocalDeviceMgr poll, BLE broadcasts, the firmware-update scan and UPnP) all return early while
 * listInfo is null. Found devices collect in onFindLocalEntities and go to their own list. A page
 * opened through the router answers with RouterCode in onActivityResult, which opens a bind page.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.alink.business.devicecenter.api.discovery.DiscoveryType;
import com.aliyun.alink.business.devicecenter.api.discovery.IDeviceDiscoveryListener;
import com.aliyun.alink.business.devicecenter.api.discovery.LocalDeviceMgr;
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileDownstreamListener;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;
import com.aliyun.iot.aep.component.router.Router;
import com.lorlara.module_device.utils.UPnPDevice;
import com.lorlara.module_device.utils.UPnPDiscover;
import com.lorlara.module_device.utils.UPnPGatewayFindUtils;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.AddDeviceTypeViewAdapter;
import com.sytenia.smarthome.zl_bg_project.adapters.AddDeviceUpdateAdapter;
import com.sytenia.smarthome.zl_bg_project.adapters.AddDeviceViewAdapter;
import com.sytenia.smarthome.zl_bg_project.adapters.FindLocalAdapter;
import com.sytenia.smarthome.zl_bg_project.adapters.TypeDeviceAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.data.BindAndUseData;
import com.sytenia.smarthome.zl_bg_project.bean.info.DeviceUpdateEntity;
import com.sytenia.smarthome.zl_bg_project.bean.info.OnFindLocalEntity;
import com.sytenia.smarthome.zl_bg_project.contract.INewAddDeviceContract;
import com.sytenia.smarthome.zl_bg_project.presenters.NewAddDevicePresenter;
import com.belderix.sytenia.aep.living.page.AddDevice.AddScanActivity;
import com.belderix.sytenia.aep.living.page.deviceconfig.DLDeviceScanPresenter;
import com.belderix.sytenia.aep.living.page.deviceconfig.DLDeviceUpdateActivity;
import com.belderix.sytenia.aep.living.page.deviceconfig.DLWifiConfigActivity;
import com.belderix.sytenia.aep.living.page.deviceconfig.DeviceConfigContract;
import com.belderix.sytenia.aep.living.page.deviceconfig.DeviceConfigModel;
import com.belderix.sytenia.aep.living.page.ilopmain.NewNetEthernetActivity;
import com.belderix.sytenia.aep.living.page.ilopmain.PKData;
import com.belderix.sytenia.aep.living.page.ilopmain.SecondCommonInfo;
import com.belderix.sytenia.aep.living.page.scan.ScanActivity;
import com.belderix.sytenia.aep.living.page.utils.GsonUtils;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.page.x7video.X7BLEDataTools;
import com.belderix.sytenia.aep.living.page.x7video.X7BLEDataToolsKt;
import com.belderix.sytenia.aep.living.page.x7video.X7BLETools;
import com.belderix.sytenia.aep.living.page.x7video.X7OperateUtils;
import com.belderix.sytenia.aep.living.page.x7video.add.BluetoothFindActivity;
import com.belderix.sytenia.aep.living.qualerix.view.QualerixWifiConfigActivity;
import com.belderix.sytenia.aep.living.service.UserService;
import com.belderix.sytenia.aep.living.smartctrl.SmartCtrlWifiConfigActivity;
import com.belderix.sytenia.aep.living.tuyapage.view.TuyaWifiConfigActivity;
import com.belderix.sytenia.aep.living.utils.DateJsonParse;
import com.belderix.sytenia.aep.living.utils.MyDatabaseManager;
import com.belderix.sytenia.aep.living.utils.SweetAlertDialogCallback;
import com.belderix.sytenia.aep.living.utils.SweetAlertDialogUtils;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.living.utils.logtofile.SystemUtil;
import com.belderix.sytenia.aep.living.xmunit.GuideDeviceWifiConfigActivity;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.my.mymvvm.common.bean.oldsmarthome.FilterType;
import com.my.mymvvm.common.bean.oldsmarthome.ProductListInfo;
import com.my.mymvvm.common.bean.oldsmarthome.TypeDeviceEntity;

import io.synevia.sdk.fog.helper.Configuration;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;
import library.common.other.SharedPrefsUtil;
import library.common.view.loadingDialog.LoadingAlert;

/**
 * Implements the presenter's view contract, whose hasUpdateView/noUpdateView switch between the
 * "scanning" placeholder and the results block. It also implements X7OperateUtils.BroadCastResult,
 * so broadCastResult receives BLE advertisements; the listener is added in initView and removed in
 * onDestroy.
 */
public class NewAddDeviceActivity extends BaseFragmentActivity<NewAddDevicePresenter> implements INewAddDeviceContract.IView, X7OperateUtils.BroadCastResult {
  @BindView(R.id.ilop_main_back_btn)
  Button ilopMainBackBtn;
  @BindView(R.id.search_device)
  SearchView searchDevice;
  @BindView(R.id.add_filter)
  TextView addFilter;
  @BindView(R.id.mAddRecyclerViewType)
  RecyclerView mAddRecyclerViewType;
  @BindView(R.id.mAddRecyclerView)
  RecyclerView mAddRecyclerView;
  @BindView(R.id.re_filter_device)
  RelativeLayout reFilterDevice;
  @BindView(R.id.mUpdateRecyclerView)
  RecyclerView mUpdateRecyclerView;
  /**
   * Container for the found and updatable device lists; hasUpdateView shows it and hides
   * mScanlocalDevices.
   */
  @BindView(R.id.mUpdateRelative)
  LinearLayout mUpdateRelative;
  @BindView(R.id.mFindView)
  TextView mFindView;
  @BindView(R.id.mFindRecyclerView)
  RecyclerView mFindRecyclerView;

  /**
   * Placeholder shown until the first device is found; hasUpdateView hides it.
   */
  @BindView(R.id.mScanlocalDevices)
  TextView mScanlocalDevices;
  @BindView(R.id.mUpdatableView)
  TextView mUpdatableView;

  /**
   * bindType values. In AddDevice, only DL_PLATFORM products use them: SMART_HYIOT and
   * SMART_HYLIVING open DLWifiConfigActivity and SMART_ELECTRIC opens ScanActivity. A DL product
   * with any other bindType, SMART_ANJUBAO included, reaches the unsupported-device toast.
   */
  public static final String SMART_HYLIVING = "netcfg-living";
  public static final String SMART_HYIOT = "netcfg-hyiot";
  public static final String SMART_ELECTRIC = "netcfg-smart_electric";
  public static final String SMART_ANJUBAO = "netcfg-anjubao";
  //执行跳转路由逻辑
  public static String RouterUrl = "link://router/connectConfig";
  //执行跳转路由之后，等待返回码
  public static int RouterCode = 0x0008f;
  /**
   * Set to the newest instance in initView so other code can reach this screen statically.
   */
  public static NewAddDeviceActivity activity;
  /**
   * Category/network-type filter popup, built in initPopWindowView and toggled by the add_filter
   * button.
   */
  private PopupWindow mTypeSelectWindow;
  private TypeDeviceAdapter mTypeAdapter;

  //   智能硬件平台
  public static final int ALI_PLATFORM = 1;//阿里
  /**
   * Platform codes compared with ArrayBean.platform in AddDevice. Codes 10, 11 and 12 are not
   * constants and are parsed inline where they are used.
   */
  public static final int XM_PLATFORM = 2;
  public static final int LECHANGE_PLATFORM = 3;//乐橙
  public static final int DL_PLATFORM = 5;
  public static final int QUALERIX_PLATFORM = 6;//若琪
  /**
   * Root view of the popup, measured on every open so the popup can be right-aligned to the filter
   * button.
   */
  private View popview;


  private AddDeviceTypeViewAdapter deviceTypeViewAdapter;
  private AddDeviceViewAdapter deviceViewAdapter;

  /**
   * Network-type filter chosen in the popup and read by the third predicate of
   * fifterAddDeviceView; ALL lets every product pass.
   */
  private FilterType filterType = FilterType.ALL;
  /**
   * Category chosen in the category list. It stays null until the first tap, and both null and the
   * "所有类别" entry mean no category filter.
   */
  private ProductListInfo.ArrayBean addDeviceTypeEntity = null;
  /**
   * Product catalog. It is null until the cache or the server supplies it, and every discovery
   * callback and filter returns early while it is null.
   */
  private List<ProductListInfo.ArrayBean> listInfo = null;
  /**
   * Firmware-update scanner, created anew on each onRetryClick and stopped and cleared in onPause.
   */
  private DLDeviceScanPresenter scanPresenter;
  private AddDeviceUpdateAdapter mUpdateAdapter;
  /**
   * Updatable devices in the order findOldDevice reports them; clearDLFindListData empties it.
   */
  private List<DeviceUpdateEntity> deviceUpdateList = new ArrayList<>();
  /**
   * Found-device list shared by the LocalDeviceMgr, UPnP and BLE paths; each path checks contains
   * before adding, so duplicates are judged by OnFindLocalEntity's equals.
   */
  private ArrayList<OnFindLocalEntity> onFindLocalEntities = new ArrayList<>();
  /**
   * Non-null exactly while the 5-second discovery poll runs; onResume starts it only when null and
   * onPause disposes it and nulls it.
   */
  private Disposable findLocalDisposable;
  private FindLocalAdapter mFindLocalAdapter;
  private MyDatabaseManager mMyDatabaseManager;
  /**
   * Ethernet (gateway) products as PKData, replaced by getGelWayList once its async pipeline
   * finishes. Until then it is empty, so LocalDeviceMgr devices match nothing and none are listed.
   * It is also passed to NewNetEthernetActivity.
   */
  private ArrayList<PKData> mGelWayListList = new ArrayList<>();
  /**
   * Reused by filterTypeView as the set of network types already emitted, so each type appears
   * once in the popup.
   */
  private ArrayList<TypeDeviceEntity> recordsBeans = new ArrayList<>();

  @Override
  protected int returnLayoutId() {
    return R.layout.new_add_device_activity;
  }

  @Override
  protected NewAddDevicePresenter createPresenter() {
    return new NewAddDevicePresenter();
  }

  @Override
  protected void initView() {
    // Publishes this instance through the static field before anything else runs.
    activity = this;
    mMyDatabaseManager = new MyDatabaseManager(this);
    // The database must be open before find_local_device calls getSmarthomeData on it.
    mMyDatabaseManager.initDatabase();  // 初始化数据库

    // 初始化搜索样式
    initSearchView();
    // Builds mTypeAdapter before any async filterTypeView result can arrive and call setDataList
    // on it.
    initPopWindowView();
    // Adapters are created before onRetryClick and the discovery callbacks that fill them.
    mUpdateAdapter = new AddDeviceUpdateAdapter(mContext);
    mUpdateRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    mUpdateRecyclerView.setAdapter(mUpdateAdapter);

    mFindLocalAdapter = new FindLocalAdapter(mContext);
    mFindRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    mFindRecyclerView.setAdapter(mFindLocalAdapter);

    mAddRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    deviceViewAdapter = new AddDeviceViewAdapter(mContext);
    mAddRecyclerView.setAdapter(deviceViewAdapter);

    mAddRecyclerViewType.setLayoutManager(new LinearLayoutManager(mContext));
    deviceTypeViewAdapter = new AddDeviceTypeViewAdapter(mContext);
    mAddRecyclerViewType.setAdapter(deviceTypeViewAdapter);

    // Requests the catalog from the server and creates the firmware-update scanner.
    onRetryClick();

    // Checks Bluetooth, then subscribes this screen to BLE broadcasts, which arrive in
    // broadCastResult.
    X7BLETools.Companion_2.getInstance().checkBLE();
    X7OperateUtils.Companion.getInstance().addBroadCastListener(this);
    // X7获取产品信息
    listInfo = (List<ProductListInfo.ArrayBean>) X7BLEDataToolsKt.getRoomData("productList", GsonUtils.getListType(ProductListInfo.ArrayBean.class));
    // A cached catalog lets the lists fill before the server replies; when the reply arrives,
    // onHandleMessage overwrites listInfo and runs getProductInfo again.
    if (listInfo != null) {
      LogUtils.i("X7 has list");
      getProductInfo();
    }
  }

  /**
   * Kept in a field so onDestroy can pass the same instance to destroyDiscover.
   */
  private UPnPDiscover.OnDiscoveryListener UPnPListener;

  /**
   * Builds a UPnP listener that turns each found device with a product key into a list entry, then
   * registers it and starts discovery, in that order.
   */
  private void initUPnPDiscover() {
    UPnPListener = new UPnPDiscover.OnDiscoveryListener() {
      @Override
      public void OnDiscover() {
        LogUtils.i("discovering...");
      }

      @Override
      public void OnFoundNewDevice(UPnPDevice device) {
        LogUtils.i("find device:" + library.common.util.GsonUtils.gsonToString(device));
        // Devices found before the catalog exists are dropped.
        if (listInfo == null) return;

        if (!TextUtils.isEmpty(device.getProductKey())) {
          // getDeviceInfo sets canShow only when the key matches a released catalog product, so
          // unknown or unreleased devices are not listed.
          OnFindLocalEntity deviceInfo = getDeviceInfo(device.getProductKey(), device.getDeviceName());
          if (deviceInfo.canShow) {
            if (!onFindLocalEntities.contains(deviceInfo)) {
              onFindLocalEntities.add(deviceInfo);
              hasUpdateView();
              mFindView.setVisibility(View.VISIBLE);
              mFindLocalAdapter.setDataList(onFindLocalEntities);
            }
          }
        }
      }

      @Override
      public void OnAllDevice(HashSet<UPnPDevice> hashSet) {
      }

      @Override
      public void OnError(Exception e) {
        LogUtils.i("find error:" + e.getMessage());
      }
    };
    // initDiscover must come before startDiscover so the listener is in place when results arrive.
    UPnPGatewayFindUtils.Companion.getInstance().initDiscover(this, UPnPListener);
    UPnPGatewayFindUtils.Companion.getInstance().startDiscover();
  }

  /**
   * Points the BLE scanner at every lock name before it starts scanning, then rebuilds the type
   * popup, the category list, the product list and the gateway list from listInfo. Each rebuild is
   * its own async pipeline, and they may finish in any order.
   */
  private void getProductInfo() {
    // 设置蓝牙扫描名称并开始扫描
    X7BLEDataTools.Companion.getInstance().setBleScanName(X7BLEDataTools.Companion.getInstance().getAllBleLockName());
    X7BLETools.Companion_2.getInstance().scanX7Device();
    //筛选产品列表
    filterTypeView(listInfo);
    fifterAddDeviceTypeView(listInfo);
    fifterAddDeviceView();
    //网关数据
    getGelWayList(listInfo);
  }

  /**
   * Linear search of listInfo that returns the first entry with an equal productKey, or null.
   * listInfo must be non-null, and so must productKey, because equals is called on it.
   */
  private ProductListInfo.ArrayBean getProductInfoByPK(String productKey) {
    for (ProductListInfo.ArrayBean info :
            listInfo) {
      if (productKey.equals(info.productKey))
        return info;
    }
    return null;
  }

  @Override
  protected void onRetryClick() {
    super.onRetryClick();
    if (mPresenter != null) {
      show_loaddialog("获取数据中...");
      mPresenter.getListProduct();
    }
    DeviceConfigModel deviceConfigModel = new DeviceConfigModel(this);

    // The scan presenter drives these callbacks: initConfigSuccess starts a scan, and each
    // old-firmware device found arrives in findOldDevice.
    scanPresenter = new DLDeviceScanPresenter(deviceConfigModel, new DeviceConfigContract.IDLScanView() {

      @Override
      public void findOldDevice(final String productKey,
                                String deviceName, String sw) {
        LogPlus.i("发现可以升级的设备  ");
        // Reports that arrive before the catalog exists are dropped.
        if (listInfo == null) {
          return;
        }
        DeviceUpdateEntity deviceUpdateEntity = new DeviceUpdateEntity();
        deviceUpdateEntity.productKey = productKey;
        deviceUpdateEntity.deviceName = deviceName;
        deviceUpdateEntity.sw = sw;

        // The name falls back to the raw productKey when no catalog entry matches.
        deviceUpdateEntity.showName = productKey;
        // Matches the reported productKey against either the catalog's model or its app product
        // name. The loop has no break, so the last matching entry wins. For example, productKey
        // "X1" matching model "X1" gives the name "<app name>\n(<deviceName>)".
        for (ProductListInfo.ArrayBean info :
                listInfo) {
          if (!TextUtils.isEmpty(productKey) && productKey.equals(info.model)) {
            deviceUpdateEntity.hyProductKey = info.hyProductKey;
            deviceUpdateEntity.showName = info.getAppProductName() + "\n(" + deviceName + ")";
            // Without a file path, the icon URL is built from the image base plus productKey +
            // ".png".
            if (TextUtils.isEmpty(info.fileRealPath))
              deviceUpdateEntity.showIcon = Configuration.GETPKIMAGE() + info.productKey + ".png";
            else
              deviceUpdateEntity.showIcon = info.fileRealPath;
          }else if(!TextUtils.isEmpty(productKey) && productKey.equals(info.getAppProductName())){
            deviceUpdateEntity.hyProductKey = info.hyProductKey;
            deviceUpdateEntity.showName = info.getAppProductName() + "\n(" + deviceName + ")";
            if (TextUtils.isEmpty(info.fileRealPath))
              deviceUpdateEntity.showIcon = Configuration.GETPKIMAGE() + info.productKey + ".png";
            else
              deviceUpdateEntity.showIcon = info.fileRealPath;
          }
        }

        LogPlus.i("将发现的设备添加进去 ： " + deviceUpdateEntity.toString());
        // Appended without a duplicate check, then the whole list is handed to the adapter again.
        deviceUpdateList.add(deviceUpdateEntity);
        hasUpdateView();
        if(mUpdatableView != null)
          mUpdatableView.setVisibility(View.VISIBLE);
        mUpdateAdapter.setDataList(deviceUpdateList);
      }

      @Override
      public void clearDLFindListData() {
        // Clears the backing list and gives the adapter a new empty list.
        deviceUpdateList.clear();
        mUpdateAdapter.setDataList(new ArrayList<DeviceUpdateEntity>());
      }

      @Override
      public void initConfigSuccess() {
        // Runs after scanPresenter.initConfig, which onHandleMessage calls once the catalog
        // arrives. It empties the old results before scanning again.
        LogPlus.i(" 开始   扫描可以升级的设备");
        scanPresenter.clearDLFindListData();
        scanPresenter.startScan();
      }

      @Override
      public void showLoading(String text) {
        show_loaddialog(text);
      }

      @Override
      public void dismissLoading() {
        dis_miss_loaddialog();
      }

      @Override
      public void showToast(String content) {
        BaseUtils.showShortToast(NewAddDeviceActivity.this, content);
      }
    });

  }

  /**
   * Rebuilds the popup from scratch and dismisses any previous one. It starts with only the ALL
   * entry, which filterTypeView later replaces with the full type list.
   */
  private void initPopWindowView() {
    if (mTypeSelectWindow != null) {
      mTypeSelectWindow.dismiss();
    }
    popview = LayoutInflater.from(this).inflate(R.layout.type_pop_window, null, false);
    RecyclerView mTypeRV = popview.findViewById(R.id.mTypeRecyclerView);
    mTypeAdapter = new TypeDeviceAdapter(this);
    mTypeRV.setLayoutManager(new LinearLayoutManager(this));
    mTypeRV.setAdapter(mTypeAdapter);

    // Passing true makes the popup focusable, so it takes input focus while shown.
    mTypeSelectWindow = new PopupWindow(
            popview,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true);
    // Choosing a type marks it selected, stores its filterType, refilters the product list and
    // closes the popup.
    mTypeAdapter.setItemSelectClickListener(new SingleSelectAdapter.ItemClickListener() {
      @Override
      public void onClick(int position, Object item) {
        if (item instanceof TypeDeviceEntity) {
          mTypeAdapter.setSingleOptionSelected(position);
          TypeDeviceEntity deviceTypeEntity = (TypeDeviceEntity) item;
          filterType = deviceTypeEntity.filterType;
          fifterAddDeviceView();
          if (mTypeSelectWindow.isShowing())
            mTypeSelectWindow.dismiss();
        }
      }
    });

    List<TypeDeviceEntity> list = new ArrayList<>();
    list.add(new TypeDeviceEntity(FilterType.ALL));
    mTypeAdapter.setDataList(list);
    mTypeAdapter.setDefaultSelect(0);
  }

  @Override
  protected void setListener() {
    super.setListener();
    // Tapping a product picks the setup screen. Ethernet products (except platform 12) go to the
    // gateway page. Products on ALI_PLATFORM branch on lock/netType, and every other platform is
    // mapped by its platform code.
    deviceViewAdapter.setAddDeviceListener(new AddDeviceViewAdapter.AddDeviceListener() {
      @Override
      public void AddDevice(ProductListInfo.ArrayBean addDeviceEntity) {
        LogPlus.i(" addDeviceEntity : " + addDeviceEntity.toString());
        // The loading dialog shown here is closed by onPause when the next screen opens, by
        // cancelling the location prompt, or by the unsupported-platform branch below.
        show_loaddialog("");
        // Platform 12 is excluded, so a platform-12 ethernet product skips the gateway page and,
        // in the else branch, reaches DLWifiConfigActivity, unless it is a lock.
        if (NET_ETHERNET.equals(addDeviceEntity.netType) && Integer.parseInt("12") != addDeviceEntity.platform) {
          Intent intent = new Intent(NewAddDeviceActivity.this, NewNetEthernetActivity.class);
          Bundle arguments = new Bundle();
          // Passes the gateway list as it stands when tapped; if getGelWayList has not finished,
          // the list is empty.
          arguments.putParcelableArrayList(NewNetEthernetActivity.PK_LIST, mGelWayListList);
          arguments.putString(NewNetEthernetActivity.NEED_PRODUCTKEY, addDeviceEntity.productKey);
          intent.putExtras(arguments);
          startActivity(intent);
        } else {
          Bundle arguments = new Bundle();
          arguments.putString("productKey", addDeviceEntity.productKey);
          arguments.putString("appProductName", addDeviceEntity.appProductName);
          arguments.putString("hyProductKey", addDeviceEntity.hyProductKey);
          arguments.putString("thingType", addDeviceEntity.thingType);
          arguments.putInt("platform", addDeviceEntity.platform);
          // guid is sent as a JSON string rather than an object.
          arguments.putString("guid", library.common.util.GsonUtils.gsonToString(addDeviceEntity.guid));
          if (ALI_PLATFORM == addDeviceEntity.platform) {
            // The downstream listener is registered only when the stored channel is
            // "livingChannel"; with nothing stored, the default "iotChannel" skips it.
            if (SharedPrefsUtil.getInstance().getValue("share_data_test", "Channel", "iotChannel").equals("livingChannel")){
              initdownstream();
            }

            // BLE lock products go to the Bluetooth search page, with bleDeviceFinded false
            // because no device has been found yet.
            List<String> allBleLockPK = Arrays.asList(X7BLEDataTools.Companion.getInstance().getAllBleLockPK());
            if (allBleLockPK.contains(addDeviceEntity.productKey)) {
              X7BLETools.Companion_2.getInstance().checkBLE();
              Intent intent = new Intent(NewAddDeviceActivity.this, BluetoothFindActivity.class);
              arguments.putBoolean("bleDeviceFinded", false);
              intent.putExtras(arguments);
              startActivity(intent);
            } else if (NET_WIFI.equals(addDeviceEntity.netType)) {
              // 判断是否开启了定位权限
              if (!SystemUtil.isLocServiceEnable(NewAddDeviceActivity.this)) {
                // On confirm, only the location settings open; the product must be tapped again
                // afterwards to continue to the router.
                new SweetAlertDialogUtils(NewAddDeviceActivity.this).choose_dialog_pub("success","提示","wifi功能需要开启定位功能后使用","去设置","取消",new SweetAlertDialogCallback(){
                  @Override
                  public void click_confirm() {
                    //系统自带开启定位
                    Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(locationIntent);
                  }

                  @Override
                  public void click_cancel() {
                    dis_miss_loaddialog();
                  }
                });
              } else {
                goToRouter(addDeviceEntity.productKey);
              }
            } else if (NET_ZIGBEE.equals(addDeviceEntity.netType)) {
              // Zigbee sub-devices go to the bind list with a fixed key in "productKey" and the
              // tapped product's key in "devProductKey".
              Intent intent = new Intent(NewAddDeviceActivity.this, ZigbeeBindListActivity.class);
              intent.putExtra("productKey", "a1GCNif6JgQ");
              intent.putExtra("devProductKey", addDeviceEntity.productKey);
              startActivity(intent);
            } else {
              // Ali products with any other netType go straight to the router page.
              goToRouter(addDeviceEntity.productKey);
            }
          } else {
            // For non-Ali products, Wi-Fi and Bluetooth setup need location services on; if they
            // are off, the dialog is shown and this tap stops here.
            if (NET_WIFI.equals(addDeviceEntity.netType) || NET_BT.equals(addDeviceEntity.netType)) {
              if (!SystemUtil.isLocServiceEnable(NewAddDeviceActivity.this)) {
                new SweetAlertDialogUtils(NewAddDeviceActivity.this).choose_dialog_pub("success","提示","wifi功能需要开启定位功能后使用","去设置","取消",new SweetAlertDialogCallback(){
                  @Override
                  public void click_confirm() {
                    //系统自带开启定位
                    Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(locationIntent);
                  }

                  @Override
                  public void click_cancel() {
                    dis_miss_loaddialog();
                  }
                });
                return;
              }
            }
            // Each branch below either assigns intent or returns, so intent is non-null at
            // putExtra. The order matters: XM, then locks, then platform 12, then DL by bindType,
            // then the rest.
            Intent intent = null;
            if (addDeviceEntity.platform == XM_PLATFORM) {
              LogPlus.i(" iot_package : GuideDeviceWifiConfigActivity");
              intent = new Intent(NewAddDeviceActivity.this, GuideDeviceWifiConfigActivity.class);
            } else if (NewNetEthernetActivity.hasLockDevices(addDeviceEntity.productKey)) {
              LogPlus.i(" iot_package : AddScanActivity");
              intent = new Intent(NewAddDeviceActivity.this, AddScanActivity.class);
            } else if (addDeviceEntity.platform == Integer.parseInt("12")) {
              intent = new Intent(NewAddDeviceActivity.this, DLWifiConfigActivity.class);
            } else if (addDeviceEntity.platform == DL_PLATFORM && (SMART_HYIOT.equals(addDeviceEntity.bindType) || SMART_HYLIVING.equals(addDeviceEntity.bindType))) {
              LogPlus.i(" iot_package : DLWifiConfigActivity");
              intent = new Intent(NewAddDeviceActivity.this, DLWifiConfigActivity.class);
            } else if (addDeviceEntity.platform == DL_PLATFORM && SMART_ELECTRIC.equals(addDeviceEntity.bindType)) {
              LogPlus.i(" iot_package : ScanActivity");
              intent = new Intent(NewAddDeviceActivity.this, ScanActivity.class);
            } else if (addDeviceEntity.platform == QUALERIX_PLATFORM) {
              LogPlus.i(" iot_package : QualerixWifiConfigActivity 先初始化 若琪SDK， 进入配网界面后，进行若琪登录操作");
              intent = new Intent(NewAddDeviceActivity.this, QualerixWifiConfigActivity.class);
            } else if (addDeviceEntity.platform == LECHANGE_PLATFORM) {
              LogPlus.i(" iot_package : AddScanActivity");
              intent = new Intent(NewAddDeviceActivity.this, AddScanActivity.class);
            } else{
              if(addDeviceEntity.platform == Integer.parseInt("10")){
                LogPlus.i(" iot_package : SmartCtrlWifiConfigActivity");
                intent = new Intent(NewAddDeviceActivity.this, SmartCtrlWifiConfigActivity.class);
              }else if(addDeviceEntity.platform == Integer.parseInt("11")){
                LogPlus.i(" iot_package : TuyaWifiConfigActivity");
                intent = new Intent(NewAddDeviceActivity.this, TuyaWifiConfigActivity.class);
              }else{
                // Unsupported platform: the loading dialog must be closed here because no new
                // screen opens to trigger onPause.
                dis_miss_loaddialog();
                BaseUtils.showShortToast(NewAddDeviceActivity.this, "当前客户端暂不支持该设备添加");
                return;
              }

            }
            // Every non-ethernet, non-Ali target gets TextShow=false plus the shared product
            // extras.
            intent.putExtra("TextShow",false);
            intent.putExtras(arguments);
            startActivity(intent);
          }
        }

      }

      @Override
      public void BookRead(ProductListInfo.ArrayBean addDeviceEntity) {
        if (mPresenter != null) {
          show_loaddialog("获取数据中...");
          mPresenter.getBookRead(addDeviceEntity);
        }
      }
    });

    deviceTypeViewAdapter.setItemSelectClickListener(new SingleSelectAdapter.ItemClickListener() {
      @Override
      public void onClick(int position, Object item) {

        if (item instanceof ProductListInfo.ArrayBean) {

          // The tapped category becomes addDeviceTypeEntity, and the product list is refiltered by
          // it.
          deviceTypeViewAdapter.setSingleOptionSelected(position);
          addDeviceTypeEntity = (ProductListInfo.ArrayBean) item;
          LogPlus.i(" addDeviceTypeEntity : " + addDeviceTypeEntity.toString());
          fifterAddDeviceView();

        }
      }
    });

    // The update page takes the reported productKey as "hw" and the deviceName as "sn".
    mUpdateAdapter.setOnUpdateListener(new AddDeviceUpdateAdapter.OnUpdateListener() {
      @Override
      public void OnUpdate(DeviceUpdateEntity deviceUpdateEntity) {
        Intent intent = new Intent(NewAddDeviceActivity.this, DLDeviceUpdateActivity.class);
        Bundle arguments = new Bundle();
        arguments.putString("hw", deviceUpdateEntity.productKey);
        arguments.putString("hyProductKey", deviceUpdateEntity.hyProductKey);
        arguments.putString("sn", deviceUpdateEntity.deviceName);
        arguments.putString("sw", deviceUpdateEntity.sw);
        intent.putExtras(arguments);
        startActivity(intent);
      }
    });

    // A tapped found-device entry takes one of three paths: locks go to the Bluetooth page,
    // devices with platform "5" go straight to binding, and everything else goes to the router
    // page.
    mFindLocalAdapter.setOnFindLocalListener(new FindLocalAdapter.OnFindLocalListener() {
      @Override
      public void OnOnFindLocal(OnFindLocalEntity onFindLocalEntity) {
        List<String> allBleLockPK = Arrays.asList(X7BLEDataTools.Companion.getInstance().getAllBleLockPK());
        if (allBleLockPK.contains(onFindLocalEntity.productKey)) {
          Bundle arguments = new Bundle();
          // Without a catalog entry, the Bluetooth page would lack its product data, so a toast is
          // shown instead.
          ProductListInfo.ArrayBean productInfoByPK = getProductInfoByPK(onFindLocalEntity.productKey);
          if (productInfoByPK != null) {
            arguments.putString("productKey", onFindLocalEntity.productKey);
            arguments.putString("appProductName", productInfoByPK.appProductName);
            // hyProductKey is filled with the device's productKey here, not with the catalog's
            // hyProductKey.
            arguments.putString("hyProductKey", onFindLocalEntity.productKey);
            arguments.putString("thingType", productInfoByPK.thingType);
            // The entry's deviceName is passed as bleMac, and bleDeviceFinded is true because a
            // device is already at hand.
            arguments.putString("bleMac", onFindLocalEntity.deviceName);
            arguments.putInt("platform", productInfoByPK.platform);
            Intent intent = new Intent(NewAddDeviceActivity.this, BluetoothFindActivity.class);
            arguments.putBoolean("bleDeviceFinded", true);
            intent.putExtras(arguments);
            startActivity(intent);
          } else {
            showToast("产品信息获取失败，请退出重试");
          }
        } else if (justBindDevices(onFindLocalEntity)) {
          BindAndUseData data = new BindAndUseData(onFindLocalEntity.productKey, onFindLocalEntity.deviceName);
          UserService.getInstance().goToBindAndUseActivity(data);
        } else {
          // deviceInfo is null for entries built by the UPnP and BLE paths, so their token,
          // devType and linkType extras are left out.
          DeviceInfo deviceInfo = onFindLocalEntity.deviceInfo;
          Bundle arguments = new Bundle();
          arguments.putString("productKey", onFindLocalEntity.productKey);
          arguments.putString("deviceName", onFindLocalEntity.deviceName);
          if (deviceInfo != null) {
            arguments.putString("token", deviceInfo.token);
            arguments.putString("devType", deviceInfo.devType);
            arguments.putString("linkType", deviceInfo.linkType);
          }
          UserService.getInstance().setDeviceProducky(onFindLocalEntity.productKey);
          // Devices from LocalDeviceMgr carry the SDK DeviceInfo, whose token and link type the
          // router page needs; UPnP devices carry none. The result comes back through RouterCode.
          Router.getInstance().toUrlForResult(NewAddDeviceActivity.this, RouterUrl, RouterCode, arguments);
        }
      }
    });

  }

  // 直接进入绑定页面的设备
  private boolean justBindDevices(OnFindLocalEntity onFindLocalEntity) {
    // platform is stored as a string by getDeviceInfo (""+info.platform), so DL_PLATFORM 5 becomes
    // "5" and matches here.
    return "5".equals(onFindLocalEntity.platform);
  }

  /**
   * Records the product key on UserService before opening the router page, whose result returns
   * with RouterCode.
   */
  private void goToRouter(String productKey) {
    Bundle arguments = new Bundle();
    arguments.putString("productKey", productKey);
    UserService.getInstance().setDeviceProducky(productKey);
    Router.getInstance().toUrlForResult(NewAddDeviceActivity.this, RouterUrl, RouterCode, arguments);
  }

  /**
   * Sets up live filtering and the search field's look. The text, icon and plate views are
   * internal SearchView children reached by id name.
   */
  private void initSearchView() {
    searchDevice.setIconifiedByDefault(false);// 设置搜索框不是图标，修改为搜索栏

    // Each text change refilters the list; submit refilters again only for non-empty text and
    // returns true to consume the event.
    searchDevice.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String query) {
//      文字变化时已自动筛选
        if (!TextUtils.isEmpty(query)) {
          fifterAddDeviceView();
        }
        return true;
      }

      @Override
      public boolean onQueryTextChange(String newText) {
        fifterAddDeviceView();
        return false;
      }
    });

    // 设置提示的Hint
    searchDevice.setQueryHint("搜索设备");

    // The framework's internal SearchView child ids are not public constants, so they are looked
    // up by name at runtime.
    int plate = searchDevice.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
    int search_mag_icon = searchDevice.getContext().getResources().getIdentifier("android:id/search_mag_icon", null, null);
    final int search_src_text_id = searchDevice.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
    TextView textView = (TextView) searchDevice.findViewById(search_src_text_id);
    View textLayout = searchDevice.findViewById(plate);
    ImageView magImage = (ImageView) searchDevice.findViewById(search_mag_icon);
    //将搜索框背景设置成自定义背景
    textLayout.setBackgroundResource(R.color.ip_text_secondary_inverted);
    //修改字体的大小
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
    //修改字体的颜色
    textView.setTextColor(Color.parseColor("#333333"));
    //hint 字体颜色
    textView.setHintTextColor(Color.parseColor("#999999"));

    // getRealMetrics includes system bars, so heightPixels is the full physical height.
    DisplayMetrics dm = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getRealMetrics(dm);
    int widthPixels = dm.widthPixels;
    int heightPixels = dm.heightPixels;

    // A 1920-px-tall screen takes the first branch: 30-px text and a 25×45-px icon. A 2160-px or
    // taller screen gets 50-px text and an icon 50 px wide.
    if (heightPixels < 2160) {
      LinearLayout.LayoutParams search_icon = new LinearLayout.LayoutParams(25, 45);
      magImage.setLayoutParams(search_icon);
      LinearLayout.LayoutParams textSize = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      textView.setLayoutParams(textSize);
    } else {
      textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 50);
      LinearLayout.LayoutParams search_icon = new LinearLayout.LayoutParams(50, ViewGroup.LayoutParams.MATCH_PARENT);
      magImage.setLayoutParams(search_icon);
    }
    textView.setGravity(Gravity.CENTER_VERTICAL);

  }

  @Override
  protected <E extends BaseEvent> void onHandleMessage(E event) {
    LogPlus.i("onHandleMessage  " + event.actionTag);
    switch (event.actionTag) {
      case "action_getlistproduct_success":
        LogPlus.i("获取所有项目成功 ");
        if (event.data instanceof ProductListInfo) {
          ProductListInfo productListInfo = (ProductListInfo) event.data;
          // An empty list is only logged; the code still caches it, starts the update scan and
          // rebuilds the views from it.
          if (productListInfo == null || productListInfo.array.size() <= 0) {
            LogPlus.i("获取产品列表失败 size = 0 或者 productListInfo = null ");
          } else {
            LogPlus.i("获取产品列表成功 size: " + productListInfo.array.size());
            // Stored in a file that is not cleared, as JSON under "support_device".
            SharedPrefsUtil.getInstance().putValue("sp_noclear_file", "support_device", library.common.util.GsonUtils.gsonToString(productListInfo.array));
          }
          //加载完产品列表开始查询可以升级的固件
          if (scanPresenter != null) {
            LogPlus.i(" 开始初始化扫描可以升级的设备");
            // initConfig leads to the initConfigSuccess callback, which starts the firmware-update
            // scan.
            scanPresenter.initConfig();
          }
          // The cached copy is what initView reads on the next launch.
          X7BLEDataToolsKt.putRoomData("productList", productListInfo.array);
          listInfo = productListInfo.array;
          // Rebuilding the lists is what closes the loading dialog, through fifterAddDeviceView's
          // onSuccess.
          getProductInfo();
        }
        break;
      case "action_getlistproduct_faild":
        showToast(event);
        // Switches to the base class error view, from which onRetryClick can request the catalog
        // again.
        showErrorView();
        dis_miss_loaddialog();
        break;
      case "action_getbookread_success":
        if (event.data instanceof List) {
          List cpsmsInfo = (List) event.data;
          // A non-empty list opens the manual page; an empty one only shows the manual-code toast.
          if (cpsmsInfo != null && cpsmsInfo.size() >= 1) {
            Intent intent = new Intent(this, CpsmsFindActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(CpsmsFindActivity.CPSMSFIND, new ArrayList<>(cpsmsInfo));
            intent.putExtras(bundle);
            startActivity(intent);
          } else {
            showToast(R.string.manual_code);
          }
        }
        dis_miss_loaddialog();
        break;
      case "action_getbookread_faild":
        showToast(event);
        dis_miss_loaddialog();
        break;
      default:
        showToast(event);
        dis_miss_loaddialog();
        break;
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (findLocalDisposable == null) {
      findLocalDisposable = Observable.interval(0L, 5L, TimeUnit.SECONDS)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                  LogPlus.i("BluetoothUtils  startConnectdisposable ：" + aLong);
                  find_local_device();
                }
              });
    }
    // Moves focus to the filter layout so the search field is not focused when the screen resumes.
    if (reFilterDevice != null) {
      reFilterDevice.setFocusable(true);
      reFilterDevice.setFocusableInTouchMode(true);
      reFilterDevice.requestFocus();
    }
  }




  @Override
  protected void onPause() {
    super.onPause();
    dis_miss_loaddialog();

    if (scanPresenter != null) {
      scanPresenter.stopScan();
      scanPresenter.clearDLFindListData();
      LogPlus.i(" 停止 扫描可以升级的设备");
    }
    if (findLocalDisposable != null) {
      findLocalDisposable.dispose();
      findLocalDisposable = null;
    }

    UPnPGatewayFindUtils.Companion.getInstance().stopDiscover();
    LocalDeviceMgr.getInstance().stopDiscovery();
    X7BLETools.Companion_2.getInstance().scanCancel();
  }

  /**
   * netType values as they appear in the catalog, used by the filter switch and the AddDevice
   * routing.
   */
  private static final String NET_WIFI = "NET_WIFI";
  private static final String NET_BT = "NET_BT";
  private static final String NET_ZIGBEE = "NET_ZIGBEE";
  private static final String NET_ETHERNET = "NET_ETHERNET";
  private static final String NET_CELLULAR = "NET_CELLULAR";
  private static final String NET_OTHER = "NET_OTHER";


  /**
   * Starts a LocalDeviceMgr discovery for every DiscoveryType; the poll calls it every 5 seconds.
   * Devices are listed only if their key is one of the gateway products and their nodeType marks a
   * gateway.
   */
  private void find_local_device() {
    LogPlus.i("开始发现本地设备");
    // 设置想要搜索的设备类型
    EnumSet<DiscoveryType> discoveryTypeSet = EnumSet.allOf(DiscoveryType.class);
    LocalDeviceMgr.getInstance().startDiscovery(NewAddDeviceActivity.this, discoveryTypeSet, null,
            new IDeviceDiscoveryListener() {
              @Override
              public void onDeviceFound(DiscoveryType discoveryType, List<DeviceInfo> deviceInfoList) {
                // Results that arrive before the catalog exists are dropped whole.
                if (listInfo == null) return;
                // 每次启动设备发现，此接口可能被回调多次
                for (int i = 0; i < deviceInfoList.size(); i++) {
                  DeviceInfo deviceInfo = deviceInfoList.get(i);
                  // canShow from getDeviceInfo is overwritten below by the gateway check, for
                  // devices whose key is in mGelWayListList.
                  OnFindLocalEntity deviceInfo1 = getDeviceInfo(deviceInfo.productKey, deviceInfo.deviceName);
                  deviceInfo1.deviceInfo = deviceInfo;
                  // LOCAL_ONLINE_DEVICE entries are marked need_bind and CLOUD_ENROLLEE_DEVICE
                  // entries need_connect; other types leave deviceStatus unset.
                  if (discoveryType == DiscoveryType.LOCAL_ONLINE_DEVICE) {
                    deviceInfo1.deviceStatus = "need_bind";
                  } else if (discoveryType == DiscoveryType.CLOUD_ENROLLEE_DEVICE) {
                    deviceInfo1.deviceStatus = "need_connect";
                  }

                  LogPlus.i(" getGelWayList  : " + mGelWayListList.size() + " deviceInfo.productKey ： " + deviceInfo.productKey);
                  // Devices with either of these two product keys are never listed.
                  if ("a1tSmYRFNzJ".equals(deviceInfo.productKey) || "a1PWM2DJTQM".equals(deviceInfo.productKey)) {
                    continue;
                  } else {
                    // Only keys in the gateway list pass. nodeType "GATEWAY" or "1" makes an entry
                    // showable, and any other value hides it, whatever getDeviceInfo decided.
                    for (PKData pkData : mGelWayListList) {
                      LogPlus.i(" pkData.productKey : " + pkData.productKey + " deviceInfo.productKey : " + deviceInfo.productKey + " pkData.nodeType:" + pkData.nodeType);
                      if (pkData.productKey.equals(deviceInfo.productKey)) {
                        deviceInfo1.hyProductKey = pkData.hyProductKey;
                        if ("GATEWAY".equals(pkData.nodeType) || "1".equals(pkData.nodeType)) {
                          deviceInfo1.canShow = true;
                        } else {
                          deviceInfo1.canShow = false;
                        }
                        LogPlus.i(" deviceListItem 添加进去 : " + deviceInfo1.toString());
                        if (!onFindLocalEntities.contains(deviceInfo1)) {
                          // In this project type, a device whose name occurs as a substring of the
                          // user's stored DeviceList data is taken as already added and is not
                          // listed.
                          if (SecondCommonInfo.getProjectType()) {
                            String mbaseUserId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
                            String smarthomeData = mMyDatabaseManager.getSmarthomeData(mbaseUserId, "DeviceList");
                            if (smarthomeData.contains(deviceInfo.deviceName)) {
                              LogPlus.i(" deviceListItem 有相同 productKey : " + deviceInfo1.toString());
                              // Skips only this device; the rest of the batch is still handled.
                              break;
                            }
                            // The results block is shown even when the entry is then not added
                            // because canShow is false.
                            hasUpdateView();
                            if(mFindView != null)
                              mFindView.setVisibility(View.VISIBLE);
                            if (deviceInfo1.canShow)
                              onFindLocalEntities.add(deviceInfo1);
                            mFindLocalAdapter.setDataList(onFindLocalEntities);
                          } else {
                            hasUpdateView();
                            if(mFindView != null)
                              mFindView.setVisibility(View.VISIBLE);
                            if (deviceInfo1.canShow)
                              onFindLocalEntities.add(deviceInfo1);
                            mFindLocalAdapter.setDataList(onFindLocalEntities);
                          }
                        }
                      }
                    }
                  }

                }
                // Pushes the list to the adapter once more after the whole batch.
                mFindLocalAdapter.setDataList(onFindLocalEntities);
              }
            }
    );
  }

  /**
   * Builds a list entry for a found device from the catalog. The loop has no break, so a later
   * matching entry overwrites name, icon and platform. canShow is only ever set true here, and
   * only when a matching entry has status RELEASE_STATUS.
   */
  private OnFindLocalEntity getDeviceInfo(String productKey, String deviceName) {
    OnFindLocalEntity deviceInfo = new OnFindLocalEntity();
    deviceInfo.deviceName = deviceName;
    deviceInfo.productKey = productKey;
    for (ProductListInfo.ArrayBean info :
            listInfo) {
      // An empty productKey matches nothing, so the entry keeps only its name and key.
      if (!TextUtils.isEmpty(productKey) && productKey.equals(info.productKey)) {
        deviceInfo.hyProductKey = info.hyProductKey;
        deviceInfo.platform = "" + info.platform;
        // Names longer than 8 characters are cut. "SmartGateway" (12 chars) with device "d1"
        // becomes "SmartGat...\n(d1)".
        if (info.getAppProductName().length() > 8)
          deviceInfo.showName = info.getAppProductName().substring(0, 8) + "...\n(" + deviceName + ")";
        else
          deviceInfo.showName = info.getAppProductName() + "\n(" + deviceName + ")";
        if (TextUtils.isEmpty(info.fileRealPath))
          deviceInfo.showIcon = Configuration.GETPKIMAGE() + info.productKey + ".png";
        else
          deviceInfo.showIcon = info.fileRealPath;
        // status must be non-null, because equals is called on it; a non-release entry skips only
        // the canShow step.
        if (!info.status.equals("RELEASE_STATUS"))
          continue;
        deviceInfo.canShow = true;
      }
    }
    return deviceInfo;
  }

  /**
   * Builds the network-type popup from the catalog. It drops products with empty netType and maps
   * each netType to a TypeDeviceEntity, with unknown strings becoming a null filter type. It keeps
   * the first of each type and prepends ALL. The pipeline runs on the io scheduler and delivers on
   * the main thread.
   */
  private void filterTypeView(List<ProductListInfo.ArrayBean> listInfo) {
    if (listInfo == null) {
      return;
    }
    ArrayList<TypeDeviceEntity> recordsBeans = this.recordsBeans;
    if (recordsBeans != null) {
      recordsBeans.clear();
      Observable.fromIterable(listInfo)
              .filter(new Predicate<ProductListInfo.ArrayBean>() {
                @Override
                public boolean test(ProductListInfo.ArrayBean recordsBean) throws Exception {
                  if (TextUtils.isEmpty(recordsBean.netType)) {
                    return false;
                  }
                  return true;
                }
              })
              .map(new Function<ProductListInfo.ArrayBean, TypeDeviceEntity>() {
                @Override
                public TypeDeviceEntity apply(ProductListInfo.ArrayBean recordsBean) throws Exception {
                  TypeDeviceEntity deviceTypeEntity = null;
                  // The string switch needs a non-null netType; the filter above guarantees a
                  // non-empty one.
                  switch (recordsBean.netType) {
                    case NET_WIFI:
                      deviceTypeEntity = new TypeDeviceEntity(FilterType.NET_WIFI);
                      break;
                    case NET_ZIGBEE:
                      deviceTypeEntity = new TypeDeviceEntity(FilterType.NET_ZIGBEE);
                      break;
                    case NET_BT:
                      deviceTypeEntity = new TypeDeviceEntity(FilterType.WIFI_BLUETOOTH);
                      break;
                    case NET_ETHERNET:
                      deviceTypeEntity = new TypeDeviceEntity(FilterType.WIFI_YITAI);
                      break;
                    case NET_CELLULAR:
                      deviceTypeEntity = new TypeDeviceEntity(FilterType.WIFI_GPRS);
                      break;
                    case NET_OTHER:
                      deviceTypeEntity = new TypeDeviceEntity(FilterType.WIFI_OTHER);
                      break;
                    default:
                      deviceTypeEntity = new TypeDeviceEntity((FilterType) null);
                      break;
                  }
                  return deviceTypeEntity;
                }
              })
              .filter(new Predicate<TypeDeviceEntity>() {
                @Override
                public boolean test(TypeDeviceEntity deviceEntity) throws Exception {
                  // Duplicates are judged by TypeDeviceEntity's equals, against recordsBeans,
                  // which was cleared at the start.
                  if (recordsBeans.contains(deviceEntity)) {
                    return false;
                  }
                  recordsBeans.add(deviceEntity);
                  return true;
                }
              })
              .toList()
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new SingleObserver<List<TypeDeviceEntity>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(List<TypeDeviceEntity> entityList) {
                  LogPlus.i("onSubscribe onNext TypeDeviceEntity " + entityList.size());
                  if (mTypeAdapter != null) {
                    // ALL is inserted at index 0 and selected by default, so the popup always
                    // starts unfiltered.
                    entityList.add(0, new TypeDeviceEntity(FilterType.ALL));
                    mTypeAdapter.setDataList(entityList);
                    mTypeAdapter.setDefaultSelect(0);
                  }
                }

                @Override
                public void onError(Throwable e) {
                  e.printStackTrace();
                }
              });
    }
  }

  /**
   * Builds the category list from released catalog entries with a category name, removing equal
   * entries. It prepends a "所有类别" entry, which fifterAddDeviceView treats as "no category filter".
   */
  private void fifterAddDeviceTypeView(List<ProductListInfo.ArrayBean> listInfo) {
    if (listInfo == null) {
      return;
    }
    List<ProductListInfo.ArrayBean> recordsBeans = new ArrayList<>();
    Observable.fromIterable(listInfo)
            .filter(new Predicate<ProductListInfo.ArrayBean>() {
              @Override
              public boolean test(ProductListInfo.ArrayBean recordsBean) throws Exception {
                if (TextUtils.isEmpty(recordsBean.categoryName)) {
                  return false;
                }
                if (!"RELEASE_STATUS".equals(recordsBean.status)) {
                  return false;
                }
                return true;
              }
            })
            .filter(new Predicate<ProductListInfo.ArrayBean>() {
              @Override
              public boolean test(ProductListInfo.ArrayBean recordsBean) throws Exception {
                if (recordsBeans.contains(recordsBean)) {
                  return false;
                }
                recordsBeans.add(recordsBean);
                return true;
              }
            })
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SingleObserver<List<ProductListInfo.ArrayBean>>() {
              @Override
              public void onSubscribe(Disposable d) {

              }

              @Override
              public void onSuccess(List<ProductListInfo.ArrayBean> entityList) {
                if (deviceTypeViewAdapter == null || entityList == null) {
                  return;
                }
                entityList.add(0, new ProductListInfo.ArrayBean("所有类别"));
                deviceTypeViewAdapter.setDataList(entityList);
                deviceTypeViewAdapter.setDefaultSelect(0);

              }

              @Override
              public void onError(Throwable e) {
                e.printStackTrace();
              }
            });

  }

  /**
   * Rebuilds the visible product list. A product is kept only if it passes all four filters: the
   * search text, the selected category, the selected network type and release status. The pipeline
   * runs on the io scheduler and delivers on the main thread.
   */
  private void fifterAddDeviceView() {
    if (listInfo == null) {
      return;
    }
    Observable.fromIterable(listInfo)
            .filter(new Predicate<ProductListInfo.ArrayBean>() {
              @Override
              public boolean test(ProductListInfo.ArrayBean recordsBean) throws Exception {
                if (searchDevice == null) {
                  return true;
                }
                // Matching is case-insensitive and by substring: the query "lamp" keeps "Desk
                // LAMP".
                String key = searchDevice.getQuery().toString();
                if (TextUtils.isEmpty(key)) {
                  return true;
                }
                if (TextUtils.isEmpty(recordsBean.getAppProductName())) {
                  return false;
                }
                return recordsBean.getAppProductName().toUpperCase().contains(key.toUpperCase());
              }
            })
            .filter(new Predicate<ProductListInfo.ArrayBean>() {
              @Override
              public boolean test(ProductListInfo.ArrayBean recordsBean) throws Exception {
                if (addDeviceTypeEntity == null) {
                  return true;
                }
                if (addDeviceTypeEntity.categoryName == null) {
                  return true;
                }
                if ("所有类别".equals(addDeviceTypeEntity.categoryName)) {
                  return true;
                }
                if (TextUtils.isEmpty(recordsBean.categoryName)) {
                  return false;
                }
                // Category matching is by substring: the selected category "Light" also keeps
                // products whose category is "Lighting".
                return recordsBean.categoryName.contains(addDeviceTypeEntity.categoryName);
              }
            })
            .filter(new Predicate<ProductListInfo.ArrayBean>() {
              @Override
              public boolean test(ProductListInfo.ArrayBean arrayBean) throws Exception {
                if (FilterType.ALL == filterType) {
                  return true;
                }
                if (TextUtils.isEmpty(arrayBean.netType)) {
                  return false;
                }
                // Type matching is by substring of netType, against the type string of the
                // selected FilterType.
                return arrayBean.netType.contains(filterType.getType());

              }
            })
            .filter(new Predicate<ProductListInfo.ArrayBean>() {
              @Override
              public boolean test(ProductListInfo.ArrayBean arrayBean) throws Exception {
                if ("RELEASE_STATUS".equals(arrayBean.status))
                  return true;
                return false;
              }
            })
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SingleObserver<List<ProductListInfo.ArrayBean>>() {
              @Override
              public void onSubscribe(Disposable d) {

              }

              @Override
              public void onSuccess(List<ProductListInfo.ArrayBean> entityList) {
                if (deviceViewAdapter != null && entityList != null) {
                  deviceViewAdapter.setDataList(entityList);
                }
                // Closes the loading dialog opened by onRetryClick or by the catalog load.
                dis_miss_loaddialog();
              }

              @Override
              public void onError(Throwable e) {
                e.printStackTrace();
                dis_miss_loaddialog();
              }
            });
  }

  /**
   * Collects catalog products whose netType equals the type string of FilterType.WIFI_YITAI and
   * that have a productKey, as PKData. The result replaces mGelWayListList on the main thread.
   */
  private void getGelWayList(List<ProductListInfo.ArrayBean> list) {
    if (list == null) {
      return;
    }
    Observable.fromIterable(list)
            .filter(new Predicate<ProductListInfo.ArrayBean>() {
              @Override
              public boolean test(ProductListInfo.ArrayBean recordsBean) throws Exception {
                if (FilterType.WIFI_YITAI.getType().equals(recordsBean.netType))
                  if (!TextUtils.isEmpty(recordsBean.productKey)) {
                    return true;
                  }
                return false;
              }
            })
            .map(new Function<ProductListInfo.ArrayBean, PKData>() {
              @Override
              public PKData apply(ProductListInfo.ArrayBean recordsBean) throws Exception {
                LogPlus.i("WIFI_YITAI recordsBean.productKey ：" + recordsBean.toString());
                return new PKData(recordsBean.productKey, recordsBean.hyProductKey, recordsBean.nodeType, recordsBean.platform + "", recordsBean.fileRealPath);
              }
            })
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SingleObserver<List<PKData>>() {
              @Override
              public void onSubscribe(Disposable d) {

              }

              @Override
              public void onSuccess(List<PKData> pkDataList) {
                // Replaces the field with a new list rather than filling the old one in place.
                mGelWayListList = new ArrayList(pkDataList);
              }

              @Override
              public void onError(Throwable e) {

              }
            });

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == RouterCode) {
      if (data == null || data.getStringExtra("productKey") == null) {
        return;
      }
      LogPlus.i("onActivityResult  add_deviceName:" + data.getStringExtra("deviceName") + "token:" + data.getStringExtra("token") + "addDeviceForm:" + data.getStringExtra("addDeviceFrom"));
      final String add_productKey = data.getStringExtra("productKey");
      final String add_deviceName = data.getStringExtra("deviceName");
      if (NewNetEthernetActivity.hasJXDevices(add_productKey)) {
        ProductListInfo.ArrayBean deviceNameFromPk = NewBindAndUseActivity.getDeviceNameFromPk(add_productKey);
        // When the catalog lookup fails, hyProductKey is passed as an empty string.
        String hyProductKey = "";
        if (deviceNameFromPk != null) {
          hyProductKey = deviceNameFromPk.hyProductKey;
        }
        goToJXBind(add_productKey, hyProductKey, add_deviceName);
      } else {
        UserService.getInstance().goToBindAndUseActivity(new BindAndUseData(add_productKey, add_deviceName));
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    X7OperateUtils.Companion.getInstance().rmBroadCastListener(this);
    UPnPGatewayFindUtils.Companion.getInstance().destroyDiscover(UPnPListener);
    if (downstreamListener != null) {
      MobileChannel.getInstance().unRegisterDownstreamListener(downstreamListener);
    }
    LogPlus.i(" mTypeAdapter.onDestroy() : ");
  }

  /**
   * Opens JX Wi-Fi setup with the product and device names, then finishes this screen so Back does
   * not return to it.
   */
  private void goToJXBind(String add_productKey, String hyProductKey, String add_deviceName) {
    Intent intent = new Intent(this.getApplicationContext(), JxWifiConfigActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("productKey", add_productKey);
    bundle.putString("hyProductKey", hyProductKey);
    bundle.putString("deviceName", add_deviceName);
    intent.putExtras(bundle);
    startActivity(intent);
    finish();
  }

  @OnClick({R.id.add_filter, R.id.ilop_main_back_btn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ilop_main_back_btn:
        finish();
        break;
      case R.id.add_filter:
        if (mTypeSelectWindow != null) {
          if (mTypeSelectWindow.isShowing()) {
            mTypeSelectWindow.dismiss();
          } else {
            if (mTypeAdapter != null) {
              LogPlus.i(" mTypeAdapter.getItemCount() : " + mTypeAdapter.getItemCount());
            }
            if (popview != null) {
              popview.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);//这里必须要执行这句代码来主动测量一次宽高
              int popupWidth = popview.getMeasuredWidth();//最终得到宽
              // A 300-px-wide popup under a 100-px-wide button gets xoff = -300 + 100 = -200, so
              // the two right edges meet.
              int xoffInPixels = -popupWidth + addFilter.getWidth();//所选择View的宽度-PopupWindow的宽度，使弹窗与View右侧对齐
              mTypeSelectWindow.showAsDropDown(addFilter, xoffInPixels, 0);
            }
          }
        }
        break;
    }
  }

  /**
   * Both helpers go through LoadingAlert's "Safety" methods, which many paths here call, sometimes
   * more than once.
   */
  public void show_loaddialog(String message){
    LoadingAlert.getInstance().showDialogSafety(this,message);
  }

  public void dis_miss_loaddialog(){
    LoadingAlert.getInstance().closeDialogSafety(this);
  }

  /**
   * Null until initdownstream registers it; onDestroy unregisters it only when set.
   */
  private IMobileDownstreamListener downstreamListener;

  /**
   * Registers at most one downstream listener. It watches "/thing/topo/add/status" messages and
   * opens the bind page when a sub-device reports a new gateway.
   */
  private void initdownstream() {
    if (downstreamListener != null) {
      return;
    }
    LogPlus.i("init downstream");
    downstreamListener = new IMobileDownstreamListener() {
      @Override
      public boolean shouldHandle(String s) {
        // Accepts every topic; onCommand then ignores all but the topology-add status topic.
        return true;
      }

      @Override
      public void onCommand(String s, String s1) {
          if ("/thing/topo/add/status".equals(s)) {
            // Reads status and the sub-device and gateway names from the JSON payload.
            int addStatus = new DateJsonParse().getIntDate(s1, "status");
            String subProductKey = new DateJsonParse().getStringDate(s1, "subProductKey");
            String subDeviceName = new DateJsonParse().getStringDate(s1, "subDeviceName");
            String newGwDeviceName = new DateJsonParse().getStringDate(s1, "newGwDeviceName");
            // For example, status 3 is never bound, and neither is a report where subDeviceName
            // equals newGwDeviceName or the sub product key is empty.
            if (addStatus != 3 && !subDeviceName.equals(newGwDeviceName) && !TextUtils.isEmpty(subProductKey)) {//子设备上报了新的网关信息，走绑定逻辑
              UserService.getInstance().goToBindAndUseActivity(new BindAndUseData(subProductKey, subDeviceName, String.valueOf(addStatus), "", NewBindAndUseActivity.ReportGateWayInfo));
            }
          }
      }
    };

    // The listener is registered once, on the first Ali product tap while the living channel is
    // active, and removed in onDestroy.
    MobileChannel.getInstance().registerDownstreamListener(true, downstreamListener);
  }

  @Override
  public void hasUpdateView() {
    if(mScanlocalDevices != null)
      mScanlocalDevices.setVisibility(View.GONE);
    if(mUpdateRelative != null)
      mUpdateRelative.setVisibility(View.VISIBLE);
  }

  @Override
  public void noUpdateView() {
    if(mScanlocalDevices != null)
      mScanlocalDevices.setVisibility(View.VISIBLE);
    if(mUpdateRelative != null)
      mUpdateRelative.setVisibility(View.GONE);
  }

  @Override
  public void broadCastResult(byte[] bytes, String name, String mac) {
    LogUtils.i("X7 new device come");

    // Characters 24 to 32 of the hex form of the broadcast (after the first 4 are dropped, then 20
    // to 28) are flipped by BigToLittle and read in base 16 as a long, then narrowed to int. A
    // broadcast whose hex form is shorter than 32 characters is ignored.
    if (X7BLEDataToolsKt.toHexString(bytes).length() < 32) {
      return;
    }
    int parseInt = (int) Long.parseLong(X7BLEDataToolsKt.toHexString(X7BLEDataToolsKt.BigToLittle(X7BLEDataToolsKt.hexToByteArray(X7BLEDataToolsKt.toHexString(bytes).substring(4).substring(20, 28)))), 16);
    // Keeps bits 3 to 5 of the value: 0x10 gives (16 >> 3) & 7 = 2 and passes, while 0x18 gives 3
    // and is ignored.
    if (((parseInt >> 3) & 7) == 2) {
      // The MAC is mapped to a product key through the BLE name map, and the catalog entry for
      // that key supplies the name and icon.
      ProductListInfo.ArrayBean null_productInfoByPK = getProductInfoByPK(X7BLEDataTools.Companion.getInstance().getPKBleNameMap().get(mac));
      if (null_productInfoByPK != null) {
        OnFindLocalEntity deviceInfo1 = new OnFindLocalEntity();
        deviceInfo1.deviceName = name;
        deviceInfo1.productKey = null_productInfoByPK.productKey;
        deviceInfo1.showIcon = null_productInfoByPK.fileRealPath;
        deviceInfo1.showName = null_productInfoByPK.appProductName + "\n(" + name + ")";
        // Only a new entry triggers the view update; repeated advertisements from the same device
        // are dropped by contains.
        if (!onFindLocalEntities.contains(deviceInfo1)) {
          onFindLocalEntities.add(deviceInfo1);
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              hasUpdateView();
              mFindView.setVisibility(View.VISIBLE);
              mFindLocalAdapter.setDataList(onFindLocalEntities);
            }
          });
        }
      }
    }
  }
}

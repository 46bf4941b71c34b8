/*
 * Shows the device list of the user's current home and handles home switching, room chips,
 * filters, search, device control and crash-log upload. Loading starts in onResume: refresh_data
 * fetches the home list, and its GET_HOME_LIST_SUCCESS message then loads the device page and the
 * group chips. Device pages build up accoundBean, which setFifterData filters locally into
 * htmlAdapterTwo. A home switch runs checkout_home, then deal_changehome (logout), then relogin,
 * which stores the new credentials under "share_data" and sends CHANGE_HOME_SUCCESS to reload
 * everything. Row controls send property changes through setMyDeviceProperties, and cloud property
 * pushes arriving in sendSubscribeData patch the matching rows in place.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.norvidor.datapassthroughv2.data.ScanDevice;
import com.brarovel.multichannepackaging.LogPlusMult;
import com.google.android.material.appbar.AppBarLayout;
import com.lorlara.module_device.bean.ListCategoryInfo;
import com.lorlara.module_device.dialog.DeviceFilterDialog;
import com.lorlara.module_device.ui.PopupWindowView;
import com.lorlara.module_device.ui.adapter.ListGridChangeAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.sytenia.smarthome.zl_bg_project.interfaces.OnConnectListener;
import com.sytenia.smarthome.zl_bg_project.interfaces.OnEventSubscribeListener;
import com.sytenia.smarthome.zl_bg_project.manager.RefreshType;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.tuyapage.TuyaUnits;
import com.belderix.sytenia.aep.living.utils.AliInfoManager;
import com.belderix.sytenia.aep.living.utils.DateJsonParse;
import com.belderix.sytenia.aep.living.utils.DialogUtils;
import com.belderix.sytenia.aep.living.utils.ManageLocal;
import com.belderix.sytenia.aep.living.utils.ManagerLocalAdress;
import com.belderix.sytenia.aep.living.utils.MyDatabaseManager;
import com.belderix.sytenia.aep.living.utils.QueryAndUpdataLocal;
import com.belderix.sytenia.aep.living.view.ConstraintHeightListView;
import com.belderix.sytenia.aep.living.view.HomeGroupListAdapter;
import com.belderix.sytenia.aep.living.view.HomeListAdapter;
import com.belderix.sytenia.aep.living.view.NeedUpdateDeviceListAdapter;
import com.belderix.sytenia.aep.living.view.NewHtmlAdapter;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.HomeInfoBean;
import com.belderix.sytenia.aep.utils.PublicUseData;
import com.my.mymvvm.common.bean.FilterStatus;
import com.my.mymvvm.common.bean.oldsmarthome.NewGroupListBean;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.io.File;
import java.io.FileFilter;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import library.common.other.SharedPrefsUtil;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.brarovel.multichannepackaging.AppMessage;
import com.lorlara.module_device.Constants;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.views.activitys.NewAddDeviceActivity;
import com.sytenia.smarthome.zl_bg_project.views.activitys.SearchTreeForGrantActivity;
import com.galtator.debugfirappupdate.firDebugAPPUpdate.apkupdate.DownloadApk;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import library.base.baseRecycleAdapter.SingleSelectAdapter;
import org.greenrobot.eventbus.EventBus;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import com.sytenia.smarthome.zl_bg_project.bean.body.DevicePropertiesBody;
import com.sytenia.smarthome.zl_bg_project.interfaces.ClickOk;
import com.sytenia.smarthome.zl_bg_project.utils.ReflectHelper;
import com.belderix.sytenia.aep.living.view.MyOnItemClickListener;
import com.belderix.sytenia.aep.living.view.MyOnLongClickListener;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.core.content.ContextCompat;
import com.belderix.sytenia.aep.living.page.scan.ScanActivity;
import com.belderix.sytenia.aep.living.utils.PluginManager;
import android.util.Log;
import android.widget.AdapterView;
import androidx.constraintlayout.widget.ConstraintSet;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorlara.module_device.bean.ListDataKt;
import com.sytenia.smarthome.zl_bg_project.adapters.RightPopAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.data.TestData;
import com.sytenia.smarthome.zl_bg_project.views.activitys.ZigbeeBindListActivity;
import com.belderix.sytenia.aep.living.utils.UserDeviceServer;
import com.belderix.sytenia.aep.living.utils.UserDeviceServerCallBack;
import com.belderix.sytenia.aep.living.utils.logtofile.FileUtils;
import com.belderix.sytenia.aep.utils.EventSetTab;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.schedulers.Schedulers;
import library.common.log.FLogger;
import library.common.log.ZipFileUtil;
import library.common.log.utils.TimeUtil;
import library.common.util.RxFileTool;
import com.aliyun.iot.aep.sdk.login.ILogoutCallback;
import com.sytenia.smarthome.zl_bg_project.bean.body.ChangeHomeBody;
import com.sytenia.smarthome.zl_bg_project.bean.data.FifterData;
import com.sytenia.smarthome.zl_bg_project.bean.info.ChangeHomeInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.ExternalTokenInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.SearchZoneListInfo;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.sytenia.smarthome.zl_bg_project.utils.OpenAccountUtils;
import com.sytenia.smarthome.zl_bg_project.utils.QualerixMobileUtils;
import com.belderix.sytenia.aep.living.page.device.SceneWebActivity;
import com.belderix.sytenia.aep.living.page.login3rd.IQualerixLoginInterface;
import com.belderix.sytenia.aep.living.utils.ManageLocalCallBack;
import com.belderix.sytenia.aep.living.utils.PlatformTokenCallBack;
import com.belderix.sytenia.aep.utils.EventSubscribeData;
import library.common.util.GsonUtils;
import library.common.view.loadingDialog.LoadingAlert;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.exception.RxException;
import library.net.retrofit.exception.RxExceptionHandler;
import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.sytenia.smarthome.zl_bg_project.bean.GetOtherBeanStatus;
import com.sytenia.smarthome.zl_bg_project.bean.body.GetDevicesBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.GetZoneDevicesBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.HomeBeanBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.ListCategoryBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.DoubleBean;
import com.sytenia.smarthome.zl_bg_project.bean.info.GetDevicePropertiesInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.GetDevicesInfo;
import com.sytenia.smarthome.zl_bg_project.interfaces.SysDevice;
import com.sytenia.smarthome.zl_bg_project.utils.HtmlSynBackUtils;
import com.belderix.sytenia.aep.utils.EventChangeHome;
import com.belderix.sytenia.aep.utils.EventMessage;
import com.my.mymvvm.common.utils.InputMethodUtils;
import io.reactivex.rxjava3.functions.BiFunction;
import java.util.Iterator;
import library.common.util.RetryWithTime;
import library.common.util.ToastUtils;
import org.json.JSONObject;
import androidx.core.app.ActivityCompat;
import com.norvidor.datapassthroughv2.BLNetworkParser;
import com.norvidor.datapassthroughv2.SmartCtrlUtils;
import com.norvidor.datapassthroughv2.common.CommonUnit;
import com.sytenia.smarthome.zl_bg_project.views.activitys.JxSDKActivity;
import com.belderix.sytenia.aep.living.DemoApplication;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.utils.OwnedGatwayBean;
import com.qualerix.mobile.sdk.QualerixMobileSDK;
import com.smart.lock.EllaMainActivity;
import com.smart.lock.db.dao.DeviceInfoDao;
import com.smart.lock.db.dao.DeviceUserDao;
import com.smart.lock.entity.UploadBody;
import com.smart.lock.ui.LockDetectingActivity;
import com.smart.lock.utils.DB_Utils;
import com.tuya.smart.android.panel.api.ITuyaPanelLoadCallback;
import library.net.retrofit.IBaseApi;
import library.net.retrofit.download.IRxProgressListener;
import library.net.retrofit.entity.FileEntity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import com.aliyun.iot.aep.component.router.Router;
import com.belderix.sytenia.aep.living.lechange.view.LechangeShowActivity;
import com.belderix.sytenia.aep.living.page.account.DeviceDetailsActivity;
import com.belderix.sytenia.aep.living.page.device.LockActivity;
import com.belderix.sytenia.aep.living.page.device.QualerixWebControlActivity;
import com.belderix.sytenia.aep.living.page.device.WebControl;
import com.belderix.sytenia.aep.living.sdk.AlibabaPushManager;
import com.belderix.sytenia.aep.living.service.UserService;
import com.belderix.sytenia.aep.living.utils.AliInfoManagerCallBack;
import com.belderix.sytenia.aep.living.xmunit.XMShowActivity;
import com.belderix.sytenia.aep.utils.EventRefreshScene;
import com.ruffian.library.RTextView;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.norvidor.datapassthroughv2.SmartCtrlScanEvent;
import com.sytenia.smarthome.zl_bg_project.bean.body.DeviceUnBindBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.DevicePropertiesInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.DeviceUnBindInfo;
import com.belderix.sytenia.aep.living.page.device.VersionInfoActivity;
import com.belderix.sytenia.aep.living.utils.EventUpdatePluginBean;
import com.belderix.sytenia.aep.utils.EventNotification;
import com.smart.lock.db.bean.DeviceInfo;
import com.smart.lock.db.helper.DtDatabaseHelper;
import com.smart.lock.entity.DeleteDeviceInfo;
import com.smart.lock.entity.ToVersionInfo;
import library.common.util.TextUtil;
import library.net.retrofit.util.DateJsonParseStatic;
import org.json.JSONException;

/**
 * Receives connection and cloud-subscription callbacks from UserService only between onStart and
 * onStop, and EventBus events from onCreateView until onDestroy. Most work funnels through the
 * shared filter fields and accoundBean, so any path that changes a filter must call setFifterData
 * afterwards.
 */
public class HomeTabFragment extends Fragment implements  OnConnectListener, OnEventSubscribeListener {
  public static String TAG = "HomeTabFragment";
  // -------------------实时刷新布局

  //大弹窗
  private PopupWindow mRightWindow;
  /**
   * Content view of mRightWindow. It is kept so the add button can measure it before showing the
   * window, which lets the window line up with the button's right edge.
   */
  private View popview;
  private LinearLayout device_search_view;
  private LinearLayout device_main_view;
  private EditText searchView;
  private ImageView mSearchImage;
  private LinearLayout device_clear_search_history;
  private LinearLayout device_search_actionbar_back;
  private ImageView device_list_sort;
  private RecyclerView mRecyclerViewSearch;
  /**
   * Shows one placeholder row (an empty-state or add-device item) through htmlAdapterOne.
   * setLinNone, setLinNoneAdd and setLinVisable keep it and mRecyclerViewTwo mutually exclusive.
   */
  private RecyclerView mRecyclerViewOne;
  /**
   * Holds the real filtered device list. Its adapter is replaced each time changeLayout switches
   * between grid and list.
   */
  private RecyclerView mRecyclerViewTwo;
  private TagFlowLayout device_search_list;
  /**
   * Filter dialog whose callback, wired in setOnDeviceFilterListener, writes mSpinnerBean,
   * onlineType, ownType and virtualType together.
   */
  private DeviceFilterDialog deviceFilterDialog;
  private HomeGroupListAdapter mHomeGroupListAdapter;
  private NewHtmlAdapter htmlAdapterSearch;
  private NewHtmlAdapter htmlAdapterOne;
  /**
   * Recreated by every changeLayout call. Listeners and filter data therefore have to be reapplied
   * after each switch, and code holding an older reference would be working on a detached adapter.
   */
  private NewHtmlAdapter htmlAdapterTwo;
  /**
   * "1" when the current home's parent field is "1" (a shared home), otherwise "0". It is mirrored
   * to the nowHomeStatus preference whenever GET_HOME_LIST_SUCCESS matches the stored home id.
   */
  private String nowHomeStatus = "0";
  private RecyclerView grouplistView;
  private LinearLayout group_set;
  private ImageView group_set_icon;
  private ImageView clearSearchAll;
  /**
   * Public request codes. The case 99 in onRequestPermissionsResult matches
   * JXDeviceCarmerRequestCode's value and only writes a log line.
   */
  public static final int JXDeviceRequestCode = 98;
  public static final int JXDeviceCarmerRequestCode = 99;
  private AppBarLayout appbar;
  // -----------------房间切换布局
  private RelativeLayout home_name_rl;
  private ImageView home_change_list;
  private ImageView home_icon_updown;
  private ImageView mIlopMainAddBtn;
  private ImageView home_search;
  private ImageView grid_line_change;
  private ImageView home_filter;
  private ImageView messageFlag;
  private TextView news_red_point;
  private TextView show_connect;
  //房间列表
  private PopupWindow mhomeSelectWindow;
  private ConstraintHeightListView homelist_view;
  private DialogUtils mDialogUtils;
  private PopupWindowView listGridChangeWindow;
  private ListGridChangeAdapter listGridChangeAdapter;
  /**
   * Top pager backed by MyFragmentPageAdapter. Because it reports a single page, only the weather
   * fragment is ever built.
   */
  private ViewPager viewpager;
  private MyFragmentPageAdapter mPageAdapter;
  /**
   * Public helper created in onCreateView. The crash-log directory itself is read through the
   * static getCrashlogaddress.
   */
  public ManagerLocalAdress mManagerLocalAdress;
  private MyDatabaseManager mMyDatabaseManager;

  /**
   * Scene pager. EventMessage "scenevisible" and "scenegone" toggle its visibility and scroll
   * flags.
   */
  private ViewPager scene_viewpager;
  private SceneFragmentPageAdapter mScenePageAdapter;
  // -------------滑动头部
  private MySmartRefreshLayout refreshLayout;
  /**
   * Id of the selected room chip. null stands for the first "全屋" chip, meaning all rooms. It is
   * reset to null after a home switch, because group ids belong to the previous home.
   */
  private String mGroupId = null;
  /**
   * Online filter chosen in the dialog. setFifterData uses it only while both online and offline
   * toggles are selected; otherwise the toggles decide.
   */
  private FilterStatus.LivingStatus onlineType = FilterStatus.LivingStatus.All;

  /**
   * Ownership and virtual-device filters from the dialog. All means no restriction, and they are
   * only ever applied locally in setFifterData.
   */
  private FilterStatus.DeviceBeloneStatus ownType = FilterStatus.DeviceBeloneStatus.All;  //分享或是创建
  private FilterStatus.DeviceVirtualStatus virtualType = FilterStatus.DeviceVirtualStatus.All;

  /**
   * Sent as the "style" extra to SceneWebActivity and WebControl pages.
   */
  private String style = "";

  /**
   * Per-platform lists that initOtherProfromStatus rebuilds from the whole device list on every
   * load, and that getOtherStatus then reads to start the matching SDK work.
   */
  private ArrayList<String> qualerix_snlist = new ArrayList<>();
  private ArrayList<String> jxDevice_snlist = new ArrayList<>();
  private ArrayList<String> TuyaDevice_snlist = new ArrayList<>();
  /**
   * ScanDevice records for platform "10" devices. choose_deviceTypeTogo looks them up by mac, and
   * the SmartCtrlScanEvent handler updates their keys.
   */
  private ArrayList<ScanDevice> smartCtrlDevices = new ArrayList<>();

  /**
   * Online and offline toggle buttons, both selected at start. Their selected states feed
   * NewHtmlAdapter.getFifterStatus locally and the status sent to the server in listByAccount.
   */
  private TextView mRadioButtonLive;
  private TextView mRadioButtonUnLive;
  /**
   * Message codes for handler. CHANGE_HOME_FAILD expects a String in msg.obj, because the handler
   * casts it.
   */
  private static final int CHANGE_HOME_SUCCESS = 700;
  private static final int CHANGE_HOME_FAILD = 701;
  private static final int HAS_NEED_UPDATE_DEVICE = 702;

  private static final int GET_HOME_LIST_SUCCESS = 600;
  private static final int GET_GROUP_SUCCESS = 711;
  /**
   * Copy-on-write lists: iterators see a snapshot, so the loop in check_device_version is not
   * disturbed when version callbacks add to need_update_Devicelist. need_check_verDevicelist holds
   * owned, OTA-capable platform "1" devices.
   */
  private CopyOnWriteArrayList<UserDevicesBean> need_check_verDevicelist = new CopyOnWriteArrayList<>();
  private CopyOnWriteArrayList<UserDevicesBean> need_update_Devicelist = new CopyOnWriteArrayList<>();
  private AlertDialog show_update_dialog;
  /**
   * Room chips for the current home. get_group_data replaces it, and showGroup_list_success
   * inserts the "全屋" entry at index 0.
   */
  private List<NewGroupListBean.DataBean> dataBeanList = new ArrayList<>();
  private TextView nowHomeShow;
  /**
   * Homes from get_home_list, followed by an appended entry with id "-1000000". Picking that entry
   * opens the "Home" web page instead of switching home. homeListAdapter and init_pop_window both
   * index into this same list.
   */
  private CopyOnWriteArrayList<HomeInfoBean> homeInfoBeans = new CopyOnWriteArrayList<>();
  private HomeListAdapter homeListAdapter;
  private QueryAndUpdataLocal mQueryAndUpdataLocal;
  private ManageLocal mManageLocal;
  private PublicUseData mPublicUseData;
  private NeedUpdateDeviceListAdapter mNeedUpdateDeviceListAdapter;

  private DateJsonParse mDateJsonParse;
  private static final String Native="1";
  private static final String Bone="2";
  private static final String Web="3";
  private TextView home_text_icon;
  private TextView mSpinnerTextView;
  private PopupWindow mSpinnerWindow;
  private SpinnerAdapter spinnerAdapter;
  private static final String AllSpinner="全部品类";
  /**
   * Chosen category, where null means every category. categoryName drives local filtering and the
   * empty-state check; categoryKey is sent to the server.
   */
  private ListCategoryInfo.ArrayBean mSpinnerBean = null;
  /**
   * Device list from the latest load. A Refresh replaces it and a LoadMore appends to it, and
   * setFifterData hands it to htmlAdapterTwo for filtering.
   */
  private List<UserDevicesBean> accoundBean = new ArrayList<>();
  /**
   * Starts as LoadMore. refresh_data sets Refresh before loading, and onLoadMore sets LoadMore;
   * setFifterData forwards it to the adapter.
   */
  private RefreshType refreshType = RefreshType.LoadMore;
  /**
   * True when any dialog filter differs from its default. It picks the green filter icon.
   */
  private Boolean hasFilterTag = false;

  /**
   * Used by check_device_version to query each device's firmware version.
   */
  public AliInfoManager mAliInfoManager;

  /**
   * Handler whose callback runs the UI follow-ups for network and SDK results; background code
   * reaches it through BaseUtils.sendMessage. The WeakReference is unwrapped with get() at once,
   * so the field holds the handler itself. The no-looper Handler constructor binds it to the
   * looper of the thread that creates the fragment.
   */
  private Handler handler = new WeakReference<>(new Handler(new Handler.Callback() {
    @Override
    public boolean handleMessage(Message msg) {
      switch (msg.what) {
        case GET_HOME_LIST_SUCCESS:
          // Marks whether the stored home is shared by scanning for its id. The stored id defaults
          // to "", so equals never sees a null receiver.
          if (homeInfoBeans != null) {
            String homeId = SharedPrefsUtil.getInstance().getValue("share_data", "homeid", "");
            for (int i = 0; i < homeInfoBeans.size(); i++) {
              HomeInfoBean homeInfoBean = homeInfoBeans.get(i);
              LogPlusMult.i(" homeInfoBeans : " + homeInfoBean.toString());
              if (homeInfoBean != null) {
                String id = homeInfoBean.getHomeId();
                if (homeId.equals(id)) {
                  if ("1".equals(homeInfoBean.getParent())) {
                    //分享的家
                    nowHomeStatus = "1";
                  } else {
                    //创建的家
                    nowHomeStatus = "0";
                  }
                  SharedPrefsUtil.getInstance().putValue("share_data", "nowHomeStatus", nowHomeStatus);
                }
              }
            }
            // No home chosen yet, so the first entry is adopted. For example, list [A(id "12",
            // parent "1"), sentinel] with an empty stored id sets nowHomeStatus "1" and switches
            // to "12". If the server returned no homes, the only entry is the "-1000000" sentinel
            // and the title just reads "默认的家".
            if (TextUtils.isEmpty(homeId)) {
              if (homeInfoBeans.size() > 0) {
                HomeInfoBean homeInfoBean = homeInfoBeans.get(0);
                if (homeInfoBean != null && homeInfoBean.getHomeId() != null) {
                  if (!"-1000000".equals(homeInfoBean.getHomeId())) {
                    String tempHomeId = homeInfoBean.getHomeId();
                    if ("1".equals(homeInfoBean.getParent())) {
                      //分享的家
                      nowHomeStatus = "1";
                    } else {
                      //创建的家
                      nowHomeStatus = "0";
                    }
                    SharedPrefsUtil.getInstance().putValue("share_data", "nowHomeStatus", nowHomeStatus);
                    checkout_home(tempHomeId);
                    nowHomeShow.setText(homeInfoBean.getName());
                  } else {
                    nowHomeShow.setText("默认的家");
                  }
                }
              } else {
                nowHomeShow.setText("默认的家");
              }
            }
            // Feeds the home popup. init_pop_window returns early while this adapter is null.
            if (homeListAdapter != null) {
              homeListAdapter.setHomeList(homeInfoBeans);
            }
            // Loads devices using the current refreshType, which is Refresh when the chain started
            // from refresh_data. The token reset, visible-group query and group chip load then
            // follow.
            getCicleMessageList(refreshType);
            mQueryAndUpdataLocal.resetManageLocalToken();
            /*加载可见组列表*/
            mQueryAndUpdataLocal.getgrouplist();
            /*加载设备*/
            get_group_data();
          }
          break;
        // Clears the room selection first, because group ids from the old home would match
        // nothing. refresh_data then restarts the whole home, device and group load.
        case CHANGE_HOME_SUCCESS:
          mGroupId = null;
          refresh_data();
            TuyaUnits.getInstance().syncTuyaHome();
          notifyRedPointMsg();
          break;
        // msg.obj must be a String; checkout_home's error path and relogin's failure path both
        // send one.
        case CHANGE_HOME_FAILD:
          LogPlus.i("dis_miss_loaddialog  切换家庭失败："+(String) msg.obj);
          dis_miss_loaddialog();
          if (null != getActivity()) {
            BaseUtils.showShortToast(getActivity(), "切换家庭失败："+(String) msg.obj);
          }
          break;
        case GET_GROUP_SUCCESS:
          showGroup_list_success();
          break;
        // Arrives once for each device newly added to need_update_Devicelist, so the dialog may be
        // shown again while it is already open.
        case HAS_NEED_UPDATE_DEVICE:
          updateDeviceDialogShow();
          break;
        default:
          break;
      }
      // Returning true marks every message as handled, including unknown codes.
      return true;
    }
  })).get();


  /**
   * Reports one page, so the pager only asks for position 0. Any other position yields null from
   * getItem.
   */
  private class MyFragmentPageAdapter extends FragmentPagerAdapter {

    private MyFragmentPageAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      Fragment fragment = null;
      switch (position) {
        case 0:
          /*天气*/
          fragment = new DeviceWeatherFragment();
          break;
        case 1:
          /*一键联动*/
          fragment = new DeviceSceneFragment();
          break;
        default:
          break;
      }
      return fragment;
    }

    @Override
    public int getCount() {
      return 1;
    }
  }

  /**
   * Single-page adapter for scene_viewpager that always builds a DeviceSceneFragment at position
   * 0.
   */
  private class SceneFragmentPageAdapter extends FragmentPagerAdapter {
    private SceneFragmentPageAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      Fragment fragment = null;
      switch (position) {
        case 0:
          fragment = new DeviceSceneFragment();
          break;
        default:
          break;
      }
      return fragment;
    }

    @Override
    public int getCount() {
      return 1;
    }
  }



  /**
   * Case-insensitive match on the name only. For example, "Crash_20.LOG" is accepted and "app.log"
   * is not. findcrashLog and sendlog_success share it, so both see the same set of files.
   */
  private FileFilter fileFilter = new FileFilter() {
    @Override
    public boolean accept(File file) {
      String tmp = file.getName().toLowerCase();
      if (tmp.startsWith("crash") && tmp.endsWith(".log")) {
        return true;
      }
      return false;
    }
  };


  /**
   * Passed to the fragment's own requestPermissions, so the result comes back to this fragment's
   * onRequestPermissionsResult.
   */
  private static final int REQUEST_CAMERA = 1;
  private static String[] PERMISSIONS_CAMERA = {Manifest.permission.CAMERA};

  /**
   * Requested through ActivityCompat on the hosting activity with
   * LockDetectingActivity.LockDetectRequestCode. The answer therefore goes to the activity's
   * callback, and this fragment does not retry the lock tap.
   */
  protected String[] mExternalPermission = { Manifest.permission.WRITE_EXTERNAL_STORAGE,
          Manifest.permission.READ_EXTERNAL_STORAGE };

    /**
     * Builds every view, adapter, popup and listener, but loads no data; that starts in onResume.
     * The order matters. searchView and the radio buttons must be found before changeLayout,
     * because it calls setFifterData. homeListAdapter and mDialogUtils must exist before
     * init_pop_window and initUpdateDevices use them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout parameters come from the fragment
        // container rather than the XML root.
        View view = inflater.inflate(R.layout.hometab_fragment_layout, null);
        RelativeLayout intable_device_bg = view.findViewById(R.id.hometab_bg);

        AppMessage.getInstance(getContext()).getPackageNameAndAppName(getContext());
        mIlopMainAddBtn = view.findViewById(R.id.ilop_main_add_btn);
        mRadioButtonLive = view.findViewById(R.id.mRadioButtonLive);
        mRadioButtonUnLive = view.findViewById(R.id.mRadioButtonUnLive);
        // mManageLocal is used later by get_group_data and listByAccount to cache groups and
        // devices locally.
        mManageLocal = new ManageLocal(BaseUtils.getApplicationContext());
        mManageLocal.initmanager();

        group_set_icon = view.findViewById(R.id.groupseticon);
        group_set = view.findViewById(R.id.group_set);
        home_icon_updown = view.findViewById(R.id.home_icon_updown);
        home_change_list = view.findViewById(R.id.home_change_list);
        device_list_sort = view.findViewById(R.id.device_sort);
        grid_line_change = view.findViewById(R.id.grid_line_change);
        home_search = view.findViewById(R.id.home_search);
        home_filter = view.findViewById(R.id.home_filter);
        device_main_view = view.findViewById(R.id.device_main_view);
        mSpinnerTextView = view.findViewById(R.id.mSpinnerTextView);
        // Stays empty until setSpinnerData receives categories from the first device load.
        spinnerAdapter = new SpinnerAdapter(getActivity());
        deviceFilterDialog = new DeviceFilterDialog(getActivity());
        //设置点击监听
        mSpinnerTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refreshes the label from the current selection before toggling. mSpinnerWindow
                // stays null until setSpinnerData runs, so taps before the first device load only
                // update the text.
                if (mSpinnerBean == null) {
                    mSpinnerTextView.setText("全部品类");
                } else {
                    if (!TextUtils.isEmpty(mSpinnerBean.categoryName)) {
                        mSpinnerTextView.setText(mSpinnerBean.categoryName);
                    }
                }
                if (mSpinnerWindow != null) {

                    if (!mSpinnerWindow.isShowing()) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.array_up);
                        mSpinnerTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        // Drops the category list just under the label, shifted 12 px to the
                        // right, with the arrow turned up.
                        mSpinnerWindow.showAsDropDown(mSpinnerTextView, 12, 0);
                    } else {
                        Drawable drawable = getResources().getDrawable(R.mipmap.array_down);
                        mSpinnerTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        mSpinnerWindow.dismiss();
                    }
                }
            }
        });

        mDateJsonParse = new DateJsonParse();
        news_red_point = view.findViewById(R.id.news_red_point);
        news_red_point.setVisibility(View.GONE);
        notifyRedPointMsg();
        home_text_icon = view.findViewById(R.id.home_text_icon_updown);
        nowHomeShow = view.findViewById(R.id.now_home_name);
        home_name_rl = view.findViewById(R.id.home_name_rl);
        //search
        searchView = view.findViewById(R.id.device_search_search_device);
        mSearchImage = view.findViewById(R.id.mSearchImage);
        clearSearchAll = view.findViewById(R.id.clearSearchAll);
        mManagerLocalAdress = new ManagerLocalAdress(getActivity());

        // Only swaps the clear and search icons as text changes. Filtering waits for the IME
        // action or the clear button, so typing alone does not change the list.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                LogPlus.i(TAG, "beforeTextChanged " + s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                LogPlus.i(TAG, "onTextChanged " + s.toString());
                if (clearSearchAll != null && mSearchImage != null) {

                    if (s.toString().length() > 0) {
                        clearSearchAll.setVisibility(View.VISIBLE);
                        mSearchImage.setVisibility(View.GONE);
                    } else {
                        clearSearchAll.setVisibility(View.INVISIBLE);
                        mSearchImage.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogPlus.i(TAG, "afterTextChanged ");
            }
        });

        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_ACTION_UNSPECIFIED is accepted as well as SEARCH, so an editor action
                // without an explicit search action still runs the search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    //处理事件
                    if (v != null) {
                        String mEdi = v.getText().toString();
                        TextUtils.isEmpty(mEdi);
                        // Re-filters the loaded list by name locally. When getProjectType() is
                        // false, it also reloads page 1 from the server, because that backend
                        // filters by the search text too.
                        setFifterData();
                        if (!SecondCommonInfo.getProjectType()) {
                            //需要重新请求列表
                            LogPlus.i("是智慧用电项目，重新刷新并获取设备列表 修改搜索框");
                            getCicleMessageList(RefreshType.Refresh);
                        }
                    }
                    // Consumes the action so the keyboard's default handling does not run as well.
                    return true;
                }
                return false;
            }
        });

        // Clears the text, then re-applies the filters exactly like a search with empty text,
        // including the server reload.
        clearSearchAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除搜索框
                if (searchView != null) {
                    searchView.setText("");
                    setFifterData();
                    //需要重新请求列表
                    if (!SecondCommonInfo.getProjectType()) {

                        LogPlus.i("是智慧用电项目，重新刷新并获取设备列表 修改搜索框");
                        getCicleMessageList(RefreshType.Refresh);
                    }
                }
            }
        });

        viewpager = view.findViewById(com.tuya.smart.map.R.id.viewpager);
        scene_viewpager = view.findViewById(R.id.scene_viewpager);
        grouplistView = view.findViewById(R.id.grouplistView);
        // Room chips scroll horizontally.
        grouplistView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerViewOne = view.findViewById(R.id.mRecyclerViewOne);
        mRecyclerViewTwo = view.findViewById(R.id.mRecyclerViewTwo);
        messageFlag = view.findViewById(R.id.messageFlag);
        show_connect = view.findViewById(R.id.show_connect);

        // Both pagers use the child fragment manager, so their pages are tied to this fragment's
        // lifecycle.
        FragmentManager fragmentManager = getChildFragmentManager();
        mPageAdapter = new MyFragmentPageAdapter(fragmentManager);
        mScenePageAdapter = new SceneFragmentPageAdapter(fragmentManager);
        viewpager.setAdapter(mPageAdapter);
        scene_viewpager.setAdapter(mScenePageAdapter);
        mPublicUseData = PublicUseData.getInstance();
        // Wraps the shared need_update_Devicelist, so any change to that list needs
        // notifyDataSetChanged on this adapter.
        mNeedUpdateDeviceListAdapter = new NeedUpdateDeviceListAdapter(getActivity(), need_update_Devicelist);
        mQueryAndUpdataLocal = new QueryAndUpdataLocal(getActivity());
        mHomeGroupListAdapter = new HomeGroupListAdapter(getActivity());
        grouplistView.setAdapter(mHomeGroupListAdapter);
        //标准显示适配
        htmlAdapterOne = new NewHtmlAdapter(getActivity(), R.layout.device_fragment_grid_list_item);
        //链表显示设置适配
        mRecyclerViewOne.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerViewOne.setAdapter(htmlAdapterOne);

        listGridChangeWindow = new PopupWindowView();
        // Applies the saved layout choice, which defaults to grid (true). This also creates
        // htmlAdapterTwo, which setFifterData and getCicleMessageList require.
        changeLayout(SharedPrefsUtil.getInstance().getBooleanValue("share_data", Constants.Companion.getIsGraidList(), true));

        LinearLayoutManager recycle_layout = new LinearLayoutManager(getContext());
        recycle_layout.setOrientation(LinearLayoutManager.VERTICAL);
        htmlAdapterSearch =
                new NewHtmlAdapter(getActivity(), R.layout.device_fragment_linear_list_item);
        setHtmlAdapterSearchClick();
        setDeviceSearchConfig();
        //注册下载的监听
        DownloadApk.registerBroadcast(BaseUtils.getApplicationContext());
        DownloadApk.removeFile(BaseUtils.getApplicationContext());
        //处理源数据
        initHtmlSource();

        homeListAdapter = new HomeListAdapter(getActivity());
        initRightPopWindow();
        mMyDatabaseManager = new MyDatabaseManager(BaseUtils.getApplicationContext());
        mMyDatabaseManager.initDatabase();
        // The fragment is registered as an EventBus subscriber when its view is created, unless it already is.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mAliInfoManager = new AliInfoManager(getActivity());
        mDialogUtils = new DialogUtils(getActivity());
        // Uploads crash and log files each time the view is created.
        findcrashLog();

        refreshLayout = view.findViewById(R.id.refreshLayout);
        appbar = view.findViewById(R.id.appbar);


        // A pull gesture stops both indicators first, then reloads from the home list down.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                outDeviceFresh();

            }
        });

        // Asks for the adapter's current pageNum with the current filters. The result is appended
        // to accoundBean in listByAccount.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshType = RefreshType.LoadMore;
                getCicleMessageList(refreshType);
            }
        });

        // verticalOffset is 0 when the app bar is fully expanded and negative once it scrolls. For
        // example, after scrolling 120 px the offset is -120 and pull-to-refresh is switched off.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // 下拉刷新的前提是AppBarLayout完全展开
                if (verticalOffset >= 0) {
                    if (refreshLayout != null) {
                        refreshLayout.setEnableRefresh(true);
                    }
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.setEnableRefresh(false);

                    }
                }
            }
        });

        //点击弹窗事件
        mIlopMainAddBtn.setOnClickListener(new View.OnClickListener() {
            // measure(0, 0) gives popview a width before it has ever been laid out. With a 300 px
            // popup and a 48 px button, the x offset is -300 + 48 - 10 = -262, which places the
            // popup's right edge 10 px inside the button's right edge.
            @Override
            public void onClick(View v) {
                if (mRightWindow != null) {
                    if (mRightWindow.isShowing()) {
                        mRightWindow.dismiss();
                    } else {
                        if (popview != null) {
                            popview.measure(0, 0);
                            mRightWindow.showAsDropDown(mIlopMainAddBtn, -popview.getMeasuredWidth() + mIlopMainAddBtn.getWidth() - 10, 7);

                        }
                    }
                }
            }
        });

        //排序
        device_list_sort.setOnClickListener(new View.OnClickListener() {

            // Sorting is open only to the home's owner. In both branches refresh and load-more are
            // then disabled; the app-bar listener can re-enable refresh on its next offset change.
            @Override
            public void onClick(View v) {
                if (SecondCommonInfo.checkOwnd()) {
                    toweb_page("sort_page");
                } else {
                    BaseUtils.showShortToast(getActivity(), getString(R.string.share_home_no_permission));
                }
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableLoadMore(false);
            }
        });

        //布局切换
        grid_line_change.setOnClickListener(new View.OnClickListener() {

            // Flips the saved layout choice and rebuilds the list adapter in the other layout.
            @Override
            public void onClick(View v) {
                //直接布局切换
                boolean isGivdList = SharedPrefsUtil.getInstance().getBooleanValue("share_data", Constants.Companion.getIsGraidList(), true);

                changeLayout(!isGivdList);
            }
        });

        //筛选
        home_filter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                deviceFilterDialog.show();
            }
        });
        //信息
        messageFlag.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toMessagePage();
            }
        });
        // When getProjectType() is true, the home popup is rebuilt from homeListAdapter on every
        // tap and toggled. Otherwise the tap opens SearchTreeForGrantActivity.
        home_name_rl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (SecondCommonInfo.getProjectType()) {
                    init_pop_window();
                    if (mhomeSelectWindow != null) {
                        if (!mhomeSelectWindow.isShowing()) {
                            home_text_icon.setText("\u25B2");
                            home_icon_updown.setImageResource(com.lorlara.module_device.R.mipmap.module_device_up);
                            mhomeSelectWindow.showAsDropDown(home_name_rl, 0, 5);
                        } else {
                            home_text_icon.setText("\u25BC");
                            home_icon_updown.setImageResource(com.lorlara.module_device.R.mipmap.module_device_down);
                            mhomeSelectWindow.dismiss();
                        }
                    }
                } else {
                    if (getActivity() != null) {
                        startActivity(new Intent(getActivity(), SearchTreeForGrantActivity.class));
                    }
                }
            }
        });
        //添加设备
        htmlAdapterOne.setOnAddButtonOnClickListener(new NewHtmlAdapter.OnAddButtonOnClickListener() {
            @Override
            public void ButtonOnClickListener() {

                if (SecondCommonInfo.checkOwnd()) {
                    startActivity(new Intent(BaseUtils.getApplicationContext(), NewAddDeviceActivity.class));
                } else {
                    BaseUtils.showShortToast(getActivity(), getString(R.string.share_home_no_permission));
                }
            }
        });

        //房间管理
        group_set.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (SecondCommonInfo.checkOwnd()) {
                    toweb_page("RoomList");
                } else {
                    BaseUtils.showShortToast(getActivity(), getString(R.string.share_home_no_permission));
                }
            }
        });

        // Chip 0 is the "全屋" entry, so it clears the room filter. Other chips store their groupId.
        // Only the local filter runs, with no server reload, and the chip highlight is re-synced.
        mHomeGroupListAdapter.setItemSelectClickListener(new SingleSelectAdapter.ItemClickListener() {
            @Override
            public void onClick(int position, Object t) {
                if (position == 0) {
                    mGroupId = null;
                    LogPlus.i(" nowGroupId :" + "GET_EQUIPMENT_LIST_SUCCESS" + "  777 ");
                } else {
                    if (t instanceof NewGroupListBean.DataBean) {

                        mGroupId = ((NewGroupListBean.DataBean) t).groupId;
                    }
                }
                setFifterData();
                showGroup_list_success();
            }
        });
        // Starts with the "全屋" chip highlighted, matching mGroupId's initial null.
        mHomeGroupListAdapter.setDefaultSelect(0);

        initRadioGroup();
        //初始化更新的设备
        initUpdateDevices();
        // With both toggles selected, setFifterData uses the dialog's onlineType, which starts at
        // All, so every device shows at first.
        mRadioButtonLive.setSelected(true);
        mRadioButtonUnLive.setSelected(true);
        //和涂鸦家庭进行关联
        TuyaUnits.getInstance().syncTuyaHome();
        return view;
    }



    // 换列表样式
    private void changeLayout(boolean isGraid) {
        // Saves the choice first, because setListGridChange reads it back to build its menu. The
        // new adapter is attached, then setFifterData refills it from accoundBean, and finally the
        // row listeners are attached. A new adapter starts empty and without listeners, so
        // dropping either later step leaves a blank or unresponsive list.
        SharedPrefsUtil.getInstance().putBooleanValue("share_data", Constants.Companion.getIsGraidList(), isGraid);
        //是否是网格
        if (isGraid) {
            htmlAdapterTwo = new NewHtmlAdapter(getActivity(), com.sytenia.smarthome.R.layout.device_fragment_grid_list_item);
            // Grid mode uses two columns. Disabling change animations makes the row refreshes from
            // onMyNotifyItemChanged rebind in place without the default cross-fade.
            mRecyclerViewTwo.setLayoutManager(new GridLayoutManager(getContext(), 2));
            ((SimpleItemAnimator) mRecyclerViewTwo.getItemAnimator()).setSupportsChangeAnimations(false);
            grid_line_change.setImageResource(com.sytenia.smarthome.R.mipmap.module_device_change_list);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            //设置 recyclerview 布局方式为纵向布局
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerViewTwo.setLayoutManager(linearLayoutManager);
            htmlAdapterTwo = new NewHtmlAdapter(getActivity(), com.sytenia.smarthome.R.layout.device_fragment_linear_list_item);
            grid_line_change.setImageResource(com.sytenia.smarthome.R.mipmap.module_device_change_grid);
        }
        htmlAdapterTwo.notifyItemInserted(0);
        mRecyclerViewTwo.setAdapter(htmlAdapterTwo);
        setListGridChange();
        setFifterData();
        setOnAdapterTwoClickListener();
    }

    // 设置 条目点击事件
    private void setOnAdapterTwoClickListener() {
        // Each control checks for a platform, identifier data and an attribute.
        // ReflectHelper.setFieldValue then builds the property payload from the attribute and the
        // new value. A null payload sends nothing. On success, setMyDeviceProperties calls
        // clickOk.OK() so the row can update itself.
        htmlAdapterTwo.setMyOnItemClickListener(new MyOnItemClickListener() {
            @Override
            public void onItemClick(UserDevicesBean bean) {
                LogPlus.i("点击条目 htmlAdapter ：  " + bean.toString());
                myAdapterClick(bean);
            }
        });
        htmlAdapterTwo.setMyOnItemLongClickListener(new MyOnLongClickListener() {
            @Override
            public void onLongClick(UserDevicesBean bean) {
                LogPlus.i("长按条目 htmlAdapter  ");
            }
        });
        htmlAdapterTwo.setOnDeviceClickListener(new NewHtmlAdapter.OnDeviceClickListene() {
            @Override
            public void onOpenCloseClick(UserDevicesBean bean, boolean selected, ClickOk clickOk) {

                LogPlus.i(" 开关按钮点击 " + bean.toString());
                if (bean == null) return;
                if (bean.getPlatform() == null || bean.getIdentifierData() == null || bean.getIdentifierData().attribute == null) {
                    return;
                }
                try {
                    //1.组装修改后的物模型对象
                    Object attribute = bean.getIdentifierData().attribute;
                    LogPlus.i("开关按钮点击 " + " 名字：" + bean.getNickName() + " PK :" + bean.getProductKey() + " 新参数 : " + attribute + " selected : " + selected);
                    DevicePropertiesBody.RequestBean requestBean = new DevicePropertiesBody.RequestBean(bean.getPlatform());
                    // The toggle maps selected to 1 and unselected to 0.
                    Object setValue = ReflectHelper.setFieldValue(attribute, selected ? 1 : 0);
                    if (setValue != null) {
                        //2.构建设备参数 修改属性
                        DevicePropertiesBody.ParamsBean paramsBean = new DevicePropertiesBody.ParamsBean(bean.getIotId(), setValue);
                        setMyDeviceProperties(requestBean, paramsBean, clickOk);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCurtainOpenClick(UserDevicesBean bean, ClickOk clickOk) {
                LogPlus.i(" 窗帘开启 ");
                if (bean == null) return;
                try {
                    //判断是否有平台参数
                    if (bean.getPlatform() == null || bean.getIdentifierData() == null || bean.getIdentifierData().attribute == null) {
                        return;
                    }
                    //1.组装修改后的物模型对象
                    Object attribute = bean.getIdentifierData().attribute;
                    LogPlus.i("窗帘开启 " + " 名字：" + bean.getNickName() + " PK :" + bean.getProductKey() + " 新参数 : " + attribute);
                    DevicePropertiesBody.RequestBean requestBean = new DevicePropertiesBody.RequestBean(bean.getPlatform());
                    // The curtain commands write 1 to open, 0 to close and 2 to pause, always to
                    // the same attribute field.
                    Object setValue = ReflectHelper.setFieldValue(attribute, 1);
                    if (setValue != null) {
                        //2.构建设备参数 修改属性
                        DevicePropertiesBody.ParamsBean paramsBean = new DevicePropertiesBody.ParamsBean(bean.getIotId(), setValue);
                        setMyDeviceProperties(requestBean, paramsBean, clickOk);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCurtainCloseClick(UserDevicesBean bean, ClickOk clickOk) {
                LogPlus.i(" 窗帘关闭 ");
                if (bean == null) return;
                try {
                    //判断是否有平台参数
                    if (bean.getPlatform() == null || bean.getIdentifierData() == null || bean.getIdentifierData().attribute == null) {
                        return;
                    }
                    //1.组装修改后的物模型对象
                    Object attribute = bean.getIdentifierData().attribute;
                    LogPlus.i("窗帘关闭 " + " 名字：" + bean.getNickName() + " PK :" + bean.getProductKey() + " 参数 : " + attribute);
                    DevicePropertiesBody.RequestBean requestBean = new DevicePropertiesBody.RequestBean(bean.getPlatform());
                    Object setValue = ReflectHelper.setFieldValue(attribute, 0);
                    if (setValue != null) {
                        //2.构建设备参数 修改属性
                        DevicePropertiesBody.ParamsBean paramsBean = new DevicePropertiesBody.ParamsBean(bean.getIotId(), setValue);
                        setMyDeviceProperties(requestBean, paramsBean, clickOk);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCurtainPauseClick(UserDevicesBean bean, ClickOk clickOk) {
                if (bean == null) return;
                try {
                    //判断是否有平台参数
                    if (bean.getPlatform() == null || bean.getIdentifierData() == null || bean.getIdentifierData().attribute == null) {
                        return;
                    }
                    //1.组装修改后的物模型对象
                    Object attribute = bean.getIdentifierData().attribute;
                    LogPlus.i("窗帘停止 " + " 名字：" + bean.getNickName() + " PK :" + bean.getProductKey() + " 参数 : " + attribute);
                    DevicePropertiesBody.RequestBean requestBean = new DevicePropertiesBody.RequestBean(bean.getPlatform());
                    Object setValue = ReflectHelper.setFieldValue(attribute, 2);
                    if (setValue != null) {
                        //2.构建设备参数 修改属性
                        DevicePropertiesBody.ParamsBean paramsBean = new DevicePropertiesBody.ParamsBean(bean.getIotId(), setValue);
                        setMyDeviceProperties(requestBean, paramsBean, clickOk);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onSwitchButtonPlusClick(UserDevicesBean bean, ClickOk clickOk) {
                LogPlus.i(" 温控开关加按钮 ");
                if (bean == null) return;
                if (bean.getPlatform() == null || bean.getIdentifierData() == null || bean.getIdentifierData().attribute == null || bean.getIdentifierData().switchValue == null) {
                    return;
                }
                try {
                    // The temperature buttons act only when valueCode is 1, meaning the power is
                    // on. switchValue has "°C" stripped before parsing. For example, "26°C"
                    // becomes 26 and 27 is sent, while "32°C" would give 33, above the 32 limit,
                    // so nothing is sent.
                    if (1 == bean.getIdentifierData().valueCode) {
                        //1.组装修改后的物模型对象
                        Object attribute = bean.getIdentifierData().attribute;
                        LogPlus.i("温控开关加按钮 " + " 名字：" + bean.getNickName() + " PK :" + bean.getProductKey() + " 参数 : " + attribute + " 温度：" + bean.getIdentifierData().switchValue);
                        DevicePropertiesBody.RequestBean requestBean = new DevicePropertiesBody.RequestBean(bean.getPlatform());
                        int plus = Integer.parseInt(bean.getIdentifierData().switchValue.replace("°C", "")) + 1;
                        if (plus > 32) return;
                        Object setValue = ReflectHelper.setFieldValue(attribute, plus);
                        if (setValue != null) {
                            //2.构建设备参数 修改属性
                            DevicePropertiesBody.ParamsBean paramsBean = new DevicePropertiesBody.ParamsBean(bean.getIotId(), setValue);
                            setMyDeviceProperties(requestBean, paramsBean, clickOk);
                        }
                    } else {
                        BaseUtils.showShortToast(getActivity(), "请先打开电源");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSwitchBtnClick(UserDevicesBean bean, ClickOk clickOk) {
                LogPlus.i(" 温控开关中间按钮 ");
                if (bean == null) return;
                if (bean.getPlatform() == null || bean.getIdentifierData() == null || bean.getIdentifierData().attribute == null || bean.getIdentifierData().TemperaturePowerSwitch == null) {
                    return;
                }
                try {
                    //1.组装修改后的物模型对象
                    Object attribute = bean.getIdentifierData().TemperaturePowerSwitch;
                    LogPlus.i("温控开关中间按钮 " + " 名字：" + bean.getNickName() + " PK :" + bean.getProductKey() + " 参数 : " + attribute);
                    DevicePropertiesBody.RequestBean requestBean = new DevicePropertiesBody.RequestBean(bean.getPlatform());
                    // 取反当前电源状态
                    Object setValue = ReflectHelper.setFieldValue(attribute, (1 - bean.getIdentifierData().valueCode));
                    if (setValue != null) {
                        //2.构建设备参数 修改属性
                        DevicePropertiesBody.ParamsBean paramsBean = new DevicePropertiesBody.ParamsBean(bean.getIotId(), setValue);
                        setMyDeviceProperties(requestBean, paramsBean, clickOk);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSwitchBtnLessClick(UserDevicesBean bean, ClickOk clickOk) {
                LogPlus.i(" 温控开关减按钮 ");
                if (bean == null) return;
                if (bean.getPlatform() == null || bean.getIdentifierData() == null || bean.getIdentifierData().attribute == null || bean.getIdentifierData().switchValue == null) {
                    return;
                }
                try {
                    Object attribute = bean.getIdentifierData().attribute;
                    if (1 == bean.getIdentifierData().valueCode) {
                        //1.组装修改后的物模型对象
                        LogPlus.i("温控开关减按钮 " + " 名字：" + bean.getNickName() + " PK :" + bean.getProductKey() + " 参数 : " + attribute);
                        DevicePropertiesBody.RequestBean requestBean = new DevicePropertiesBody.RequestBean(bean.getPlatform());
                        // Lower bound 16. For example, "16°C" gives 15, so nothing is sent; "20°C"
                        // sends 19.
                        int less = Integer.parseInt(bean.getIdentifierData().switchValue.replace("°C", "")) - 1;
                        if (less < 16) return;
                        Object setValue = ReflectHelper.setFieldValue(attribute, less);
                        if (setValue != null) {
                            //2.构建设备参数 修改属性
                            DevicePropertiesBody.ParamsBean paramsBean = new DevicePropertiesBody.ParamsBean(bean.getIotId(), setValue);
                            setMyDeviceProperties(requestBean, paramsBean, clickOk);
                        }
                    } else {
                        BaseUtils.showShortToast(getActivity(), "请先打开电源");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A tap on the round area of a row behaves like a tap on the row itself.
            @Override
            public void oncicleNoClick(UserDevicesBean bean) {
                LogPlus.i("点击条目 htmlAdapter oncicleNoClick ：  " + bean.toString());
                myAdapterClick(bean);
            }
        });
    }

    /**
     * Public entry used by the pull-to-refresh listener. It stops both indicators before the
     * reload starts, and listByAccount stops them again when the data arrives.
     */
    public void outDeviceFresh() {
        endLoading();
        refresh_data();
    }

    /**
     * Wires the same click and control behaviour onto htmlAdapterSearch as
     * setOnAdapterTwoClickListener does for the main list, with the same 16 to 32 temperature
     * range. This adapter is built once in onCreateView and never replaced.
     */
    private void setHtmlAdapterSearchClick() {
        htmlAdapterSearch.setMyOnItemClickListener(new MyOnItemClickListener() {
            @Override
            public void onItemClick(UserDevicesBean userDevicesBean) {
                LogPlus.i("点击条目 htmlAdapter ：  " + userDevicesBean.toString());
                HomeTabFragment.this.myAdapterClick(userDevicesBean);
            }
        });

        htmlAdapterSearch.setMyOnItemLongClickListener(new MyOnLongClickListener() {
            @Override
            public void onLongClick(UserDevicesBean userDevicesBean) {
                LogPlus.i("长按条目 htmlAdapter  ");
            }
        });
        htmlAdapterSearch.setOnDeviceClickListener(new NewHtmlAdapter.OnDeviceClickListene() {
            /**
             * 开关按钮点击
             * @param myBean
             * @param clickBoolean 参数 正为开，反之 为 关
             */
            @Override
            public void onOpenCloseClick(UserDevicesBean myBean, boolean clickBoolean, ClickOk clickOk) {
                LogPlus.i(" 开关按钮点击 " + myBean.toString());
                if (myBean != null && myBean.getPlatform() != null && myBean.getIdentifierData() != null && myBean.getIdentifierData().attribute != null) {
                    try {
                        Object attribute = myBean.getIdentifierData().attribute;
                        LogPlus.i("开关按钮点击  名字：" + myBean.getNickName() + " PK :" + myBean.getProductKey() + " 新参数 : " + attribute + " selected : " + clickBoolean);
                        DevicePropertiesBody.RequestBean requestBean = new DevicePropertiesBody.RequestBean(myBean.getPlatform());
                        Object setFieldValue = ReflectHelper.setFieldValue(attribute, clickBoolean ? 1 : 0);
                        if(setFieldValue != null){
                            DevicePropertiesBody.ParamsBean paramsBean = new DevicePropertiesBody.ParamsBean(myBean.getIotId(), setFieldValue);
                            setMyDeviceProperties(requestBean, paramsBean, clickOk);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCurtainOpenClick(UserDevicesBean myBean, ClickOk clickOk) {
                LogPlus.i(" 窗帘开启 ");
                if (myBean != null) {
                    try {
                        if (myBean.getPlatform() != null && myBean.getIdentifierData() != null && myBean.getIdentifierData().attribute != null) {
                            Object attribute = myBean.getIdentifierData().attribute;
                            LogPlus.i("窗帘开启  名字：" + myBean.getNickName() + " PK :" + myBean.getProductKey() + " 新参数 : " + attribute);
                            DevicePropertiesBody.RequestBean requestBean = new DevicePropertiesBody.RequestBean(myBean.getPlatform());
                            Object setFieldValue = ReflectHelper.setFieldValue(attribute, 1);
                            if(setFieldValue != null){
                                DevicePropertiesBody.ParamsBean paramsBean = new DevicePropertiesBody.ParamsBean(myBean.getIotId(), setFieldValue);
                                setMyDeviceProperties(requestBean, paramsBean, clickOk);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCurtainCloseClick(UserDevicesBean myBean, ClickOk clickOk) {
                LogPlus.i(" 窗帘关闭 ");
                if (myBean != null) {
                    try {
                        if (myBean.getPlatform() != null && myBean.getIdentifierData() != null && myBean.getIdentifierData().attribute != null) {
                            Object attribute = myBean.getIdentifierData().attribute;
                            LogPlus.i("窗帘关闭  名字：" + myBean.getNickName() + " PK :" + myBean.getProductKey() + " 参数 : " + attribute);
                            DevicePropertiesBody.RequestBean requestBean = new DevicePropertiesBody.RequestBean(myBean.getPlatform());
                            Object setFieldValue = ReflectHelper.setFieldValue(attribute, 0);
                            if(setFieldValue != null){
                                DevicePropertiesBody.ParamsBean paramsBean = new DevicePropertiesBody.ParamsBean(myBean.getIotId(), setFieldValue);
                                setMyDeviceProperties(requestBean, paramsBean, clickOk);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCurtainPauseClick(UserDevicesBean myBean, ClickOk clickOk) {
                try {
                    if (myBean != null && myBean.getPlatform() != null && myBean.getIdentifierData() != null && myBean.getIdentifierData().attribute != null) {
                        Object attribute = myBean.getIdentifierData().attribute;
                        LogPlus.i("窗帘停止  名字：" + myBean.getNickName() + " PK :" + myBean.getProductKey() + " 参数 : " + attribute);
                        DevicePropertiesBody.RequestBean requestBean = new DevicePropertiesBody.RequestBean(myBean.getPlatform());
                        Object setFieldValue = ReflectHelper.setFieldValue(attribute, 2);
                        if(setFieldValue != null){
                            DevicePropertiesBody.ParamsBean paramsBean = new DevicePropertiesBody.ParamsBean(myBean.getIotId(), setFieldValue);
                            setMyDeviceProperties(requestBean, paramsBean, clickOk);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSwitchButtonPlusClick(UserDevicesBean myBean, ClickOk clickOk) {
                LogPlus.i(" 温控开关加按钮 ");
                if (myBean != null && myBean.getPlatform() != null && myBean.getIdentifierData() != null && myBean.getIdentifierData().attribute != null
                        && myBean.getIdentifierData().switchValue != null) {
                    try {
                        if (1 == myBean.getIdentifierData().valueCode) {
                            Object attribute = myBean.getIdentifierData().attribute;
                            LogPlus.i("温控开关加按钮  名字：" + myBean.getNickName() + " PK :" + myBean.getProductKey() + " 参数 : " + attribute + " 温度：" + myBean.getIdentifierData().switchValue);
                            DevicePropertiesBody.RequestBean requestBean = new DevicePropertiesBody.RequestBean(myBean.getPlatform());
                            int value = Integer.parseInt(myBean.getIdentifierData().switchValue.replace("°C", ""));
                            // value + 1 <= 32 is the same upper limit as in the main list. For
                            // example, 31 sends 32 and 32 sends nothing.
                            if (value + 1 <= 32) {
                                Object setFieldValue = ReflectHelper.setFieldValue(attribute, value + 1);
                                if(setFieldValue != null){
                                    DevicePropertiesBody.ParamsBean paramsBean = new DevicePropertiesBody.ParamsBean(myBean.getIotId(), setFieldValue);
                                    setMyDeviceProperties(requestBean, paramsBean, clickOk);
                                }

                            }
                        } else {
                            BaseUtils.showShortToast(getActivity(), "请先打开电源");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onSwitchBtnClick(UserDevicesBean myBean, ClickOk clickOk) {
                LogPlus.i(" 温控开关中间按钮 ");
                if (myBean != null && myBean.getPlatform() != null && myBean.getIdentifierData() != null && myBean.getIdentifierData().attribute != null
                        && myBean.getIdentifierData().TemperaturePowerSwitch != null) {
                    try {
                        Object attribute = myBean.getIdentifierData().TemperaturePowerSwitch;
                        LogPlus.i("温控开关中间按钮  名字：" + myBean.getNickName() + " PK :" + myBean.getProductKey() + " 参数 : " + attribute);
                        DevicePropertiesBody.RequestBean requestBean = new DevicePropertiesBody.RequestBean(myBean.getPlatform());
                        Object setFieldValue = ReflectHelper.setFieldValue(attribute, 1 - myBean.getIdentifierData().valueCode);
                        if(setFieldValue != null){
                            DevicePropertiesBody.ParamsBean paramsBean = new DevicePropertiesBody.ParamsBean(myBean.getIotId(), setFieldValue);
                            setMyDeviceProperties(requestBean, paramsBean, clickOk);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onSwitchBtnLessClick(UserDevicesBean myBean, ClickOk clickOk) {
                LogPlus.i(" 温控开关减按钮 ");
                if (myBean != null && myBean.getPlatform() != null && myBean.getIdentifierData() != null && myBean.getIdentifierData().attribute != null
                        && myBean.getIdentifierData().switchValue != null) {
                    try {
                        Object attribute = myBean.getIdentifierData().attribute;
                        if (1 == myBean.getIdentifierData().valueCode) {
                            LogPlus.i("温控开关减按钮  名字：" + myBean.getNickName() + " PK :" + myBean.getProductKey() + " 参数 : " + attribute);
                            DevicePropertiesBody.RequestBean requestBean = new DevicePropertiesBody.RequestBean(myBean.getPlatform());
                            int value = Integer.parseInt(myBean.getIdentifierData().switchValue.replace("°C", ""));
                            if (value - 1 >= 16) {
                                Object setFieldValue = ReflectHelper.setFieldValue(attribute, value - 1);
                                if(setFieldValue != null){
                                    DevicePropertiesBody.ParamsBean paramsBean = new DevicePropertiesBody.ParamsBean(myBean.getIotId(), setFieldValue);
                                    setMyDeviceProperties(requestBean, paramsBean, clickOk);
                                }
                            }
                        } else {
                            BaseUtils.showShortToast(getActivity(), "请先打开电源");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }


            @Override
            public void oncicleNoClick(UserDevicesBean userDevicesBean) {
                LogPlus.i("点击条目 htmlAdapter oncicleNoClick ：  " + userDevicesBean.toString());
                HomeTabFragment.this.myAdapterClick(userDevicesBean);
            }
        });
    }


    /**
     * Tapping a selected toggle deselects it only while canPass allows it; tapping an unselected
     * one always selects it. For example, with both on, tapping Live shows only offline devices,
     * and tapping the offline toggle next is ignored. Each change re-filters locally, and also
     * reloads page 1 from the server when getProjectType() is false.
     */
    private void initRadioGroup() {
        if (mRadioButtonLive != null) {
            mRadioButtonLive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mRadioButtonLive.isSelected()){
                        if(canPass()){
                            mRadioButtonLive.setSelected(false);
                            setFifterData();
                            if (!SecondCommonInfo.getProjectType()) {
                                getCicleMessageList(RefreshType.Refresh);
                            }
                        }
                    }else {
                        mRadioButtonLive.setSelected(true);
                        setFifterData();
                        if (!SecondCommonInfo.getProjectType()) {
                            getCicleMessageList(RefreshType.Refresh);
                        }
                    }
                }
            });
        }

        if (mRadioButtonUnLive != null) {
            mRadioButtonUnLive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mRadioButtonUnLive.isSelected()){
                        if(canPass()){
                            mRadioButtonUnLive.setSelected(false);
                            setFifterData();
                            if (!SecondCommonInfo.getProjectType()) {
                                getCicleMessageList(RefreshType.Refresh);
                            }
                        }
                    }else {
                        mRadioButtonUnLive.setSelected(true);
                        setFifterData();
                        if (!SecondCommonInfo.getProjectType()) {
                            getCicleMessageList(RefreshType.Refresh);
                        }
                    }
                }
            });
        }
    }

    // A button may only be deselected while both are selected, so one always stays on
    private boolean canPass() {
        return  mRadioButtonLive.isSelected() && mRadioButtonUnLive.isSelected();
    }

    /**
     * 初始化Spinner房间列表数据，并set过滤
     */
    private void setSpinnerData(CopyOnWriteArrayList<ListCategoryInfo.ArrayBean> arrayBeans) {
        // Runs on every device load. It gives the dialog a fresh category list, re-attaches the
        // dialog callback and rebuilds the spinner popup; a null list leaves all three unchanged.
        if (arrayBeans != null) {
            deviceFilterDialog.setDeviceTypeList(arrayBeans);
            setOnDeviceFilterListener();
            if (spinnerAdapter != null) {
                spinnerAdapter.setDataList(arrayBeans);
                initSpinnerWindow();
            }
        }
    }

    /**
     * Opens the scanner directly when the camera is already granted. Otherwise, on API 23 and
     * above, it asks for the permission; below API 23 permissions are granted at install, so the
     * first branch applies.
     */
    private void checkCameraPermission() {
        int i = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA);
        if (i != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= 23) {
                // REQUEST_CAMERA must match the case in onRequestPermissionsResult that starts
                // ScanActivity.
                requestPermissions(PERMISSIONS_CAMERA, REQUEST_CAMERA);
            }
        } else {
            Intent intent = new Intent(BaseUtils.getApplicationContext(), ScanActivity.class);
            intent.putExtra("TextShow", false);

            startActivity(intent);
        }
    }

    /**
     * An empty grantResults array, as when the request is cancelled, is treated as a denial. The
     * toast is posted through handler so it runs on the handler's thread.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(BaseUtils.getApplicationContext(), ScanActivity.class);
                    intent.putExtra("TextShow", false);

                    startActivity(intent);
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            BaseUtils.showShortToast(getActivity(), "您拒绝了授权,导致应用无法正常使用扫一扫，可以在系统设置中开启相机权限");
                        }
                    });
                }
                break;
            case 99:
                LogPlus.i("摄像头权限申请成功");
                break;
        }
    }

    /**
     * Checks for the "source" web plugin and downloads it when needed; progress arrives as
     * EventUpdatePluginBean events.
     */
    private void initHtmlSource() {
        PluginManager.getInstance().checkPathAndDownload("source");
    }
    /**
     * Runs two separate uploads. First, each crash*.log in the crash directory goes up on its own
     * thread, and sendlog_success deletes the local file whose name equals the server's reply
     * string. Second, every non-directory entry in the FLogger log directory is zipped and
     * uploaded, and the whole directory is emptied once the stream completes.
     */
    private void findcrashLog(){
        String def_address = ManagerLocalAdress.getCrashlogaddress();
        File f = new File(def_address);
        File[] files = f.listFiles(fileFilter);
        if (files != null) {
            if (files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    Log.i("upload file", "files_dir:" + files[i].getName());
                    final int finalI = i;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            UserDeviceServer.getInstance().uploadCrashFiles(files[finalI], new UserDeviceServerCallBack() {
                                @Override
                                public void reqsuccess(int i, String s) {
                                    sendlog_success(s);
                                }

                                @Override
                                public void reqfaild(int i, String s) {
                                }
                            });
                        }
                    }).start();

                }
            } else {
                Log.i("upload file", "no files need upload");
            }
        }
        // zip each log file, upload it, then clear the log directory
        List<File> files1 = RxFileTool.listFilesInDir(FLogger.getInstance().getCFG_LOG_PATH(), true);

        if(files1 != null){

            // The directory check keeps only files, so nested folders are never zipped.
            Observable.fromIterable(files1).filter(new Predicate<File>() {
                @Override
                public boolean test(File file) throws Exception {
                    LogPlusMult.i("日志 file : " +file.getName() + " 是否是文件夹：" + file.isDirectory());
                    return !file.isDirectory();
                }
            }).flatMap(new Function<File, ObservableSource<File>>() {
                @Override
                public ObservableSource<File> apply(File file) throws Exception {
                    return Observable.create(new ObservableOnSubscribe<File>() {
                        @Override
                        public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                            LogPlusMult.i("日志 file.getName() : " + file.getName());
                            // Each archive is written into the same log directory, named from
                            // TimeUtil.getFullDateTime() plus ".zip". The final delAllFile on that
                            // directory therefore removes the archives too.
                            File zipLogFile = new File(FLogger.getInstance().getCFG_LOG_PATH() + "/" + TimeUtil.getFullDateTime()+".zip");
                            ZipFileUtil zipFileUtil = new ZipFileUtil();
                            zipFileUtil.exportZipFromFiles(file, zipLogFile, new ZipFileUtil.OnZipLogFileListener() {
                                @Override
                                public void onZipSuccess() {
                                    emitter.onNext(zipLogFile);
                                    emitter.onComplete();
                                    LogPlusMult.i("日志 压缩成功 ！ ");
                                }

                                @Override
                                public void onZipFaild() {
                                    // A zip failure ends the whole stream through onError, so
                                    // onComplete never runs and nothing in the log directory is
                                    // deleted.
                                    emitter.onError(new Throwable("压缩失败!"));
                                    LogPlusMult.i("日志 压缩失败 ！");
                                }
                            });
                        }
                    });
                }
            }).flatMap(new Function<File, ObservableSource<File>>() {
                @Override
                public ObservableSource<File> apply(File file) throws Exception {
                    return Observable.create(new ObservableOnSubscribe<File>() {
                        @Override
                        public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                            LogPlusMult.i("日志 uploadCrashFiles ");
                            UserDeviceServer.getInstance().uploadCrashFiles(file, new UserDeviceServerCallBack() {
                                @Override
                                public void reqsuccess(int code, String s) {
                                    LogPlusMult.i("日志 code : " + code + " data : " + s);
                                    emitter.onNext(file);
                                    emitter.onComplete();
                                }

                                @Override
                                public void reqfaild(int code, String s) {
                                    LogPlusMult.i("日志 code : " + code + " data : " + s);
                                    // A failed upload completes without emitting, so the stream
                                    // still reaches onComplete. The final delete then also removes
                                    // that file and its archive.
                                    emitter.onComplete();
                                }
                            });
                        }
                    });
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                           .subscribe(new Observer<File>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                                   LogPlusMult.i("日志 onSubscribe ");
                               }

                               @Override
                               public void onNext(File file) {
                                   LogPlusMult.i("日志 onNext ");
                               }

                               @Override
                               public void onError(Throwable e) {
                                   e.printStackTrace();
                                   LogPlusMult.i("日志 onError " + e.getMessage());
                               }

                               @Override
                               public void onComplete() {
                                   LogPlusMult.i("日志 onComplete 删除所有文件");
                                   // Runs only after every file has been zipped and its upload has
                                   // finished.
                                   RxFileTool.delAllFile(FLogger.getInstance().getCFG_LOG_PATH());
                               }
                           });
        }

    }

    /**
     * Deletes the local crash log whose name matches the uploaded one.
     *
     * @param crashlogfile_name name of the uploaded crash log file
     */
    private void sendlog_success(String crashlogfile_name) {
        // Matches the server's reply to a file name exactly. For example, a reply of "crash_a.log"
        // deletes only that file, and an empty reply deletes nothing.
        String def_address = ManagerLocalAdress.getCrashlogaddress();
        File f = new File(def_address);
        File[] files = f.listFiles(fileFilter);
        if (files.length > 0) {
            if (!TextUtils.isEmpty(crashlogfile_name)) {
                for (int i = 0; i < files.length; i++) {
                    if (crashlogfile_name.equals(files[i].getName())) {
                        FileUtils.delete(files[i]);
                    }
                }
            }
        }
    }

    /**
     * Every dialog confirm replaces all four filter fields at once. Only a null category with All
     * for the three enums counts as unfiltered and shows the plain icon. The list is then
     * re-filtered locally, and reloaded from page 1 when getProjectType() is false.
     */
    private void setOnDeviceFilterListener() {
        deviceFilterDialog.setDeviceFilterDialogClickListener(new DeviceFilterDialog.DeviceFilterDialogClickListener() {
            @Override
            public void deviceFilterTrigger(ListCategoryInfo.ArrayBean accountBean, FilterStatus.LivingStatus liveStatus, FilterStatus.DeviceBeloneStatus dataBean, FilterStatus.DeviceVirtualStatus virtualStatus) {
                // mSpinnerBean is shared with the spinner popup, so a category picked here also
                // changes the spinner's local and server filters.
                mSpinnerBean = accountBean;
                onlineType = liveStatus;
                ownType = dataBean;
                virtualType = virtualStatus;
                if (accountBean == null && onlineType == FilterStatus.LivingStatus.All && ownType == FilterStatus.DeviceBeloneStatus.All && virtualStatus== FilterStatus.DeviceVirtualStatus.All) {
                    hasFilterTag = false;
                }else {
                    hasFilterTag = true;
                }
                if (hasFilterTag){
                    home_filter.setImageResource(com.lorlara.module_device.R.mipmap.module_device_filter_green);
                }else {
                    home_filter.setImageResource(com.lorlara.module_device.R.mipmap.module_device_filter);
                }
                setFifterData();
                if (!SecondCommonInfo.getProjectType()) {
                    LogPlus.i("是智慧用电项目，重新刷新并获取设备列表  修改品类");
                    getCicleMessageList(RefreshType.Refresh);
                }
            }
        });
    }

    /**
     * Rebuilt on every setSpinnerData call, so any open instance is dismissed first. The window is
     * focusable, so an outside tap closes it and onDismiss turns the arrow back down.
     */
    private void initSpinnerWindow() {
        if (mSpinnerWindow != null) {
            mSpinnerWindow.dismiss();
            LogPlusMult.i("测试 mSpinnerWindow 被初始化两次");
        }
        if (getActivity() == null) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(com.sytenia.smarthome.R.layout.home_spinner_window, null, false);
        ConstraintHeightListView listView = view.findViewById(com.sytenia.smarthome.R.id.home_spinner);
        listView.setAdapter(spinnerAdapter);
        mSpinnerWindow = new PopupWindow(view, ConstraintSet.WRAP_CONTENT, ConstraintSet.WRAP_CONTENT, true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                LogPlusMult.i("setSelection : " + i);
                Object itemEntity = spinnerAdapter.getItem(i);
                if (itemEntity instanceof ListCategoryInfo.ArrayBean) {
                    ListCategoryInfo.ArrayBean accoundBean = (ListCategoryInfo.ArrayBean) itemEntity;
                    mSpinnerBean = accoundBean;
                    if (!TextUtils.isEmpty(accoundBean.categoryName)) {
                        mSpinnerTextView.setText(accoundBean.categoryName);
                    }
                    Drawable drawable = getResources().getDrawable(com.sytenia.smarthome.R.mipmap.array_down);
                    mSpinnerTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    // The adapter's first entry stands for all categories: its name is shown, but
                    // mSpinnerBean is reset to null so no category filter applies.
                    if (i == 0) {// the first entry clears the category filter
                        mSpinnerBean = null;
                        LogPlusMult.i("   fifterList 11 (accoundBean,dataBean)");
                    } else {
                        LogPlusMult.i("   fifterList  22 (accoundBean,dataBean)");
                    }
                    setFifterData();
                    if (!SecondCommonInfo.getProjectType()){
                        LogPlus.i("是智慧用电项目，重新刷新并获取设备列表  修改品类");
                        getCicleMessageList(RefreshType.Refresh);
                    }
                }

                // Closes the popup for any tapped row, even one that is not a category.
                mSpinnerWindow.dismiss();
            }
        });
        mSpinnerWindow.setFocusable(true);
        mSpinnerWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Drawable drawable = getResources().getDrawable(com.sytenia.smarthome.R.mipmap.array_down);
                if (mSpinnerTextView != null) {
                    mSpinnerTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
            }
        });
    }

    /**
     * Position i indexes homeInfoBeans directly, so homeListAdapter must list the homes in the
     * same order. Picking the current home only closes the popup. The "-1000000" entry opens the
     * "Home" web page, and any other entry starts checkout_home.
     */
    private void init_pop_window() {
        if (mhomeSelectWindow != null) {
            mhomeSelectWindow.dismiss();
            LogPlus.i("测试 mhomeSelectWindow 被初始化两次");
        }
        if (getActivity() == null) {
            return;
        }
        if (homeListAdapter == null) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(com.sytenia.smarthome.R.layout.home_pop_window, null, false);
        homelist_view = view.findViewById(com.sytenia.smarthome.R.id.home_listview);
        homelist_view.setAdapter(homeListAdapter);
        mhomeSelectWindow = new PopupWindow(view, ConstraintSet.WRAP_CONTENT, ConstraintSet.WRAP_CONTENT, true);
        mhomeSelectWindow.setElevation(20f);
        homelist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String clickitem_id = homeInfoBeans.get(i).getHomeId();
                String now_homeid = SharedPrefsUtil.getInstance().getValue("share_data", "homeid", "");
                if (!now_homeid.equals(clickitem_id)) {
                    if ("-1000000".equals(clickitem_id)){
                        toweb_page("Home");
                    } else {
                        checkout_home(clickitem_id);
                    }
                }
                home_icon_updown.setImageResource(com.lorlara.module_device.R.mipmap.module_device_down);
                home_text_icon.setText("▼");
                mhomeSelectWindow.dismiss();
            }
        });
        mhomeSelectWindow.setFocusable(true);
        mhomeSelectWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (home_text_icon !=null){
                    home_text_icon.setText("▼");
                    home_icon_updown.setImageResource(com.lorlara.module_device.R.mipmap.module_device_down);
                }
            }
        });
    }

    /**
     * Builds the layout menu from the saved choice. Row 0 flips the layout through changeLayout,
     * which rebuilds this menu in turn; any other row opens room management for the owner only.
     */
    private void setListGridChange() {
        boolean isList = SharedPrefsUtil.getInstance().getBooleanValue("share_data",
                Constants.Companion.getIsGraidList(), true);
        listGridChangeAdapter = new ListGridChangeAdapter(ListDataKt.listGridChangeData(isList));
        listGridChangeWindow.initView(getActivity(), listGridChangeAdapter);
        listGridChangeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                listGridChangeWindow.dismiss();
                if (position == 0) {// toggle between list and grid layout
                    changeLayout(!SharedPrefsUtil.getInstance().getBooleanValue("share_data",
                            Constants.Companion.getIsGraidList(), true));
                } else if (SecondCommonInfo.checkOwnd()) {
                    toweb_page("RoomList");
                } else {
                    BaseUtils.showShortToast(getActivity(), getString(com.sytenia.smarthome.R.string.share_home_no_permission));
                }
            }
        });
    }

    /**
     * The switch positions must follow the order of TestData().getRightPopList(). They map to:
     * scan, add device, ZigbeeBindListActivity, add group, scene tab, and more. Every action
     * except scan requires the current home to be owned, and the window closes after any pick.
     */
    private void initRightPopWindow() {
        if (mRightWindow != null) {
            mRightWindow.dismiss();
            LogPlus.i("测试 mRightWindow 被初始化两次");
        }
        if (getActivity() == null) {
            return;
        }
        View rightView = LayoutInflater.from(getActivity()).inflate(com.sytenia.smarthome.R.layout.right_pop_window, null, false);
        popview = rightView;
        RecyclerView recyclerView = rightView.findViewById(com.sytenia.smarthome.R.id.mRightRecyclerView);
        RightPopAdapter popRightAdapter = new RightPopAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(popRightAdapter);
        mRightWindow = new PopupWindow(popview, ConstraintSet.WRAP_CONTENT, ConstraintSet.WRAP_CONTENT, true);
        mRightWindow.setElevation(20f);
        popRightAdapter.setItemSelectClickListener(new SingleSelectAdapter.ItemClickListener() {
            @Override
            public void onClick(int pos, Object model) {
                switch (pos) {
                    case 0:
                        checkCameraPermission();
                        break;
                    case 1:
                        if (SecondCommonInfo.checkOwnd()) {
                            startActivity(new Intent(BaseUtils.getApplicationContext(), NewAddDeviceActivity.class));
                        } else {
                            BaseUtils.showShortToast(getActivity(), getString(com.sytenia.smarthome.R.string.share_home_no_permission));
                        }
                        break;
                    case 2:
                        if (SecondCommonInfo.checkOwnd()) {
                            Intent intent = new Intent(BaseUtils.getApplicationContext(), ZigbeeBindListActivity.class);
                            intent.putExtra("productKey", "a1GCNif6JgQ");
                            intent.putExtra("devProductKey", "");
                            startActivity(intent);
                        } else {
                            BaseUtils.showShortToast(getActivity(), getString(com.sytenia.smarthome.R.string.share_home_no_permission));
                        }
                        break;
                    case 3:
                        if (SecondCommonInfo.checkOwnd()) {
                            toweb_page("AddGroup");
                        } else {
                            BaseUtils.showShortToast(getActivity(), getString(com.sytenia.smarthome.R.string.share_home_no_permission));
                        }
                        break;
                    case 4:
                        if (SecondCommonInfo.checkOwnd()) {
                            // Shows and closes the loading dialog back to back, then posts
                            // EventSetTab "tab_scene" for whoever switches tabs.
                            show_loaddialog("获取数据中...");
                            dis_miss_loaddialog();
                            EventBus.getDefault().post(new EventSetTab("tab_scene"));
                        } else {
                            BaseUtils.showShortToast(getActivity(), getString(com.sytenia.smarthome.R.string.share_home_no_permission));
                        }
                        break;
                    case 5:
                        if (SecondCommonInfo.checkOwnd()) {
                            toweb_page("More");
                        } else {
                            BaseUtils.showShortToast(getActivity(), getString(com.sytenia.smarthome.R.string.share_home_no_permission));
                        }
                        break;
                }
                if (mRightWindow != null) {
                    mRightWindow.dismiss();
                }
            }
        });
        popRightAdapter.setDataList(new TestData().getRightPopList());
    }

    /**
     * Opens the web container with an address key such as "RoomList", "sort_page" or
     * "MessageList", together with the current style.
     */
    private void toweb_page(String address) {

        Intent mintent = new Intent(BaseUtils.getApplicationContext(), SceneWebActivity.class);
        mintent.putExtra("address", address);
        mintent.putExtra("style", style);
        startActivity(mintent);

    }

    /**
     * Filtering happens locally in htmlAdapterTwo, which reports the count of visible rows. A
     * count of 0 swaps in the placeholder; any other count shows the list. The method does nothing
     * until the toggles, searchView and htmlAdapterTwo exist, and it always closes the loading
     * dialog at the end.
     */
    private void setFifterData() {
        LogPlus.i(" 设置过滤信息 !");
        if (mRadioButtonLive == null || mRadioButtonUnLive == null) {
            return;
        }
        if (searchView == null) {
            return;
        }
        if (htmlAdapterTwo == null) {
            return;
        }

        boolean livingIsSelected = mRadioButtonLive.isSelected();
        boolean diLivingIsSelected = mRadioButtonUnLive.isSelected();

        String nameKey = searchView.getText().toString();
        String spChoose = "";

        if (mSpinnerBean != null && !TextUtils.isEmpty(mSpinnerBean.categoryName)) {
            spChoose = mSpinnerBean.categoryName;
        }

        // With both toggles on, the dialog's onlineType applies. Otherwise the toggles decide
        // through NewHtmlAdapter.getFifterStatus, and the dialog's online choice is ignored.
        FifterData fifterData = new FifterData(mGroupId, livingIsSelected && diLivingIsSelected ? onlineType : NewHtmlAdapter.getFifterStatus(livingIsSelected, diLivingIsSelected), nameKey, spChoose, ownType, virtualType);
        htmlAdapterTwo.setFifterData(refreshType, accoundBean, fifterData, new NewHtmlAdapter.OnDataListNotify() {
            @Override
            public void notifyCount(int counts) {
                LogPlusMult.i(" counts.size : " + counts);
                if (counts == 0) {
                    setLinNone();
                } else {
                    setLinVisable();
                }
            }
        });
        dis_miss_loaddialog();
    }

    /**
     * Filters htmlAdapterSearch by name only, with no room, online or category restriction, and
     * always makes the search list visible whatever the count.
     */
    private void setFifterDataSearch() {
        if (mRadioButtonLive == null || mRadioButtonUnLive == null) {
            return;
        }
        if (searchView == null) {
            return;
        }
        if (htmlAdapterSearch == null) {
            return;
        }

        String nameKey = searchView.getText().toString();
        FifterData fifterData = new FifterData(null, FilterStatus.LivingStatus.All, nameKey, null);
        htmlAdapterSearch.setFifterData(refreshType, accoundBean, fifterData, new NewHtmlAdapter.OnDataListNotify() {
            @Override
            public void notifyCount(int counts) {
                LogPlusMult.i(" counts.size : " + counts);
                setSearchLinVisable();
            }
        });
        dis_miss_loaddialog();
    }

    /**
     * A null list only closes the dialog. An empty list clears the adapter and picks an
     * empty-state row based on the active filters. Any other list is filtered into htmlAdapterTwo.
     * The home title is refreshed in both non-null cases.
     */
    private void fifterListAll(List<UserDevicesBean> data) {
        LogPlus.i("刷新列表 开始设置进入界面 fifterList start  !!!! ");

        if (data == null) {
            dis_miss_loaddialog();
            return;
        }

        if (data.size() == 0) {
            LogPlus.e("setDataList  fifterList ： 111");
            if (htmlAdapterTwo != null) {
                htmlAdapterTwo.clear();
            }
            setLinNoneAdd();
            setAllChange();
            dis_miss_loaddialog();
            return;
        }

        setFifterData();
        if (htmlAdapterTwo != null) {
            setAllChange();
        }
    }

    /**
     * When getProjectType() is true, the title is set from the homeInfoBeans entry that matches
     * the stored homeid, and it stays unchanged if none matches. Otherwise it comes from
     * SearchZoneListInfo.getZoneName().
     */
    private void setAllChange() {

        String homeid = SharedPrefsUtil.getInstance().getValue("share_data", "homeid", "");

        if (SecondCommonInfo.getProjectType()) {
            if (nowHomeShow != null && homeInfoBeans != null) {

                for (HomeInfoBean bean : homeInfoBeans) {
                    if (homeid.equals(bean.getHomeId())) {
                        nowHomeShow.setText(bean.getName());
                    }
                }
            }
        } else {
            nowHomeShow.setText(SearchZoneListInfo.getZoneName());
        }


    }

    /**
     * Inserts "全屋" at index 0 unless contains already finds it, so it is added once per list;
     * contains relies on DataBean.equals. With mGroupId null, chip 0 is highlighted. Otherwise the
     * chip whose groupId matches is highlighted, and if none matches the previous highlight stays.
     */
    private void showGroup_list_success() {

        if (dataBeanList != null) {
            NewGroupListBean.DataBean myhome = new NewGroupListBean.DataBean("全屋");

            if (!dataBeanList.contains(myhome)) {
                dataBeanList.add(0, myhome);
            }

            mHomeGroupListAdapter.setDataList(dataBeanList);

            for (int i = 0; i < dataBeanList.size(); i++) {
                NewGroupListBean.DataBean item = dataBeanList.get(i);
                if (item != null) {
                    String groupid = item.groupId;

                    if (mGroupId != null) {
                        if (mGroupId.equals(groupid)) {
                            mHomeGroupListAdapter.setSingleOptionSelected(i);
                        }
                    } else {
                        mHomeGroupListAdapter.setSingleOptionSelected(0);
                    }
                }
            }
        }
    }
    /**
     * Placeholder type 2 is used when a filter leaves nothing to show.
     */
    private void setLinNone() {

        if (mRecyclerViewOne != null && mRecyclerViewOne.getVisibility() != View.VISIBLE) {
            mRecyclerViewOne.setVisibility(View.VISIBLE);
        }
        if (mRecyclerViewTwo != null && mRecyclerViewTwo.getVisibility() != View.GONE) {
            mRecyclerViewTwo.setVisibility(View.GONE);
        }

        List<UserDevicesBean> listAcount = new ArrayList<>();
        listAcount.add(new UserDevicesBean(2));
        if (htmlAdapterOne != null) {
            htmlAdapterOne.setDataList(listAcount);
        }
    }

    /**
     * Picks the empty-state row for an empty device list. Type 2 appears when a room, search text
     * or category filter is active, and type 3 when none is. The online toggles and dialog enums
     * are not part of this check.
     */
    private void setLinNoneAdd() {
        String str = "";
        if (searchView != null) {
            str = searchView.getText().toString();
        }

        String spChoose = "";

        if (mSpinnerBean != null && !TextUtils.isEmpty(mSpinnerBean.categoryName)) {
            spChoose = mSpinnerBean.categoryName;
        }

        if (mGroupId != null || !TextUtils.isEmpty(str) || !TextUtils.isEmpty(spChoose)) {
            setLinNone();
        } else {
            if (mRecyclerViewOne != null && mRecyclerViewOne.getVisibility() != View.VISIBLE) {
                mRecyclerViewOne.setVisibility(View.VISIBLE);
            }
            if (mRecyclerViewTwo != null && mRecyclerViewTwo.getVisibility() != View.GONE) {
                mRecyclerViewTwo.setVisibility(View.GONE);
            }

            List<UserDevicesBean> listAcount = new ArrayList<>();
            listAcount.add(new UserDevicesBean(3));
            if (htmlAdapterOne != null) {
                htmlAdapterOne.setDataList(listAcount);
            }
        }
    }

    /**
     * Shows the real list and hides the placeholder; the visibility guards skip calls that would
     * change nothing.
     */
    private void setLinVisable() {

        if (mRecyclerViewOne != null && mRecyclerViewOne.getVisibility() != View.GONE) {
            mRecyclerViewOne.setVisibility(View.GONE);
        }
        if (mRecyclerViewTwo != null && mRecyclerViewTwo.getVisibility() != View.VISIBLE) {
            mRecyclerViewTwo.setVisibility(View.VISIBLE);
        }

    }

    private void setSearchLinVisable() {
        if (mRecyclerViewSearch != null && mRecyclerViewSearch.getVisibility() != View.VISIBLE) {
            mRecyclerViewSearch.setVisibility(View.VISIBLE);
        }

    }
    // 渲染分组列表
    private void get_group_data() {

        // Moves any "常用" group to the front. For example, [A, 常用, B] becomes [常用, A, B] when i is
        // 1, and the loop then goes on with B. showGroup_list_success later adds "全屋", giving [全屋,
        // 常用, A, B]. A reply without data clears the list but still posts GET_GROUP_SUCCESS, so
        // only "全屋" remains. An empty message returns early and a failure only logs; in both cases
        // the old chips stay.
        mManageLocal.queryAndUpdatalocalgrouplist(new ManageLocalCallBack() {
            @Override
            public void updatasuccess(int code, String message) {
                LogPlusMult.i("获取分组列表成功 message : " + message);

                if (TextUtils.isEmpty(message)) {
                    return;
                }
                NewGroupListBean myResultMessage = GsonUtils.gsonToBean(message, NewGroupListBean.class);
                if (myResultMessage != null && myResultMessage.data != null && myResultMessage.data.size() > 0) {
                    dataBeanList = myResultMessage.data;
                    String mbaseUserId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
                    String homeid = SharedPrefsUtil.getInstance().getValue("share_data", "homeid", "");

                    for (int i = 0; i < dataBeanList.size(); i++) {
                        NewGroupListBean.DataBean tmp = dataBeanList.get(i);
                        if ("常用".equals(tmp.groupName)) {
                            LogPlus.i(" 查询到分组未 desc  常用 ： " + i);
                            dataBeanList.remove(i);
                            dataBeanList.add(0, tmp);
                        }
                    }
                    LogPlus.i("获取分组列表成功修改后 showGroup_list_success : " + GsonUtils.gsonToString(dataBeanList));
                    BaseUtils.sendMessage(handler, GET_GROUP_SUCCESS, "");
                    LogPlusMult.i("获取分组列表成功修改后 showGroup_list_success : " + GsonUtils.gsonToString(dataBeanList));
                } else {
                    dataBeanList.clear();
                    BaseUtils.sendMessage(handler, GET_GROUP_SUCCESS, "");
                    LogPlus.i("开始 创建常用 成功 ！");
                }
            }

            @Override
            public void updatafail(int code, String message) {
                LogPlus.i("login3success  获取分组列表失败！！code : " + code + " message : " + message);
            }
        });

    }


    /**
     * Both dialog helpers go through the shared LoadingAlert instance with the current activity;
     * many paths close the dialog more than once.
     */
    public void show_loaddialog(String info) {

        LoadingAlert.getInstance().showDialogSafety(getActivity(), info);
    }


    public void dis_miss_loaddialog() {

        LoadingAlert.getInstance().closeDialogSafety(getActivity());
    }

    /**
     * 切换家
     *
     * @param homeid
     */
    public void checkout_home(String homeid) {
        // An empty id is ignored. On success the server returns the new home's credentials, which
        // deal_changehome turns into a fresh login. Errors go to CHANGE_HOME_FAILD with the
        // handled exception's message, or a fixed text when there is none.
        if (TextUtils.isEmpty(homeid)) {
            return;
        }

        LogPlus.i("login3success  开始切换家 : " + homeid);
        show_loaddialog("家切换中，请稍后...");
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls.class).changeHome(new ChangeHomeBody(homeid))
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<ChangeHomeInfo>() {

                    @Override
                    public void onNext(ChangeHomeInfo info) {
                        String mHomeid = info.homeId;
                        String mtoken = info.token;
                        String mrandomkey = info.randomKey;
                        String mauthcode = info.authCode;
                        String mbaseUserId = info.baseUserId;
                        LogPlus.i("login3success  家切换中，请稍后");

                        deal_changehome(mHomeid, mbaseUserId, mtoken, mrandomkey, mauthcode);
                    }

                    @Override
                    protected void doError(Throwable e) {
                        LogPlus.e("doError Second  : " + e.getMessage());
                        e.printStackTrace();
                        RxException exception = RxExceptionHandler.handleException(e);
                        if (exception != null) {
                            LogPlus.i(" getHomeList  doError :" + e.getMessage() + " rxException : " + exception.toString());
                            BaseUtils.sendMessage(handler, CHANGE_HOME_FAILD, exception.getMessage());
                        } else {
                            BaseUtils.sendMessage(handler, CHANGE_HOME_FAILD, "切换家失败!");
                        }
                    }

                });
    }

    /**
     * 登出
     */
    private void QualerixLogout(String mhomeid, String baseuserid, IQualerixLoginInterface mIQualerixLoginInterface) {

        // Calls QualerixMobileUtils.QualerixThirdLogin with the home id, the base user id and a
        // null callback.
        QualerixMobileUtils.getInstance().QualerixThirdLogin(mhomeid, baseuserid, null);
    }
    // 切换完逻辑
    private void deal_changehome(final String homeid, final String baseUserId, final String token, final String randomkey, final String authcode) {

        // Logs out on the handler's thread. Both logout outcomes clear the stored tokens and go on
        // to relogin with the new credentials. A successful logout also calls QualerixLogout
        // first.
        handler.post(new Runnable() {
            @Override
            public void run() {
                OpenAccountUtils.getInstance().loginOut(new ILogoutCallback() {
                    @Override
                    public void onLogoutFailed(int i, String s) {
                        LogPlus.i("login3success onLogoutFailed  code : " + i + " error : " + s);
                        mManageLocal.clearTokenSph();
                        // 开始重新登录 第一步
                        relogin(homeid, baseUserId, token, randomkey, authcode);
                    }

                    @Override
                    public void onLogoutSuccess() {
                        LogPlus.i("login3success onLogoutSuccess");
                        mManageLocal.clearTokenSph();
                        QualerixLogout(homeid, baseUserId, null);
                        // 开始重新登录 第一步
                        relogin(homeid, baseUserId, token, randomkey, authcode);
                    }
                });
            }
        });


        // Runs alongside the logout and login, not after them. It refreshes the platform "3" token
        // under "lechangetoken" whenever the reply has a non-empty token.
        UserDeviceServer.getInstance().getOtherPlatformToken("3", new PlatformTokenCallBack() {
            @Override
            public void getPlatformTokenSuccess(String platformId, ExternalTokenInfo tmptokenInfo) {
                if (tmptokenInfo != null) {
                    if (!TextUtils.isEmpty(tmptokenInfo.token)) {
                        String mtoken = tmptokenInfo.token;
                        LogPlus.e("AddScanA 网络中 获取第三方token 乐橙token 成功 : " + mtoken);
                        SharedPrefsUtil.getInstance().putValue("share_data", "lechangetoken", mtoken);
                    }
                }
            }
        });

    }

    /**
     * Hides the connection banner when the connection comes up; onDisConnect shows it again.
     */
    @Override
    public void onConnect() {

        if (show_connect != null) {
            LogPlusMult.i("获取已连接信号");
            if (show_connect.getVisibility() == View.VISIBLE) {
                show_connect.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public void onDisConnect() {
        LogPlusMult.i("获取连接信号失败");
        if (show_connect != null && show_connect.getVisibility() == View.GONE) {
            if (show_connect != null) {
                show_connect.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only "/thing/properties" pushes are handled. Rows are matched by iotId when getProjectType()
     * is true and by PK&DN otherwise, and every matching row in htmlAdapterTwo is patched.
     */
    @Override
    public void sendSubscribeData(EventSubscribeData data) {
        String tag = data.getTag();
        String body = data.getBody();

        LogPlusMult.i(" 云端下行数据回调 接受 tag:" + tag + " body:" + body);
        if (tag.equals("/thing/properties")) {
            PropertiesChangeBean bean = GsonUtils.gsonToBean(body, PropertiesChangeBean.class);


            if (htmlAdapterTwo != null) {

                List<UserDevicesBean> dataList = (List) htmlAdapterTwo.getDataList();

                if (dataList != null && bean != null) {//列表、bean不能为空
                    if (SecondCommonInfo.getProjectType()) {//物模型

                        String stringIOTId = bean.getIotId();
                        if (!TextUtils.isEmpty(stringIOTId)) {//IOTId不能为空
                            for (int i = 0; i < dataList.size(); i++) {

                                UserDevicesBean itembean = dataList.get(i);

                                if (stringIOTId.equals(itembean.getIotId())) {

                                    sendBeanToAdapter(bean, itembean);
                                }
                            }
                        }
                    } else {//MCP，旧平台设备

                        if (!TextUtils.isEmpty(bean.getPKAndDN())) { //PK&DN不能为空
                            String stringPKAndDN = bean.getPKAndDN();
                            if (!TextUtils.isEmpty(stringPKAndDN)) {
                                for (int i = 0; i < dataList.size(); i++) {

                                    UserDevicesBean itembean = dataList.get(i);

                                    if (stringPKAndDN.equals(itembean.getPKAndDN())) {

                                        sendBeanToAdapter(bean, itembean);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Rows that support status reads are patched from the push. Items shaped like
     * {"Switch1":{"value":1,"time":...}} yield one ArrayBean with attribute "Switch1" and value
     * "1". ArrayBean.equals decides which stored property it replaces. Other rows refetch their
     * status through GetOtherBeanStatus.
     */
    private void sendBeanToAdapter(PropertiesChangeBean propertiesChangeBean, UserDevicesBean userDevicesBean) {
        if (NewHtmlAdapter.isGetStatus(userDevicesBean)) {
            String items = JSON.toJSONString(propertiesChangeBean.items);
            try {
                JSONObject object = new JSONObject(items);
                Iterator iter = object.keys();
                while (iter.hasNext()) {
                    GetDevicePropertiesInfo.ArrayBean parameter = new GetDevicePropertiesInfo.ArrayBean();
                    parameter.iotId = userDevicesBean.getIotId();
                    String key = (String) iter.next();
                    if (!TextUtils.isEmpty(key)) {
                        LogPlusMult.i("x云端下行数据回调 key : " + key + " mBean.getIotId(): " + userDevicesBean.getIotId());
                        parameter.attribute = key;
                    }
                    // Each item's value must itself be a JSON object. Anything else throws
                    // JSONException, which the catch absorbs, so the whole update is dropped and
                    // the row is not refreshed.
                    String typeId = object.getString(key);

                    JSONObject temObject = new JSONObject(typeId);
                    Iterator temiter = temObject.keys();
                    while (temiter.hasNext()) {
                        String key1 = (String) temiter.next();

                        if (!TextUtils.isEmpty(key) && "value".equals(key1)) {
                            String typeId2 = temObject.getString(key1);
                            LogPlusMult.i("x云端下行数据回调  value : " + typeId2);
                            parameter.value = typeId2;
                        }
                    }
                    if (userDevicesBean.getDevicePropertiesInfo() != null && userDevicesBean.getDevicePropertiesInfo().array != null) {
                        LogPlusMult.i("x云端下行数据回调 修改前: mBean：" + userDevicesBean.getIdentifierData().toString());
                        if (userDevicesBean.getDevicePropertiesInfo().array.contains(parameter)) {
                            for (int i = 0; i < userDevicesBean.getDevicePropertiesInfo().array.size(); i++) {
                                if (userDevicesBean.getDevicePropertiesInfo().array.get(i).equals(parameter)) {
                                    userDevicesBean.getDevicePropertiesInfo().array.get(i).setValue(parameter.value);
                                    userDevicesBean.setDevicePropertiesInfo(userDevicesBean.getDevicePropertiesInfo());
                                    LogPlusMult.i("x云端下行数据回调 : 修改后 ：" + userDevicesBean.getIdentifierData().toString());
                                }
                            }
                        }
                    }
                }

                if (htmlAdapterTwo != null) {

                    htmlAdapterTwo.onMyNotifyItemChanged(userDevicesBean);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            List<UserDevicesBean> newly = new ArrayList<>();
            newly.add(userDevicesBean);
            new GetOtherBeanStatus().getOtherDeviceStatusData(newly, new HtmlSynBackUtils.GetOtherDeviceIdCallBack() {
                @Override
                public void onOthercallBack(UserDevicesBean userDevicesBean) {
                    LogPlusMult.i("第三方 getOtherDeviceStatusData mBean getNickName : " + userDevicesBean.getNickName() + " getItemType : " + userDevicesBean.getItemType());
                    if (htmlAdapterTwo != null) {
                        htmlAdapterTwo.onMyNotifyItemChanged(userDevicesBean);
                    }

                }
            });
        }
    }

    private void relogin(String homeID, String baseuserID, String token, String randomkey, String authcode) {
        //重新登录
        LogPlus.i("login3success #########", "  开始登陆重新 homeId ： " + homeID + " baseUserId  ; " + baseuserID);

        // Logs in with the authCode issued by changeHome. A failure goes to CHANGE_HOME_FAILD with
        // its code and message, and the stored homeid keeps the previous home.
        OpenAccountUtils.getInstance().authCodeLogin(getActivity(), authcode, new ILoginCallback() {
            @Override
            public void onLoginSuccess() {
                // Credentials are stored only after login succeeds. They are written before
                // CHANGE_HOME_SUCCESS and the events are posted, so move them only if no receiver reads
                // these preferences.
                SharedPrefsUtil.getInstance().putValue("share_data", "mToken", token);
                SharedPrefsUtil.getInstance().putValue("share_data", "mrandomKey", randomkey);
                if (!TextUtils.isEmpty(homeID)) {
                    SharedPrefsUtil.getInstance().putValue("share_data", "homeid", homeID);
                }
                SharedPrefsUtil.getInstance().putValue("share_data", "mbaseUserId", baseuserID);

                BaseUtils.sendMessage(handler, CHANGE_HOME_SUCCESS, "");
                UserDeviceServer.getInstance().getIdentyInfo();
                deviceFilterDialog.resetFilter();
                EventBus.getDefault().post(new EventMessage("changehomesuccess"));
                EventBus.getDefault().post(new EventChangeHome(""));
            }

            @Override
            public void onLoginFailed(int i, String s) {
                BaseUtils.sendMessage(handler, CHANGE_HOME_FAILD, "code: " + i + " mMessage : " + s);
            }
        });
    }


    private void testdATA() {
        SecondCommonInfo.getProjectType();
    }


    /**
     * Rebuilds homeInfoBeans from the server and appends the "-1000000" entry last. For example,
     * [A, B] becomes [A, B, sentinel]. Clearing first keeps that entry from piling up across
     * refreshes.
     */
    private void get_home_list() {
        RxRetrofitUtils
                .getInstance()
                .baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls.class)
                .getHomeList(new HomeBeanBody())
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.<HomeBeanInfo>response_data())
                .compose(RxSchedulers.<HomeBeanInfo>io_main())
                .subscribe(new ImplRxObserver<HomeBeanInfo>() {
                    @Override
                    public void onNext(HomeBeanInfo info) {
                        if (info != null && info.array != null) {
                            homeInfoBeans.clear();
                            homeInfoBeans.addAll(info.array);
                            homeInfoBeans.add(new HomeInfoBean("-1000000", "家庭管理", "-100000", "-10000", "-10000", "-100000"));
                            LogPlus.i(" homeInfoBeans : " + GsonUtils.gsonToString(homeInfoBeans));
                            LogPlus.i("login3success  获取房间列表成功 ！！");

                        }
                        // GET_HOME_LIST_SUCCESS is sent even when the response or its array is null. The
                        // handler then runs against the previous, unchanged list.
                        BaseUtils.sendMessage(handler, GET_HOME_LIST_SUCCESS, "");
                    }


                    @Override
                    protected void doError(Throwable e) {
                        e.fillInStackTrace();
                        RxException rxException = RxExceptionHandler.handleException(e);
                        if (rxException != null) {
                            LogPlus.i(" getHomeList  doError :" + e.getMessage() + " rxException : " + rxException.toString());
                        }
                        // On failure only the dialog is dismissed and GET_HOME_LIST_SUCCESS is not sent.
                        dis_miss_loaddialog();

                    }
                });
    }

    private void toMessagePage() {
        toweb_page("MessageList");

    }

    /**
     * Does nothing until searchView exists, and requests nothing while htmlAdapterTwo is null.
     * Refresh resets pageNum to 1, while LoadMore reuses the adapter's current pageNum. The page
     * size is 10, parsed from "10". The soft keyboard is hidden afterwards so the reloaded list is
     * visible.
     */
    public void getCicleMessageList(RefreshType type) {

        if (searchView != null) {

            String content = searchView.getText().toString();
            String categoryKey = "";
            if (mSpinnerBean != null && !TextUtils.isEmpty(mSpinnerBean.categoryKey)) {
                categoryKey = mSpinnerBean.categoryKey;
            }
            if (htmlAdapterTwo != null) {
                endLoading();
                switch (type) {
                    case Refresh:
                        htmlAdapterTwo.pageNum = 1;
                        listByAccount(type, htmlAdapterTwo.pageNum, Integer.parseInt("10"), content, categoryKey);
                        LogPlusMult.i("获取 列表成功  Refresh 分页 ： " + htmlAdapterTwo.pageNum + " searchValue : " + content + " categoryKey : " + categoryKey);
                        break;

                    case LoadMore:
                        listByAccount(type, htmlAdapterTwo.pageNum, Integer.parseInt("10"), content, categoryKey);
                        LogPlusMult.i("获取 列表成功  LoadMore 分页 ： " + htmlAdapterTwo.pageNum + " searchValue : " + content + " categoryKey : " + categoryKey);

                        LogPlusMult.i(" 重新获取 上拉加载 " + htmlAdapterTwo.pageNum);
                        break;
                }
            }

            if (getActivity() != null) {
                InputMethodUtils.hideSoftInput(getActivity(), getActivity());
            }
        }
    }

    /**
     * When getProjectType() is true, one request returns every device, load-more is turned off and
     * the list is always replaced whatever type says. Otherwise, a paged zone request is zipped
     * with the category list, so both must succeed before the page is applied. In both cases the
     * list then flows through initOtherProfromStatus, fifterListAll and getOtherStatus, and is
     * cached locally.
     */
    private void listByAccount(RefreshType type, int page, int size, String content, String categoryKey) {
        LogPlusMult.i("刷新列表 是否需要刷新界面数据 开始刷新数据 ");
        // The server-side status comes from the toggles alone; the dialog's onlineType is not
        // sent.
        FilterStatus.LivingStatus mStatus = FilterStatus.LivingStatus.All;
        if (mRadioButtonLive != null) {
            mStatus = NewHtmlAdapter.getFifterStatus(mRadioButtonLive.isSelected(), mRadioButtonUnLive.isSelected());
        }

        if (SecondCommonInfo.getProjectType()) {//老接口
            LogPlusMult.i("刷新列表 老接口 以后直接删除老接口就OK了，现在这里保留下来");

            if (refreshLayout != null) {
                refreshLayout.setNoMoreData(true);
            }

            RxRetrofitUtils
                    .getInstance()
                    .baseUrl(NetContract.getBGBaseUrl())
                    .create(ApiUtls.class)
                    .getDevicesList(new GetDevicesBody())
                    .retryWhen(new RetryWithTime())
                    .compose(RxSchedulers.<GetDevicesInfo>response_data())
                    .compose(RxSchedulers.<GetDevicesInfo>io_main())
                    .subscribe(new ImplRxObserver<GetDevicesInfo>() {
                        @Override
                        public void onNext(GetDevicesInfo mGetDevicesInfo) {
                            dis_miss_loaddialog();
                            if (accoundBean != null && mManageLocal != null) {
                                accoundBean.clear();
                                accoundBean = mGetDevicesInfo.records;


                                LogPlusMult.i("accoundBean Refresh  获取数据列表成功 ！！" + accoundBean.size());
                                initOtherProfromStatus(accoundBean);
                                fifterListAll(accoundBean);

                                CopyOnWriteArrayList<ListCategoryInfo.ArrayBean> category = new CopyOnWriteArrayList<>();
                                for (UserDevicesBean devicesBean : accoundBean) {
                                    ListCategoryInfo.ArrayBean arrayBean = new ListCategoryInfo.ArrayBean(devicesBean.getCategoryKey(), devicesBean.getCategoryName());

                                    // Categories are built from the devices. A category is skipped
                                    // if equals already finds it, and also if another key already
                                    // uses the same name. For example, (k1, "Light") followed by
                                    // (k2, "Light") keeps only k1.
                                    if (!TextUtils.isEmpty(arrayBean.categoryName) && !category.contains(arrayBean)) {

                                        boolean isOk = true;
                                        LogPlusMult.i("add 的categoryName name:" + arrayBean.categoryName + "  categoryKey:" + arrayBean.categoryKey + "  device:" + devicesBean.getAppProductName() + "  pk:" + devicesBean.getProductKey());
                                        for (ListCategoryInfo.ArrayBean bean : category) {
                                            //删除重复数据
                                            if (arrayBean.categoryName.equals(bean.categoryName)) {
                                                isOk = false;
                                            }
                                        }
                                        if (isOk) {
                                            category.add(arrayBean);
                                        }
                                    }
                                }
                                setSpinnerData(category);

                                getOtherStatus();
                                mManageLocal.UpdatalocalDevicelist(GsonUtils.gsonToString(accoundBean));
                            }

                        }


                        @Override
                        protected void doError(Throwable e) {
                            e.printStackTrace();
                            RxException rxException = RxExceptionHandler.handleException(e);
                            LogPlus.i(" 刷新列表 老接口 doError :" + e.getMessage() + " rxException : " + rxException.toString());
                            dis_miss_loaddialog();

                        }
                    });

        } else {//新接口

            if (refreshLayout != null) {
                refreshLayout.setNoMoreData(false);
            }

            GetZoneDevicesBody zoneDevicesBody = new GetZoneDevicesBody(SysDevice.ZONE, page, size,
                    content, categoryKey, mStatus);
            LogPlus.i("获取 列表 zoneDevicesBody ： " + zoneDevicesBody.toString());

            Observable<GetDevicesInfo> getDevicesZoneList =
                    RxRetrofitUtils
                            .getInstance()
                            .baseUrl(NetContract.getBGBaseUrl())
                            .create(ApiUtls.class)
                            .getDevicesZoneList(zoneDevicesBody)
                            .compose(RxSchedulers.<GetDevicesInfo>response_data())
                            .subscribeOn(Schedulers.io());

            Observable<ListCategoryInfo> modellist = RxRetrofitUtils.getInstance()
                    .baseUrl(NetContract.getBGBaseUrl())
                    .create(ApiUtls.class)
                    .getModelList(new ListCategoryBody())
                    .compose(RxSchedulers.<ListCategoryInfo>response_data())
                    .subscribeOn(Schedulers.io());

            Observable.zip(getDevicesZoneList, modellist, new BiFunction<GetDevicesInfo, ListCategoryInfo, DoubleBean>() {
                @Override
                public DoubleBean apply(GetDevicesInfo getDevicesInfo, ListCategoryInfo listCategoryInfo) throws Exception {
                    return new DoubleBean(getDevicesInfo, listCategoryInfo);
                }
            }).observeOn(AndroidSchedulers.mainThread())
                    .retryWhen(new RetryWithTime())
                    .subscribe(new Observer<DoubleBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            LogPlusMult.i(" onSubscribe : ");
                        }


                        @Override
                        public void onNext(DoubleBean bean) {
                            LogPlusMult.i(" propertiesInfo onNext ");
                            endLoading();

                            if (bean == null) {
                                return;
                            }

                            GetDevicesInfo getDevicesInfo = bean.getGetDevicesInfo();
                            ListCategoryInfo modelListInfo = bean.getModelListInfo();
                            if (modelListInfo != null && modelListInfo.array != null) {
                                CopyOnWriteArrayList<ListCategoryInfo.ArrayBean> categorys = new CopyOnWriteArrayList<>();
                                for (ListCategoryInfo.ArrayBean arrayBean : modelListInfo.array) {
                                    if (!categorys.contains(arrayBean)) {
                                        categorys.add(arrayBean);
                                    }
                                }
                                setSpinnerData(categorys);
                            }


                            if (accoundBean != null && getDevicesInfo != null && refreshLayout != null && getDevicesInfo.records != null) {
                                LogPlusMult.i("获取 列表成功  分页 records.size()： " + getDevicesInfo.records.size());

                                // Load-more is turned off on an empty page or on the last page.
                                // For example, page 3 with 3 pages ends paging.
                                if (getDevicesInfo.records.size() <= 0 || page >= getDevicesInfo.pages) {
                                    refreshLayout.setNoMoreData(true);
                                }


                                switch (type) {
                                    case Refresh:

                                        // Refresh replaces accoundBean with the new page, and
                                        // LoadMore appends to it. initOtherProfromStatus then sees
                                        // the whole list either way.
                                        accoundBean.clear();
                                        accoundBean = getDevicesInfo.records;
                                        LogPlusMult.i("accoundBean Refresh  获取数据列表成功 ！！" + accoundBean.size());
                                        initOtherProfromStatus(accoundBean);
                                        fifterListAll(accoundBean);
                                        getOtherStatus();
                                        break;
                                    case LoadMore:

                                        accoundBean.addAll(getDevicesInfo.records);
                                        LogPlusMult.i("accoundBean LoadMore   获取数据列表成功 ！！" + accoundBean.size());
                                        initOtherProfromStatus(accoundBean);
                                        fifterListAll(accoundBean);
                                        getOtherStatus();
                                        break;
                                    default:
                                        break;
                                }

                                if (mManageLocal != null) {
                                    mManageLocal.UpdatalocalDevicelist(GsonUtils.gsonToString(accoundBean));
                                }

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            RxException rxException = RxExceptionHandler.handleException(e);
                            LogPlus.i("login3success doError :" + e.getMessage() + " rxException : " + rxException.toString());
                            endLoading();
                            dis_miss_loaddialog();
                            if (getActivity() != null && rxException != null && !TextUtils.isEmpty(rxException.getMessage())) {
                                ToastUtils.showToast(getActivity(), rxException.getMessage());
                            }

                        }

                        @Override
                        public void onComplete() {
                            LogPlus.i(" onComplete : ");
                        }
                    });
        }

    }

	/**
	 * Stops both refresh indicators, and is safe to call while refreshLayout is still null.
	 */
	private void endLoading() {
	    if(refreshLayout!=null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
	}

	/**
	 * Rebuilds every per-platform list and the owned-gateway list from scratch, so they always
	 * describe the full device list passed in. mlist is a separate list published to
	 * PublicUseData.
	 */
	private void initOtherProfromStatus(List<UserDevicesBean> deviceslist) {
		qualerix_snlist.clear();
		jxDevice_snlist.clear();
		TuyaDevice_snlist.clear();
		smartCtrlDevices.clear();
		need_check_verDevicelist.clear();
		mPublicUseData.clearOwnedGatwayDatalist();
		ArrayList<UserDevicesBean> mlist = new ArrayList<>();
		for (UserDevicesBean crmDevicesBean : deviceslist) {
		    mlist.add(crmDevicesBean);
			if("2".equals(crmDevicesBean.getPlatform())){
				LogPlusMult.i("其他设备类型 雄迈设备 ： " + crmDevicesBean.getNickName());
				crmDevicesBean.setIsOnlineState("");
			}
			if("6".equals(crmDevicesBean.getPlatform())){
				LogPlusMult.i("其他设备类型 若琪设备 ： " + crmDevicesBean.getNickName());
				qualerix_snlist.add(crmDevicesBean.getIotId());
				if("a1y36ct8lkV".equals(crmDevicesBean.getProductKey())){
					LogPlusMult.i(" 应测试需求，改成，默认为在线状态 : a1y36ct8lkV ");
					crmDevicesBean.setIsOnlineState("--");
				}
			}
			if(NewNetEthernetActivity.hasJXDevices(crmDevicesBean.getProductKey())){
				LogPlusMult.i("其他设备类型 京西设备 ： " + crmDevicesBean.getNickName());
				jxDevice_snlist.add(crmDevicesBean.getIotId());
			}
			if("3".equals(crmDevicesBean.getPlatform())){
				LogPlusMult.i("其他设备类型 乐橙设备 ： " + crmDevicesBean.getNickName());
				crmDevicesBean.setIsOnlineState("");
			}
			if("11".equals(crmDevicesBean.getPlatform())){
				LogPlusMult.i("其他设备类型 涂鸦设备 ： " + crmDevicesBean.getNickName());
				TuyaDevice_snlist.add(crmDevicesBean.getIotId());
				crmDevicesBean.setIsOnlineState("");
			}
			if("10".equals(crmDevicesBean.getPlatform())){//智控门灯 直连类：

				LogPlusMult.i("其他设备类型 智控设备 ： " + crmDevicesBean.getNickName());
				ScanDevice scanDevice = new ScanDevice();
				// For platform "10", commId gives the id, defaulting to 1. A parse failure in lock
				// or thing type skips the rest of the try, but the mac, name, key and password
				// below are still set.
				try {
					LogPlusMult.i("其他设备类型 智控设备 getThingType 1 ： " + crmDevicesBean.getThingType() );

					if(!TextUtils.isEmpty(crmDevicesBean.getCommId())){
						scanDevice.id = Integer.parseInt(crmDevicesBean.getCommId());
					}else{
						scanDevice.id = 1; //默认id为1
					}
					scanDevice.lock = Integer.parseInt(crmDevicesBean.getLock());
					scanDevice.deviceType = Short.parseShort(crmDevicesBean.getThingType());
				} catch (Exception e) {
					e.printStackTrace();
				}
				LogPlusMult.i("其他设备类型 智控设备 getThingType 2 ： " + crmDevicesBean.getThingType() );
				scanDevice.mac = crmDevicesBean.getDeviceName();
				scanDevice.deviceName = crmDevicesBean.getAppProductName();
				// A key saved earlier under the mac with its colons removed wins over the server's
				// commKey. The SmartCtrlScanEvent handler writes that key.
				scanDevice.key = SharedPrefsUtil.getInstance().getValue("SP_SMARTCTRL_FILE",
						scanDevice.mac.replace(":",""), crmDevicesBean.getCommKey());
				scanDevice.publicKey = CommonUnit.parseStringToByte(crmDevicesBean.getCommKey());
				scanDevice.subDevice = 0;
				if(!TextUtils.isEmpty(crmDevicesBean.getDeviceSecret())){
					scanDevice.password = crmDevicesBean.getDeviceSecret();
				} else {
					scanDevice.password = "1";
				}
				smartCtrlDevices.add(scanDevice);
			}
			if("GATEWAY".equals(crmDevicesBean.getNodeType()) && "1".equals(crmDevicesBean.getOwned())){
				OwnedGatwayBean ownedGatwayBean = new OwnedGatwayBean();
				ownedGatwayBean.setProductKey(crmDevicesBean.getProductKey());
				ownedGatwayBean.setGatwayname(crmDevicesBean.getName());
				ownedGatwayBean.setIotid(crmDevicesBean.getIotId());
				ownedGatwayBean.setDeviceName(crmDevicesBean.getDeviceName());
				mPublicUseData.addOwnedGatwayDatalist(ownedGatwayBean);
			}
			// Only owned, OTA-capable platform "1" devices are queued for a version check.
			if("1".equals(crmDevicesBean.getOwned()) && "1".equals(crmDevicesBean.getOta()) && "1".equals(crmDevicesBean.getPlatform())){
				need_check_verDevicelist.add(crmDevicesBean);
				LogPlus.i("存在 飞燕平台的数据更新 设备 need_check_verDevicelist : " + need_check_verDevicelist.size());
			}
		}
		mPublicUseData.setmuseDevicelist(mlist);
	}//需要 进行升级的设备列表

	/**
	 * Starts follow-up work for each platform present in the latest list. Each platform "10"
	 * device is re-registered with the SDK through addDevice. Before a version check,
	 * need_update_Devicelist is cleared so the update dialog only lists results from this round.
	 */
	private void getOtherStatus() {
		if(qualerix_snlist.size()>0){ // 若琪sdk初始化
			LogPlus.i("存在 若琪设备 ！！！！ ");
			String homeid = SharedPrefsUtil.getInstance().getValue("share_data","homeid","");
			String account = SharedPrefsUtil.getInstance().getValue("share_data","mbaseUserId","");
			QualerixMobileUtils.getInstance().initQualerixSDK(DemoApplication.getInstance(),new QualerixMobileUtils.QualerixCallBack(){
				@Override
				public void qualerixInitSuccess() {
					LogPlus.i("QualerixMobileSDK QualerixMobileSDK.account.getUserId(): " + QualerixMobileSDK.account.getUserId());
					// An empty Qualerix user id after init triggers the logout flow, using the homeid
					// and account read when this method started.
					if(TextUtils.isEmpty(QualerixMobileSDK.account.getUserId())){
						QualerixLogout(homeid,account,null);
					}
				}

				@Override
				public void qualerixInitFaild(String s, String s1) {

				}
			});
		}
		if(jxDevice_snlist.size()>0){
			LogPlus.i("存在 视声设备 ！！！！ ");
			getActivity();
		}
		if(TuyaDevice_snlist.size()>0){
			LogPlus.i("存在 涂鸦设备设备 ！！！！ ");
			getActivity();
		}
		if(smartCtrlDevices.size()>0){
			LogPlus.i("存在 品牌智控 设备 ！！！！ ");
			for (int i=0;i<smartCtrlDevices.size();i++){
				SmartCtrlUtils.mBlNetworkSdk.requestDispatch(BLNetworkParser.addDevice(smartCtrlDevices.get(i)));
			}
		}
		if(need_check_verDevicelist.size()>0){
			need_update_Devicelist.clear();
			mNeedUpdateDeviceListAdapter.notifyDataSetChanged();
			check_device_version();
		}
	}

	/**
	 * Reads the unread flag that is stored under the home id itself and logs it. EventNotification
	 * sets that flag, and the "already_check" message clears it.
	 */
	private void notifyRedPointMsg(){
		String homeid = SharedPrefsUtil.getInstance().getValue("share_data","homeid","");
		boolean hasMsg = SharedPrefsUtil.getInstance().getBooleanValue("share_data",homeid,false);
		LogPlusMult.i("家的缓存 更新 homeId : "+ homeid + " hasMsg : "+hasMsg);
	}

	/**
	 * Dispatch order: lock product keys first, then platform "11", then the JxSDK product keys,
	 * and everything else goes to choose_deviceTypeTogo. The product key and the iotId, with ':'
	 * replaced by '&' (for example "AA:BB" becomes "AA&BB"), are stored through DB_Utils before
	 * any branch runs.
	 */
	public void myAdapterClick(UserDevicesBean mobeandata) {
		if(getActivity()==null){
			return;
		}
		File filePath = getActivity().getDatabasePath(DB_Utils.getDB_Name(getActivity()));
		LogUtils.i(TAG,"用户点击 DB_NAME ： " + DB_Utils.getDB_Name(getActivity()));
		LogPlus.i(" DB_NAME filePath.exists() .: "+ filePath.exists());
		DB_Utils.setProductkey_Mac(getActivity(),mobeandata.getProductKey(),mobeandata.getIotId().replaceAll(":","&"));

		if(NewNetEthernetActivity.hasLockDevices(mobeandata.getProductKey())) { //门锁设备：下载数据库文件后进入门锁页面
			LogPlus.e("用户点击门锁设备：" + mobeandata.toString());

			// Both storage permissions are needed to fetch the lock database. Without them the
			// request goes to the activity and this tap ends, so the user has to tap again after
			// granting.
			if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
					&& ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				show_loaddialog("");
				downLoadDBFile(mobeandata);
			} else {
				ActivityCompat.requestPermissions(getActivity(), mExternalPermission, LockDetectingActivity.LockDetectRequestCode);
			}
		}else if("11".equals(mobeandata.getPlatform())){

			LogPlus.e("用户点击 涂鸦 设备：" + mobeandata.toString());
			// Platform "11" devices open their camera panel only when status is "1"; the loading
			// dialog follows the panel callbacks.
			if("1".equals(mobeandata.getStatus())){ //设备在线
				TuyaUnits.getInstance().openCameraRN(getActivity(), mobeandata.getIotId(), "camera_panel_2", new ITuyaPanelLoadCallback() {
					@Override
					public void onStart(String tag) {
						show_loaddialog("");
						LogUtils.i(TAG,"TuyaUnits onStart : " + tag);
					}

					@Override
					public void onError(String tag, int errorCode, String errorMsg) {
						dis_miss_loaddialog();
						LogUtils.i(TAG,"TuyaUnits onError : " + tag + " i:"+errorCode + " s1 : "+errorMsg);
					}

					@Override
					public void onSuccess(String tag) {
						dis_miss_loaddialog();
						LogUtils.i(TAG,"TuyaUnits onSuccess : " + tag );
					}

					@Override
					public void onProgress(String tag, int progress) {
						LogPlus.i("TuyaUnits onProgress  : " + tag + " i : "+progress);
					}
				});
			}else{
				LogPlus.e("用户点击 涂鸦 设备  设备离线 ");
				BaseUtils.showShortToast(getActivity(),"设备离线!");
			}
		}else if(NewNetEthernetActivity.hasJXDevices(mobeandata.getProductKey())){
			LogPlus.e("用户点击 视声设备 ");
			Intent jxIntent = new Intent(getActivity(), JxSDKActivity.class);
			Bundle bundle_jx = new Bundle();
			bundle_jx.putSerializable("JxSDKTAG",mobeandata);
			jxIntent.putExtras(bundle_jx);
			startActivity(jxIntent);

		}else{
			choose_deviceTypeTogo(mobeandata);
		}
	}

	/**
	 * The download URL is the base, plus the UploadBody path, plus the database name, plus a "?t="
	 * timestamp that makes every request URL distinct. A successful download opens the lock
	 * screen. On failure the screen still opens if a default device row already exists locally;
	 * otherwise a toast asks the user to re-add the device.
	 */
	public void downLoadDBFile(UserDevicesBean muserdeviceBean){
		LogPlus.e("开始下载 ");
		FileEntity fileEntity = new FileEntity();
		String BaseUrl = NetContract.url("https://lock-db.example") + "/";
		fileEntity.url = BaseUrl + new UploadBody(DB_Utils.getDB_Name(getActivity())).getFilePath()+  DB_Utils.getDB_Name(getActivity()) + "?t="+System.currentTimeMillis();
		fileEntity.completedBytes = 0L;
		fileEntity.destFileDir = DB_Utils.getDestFileDir(getActivity());
		fileEntity.destFileName = DB_Utils.getDestFileName(getActivity());
		LogPlus.e("开始下载 "+fileEntity.url);
		RxRetrofitUtils.getInstance().rxDownloadCall(RxRetrofitUtils.getInstance().create(IBaseApi.class).downloadSmallFile(fileEntity.url), fileEntity, new IRxProgressListener() {
			@Override
			public void onProgress(Object tag, long speed, long readLength, long totalLength) {
				LogPlus.i("开始下载 进度 ; " + tag + "speed : " + speed + " readLength : " + readLength + " totalLength : " + totalLength);
			}
		}, new Observer<File>() {
			private Disposable d;

			@Override
			public void onSubscribe(Disposable d) {
				LogPlus.e("开始下载 onSubscribe");
				this.d = d;
			}

			@Override
			public void onNext(File file) {
				//下载成功，进入门锁页面
				LogPlus.e("开始下载 onNext" + muserdeviceBean.getOwned());
				Intent mIntent = new Intent(getActivity(), EllaMainActivity.class);
				Bundle mbBundle = new Bundle();
				mbBundle.putSerializable(EllaMainActivity.VersionInfo_Tag,muserdeviceBean);
				mbBundle.putString(EllaMainActivity.VersionInfo_Owned,muserdeviceBean.getOwned());
				mIntent.putExtras(mbBundle);
				startActivity(mIntent);
			}

			@Override
			public void onError(Throwable e) {
				e.printStackTrace();
				LogPlus.e("开始下载 onError");
				if (d != null && !d.isDisposed()) {
					d.dispose();
				}
				if(DeviceInfoDao.getInstance(getActivity()).queryFirstData("device_default", true)==null){
					//本地没有设备信息，无法进入
					BaseUtils.showLongToast(getActivity(),"获取设备信息失败，请依次点击》我的》设备管理》删除后重新添加设备");
				}else{
					LogPlus.e("开始下载 进度 用户有数据 不再下载了 ");
					Intent mIntent = new Intent(getActivity(), EllaMainActivity.class);
					Bundle mbBundle = new Bundle();
					mbBundle.putSerializable(EllaMainActivity.VersionInfo_Tag,muserdeviceBean);
					mbBundle.putString(EllaMainActivity.VersionInfo_Owned,muserdeviceBean.getOwned());
					mIntent.putExtras(mbBundle);
					startActivity(mIntent);
				}
				dis_miss_loaddialog();
			}

			@Override
			public void onComplete() {
				//下载完成
				DeviceUserDao.getInstance(getActivity()).queryAll();
				if (d != null && !d.isDisposed()) {
					d.dispose();
				}
				dis_miss_loaddialog();
			}
		});
	}

    /**
     * Routing depends on pageType. "2" or "" goes through Router with the product key. "3" opens a
     * web panel. "1" opens a native screen picked by product key or platform. A null or unknown
     * pageType only shows the no-panel toast.
     */
    private void choose_deviceTypeTogo(UserDevicesBean mUserDevicesBean) {
        dis_miss_loaddialog();
        Bundle bundle = new Bundle();
        bundle.putString("iotId", mUserDevicesBean.getIotId());
        bundle.putString("devicename", mUserDevicesBean.getNickName());
        bundle.putString("categoryImage", mUserDevicesBean.getCategory());
        bundle.putString("pk", mUserDevicesBean.getProductKey());
        // The bundle is filled before this check, but nothing is started without an activity.
        if (getActivity() == null) {
            return;
        }
        if (("2".equals(mUserDevicesBean.getPageType())) ||
                ("".equals(mUserDevicesBean.getPageType()))) {
            Router.getInstance().toUrl(getActivity(), "link://router/" + mUserDevicesBean.getProductKey(), bundle);
        } else if ("3".equals(mUserDevicesBean.getPageType())) {
            String data = GsonUtils.gsonToString(mUserDevicesBean);
            LogPlus.i(TAG, "用户点击 send to all_device_data data:" + data);
            Intent intent_showwebcontrol = null;
            // Platform "6" panels open only in an owned home and only while the device is online;
            // every other platform uses WebControl without these checks.
            if("6".equals(mUserDevicesBean.getPlatform())){
                LogPlus.e("用户点击 若琪设备 ");
                if(!SecondCommonInfo.checkOwnd()){
                    LogPlus.e("用户点击 若琪设备 该设备在分享家下不支持APP操作 ");
                    // 分享家设备不支持APP操作
                    BaseUtils.showShortToast(getActivity(), "该设备在分享家下不支持APP操作");
                    return;
                }
                if("1".equals(mUserDevicesBean.getStatus())){
                    intent_showwebcontrol = new Intent(this.getActivity(), QualerixWebControlActivity.class);
                }else{
                    LogPlus.e("用户点击 若琪设备 设备离线 ");
                    BaseUtils.showShortToast(getActivity(), "设备离线！");
                    return;
                }
            }else{
                intent_showwebcontrol = new Intent(getActivity(), WebControl.class);
            }
            final Intent finalIntent_showwebcontrol = intent_showwebcontrol;
            Bundle webBundle = new Bundle();
            webBundle.putSerializable("device_info", mUserDevicesBean);
            webBundle.putString("allDeviceData", data);
            webBundle.putString("address", mUserDevicesBean.getPageAddress());
            webBundle.putString("style", style);
            if ("10".equals(mUserDevicesBean.getPlatform())){
                ScanDevice mScanDevice = null;
                // Finds the ScanDevice whose mac equals the row's iotId; if none matches, null is
                // passed along in the bundle. The setData command is sent on an io thread and its
                // result is not used before the panel opens.
                for (int i = 0; i < smartCtrlDevices.size(); i++) {
                    if(!TextUtils.isEmpty(mUserDevicesBean.getIotId()) && mUserDevicesBean.getIotId().equals(smartCtrlDevices.get(i).mac)){
                        mScanDevice = smartCtrlDevices.get(i);
                    }
                }
                ScanDevice finalScanDevice = mScanDevice;
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        String dataSync = SmartCtrlUtils.mBlNetworkSdk.requestDispatch(BLNetworkParser.setData(finalScanDevice, "a5a55a5ab2c00100040000000000"));
                        emitter.onNext(dataSync);
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(String result) {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                webBundle.putSerializable("scanDevice", mScanDevice);
            }
            finalIntent_showwebcontrol.putExtras(webBundle);
            startActivity(finalIntent_showwebcontrol);
        } else if ("1".equals(mUserDevicesBean.getPageType())) {
            String pk = bundle.getString("pk");
            if ("a1XSqCLLKJ2".equals(pk)) {
                Intent intent_showlock = new Intent(getActivity(), LockActivity.class);
                intent_showlock.putExtra("device_info", mUserDevicesBean);
                startActivity(intent_showlock);
            } else if("2".equals(mUserDevicesBean.getPlatform())){
                LogPlus.e("用户点击 雄迈  ");
                if("1".equals(mUserDevicesBean.getStatus())){
                    LogPlus.e("用户点击 雄迈  show ");
                    Intent intent_showxmip = new Intent(getActivity(), XMShowActivity.class);
                    intent_showxmip.putExtra("address", mUserDevicesBean.getPageAddress());
                    intent_showxmip.putExtra("device_info", mUserDevicesBean);
                    startActivity(intent_showxmip);
                }else{
                    LogPlus.e("用户点击 雄迈  设备离线 ");
                    BaseUtils.showShortToast(getActivity(), "设备离线！");
                }
            }else if("3".equals(mUserDevicesBean.getPlatform())){
                // Platform "3" panels open once the token request answers. A missing token leaves
                // the previously stored "lechangetoken" in place, and the panel opens anyway.
                if("1".equals(mUserDevicesBean.getStatus())){
                    LogPlus.e("用户点击 乐橙设备 show ");
                    // 获取乐橙leChangetoken
                    UserDeviceServer.getInstance().getOtherPlatformToken("3", new PlatformTokenCallBack() {
                        @Override
                        public void getPlatformTokenSuccess(String platform, ExternalTokenInfo mExternalTokenInfo) {
                            if(mExternalTokenInfo != null && !TextUtils.isEmpty(mExternalTokenInfo.token)){
                                String token = mExternalTokenInfo.token;
                                LogPlus.e("AddScanA 网络中 获取第三方token 成功");
                                SharedPrefsUtil.getInstance().putValue("share_data", "lechangetoken", token);
                            }
                            Intent intent = new Intent(getActivity(), LechangeShowActivity.class);
                            intent.putExtra("address", mUserDevicesBean.getPageAddress());
                            intent.putExtra("device_info", mUserDevicesBean);
                            intent.putExtra("TYPE",1);
                            startActivity(intent);
                        }
                    });
                }else{
                    LogPlus.e("用户点击 乐橙设备 设备离线 ");
                    BaseUtils.showShortToast(getActivity(), "设备离线！");
                }
            }else {
                LogPlus.e("用户点击 该设备无控制面板 ");
                BaseUtils.showShortToast(getActivity(), "该设备无控制面板");
            }
        } else {
            LogPlus.e("用户点击 该设备无控制面板 ");
            BaseUtils.showShortToast(getActivity(), "该设备无控制面板");
        }

    }

    /**
     * Builds the update dialog once per view. The confirm button is relabelled "取消" and the cancel
     * button is hidden, so the single remaining button just dismisses the dialog. Row j indexes
     * need_update_Devicelist, the same list the adapter shows.
     */
    private void initUpdateDevices() {
        if (getActivity() == null) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(com.sytenia.smarthome.R.layout.need_update_devices_popw, null, false);
        ConstraintHeightListView needupdatedevices_listview = (ConstraintHeightListView) view.findViewById(com.sytenia.smarthome.R.id.needupdatedevices_listview);
        needupdatedevices_listview.setDivider(new ColorDrawable(Color.parseColor("#D3D3D3")));
        needupdatedevices_listview.setDividerHeight(1);
        needupdatedevices_listview.setAdapter(mNeedUpdateDeviceListAdapter);
        RTextView confirm_popup = view.findViewById(com.sytenia.smarthome.R.id.confirm_popup);
        RTextView cancel_popup = view.findViewById(com.sytenia.smarthome.R.id.cancel_popup);
        confirm_popup.setText("取消");
        confirm_popup.setTextColor(Color.parseColor("#666666"));
        cancel_popup.setVisibility(View.GONE);
        show_update_dialog = mDialogUtils.lovelydialog_update(view, com.my.module.home.R.style.NoBackGroundDialog);
        show_update_dialog.setCanceledOnTouchOutside(false);
        needupdatedevices_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int j, long l) {
                Intent device_details_intent = new Intent(getActivity(), DeviceDetailsActivity.class);
                device_details_intent.putExtra("device_message", need_update_Devicelist.get(j));
                startActivity(device_details_intent);
                if (show_update_dialog != null) {
                    show_update_dialog.dismiss();
                }
            }
        });
        confirm_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (show_update_dialog != null) {
                    show_update_dialog.dismiss();
                }
            }
        });
    }

    /**
     * The dialog is only shown while the activity is alive, but the list is refreshed either way.
     */
    private void updateDeviceDialogShow() {
        if (getActivity() != null && !getActivity().isFinishing() && show_update_dialog != null) {
            show_update_dialog.show();
        }
        if (mNeedUpdateDeviceListAdapter != null) {
            mNeedUpdateDeviceListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests each device's version asynchronously. A device whose currentVersion and version
     * strings differ in any way is added once to need_update_Devicelist, and HAS_NEED_UPDATE_DEVICE is sent
     * to handler. Devices with an empty iotId, or any device when mAliInfoManager is null, are
     * skipped.
     */
    private void check_device_version() {
        LogPlus.i("updata info" + " need_check_verDevicelist.size() :" + need_check_verDevicelist.size());
        if (need_check_verDevicelist.size() > 0) {
            // Iterates a snapshot of the copy-on-write list, so callbacks that run while the loop
            // is going do not affect it.
            Iterator mIterator = need_check_verDevicelist.iterator();
            if (mIterator != null) {
                while (mIterator.hasNext()) {
                    UserDevicesBean mUserDevicesBean = (UserDevicesBean) mIterator.next();
                    String check_iotid = mUserDevicesBean.getIotId();
                    if (!TextUtils.isEmpty(check_iotid)) {
                        if (mAliInfoManager != null) {
                            UserDevicesBean finalMUserDevicesBean = mUserDevicesBean;
                            mAliInfoManager.get_device_version(check_iotid, new AliInfoManagerCallBack() {
                                @Override
                                public void getsuccessstring(int i, String data) {
                                    LogPlus.i(TAG, "updata info:" + data);
                                    String currentVersion = mDateJsonParse.getStringDate(data, "currentVersion");
                                    String version = mDateJsonParse.getStringDate(data, "version");
                                    LogPlus.i(TAG, "updata info" + "  currentVersion : " + currentVersion + " version: " + version);
                                    // Any difference in the strings counts. For example, "1.0.2"
                                    // against "1.0.3" queues the device, and so would "1.0"
                                    // against "1.0.0".
                                    if (!currentVersion.equals(version)) {
                                        LogPlus.i(TAG, "updata info" + "  contains : " + !need_update_Devicelist.contains(finalMUserDevicesBean));
                                        // The contains check stops a device from being added
                                        // twice, and stops HAS_NEED_UPDATE_DEVICE from being sent again when versions
                                        // are checked repeatedly. It relies on the bean's equals.
                                        if (!need_update_Devicelist.contains(finalMUserDevicesBean)) {
                                            need_update_Devicelist.add(finalMUserDevicesBean);
                                            LogPlus.i(TAG, "updata info:" + " need_update_Devicelist " + need_update_Devicelist.size());
                                            BaseUtils.sendMessage(handler, HAS_NEED_UPDATE_DEVICE, "");
                                        }
                                    }
                                }

                                @Override
                                public void getdatafailstring(int i, String data) {
                                    LogPlus.i("updata info" + " faild:" + data);
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * Closes the popups so they do not stay over other screens. The home popup is only touched
     * when getProjectType() is true, the only case in which it is built.
     */
    @Override
    public void onPause() {
        super.onPause();
        LogPlusMult.i(" 刷新数据 onPause() ");
        if (mhomeSelectWindow != null && SecondCommonInfo.getProjectType()) {
            home_text_icon.setText("▼");
            home_icon_updown.setImageResource(com.lorlara.module_device.R.mipmap.module_device_down);
            mhomeSelectWindow.dismiss();
        }
        if (mRightWindow != null) {
            mRightWindow.dismiss();
        }
    }

    /**
     * Pairs with onStart, so push and connection callbacks stop while the fragment is not visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        UserService.getInstance().removeOnConnectListener(this);
        UserService.getInstance().removeOnEventSubscribeListener(this);
        LogPlusMult.i(" 刷新数据 onStop() onStop() onStop() onStop()");
    }

    /**
     * The listeners are added before startConnect, so connection and push callbacks from the new
     * connection reach this fragment. The plugin check downloads the web resources again if they
     * have gone missing.
     */
    @Override
    public void onStart() {
        super.onStart();
        UserService.getInstance().addOnEventSubscribeListener(this);
        UserService.getInstance().addOnConnectListener(this);
        UserService.getInstance().startConnect();

        LogPlusMult.i(" 刷新数据 onStart() onStart() onStart() onStart()");
        UserDeviceServer.getInstance().getIdentyInfo();
        checkPluginSourceExists();
    }

    /**
     * Reloads the whole home, device and group chain on every resume, including each return from
     * another activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogPlusMult.i(" 刷新数据 onResume() 刷新数据不能放在这里，不然会照成，权限永久拒绝后，每次都会回调这个方法");
        refresh_data();
        if (mhomeSelectWindow != null && SecondCommonInfo.getProjectType()) {
            home_text_icon.setText("▼");
            home_icon_updown.setImageResource(com.lorlara.module_device.R.mipmap.module_device_down);
            mhomeSelectWindow.dismiss();
        }
    }

    /**
     * 检查离线H5页面资源是否存在
     */
    private void checkPluginSourceExists() {
        // Downloads the "source" web plugin only when its folder is missing.
        boolean sourceExists = PluginManager.getInstance().isWebPathExists("source");
        if (!sourceExists) {
            PluginManager.getInstance().checkPathAndDownload("source");
        }
    }

    /**
     * Tells scene listeners to refresh, marks the load as a Refresh so page 1 replaces the list,
     * and starts the home-list chain. Push binding for the user runs alongside.
     */
    private void refresh_data() {
        LogPlusMult.i("下拉 刷新数据 ！！！！！！ ");
        EventBus.getDefault().post(new EventRefreshScene("refreshScene"));
        refreshType = RefreshType.Refresh;
        get_home_list();
        AlibabaPushManager.getInstance().binduser();
    }

    /**
     * "already_check" hides the red dot and clears the current home's unread flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventMessage event) {
        if ("getboneaddressfaild".equals(event.getMessage())) {
            dis_miss_loaddialog();
            if (getActivity() == null) {
                return;
            }
            BaseUtils.showShortToast(getActivity(), "获取设备信息失败，与服务器通信异常");
        } else if ("already_check".equals(event.getMessage())) {
            news_red_point.setVisibility(View.GONE);
            String home_id = SharedPrefsUtil.getInstance().getValue("share_data", "homeid", "");
            LogPlusMult.i("家的缓存 设置 already_check homeId : " + home_id + " hasMsg : " + "false");
            SharedPrefsUtil.getInstance().putBooleanValue("share_data",home_id, false);
        } else if ("scenevisible".equals(event.getMessage())) {  // 场景显示
            scene_viewpager.setVisibility(View.VISIBLE);
            // SCROLL with ENTER_ALWAYS and ENTER_ALWAYS_COLLAPSED lets the scene pager scroll away
            // with the app bar and return on any downward scroll. "scenegone" sets the flags to 0,
            // so the hidden pager stops taking part in scrolling.
            AppBarLayout.LayoutParams p = (AppBarLayout.LayoutParams) scene_viewpager .getLayoutParams();
            p.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL|AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS|AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED);
            scene_viewpager .setLayoutParams(p);
        } else if ("scenegone".equals(event.getMessage())) {
            scene_viewpager.setVisibility(View.GONE);
            AppBarLayout.LayoutParams p = (AppBarLayout.LayoutParams) scene_viewpager .getLayoutParams();
            p.setScrollFlags(0);
            scene_viewpager .setLayoutParams(p);
        }
    }

    /**
     * Scanned macs carry no colons, so the stored mac is compared with its colons stripped. For
     * example, stored "AA:BB:CC" matches scanned "AABBCC". When the scanned key differs, the new
     * key is applied in memory, re-registered with the SDK, sent to the server as commKey, and
     * saved under the scanned mac. initOtherProfromStatus reads it from there on the next load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SmartCtrlScanEvent event){
        ScanDevice scanDevice = event.getScanDevice();

        if(smartCtrlDevices.size() > 0) {
            for (int i = 0; i < smartCtrlDevices.size(); i++)
            {
                if(!smartCtrlDevices.get(i).mac.replace(":","").equals(scanDevice.mac))  continue;

                if(!smartCtrlDevices.get(i).key.equals(CommonUnit.parseData(scanDevice.publicKey)))
                {
                    LogPlus.i(TAG,"publicKey not equal"+CommonUnit.parseData(scanDevice.publicKey));
                    smartCtrlDevices.get(i).key = CommonUnit.parseData(scanDevice.publicKey);
                    SmartCtrlUtils.mBlNetworkSdk.requestDispatch(BLNetworkParser.addDevice(smartCtrlDevices.get(i)));

                    JSONObject final_body = new JSONObject();
                    JSONObject params = new JSONObject();
                    JSONObject request = new JSONObject();
                    JSONObject items = new JSONObject();

                    try {
                        items.put("commKey", CommonUnit.parseData(scanDevice.publicKey));
                        request.put("platform", "10");
                        params.put("iotId", smartCtrlDevices.get(i).mac);
                        params.put("items", items);
                        final_body.put("request", request);
                        final_body.put("params", params);

                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }

                    UserDeviceServer.getInstance().setDeviceProperties(final_body.toString(), new UserDeviceServerCallBack() {
                        @Override
                        public void reqsuccess(int code, String respon) {
                            LogPlus.i(TAG,"change commKey Success"+respon);
                        }
                        @Override
                        public void reqfaild(int code, String respon) {
                            LogPlus.i(TAG,"change commKey faild"+respon);
                        }
                    });

                    SharedPrefsUtil.getInstance().putValue("SP_SMARTCTRL_FILE", scanDevice.mac, CommonUnit.parseData(scanDevice.publicKey));


                }
            }
        }
    }

    private void setDeviceSearchConfig() {
    }



    /**
     * 通知推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventNotification notification) {
        // Only handled when getProjectType() is true. The homeId inside the notification's
        // extraMap becomes a preference key set to true, marking that home as having unread
        // messages. The red dot itself is not changed here.
        LogPlusMult.e(" 接收到通知 EventNotification " + (notification == null));
        if (!SecondCommonInfo.getProjectType()) {
            return;
        }
        if (notification != null) {
            //当前正在查看的家
            String notiHomeId = "";
            boolean hasMsg = false;   //缓存的 未读消息数  true 代表是...    false  代表否
            String log_txt = notification.getNoti_data().toString();
            String extraMap = DateJsonParseStatic.getStringDate(log_txt, "extraMap");
            if (!TextUtils.isEmpty(extraMap)) {
                notiHomeId = DateJsonParseStatic.getStringDate(extraMap, "homeId");
                if (!TextUtils.isEmpty(notiHomeId)) {
                    hasMsg = true;

                    SharedPrefsUtil.getInstance().putBooleanValue("share_data", notiHomeId, hasMsg);

                    String homeId = SharedPrefsUtil.getInstance().getValue("share_data", "homeid", "");

                    LogPlus.i(" notiHomeId : " + notiHomeId + " homeId : " + homeId);
                    if (homeId.equals(notiHomeId)) {
                        LogPlusMult.i("家的缓存 接收到通知 homeId : " + homeId + " hasMsg : " + hasMsg);
                    }
                }
            }
        }
    }

    /**
     * Filters a copy of accoundBean on an io thread, so later changes to the list on the main
     * thread cannot disturb the iteration. Every row whose iotId equals the removed device's BLE
     * mac is unbound through re_device.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DeviceInfo device) {
        if (device != null) {
            LogPlus.i(TAG, "AddScanActivity removeDevice DeviceInfo : " + device.toString());
            //删除
            Observable.fromIterable(new ArrayList<>(accoundBean)).
                    filter(new Predicate<UserDevicesBean>() {
                        @Override
                        public boolean test(UserDevicesBean mBeslitInfos) throws Exception {
                            if(TextUtils.isEmpty(mBeslitInfos.getIotId())) return  false;
                            return mBeslitInfos.getIotId().equals(device.getBleMac());
                        }
                    }).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Observer<UserDevicesBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(UserDevicesBean userDevicesBean) {
                            re_device(userDevicesBean);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }


    /**
     * Only the "source" plugin is handled. An unfinished event with a progress of 0 or more shows
     * the percentage, for example "资源文件下载中:45%". A negative value is an error code, shown as a
     * toast only if the web folder is still missing. A finished event records the new local page
     * version.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventUpdatePluginBean bean) {
        if(bean != null) {
            String key = bean.getPluginKey();
            if("source".equals(key)) {
                int updatepecent = bean.getUpdateProgress();
                boolean updateFinish = bean.isUpdateFinish();
                if(!updateFinish && updatepecent >= 0) {
                    show_loaddialog("资源文件下载中:" + updatepecent + "%");
                }else if(!updateFinish && updatepecent < 0 ){
                    dis_miss_loaddialog();
                    if(!PluginManager.getInstance().isWebPathExists(key)) {
                        if(getActivity() == null) return;
                        BaseUtils.showShortToast(getActivity(), EventUpdatePluginBean.EventErrorMap.getErrorStr(updatepecent));
                    }
                }else if(updateFinish) {
                    dis_miss_loaddialog();
                    LogPlusMult.i( " HtmlAdapter : 网页插件下载成功 ！" + key);
                    //更新sp 本地缓存
                    PluginManager.getInstance().updateLocalDefaultHtmlPageVersion(key);
                }
            }
        }
    }



    /**
     * Drops queued handler messages and posted runnables so none of them run after destroy. It
     * also ends the EventBus registration made in onCreateView, and shuts down and clears the
     * static SmartCtrl network unit.
     */
    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        //取消注册广播下载更新
        DownloadApk.unregisterBroadcast(BaseUtils.getApplicationContext());
        EventBus.getDefault().unregister(this);
        if(SmartCtrlUtils.mBlNetworkUnit != null){
            SmartCtrlUtils.mBlNetworkUnit.networkDestory();
            SmartCtrlUtils.mBlNetworkUnit = null;
        }
        super.onDestroy();
    }


    /**
     * 文件夹（或文件）是否存在
     *
     * @param filePath 路径
     * @return {@code true}: 存在<br>{@code false}: 不存在
     */
    public boolean isFileExists(String filePath) {
        // Treats null, empty and the literal text "null" as no path. For example,
        // isFileExists("null") returns false without touching the file system.
        return isFileExists(getFileByPath(filePath));
    }

    /**
     * 文件夹（或文件）是否存在
     *
     * @param file 文件
     * @return {@code true}: 存在<br>{@code false}: 不存在
     */
    public boolean isFileExists(File file) {
        // A null file counts as not existing.
        return file != null && file.exists();
    }

    /**
     * 判断是不是是 null String
     *
     * @param str null String
     */
    public static boolean isNullString(String str) {
        // Also accepts the literal string "null", which some serialized values carry in place of a
        // missing value.
        return str == null || str.length() == 0 || "null".equals(str);
    }


    /**
     * 根据文件路径获取文件
     *
     * @param filePath 文件路径
     * @return 文件
     */
    public static File getFileByPath(String filePath) {
        // Returns null for any path that isNullString rejects, so callers have to handle null.
        return isNullString(filePath) ? null : new File(filePath);
    }

    /**
     * Opens the version screen with the serialized payload from the event, but only while the
     * activity is alive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ToVersionInfo device) {
        LogPlus.i("VersionInfoActivity 跳转到 VersionInfoActivity 界面 ");
        if(getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        //跳到版本信息界面
        Intent intent = new Intent(getActivity(), VersionInfoActivity.class);
        Bundle bundle = new Bundle();
        //传送Iot对象
        bundle.putSerializable("device_message",device.serializable);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 删除设备
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DeleteDeviceInfo event) {
        // Only UserDevicesBean payloads are unbound; any other type is ignored.
        LogPlus.i( "DeleteDeviceInfo 获取删除设备通知 ");
        if(getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if(event.serializable instanceof UserDevicesBean) {
            UserDevicesBean devicesBean = ( UserDevicesBean )event.serializable;
            LogPlus.i( " DeleteDeviceInfo 删除设备: " + devicesBean.toString());
            //解绑设备
            re_device(devicesBean);
        }
    }

    /**
     * 解绑设备
     */
    private void re_device(UserDevicesBean devicesBean) {
        // The unbind body depends on the backend. When getProjectType() is true it carries user
        // id, iotId, owned and platform; otherwise it carries id, product key and device name. A
        // successful unbind deletes every lock database that DB_Utils lists and clears the stored
        // product key and mac, whatever kind of device was removed. The device list itself is not
        // reloaded here.
        String mbaseUserId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", ""); //得到应用的主要登录用户的id
        //账号共享解绑接口数据封装
        final DeviceUnBindBody unBindBody = new DeviceUnBindBody(
                mbaseUserId, devicesBean.getId(),
                devicesBean.getProductKey(),
                devicesBean.getDeviceName(),
                devicesBean.getIotId(),
                devicesBean.getOwned(),
                devicesBean.getPlatform() );
        DeviceUnBindBody unBindBody_final = null;
        LogUtils.i(TAG, "deleteDevice: unBindBody : " + unBindBody.toString());
        if (SecondCommonInfo.getProjectType()) {
            unBindBody_final = new DeviceUnBindBody(
                    unBindBody.userid,
                    unBindBody.iotId,
                    unBindBody.owned,
                    unBindBody.platform);
            LogUtils.i(TAG, "deleteDevice: 非智慧用电项目删除 : " + unBindBody_final.toString());
        } else {
            unBindBody_final = new DeviceUnBindBody(
                    unBindBody.id,
                    unBindBody.productKey,
                    unBindBody.deviceName);
            LogUtils.i(TAG, "deleteDevice: 智慧用电项目删除 : " + unBindBody_final.toString());
        }
        RxRetrofitUtils.getInstance()
                .baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls.class)
                .sysDeviceUnBind(unBindBody_final)
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<DeviceUnBindInfo>() {
                    @Override
                    public void onNext(DeviceUnBindInfo info) {
                        LogPlus.i( "deleteDevice: success");
                        LogUtils.i(TAG, "DB_NAME DeviceDetailsActivity 删除设备成功： ");
                        //删除数据库
                        if(getActivity() != null) {
                            DtDatabaseHelper.getHelper(getActivity()).deleteDatabse(getActivity(), DB_Utils.getDBNameLists(getActivity()));
                            DB_Utils.clearProductkey_Mac(getActivity());
                            LogUtils.i(TAG, " DeviceDetailsActivity DB_NAME 删除设备后默认 DB名称 : " + DB_Utils.getDB_Name(getActivity()));
                        }
                    }
                    @Override
                    protected void doError(Throwable e) {
                        LogPlus.i( "deleteDevice doError : " + e.getMessage());
                    }
                });
    }

    /**
     * 设置设备状态给服务器
     */
    private void setMyDeviceProperties(DevicePropertiesBody.RequestBean requestBean, DevicePropertiesBody.ParamsBean paramsBean, ClickOk clickOk) {
        // Shows the loading dialog until the request finishes. On success clickOk.OK() lets the
        // row commit its new state. On error only a toast appears and clickOk is not called, so
        // the row keeps its old state.
        DevicePropertiesBody body = new DevicePropertiesBody(requestBean, paramsBean);
        LogUtils.i(TAG, "名字： DevicePropertiesInfo 发送调用属性： " + GsonUtils.gsonToString(body));
        show_loaddialog("加载中...");
        RxRetrofitUtils.getInstance()
                .baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls.class)
                .setDeviceProperties(new DevicePropertiesBody(requestBean, paramsBean))
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<DevicePropertiesInfo>() {
                    @Override
                    public void onNext(DevicePropertiesInfo info) {
                        LogUtils.i(TAG, "名字： onNext DevicePropertiesInfo : " + info.toString());
                        dis_miss_loaddialog();
                        if (clickOk != null) {
                            clickOk.OK();
                        }
                    }
                    @Override
                    protected void doError(Throwable e) {
                        e.printStackTrace();
                        LogUtils.i(TAG, "名字： doError getProjectManageList doError : " + e.getMessage());
                        String ch = e.getMessage();
                        if(!TextUtil.isEmptys(ch)) {
                            BaseUtils.showShortToast(getActivity(), ch);
                        }
                        dis_miss_loaddialog();
                    }
                } );
    }

}

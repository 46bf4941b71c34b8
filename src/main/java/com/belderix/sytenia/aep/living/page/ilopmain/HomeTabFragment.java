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

public class HomeTabFragment extends Fragment implements  OnConnectListener, OnEventSubscribeListener {
  public static String TAG = "HomeTabFragment";
  // -------------------实时刷新布局

  //大弹窗
  private PopupWindow mRightWindow;
  private View popview;
  private LinearLayout device_search_view;
  private LinearLayout device_main_view;
  private EditText searchView;
  private ImageView mSearchImage;
  private LinearLayout device_clear_search_history;
  private LinearLayout device_search_actionbar_back;
  private ImageView device_list_sort;
  private RecyclerView mRecyclerViewSearch;
  private RecyclerView mRecyclerViewOne;
  private RecyclerView mRecyclerViewTwo;
  private TagFlowLayout device_search_list;
  private DeviceFilterDialog deviceFilterDialog;
  private HomeGroupListAdapter mHomeGroupListAdapter;
  private NewHtmlAdapter htmlAdapterSearch;
  private NewHtmlAdapter htmlAdapterOne;
  private NewHtmlAdapter htmlAdapterTwo;
  /**
   * Starts as "0", the same value as a created home. It is set to "1" for a shared home.
   */
  private String nowHomeStatus = "0";
  private RecyclerView grouplistView;
  private LinearLayout group_set;
  private ImageView group_set_icon;
  private ImageView clearSearchAll;
  /**
   * The request codes 98 and 99 must differ so that results from the two requests can be told
   * apart.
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
  private ViewPager viewpager;
  private MyFragmentPageAdapter mPageAdapter;
  public ManagerLocalAdress mManagerLocalAdress;
  private MyDatabaseManager mMyDatabaseManager;

  private ViewPager scene_viewpager;
  private SceneFragmentPageAdapter mScenePageAdapter;
  // -------------滑动头部
  private MySmartRefreshLayout refreshLayout;
  private String mGroupId = null;
  private FilterStatus.LivingStatus onlineType = FilterStatus.LivingStatus.All;

  private FilterStatus.DeviceBeloneStatus ownType = FilterStatus.DeviceBeloneStatus.All;  //分享或是创建
  private FilterStatus.DeviceVirtualStatus virtualType = FilterStatus.DeviceVirtualStatus.All;

  private String style = "";

  private ArrayList<String> qualerix_snlist = new ArrayList<>();
  private ArrayList<String> jxDevice_snlist = new ArrayList<>();
  private ArrayList<String> TuyaDevice_snlist = new ArrayList<>();
  private ArrayList<ScanDevice> smartCtrlDevices = new ArrayList<>();

  private TextView mRadioButtonLive;
  private TextView mRadioButtonUnLive;
  /**
   * These message codes are matched in the handler's switch. A new code that reuses one of these
   * values would run the wrong branch.
   */
  private static final int CHANGE_HOME_SUCCESS = 700;
  private static final int CHANGE_HOME_FAILD = 701;
  private static final int HAS_NEED_UPDATE_DEVICE = 702;

  private static final int GET_HOME_LIST_SUCCESS = 600;
  private static final int GET_GROUP_SUCCESS = 711;
  private CopyOnWriteArrayList<UserDevicesBean> need_check_verDevicelist = new CopyOnWriteArrayList<>();
  private CopyOnWriteArrayList<UserDevicesBean> need_update_Devicelist = new CopyOnWriteArrayList<>();
  private AlertDialog show_update_dialog;
  private List<NewGroupListBean.DataBean> dataBeanList = new ArrayList<>();
  private TextView nowHomeShow;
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
  private ListCategoryInfo.ArrayBean mSpinnerBean = null;
  private List<UserDevicesBean> accoundBean = new ArrayList<>();
  private RefreshType refreshType = RefreshType.LoadMore;
  private Boolean hasFilterTag = false;

  public AliInfoManager mAliInfoManager;

  /**
   * The WeakReference is dereferenced at once, so this field keeps the Handler itself. Messages
   * are processed on the thread whose Looper the Handler was created on.
   */
  private Handler handler = new WeakReference<>(new Handler(new Handler.Callback() {
    @Override
    public boolean handleMessage(Message msg) {
      // Each message code below must stay distinct from the others.
      switch (msg.what) {
        case GET_HOME_LIST_SUCCESS:
          if (homeInfoBeans != null) {
            // The saved home id is read with "" as the default, so it is empty when none was ever
            // stored, and equals() below always has a non-null receiver.
            String homeId = SharedPrefsUtil.getInstance().getValue("share_data", "homeid", "");
            // This marks the stored home as shared ("1") or created ("0") and saves that under
            // "nowHomeStatus" for other screens to read.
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
            // With no saved home, the first home in the list becomes the current one.
            if (TextUtils.isEmpty(homeId)) {
              if (homeInfoBeans.size() > 0) {
                HomeInfoBean homeInfoBean = homeInfoBeans.get(0);
                if (homeInfoBean != null && homeInfoBean.getHomeId() != null) {
                  // A first home whose id is "-1000000" is not switched to; only the default label
                  // is shown.
                  if (!"-1000000".equals(homeInfoBean.getHomeId())) {
                    String tempHomeId = homeInfoBean.getHomeId();
                    if ("1".equals(homeInfoBean.getParent())) {
                      //分享的家
                      nowHomeStatus = "1";
                    } else {
                      //创建的家
                      nowHomeStatus = "0";
                    }
                    // The status is saved before checkout_home is asked to switch to the first
                    // home.
                    SharedPrefsUtil.getInstance().putValue("share_data", "nowHomeStatus", nowHomeStatus);
                    checkout_home(tempHomeId);
                    nowHomeShow.setText(homeInfoBean.getName());
                  } else {
                    nowHomeShow.setText("默认的家");
                  }
                }
              } else {
                // An empty home list also falls back to the default label.
                nowHomeShow.setText("默认的家");
              }
            }
            if (homeListAdapter != null) {
              homeListAdapter.setHomeList(homeInfoBeans);
            }
            // These steps run in this order after every successful home-list load. The token is
            // reset before the group list and the devices are loaded.
            getCicleMessageList(refreshType);
            mQueryAndUpdataLocal.resetManageLocalToken();
            /*加载可见组列表*/
            mQueryAndUpdataLocal.getgrouplist();
            /*加载设备*/
            get_group_data();
          }
          break;
        case CHANGE_HOME_SUCCESS:
          // The group selection is cleared before refresh_data, so the new home does not start
          // with the old home's group.
          mGroupId = null;
          refresh_data();
            TuyaUnits.getInstance().syncTuyaHome();
          notifyRedPointMsg();
          break;
        case CHANGE_HOME_FAILD:
          // obj must be a String or null here, or the cast throws. A null reason is shown as
          // "null" in the text.
          LogPlus.i("dis_miss_loaddialog  切换家庭失败："+(String) msg.obj);
          dis_miss_loaddialog();
          if (null != getActivity()) {
            BaseUtils.showShortToast(getActivity(), "切换家庭失败："+(String) msg.obj);
          }
          break;
        case GET_GROUP_SUCCESS:
          showGroup_list_success();
          break;
        case HAS_NEED_UPDATE_DEVICE:
          updateDeviceDialogShow();
          break;
        default:
          break;
      }
      // Returning true marks every message code, known or not, as handled by this callback.
      return true;
    }
  })).get();


  /**
   * getCount returns 1, so the pager only ever asks for position 0, the weather page.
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
   * The match ignores case. For example, "Crash_2.LOG" is accepted, while "mycrash.log" and
   * "crash.txt" are not.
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


  private static final int REQUEST_CAMERA = 1;
  private static String[] PERMISSIONS_CAMERA = {Manifest.permission.CAMERA};

  protected String[] mExternalPermission = { Manifest.permission.WRITE_EXTERNAL_STORAGE,
          Manifest.permission.READ_EXTERNAL_STORAGE };

}

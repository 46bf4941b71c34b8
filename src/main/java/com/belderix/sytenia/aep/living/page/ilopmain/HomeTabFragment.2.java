package com.belderix.sytenia.aep.living.page.ilopmain;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.brarovel.multichannepackaging.AppMessage;
import com.google.android.material.appbar.AppBarLayout;
import com.lorlara.module_device.Constants;
import com.lorlara.module_device.bean.ListCategoryInfo;
import com.lorlara.module_device.dialog.DeviceFilterDialog;
import com.lorlara.module_device.ui.PopupWindowView;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.sytenia.smarthome.zl_bg_project.interfaces.OnConnectListener;
import com.sytenia.smarthome.zl_bg_project.interfaces.OnEventSubscribeListener;
import com.sytenia.smarthome.zl_bg_project.manager.RefreshType;
import com.sytenia.smarthome.zl_bg_project.views.activitys.NewAddDeviceActivity;
import com.sytenia.smarthome.zl_bg_project.views.activitys.SearchTreeForGrantActivity;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.tuyapage.TuyaUnits;
import com.belderix.sytenia.aep.living.utils.AliInfoManager;
import com.belderix.sytenia.aep.living.utils.DateJsonParse;
import com.belderix.sytenia.aep.living.utils.DialogUtils;
import com.belderix.sytenia.aep.living.utils.ManageLocal;
import com.belderix.sytenia.aep.living.utils.ManagerLocalAdress;
import com.belderix.sytenia.aep.living.utils.MyDatabaseManager;
import com.belderix.sytenia.aep.living.utils.QueryAndUpdataLocal;
import com.belderix.sytenia.aep.living.utils.apkupdate.DownloadApk;
import com.belderix.sytenia.aep.living.view.HomeGroupListAdapter;
import com.belderix.sytenia.aep.living.view.HomeListAdapter;
import com.belderix.sytenia.aep.living.view.NeedUpdateDeviceListAdapter;
import com.belderix.sytenia.aep.living.view.NewHtmlAdapter;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.PublicUseData;
import com.my.mymvvm.common.bean.oldsmarthome.NewGroupListBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import java.util.concurrent.CopyOnWriteArrayList;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.common.other.SharedPrefsUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * This is the home tab: the device list with search, category, group and home selection, the add,
 * sort and layout controls, and the weather and scene pagers. It also receives connection and
 * event callbacks through the interfaces it implements.
 */
public class HomeTabFragment extends Fragment implements OnConnectListener, OnEventSubscribeListener {

    public static String TAG = "HomeTabFragment";

    public ManagerLocalAdress mManagerLocalAdress;
    private TextView home_text_icon;
    private TextView nowHomeShow;
    private TextView mSpinnerTextView;
    private PopupWindow mSpinnerWindow;
    private RecyclerView mRecyclerViewOne;
    private RecyclerView mRecyclerViewTwo;
    private ViewPager viewpager;
    private ViewPager scene_viewpager;
    private EditText searchView;
    private ImageView clearSearchAll;
    private ImageView mSearchImage;

    private HomeListAdapter homeListAdapter;

    private ManageLocal mManageLocal;
    private PopupWindow mhomeSelectWindow;
    private TextView mRadioButtonLive;
    private TextView mRadioButtonUnLive;
    private View popview;
    private MyDatabaseManager mMyDatabaseManager;
    private PopupWindow mRightWindow;
    private ImageView mIlopMainAddBtn;

    private ImageView group_set_icon;
    private LinearLayout group_set;
    private ImageView home_icon_updown;
    private ImageView home_change_list;
    private ImageView messageFlag;
    private ImageView home_search;
    private ImageView home_filter;
    private LinearLayout device_main_view;
    private ImageView device_list_sort;
    private ImageView grid_line_change;
    private TextView news_red_point;
    private TextView show_connect;
    private HomeGroupListAdapter mHomeGroupListAdapter;
    private RecyclerView grouplistView;
    private MyFragmentPageAdapter mPageAdapter;

    /**
     * 需要更新的设备集合
     */
    private NeedUpdateDeviceListAdapter mNeedUpdateDeviceListAdapter;

    private QueryAndUpdataLocal mQueryAndUpdataLocal;
    private NewHtmlAdapter htmlAdapterOne;
    private NewHtmlAdapter htmlAdapterSearch;

    private RelativeLayout home_name_rl;

    private PublicUseData mPublicUseData;
    private SpinnerAdapter spinnerAdapter;
    private DeviceFilterDialog deviceFilterDialog;

    private PopupWindowView listGridChangeWindow;
    private DateJsonParse mDateJsonParse;

    /**
     * A null value means no group filter, so devices from every group are shown.
     */
    private String mGroupId = null;

    /**
     * CopyOnWriteArrayList iterates over a snapshot, so writes during iteration do not throw
     * ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<UserDevicesBean> need_update_Devicelist = new CopyOnWriteArrayList<>();
    private MySmartRefreshLayout refreshLayout;
    /**
     * A null value means "全部品类", that is, no category filter.
     */
    private ListCategoryInfo.ArrayBean mSpinnerBean = null;
    public AliInfoManager mAliInfoManager;
    private DialogUtils mDialogUtils;
    private AppBarLayout appbar;
    /**
     * Starts as LoadMore and is overwritten on each load-more before fetching.
     */
    private RefreshType refreshType = RefreshType.LoadMore;
    private SceneFragmentPageAdapter mScenePageAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hometab_fragment_layout, null);
        RelativeLayout intable_device_bg = view.findViewById(R.id.hometab_bg);

        AppMessage.getInstance(getContext()).getPackageNameAndAppName(getContext());
        mIlopMainAddBtn = view.findViewById(R.id.ilop_main_add_btn);
        mRadioButtonLive = view.findViewById(R.id.mRadioButtonLive);
        mRadioButtonUnLive = view.findViewById(R.id.mRadioButtonUnLive);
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
        spinnerAdapter = new SpinnerAdapter(getActivity());
        deviceFilterDialog = new DeviceFilterDialog(getActivity());
        //设置点击监听
        mSpinnerTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null mSpinnerBean means no category is chosen. A bean with an empty category
                // name leaves the current label unchanged.
                if (mSpinnerBean == null) {
                    mSpinnerTextView.setText("全部品类");
                } else {
                    if (!TextUtils.isEmpty(mSpinnerBean.categoryName)) {
                        mSpinnerTextView.setText(mSpinnerBean.categoryName);
                    }
                }
                // The click toggles the popup, and the arrow drawable points up while it is open.
                // If mSpinnerWindow is null, the click only updates the label.
                if (mSpinnerWindow != null) {

                    if (!mSpinnerWindow.isShowing()) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.array_up);
                        mSpinnerTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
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
        // The red point starts hidden, and notifyRedPointMsg decides whether to show it.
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

                    // The clear button appears only when there is text. INVISIBLE rather than GONE
                    // keeps its space, so the layout does not shift while typing.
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
                // IME_ACTION_UNSPECIFIED is also accepted because it equals IME_NULL, the actionId
                // a hardware Enter key delivers. Returning true consumes the action so the default
                // editor handling does not run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    //处理事件
                    if (v != null) {
                        String mEdi = v.getText().toString();
                        TextUtils.isEmpty(mEdi);
                        setFifterData();
                        // Only when getProjectType() is false is the device list fetched again
                        // with Refresh. Otherwise setFifterData alone filters what is already
                        // loaded.
                        if (!SecondCommonInfo.getProjectType()) {
                            //需要重新请求列表
                            LogPlus.i("是智慧用电项目，重新刷新并获取设备列表 修改搜索框");
                            getCicleMessageList(RefreshType.Refresh);
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        clearSearchAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除搜索框
                if (searchView != null) {
                    // Clearing the text fires onTextChanged with an empty string, which hides the
                    // clear button and shows the search icon again.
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
        grouplistView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerViewOne = view.findViewById(R.id.mRecyclerViewOne);
        mRecyclerViewTwo = view.findViewById(R.id.mRecyclerViewTwo);
        messageFlag = view.findViewById(R.id.messageFlag);
        show_connect = view.findViewById(R.id.show_connect);

        // Both pagers share the child fragment manager. FragmentPagerAdapter tags its fragments by
        // container view id and position, so viewpager and scene_viewpager must keep different ids
        // or their pages would collide.
        FragmentManager fragmentManager = getChildFragmentManager();
        mPageAdapter = new MyFragmentPageAdapter(fragmentManager);
        mScenePageAdapter = new SceneFragmentPageAdapter(fragmentManager);
        viewpager.setAdapter(mPageAdapter);
        scene_viewpager.setAdapter(mScenePageAdapter);
        mPublicUseData = PublicUseData.getInstance();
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
        // The list or grid mode comes from the persisted flag and defaults to true. This call must
        // come after mRecyclerViewOne has its adapter and after listGridChangeWindow exists.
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
        // The fragment is registered as an EventBus subscriber every time its view is created.
        EventBus.getDefault().register(this);
        mAliInfoManager = new AliInfoManager(getActivity());
        mDialogUtils = new DialogUtils(getActivity());
        findcrashLog();

        // refreshLayout is assigned here, before any listener below that uses it can run.
        refreshLayout = view.findViewById(R.id.refreshLayout);
        appbar = view.findViewById(R.id.appbar);


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                outDeviceFresh();

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more records its type in refreshType before fetching. Pull-to-refresh goes
                // through outDeviceFresh instead.
                refreshType = RefreshType.LoadMore;
                getCicleMessageList(refreshType);
            }
        });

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
            @Override
            public void onClick(View v) {
                if (mRightWindow != null) {
                    if (mRightWindow.isShowing()) {
                        mRightWindow.dismiss();
                    } else {
                        if (popview != null) {
                            popview.measure(0, 0);
                            // measure(0, 0) measures with UNSPECIFIED specs, so the popup's width
                            // is known before it is first shown. The x offset right-aligns the
                            // popup 10 px inside the button's right edge. For example, with a
                            // popup 300 px wide and a button 48 px wide, x = -300 + 48 - 10 =
                            // -262, and the popup ends at button left + 38, which is 10 px short
                            // of the button's right edge.
                            mRightWindow.showAsDropDown(mIlopMainAddBtn, -popview.getMeasuredWidth() + mIlopMainAddBtn.getWidth() - 10, 7);

                        }
                    }
                }
            }
        });

        //排序
        device_list_sort.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the owner may open the sort page. Refresh and load-more are switched off
                // whether or not the page opens.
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
        home_name_rl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When getProjectType() is true, the home picker popup is rebuilt on every click
                // and then toggled. The arrow shows ▲ while it is open. Otherwise the click opens
                // SearchTreeForGrantActivity, and only while the fragment is attached to an
                // activity.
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

        mHomeGroupListAdapter.setItemSelectClickListener(new SingleSelectAdapter.ItemClickListener() {
            @Override
            public void onClick(int position, Object t) {
                // Position 0 is the "all" entry and clears mGroupId. A null id means no group
                // filter. An item that is not a NewGroupListBean.DataBean leaves the previous
                // group id in place.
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
        // Selecting entry 0 by default keeps the highlighted item consistent with the initial null
        // mGroupId.
        mHomeGroupListAdapter.setDefaultSelect(0);

        initRadioGroup();
        //初始化更新的设备
        initUpdateDevices();
        mRadioButtonLive.setSelected(true);
        mRadioButtonUnLive.setSelected(true);
        //和涂鸦家庭进行关联
        TuyaUnits.getInstance().syncTuyaHome();
        return view;
    }

    /**
     * This pager holds the weather page, and getCount limits it to its first position.
     */
    private class MyFragmentPageAdapter extends FragmentPagerAdapter {

        private MyFragmentPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new DeviceWeatherFragment();
                case 1:
                    return new DeviceSceneFragment();
            }
            return null;
        }

        @Override
        public int getCount() {
            // getCount bounds the positions the pager asks for. With 1, only position 0 is
            // requested, so DeviceWeatherFragment is the only page shown. Raising it to 2 would
            // bring in the position 1 case.
            return 1;//滑动页面总个数
        }
    }


    /**
     * This pager holds DeviceSceneFragment as its only page.
     */
    private class SceneFragmentPageAdapter extends FragmentPagerAdapter {

        private SceneFragmentPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new DeviceSceneFragment();
            }
            return null;
        }

        @Override
        public int getCount() {
            return 1;//滑动页面总个数
        }
    }

}

/*
 * Drives a tab that shows a project picker, an auto-playing announcement banner, a five-column
 * grid of plugin entries and a paged notice list. It switches between that native layout and one
 * embedded web page, depending on the current project type. Loading starts in onRetryClick, which
 * asks the presenter for notices, announcements, plugins and the project list. Each answer comes
 * back as a BaseEvent whose actionTag picks a branch in onHandleMessage, and the project list
 * answer in turn requests the zone list, which is merged with the chosen project and saved to
 * shared preferences. Picking a project in the popup stores its id, may first log in with an auth
 * code, then reloads plugins and zones, while one shared loading dialog closes on the first answer
 * handled.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.brarovel.multichannepackaging.LogPlusMult;
import com.google.android.material.appbar.AppBarLayout;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.FirstIntroductionAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.data.AppPluginData;
import com.sytenia.smarthome.zl_bg_project.bean.data.BananData;
import com.sytenia.smarthome.zl_bg_project.bean.data.JS_H5Data;
import com.sytenia.smarthome.zl_bg_project.bean.data.TestData;
import com.sytenia.smarthome.zl_bg_project.bean.info.ReceivedMessageInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.SearchZoneListInfo;
import com.sytenia.smarthome.zl_bg_project.manager.CheckDownListener;
import com.sytenia.smarthome.zl_bg_project.manager.RefreshType;
import com.sytenia.smarthome.zl_bg_project.views.activitys.BananH5Activity;
import com.sytenia.smarthome.zl_bg_project.views.activitys.JSH5Activity;
import com.sytenia.smarthome.zl_bg_project.widgets.SecondPopupWindow;
import com.sytenia.smarthome.zl_bg_project.widgets.XCRoundImageHolderView;
import com.belderix.sytenia.aep.living.page.utils.AppBarDraggUtils;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.view.FragmentTabHost;
import com.belderix.sytenia.aep.utils.EventTitleBarShow;
import com.my.mymvvm.common.ui.common.NoScrollViewPager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.mvp.event.BaseEvent;
import library.common.banners.Banner;
import library.common.banners.listener.OnBannerListener;
import library.common.other.Constants;
import library.common.other.SharedPrefsUtil;
import library.common.util.GsonUtils;
import library.common.util.ToastUtils;
import library.common.view.loadingDialog.LoadingAlert;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view side of ISecondContract: the presenter makes the requests, and results arrive
 * either through onHandleMessage or through view methods such as setBannerListData and endRefresh.
 */
public class SecondFragment extends ToChoosePageFragement<SecondPresenter> implements ISecondContract.IView {

    @BindView(R.id.mBanner)
    Banner materialBanner;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.native_second_view)
    CoordinatorLayout nativeSecondView;
    @BindView(R.id.second_viewpager)
    NoScrollViewPager webSecondView;

    /**
     * Supplies the single page of webSecondView; it is built on the child fragment manager, so
     * that page belongs to this fragment.
     */
    private MyFragmentPageAdapter secondWebFragmentAdapter;

    @BindView(R.id.mPContentView)
    RelativeLayout mPContentView;

    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;

    /**
     * Shows the selected project's name and opens the project popup when tapped; it is hidden when
     * there is no project list or when an EventTitleBarShow event asks for it.
     */
    @BindView(R.id.mProjectName)
    TextView mProjectName;


    @BindView(R.id.mProjectRecyclerView)
    RecyclerView mProjectRecyclerView;

    /**
     * Pull-to-refresh control; it is enabled only while the app bar is fully expanded (see
     * setListener), and endRefresh stops its spinner.
     */
    @BindView(R.id.slide_refresh)
    SwipeRefreshLayout slideRefresh;

    private FirstIntroductionAdapter introductionAdapter;

    /**
     * Adapter for the notice list; its pageNum sets which page a load-more request asks for.
     */
    private FirstFragmentAdapter mFirstAdapter;

    /**
     * Holds the project list from the presenter; the zone handler reads it back through
     * getDataList to find the selected project.
     */
    private SecondPopupWindow popupWindow;

    /**
     * Items behind the banner, looked up by banner position in the click handler;
     * setBannerListData replaces it on every call.
     */
    private List<BananData> mListData = new ArrayList<>();

    @Override
    protected void initView(View view) {
        FragmentManager fragmentManager = getChildFragmentManager();
        // The pager shows only SecondWebTabFragment, supplied by this adapter.
        secondWebFragmentAdapter = new MyFragmentPageAdapter(fragmentManager);
        webSecondView.setAdapter(secondWebFragmentAdapter);

        // Needed for the EventTitleBarShow subscriber below to receive anything. initView runs on
        // every onCreateView, so a fragment already registered is not registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Banner pages advance every 3000 ms while auto-play runs, which onResume starts and
        // onPause stops.
        materialBanner.setDelayTime(3000);
        materialBanner.setImageLoader(new XCRoundImageHolderView());

        materialBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (mListData != null) {
                    // position is the banner index and is read from mListData, so the banner
                    // images and mListData must come from the same list.
                    BananData bananData = mListData.get(position);
                    // Only items with a non-empty target open a page; the title and target are
                    // passed to JSH5Activity as a JS_H5Data.
                    if (bananData != null && !TextUtils.isEmpty(bananData.getImageTo())) {
                        if (getActivity() != null) {
                            Intent intent = new Intent(getActivity(), JSH5Activity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(JSH5Activity.JS_H5, new JS_H5Data(bananData.getImageTitle(), bananData.getImageTo()));
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                    }
                }
            }
        });

        introductionAdapter = new FirstIntroductionAdapter(getActivity());
        // Five plugin entries per row; with nested scrolling off, the grid moves with the
        // surrounding scrolling layout instead of scrolling on its own.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 5);
        manager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(manager);
        //设置NestedScrollView支持情况
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(introductionAdapter);

        popupWindow = new SecondPopupWindow(getActivity());

        mFirstAdapter = new FirstFragmentAdapter(getActivity());
        mProjectRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mProjectRecyclerView.setAdapter(mFirstAdapter);

        // Rows hold two item types, each opening a different web activity; items of any other type
        // do nothing.
        mFirstAdapter.setItemSelectClickListener(new SingleSelectAdapter.ItemClickListener() {
            @Override
            public void onClick(int position, Object item) {

                // Project records open BananH5Activity with only their imageTo value as the page
                // address.
                if (item instanceof FirstFragmentInfo.RecordsBean) {
                    if (getActivity() != null) {
                        FirstFragmentInfo.RecordsBean recordsBean = (FirstFragmentInfo.RecordsBean) item;
                        Intent intent = new Intent(getActivity(), BananH5Activity.class);
                        Bundle bundle = new Bundle();

                        bundle.putString(BananH5Activity.BANAN_H5, recordsBean.imageTo);
                        intent.putExtras(bundle);

                        startActivity(intent);
                    }
                }

                // Notice records open JSH5Activity, passing the record title and its content as
                // the page data.
                if (item instanceof ReceivedMessageInfo.RecordsBean) {

                    if (getActivity() != null) {
                        ReceivedMessageInfo.RecordsBean recordsBean = (ReceivedMessageInfo.RecordsBean) item;
                        Intent intent = new Intent(getActivity(), JSH5Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(JSH5Activity.JS_H5, new JS_H5Data(recordsBean.title, recordsBean.content));
                        intent.putExtras(bundle);
                        startActivity(intent);
                        LogPlus.i("BananH5Activity 获取导航界面 url ReceivedMessageInfo: ");
                    }

                }

            }
        });

        // Sets up the load-state views inside mPContentView; onRetryClick then starts the first
        // full load.
        initLoadSerView(mPContentView);
        onRetryClick();

    }

    @Override
    protected SecondPresenter createPresenter() {
        return new SecondPresenter();
    }

    /**
     * Each case string must match the tag the presenter posts exactly, because an unmatched tag
     * falls to the default branch and only shows a toast. The loading dialog is closed before
     * anything else, so when several requests run at once the first answer closes it.
     */
    @Override
    protected void onHandleMessage(BaseEvent event) {

        dis_miss_loaddialog();

        switch (event.actionTag) {

            // The project list fills the popup and is saved as JSON under projectid_list; zones
            // are requested only afterwards, because the zone branch reads the list back from the
            // popup.
            case "action_get_second_common_success":
                if (event.data instanceof SecondCommonInfo) {
                    SecondCommonInfo secondCommonInfo = (SecondCommonInfo) event.data;
                    if (secondCommonInfo != null && secondCommonInfo.array != null) {

                        for (SecondCommonInfo.ArrayBean arrayBean : secondCommonInfo.array) {
                            LogPlus.i("SecondCommonInfo array setSpinnerList : " + arrayBean.toString());
                        }

                        popupWindow.setSpinnerList(secondCommonInfo.array);
                        String projectList = GsonUtils.gsonToString(secondCommonInfo.array);
                        SharedPrefsUtil.getInstance().putValue("share_data", "projectid_list", projectList);

                        //获取空间列表
                        mPresenter.searchZoneList();

                    }
                }
                break;

            case "action_getsecondcommon_faild":
                showToast(event);
                break;

            case "action_zonelist_success":
                // Builds the zone list saved as zone_list: the selected project is added as an
                // extra zone, zones with pid "0" are placed under it, and each zone is marked when
                // another zone lists it as a parent.
                if (event.data instanceof SearchZoneListInfo) {
                    List<SearchZoneListInfo.ArrayBean> searchArrayData = ((SearchZoneListInfo) event.data).array;
                    if (popupWindow != null) {
                        List<SecondCommonInfo.ArrayBean> data = popupWindow.getDataList();
                        if (searchArrayData != null && data != null) {

                            // projectid_id holds the project last picked in the popup, written in
                            // setCurrentProjectName.
                            String proId = SharedPrefsUtil.getInstance().getValue("share_data", "projectid_id", "");
                            LogPlus.i(" proId ： " + proId);

                            // Adds one zone for each project whose id equals proId, built from its
                            // id and name with the flag set to true.
                            for (SecondCommonInfo.ArrayBean arrayBean : data) {
                                if (proId != null && proId.equals(arrayBean.id)) {
                                    LogPlusMult.i(" 将root项目列表数据添加进去 ： " + arrayBean.toString());
                                    SearchZoneListInfo.ArrayBean zoneBean = new SearchZoneListInfo.ArrayBean(arrayBean.id, arrayBean.name, true);
                                    searchArrayData.add(zoneBean);
                                }
                            }

                            for (SearchZoneListInfo.ArrayBean arrayBean : searchArrayData) {
                                LogPlusMult.i("原始的空间列表数据 ： " + arrayBean.toString());

                                // Zones whose pid is "0" take the selected project id as pid,
                                // which places them under the project zone added above.
                                if ("0".equals(arrayBean.pid)) {
                                    arrayBean.pid = proId;
                                }

                                // A zone gets picNext when any zone lists its id in pids.
                                // pidsContainId strips brackets, so it matches pids already
                                // rewritten earlier in this loop as well as ones not yet
                                // rewritten. Every zone is compared with every zone.
                                for (SearchZoneListInfo.ArrayBean arrayBean01 : searchArrayData) {
                                    if (arrayBean01 != null && arrayBean01.pids != null && pidsContainId(arrayBean01.pids, arrayBean.id)) {
                                        arrayBean.picNext = true;
                                    }
                                }

                                // Only pids holding "[0]" are rewritten and stripped; with proId
                                // "5", "[0],[12]" becomes "[5],[12]" and then "5,12". Other pids
                                // keep their brackets.
                                if (arrayBean != null && arrayBean.pids != null) {
                                    if (arrayBean.pids.contains("[" + 0 + "]")) {
                                        arrayBean.pids = arrayBean.pids.replaceAll("\\[" + 0 + "\\]", "\\[" + proId + "\\]").replaceAll("\\[", "").replaceAll("\\]", "");
                                    }
                                    LogPlusMult.i("处理后的空间列表数据 ： " + arrayBean.toString());
                                }

                            }

                            // The merged zones, including the added project zone, are saved as
                            // JSON under zone_list.
                            String zoneInfo = GsonUtils.gsonToString(searchArrayData);
                            SharedPrefsUtil.getInstance().putValue("share_data", "zone_list", zoneInfo);

                            // Chooses the native or web layout again from the current project
                            // type, then asks MainActivity to refresh its device fragment now that
                            // zone_list is saved.
                            checkShowSecondWebFragment();

                            // The host must be a MainActivity; any other activity type makes this
                            // cast throw.
                            MainActivity activity = (MainActivity) getActivity();
                            if (activity != null) {
                                activity.onResumeDeviceFragment(MainActivity.DeviceFragmenetRefresh);
                            }
                        }
                    }
                }
                break;

            case "action_zonelist_faild":
                showToast(event);
                break;

            case "action_recyclelist_success":

                // Flattens the children of every plugin group into one list of AppPluginData
                // (name, icon, open type, path); an empty group list hides the grid instead.
                if (event.data instanceof AppPluginInfo) {
                    AppPluginInfo pluginInfo = (AppPluginInfo) event.data;
                    if (pluginInfo != null && pluginInfo.array != null) {

                        List<AppPluginData> rlist = new ArrayList<>();

                        if (pluginInfo != null && pluginInfo.array != null && pluginInfo.array.size() != 0) {

                            if (mRecyclerView != null) {
                                mRecyclerView.setVisibility(View.VISIBLE);
                            }

                            // Groups themselves are not shown; only their children become grid
                            // entries.
                            for (int i = 0; i < pluginInfo.array.size(); i++) {
                                AppPluginInfo.ArrayBean array = pluginInfo.array.get(i);
                                if (array.children != null) {
                                    for (AppPluginInfo.ArrayBean.ChildrenBean children : array.children) {
                                        if (children != null) {
                                            LogPlus.i(" pluginInfo: " + children.toString());
                                            AppPluginInfo.ArrayBean.ChildrenBean.MenuBeanX menu = children.menu;
                                            rlist.add(new AppPluginData(children.name, children.icon, menu.getOpenType(), menu.getPath()));

                                        }
                                    }
                                }
                            }
                            if (introductionAdapter != null) {
                                introductionAdapter.setDataList(rlist);
                            }

                        } else {
                            if (mRecyclerView != null) {
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        }

                    }
                }


                break;

            case "action_recyclelist_faild":
                showToast(event);
                break;

            case "action_received_messageinfo_success":
                if (event.data instanceof ReceivedMessageInfo) {

                    ReceivedMessageInfo messageInfo = (ReceivedMessageInfo) event.data;
                    LogPlus.i("获取通知列表成功");

                    // data2 tells whether the answer belongs to a refresh or a load more; without
                    // a RefreshType nothing is shown and only the spinner is stopped.
                    if (event.data2 instanceof RefreshType) {
                        RefreshType refreshType = (RefreshType) event.data2;
                        switch (refreshType) {

                            // A refresh replaces the list; a null or empty result shows the empty
                            // view, which also stops the spinner, so returning here skips nothing.
                            case Refresh:
                                if (messageInfo.records == null) {
                                    mShowEmptyView();
                                    return;
                                }

                                if (messageInfo.records.size() <= 0) {
                                    mShowEmptyView();
                                    return;
                                }

                                if (mProjectRecyclerView != null) {
                                    mProjectRecyclerView.setVisibility(View.VISIBLE);
                                }

                                if (mFirstAdapter != null) {
                                    mFirstAdapter.setDataList(messageInfo.records);
                                }

                                showSuccessView();

                                break;

                            // A load more appends to the list. An empty page only shows a
                            // no-more-data toast and returns before endRefresh; getProjectData
                            // does not start the spinner for a load more.
                            case LoadMore:
                                if (messageInfo.records == null) {
                                    showToast(R.string.project_nomore_data);
                                    return;
                                }

                                if (messageInfo.records.size() == 0) {
                                    showToast(R.string.project_nomore_data);
                                    return;
                                }

                                if (mProjectRecyclerView != null) {
                                    mProjectRecyclerView.setVisibility(View.VISIBLE);
                                }

                                if (mFirstAdapter != null) {
                                    mFirstAdapter.addAll(messageInfo.records);
                                }

                                showSuccessView();

                                break;
                        }

                    }
                }

                endRefresh();

                break;

            case "action_received_messageinfo_faild":
                // A failed notice request shows the same empty view as an empty result.
                mShowErrorView();

                break;

            case "action_received_messageinfo_announcement_success":
                // A null or empty answer falls back to the placeholder banner items.
                if (event.data instanceof ReceivedMessageInfo) {

                    ReceivedMessageInfo messageInfo = (ReceivedMessageInfo) event.data;
                    if (messageInfo == null) {
                        setBannerEmptyData();
                        return;
                    }
                    LogPlus.i("获取公告项目详情列表成功");
                    if (messageInfo.records == null) {
                        setBannerEmptyData();
                        return;
                    }

                    if (messageInfo.records.size() <= 0) {
                        setBannerEmptyData();
                        return;
                    }

                    // Each announcement becomes a BananData built from its title, cover and
                    // content. The mapping runs on the io scheduler and the list arrives on the
                    // main thread, where the banner can be updated.
                    Observable.fromIterable(messageInfo.records)
                            .map(new Function<ReceivedMessageInfo.RecordsBean, BananData>() {

                                @Override
                                public BananData apply(ReceivedMessageInfo.RecordsBean recordsBean) throws Exception {
                                    return new BananData(recordsBean.title, recordsBean.cover, recordsBean.content);
                                }
                            }).toList()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SingleObserver<List<BananData>>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onSuccess(List<BananData> BananData) {


                                    for (BananData data : BananData) {
                                        LogPlus.i(" BananData : " + data.toString());
                                    }
                                    setBannerListData(BananData);

                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                }
                            });

                }

                endRefresh();

                break;
            // The tag must match the presenter's announcement failure tag exactly as spelled; a
            // failure shows the placeholder banner.
            case "action_received_messageinfo_nnouncement_faild":

                setBannerEmptyData();

                endRefresh();

                break;

            // Any other tag just shows a toast built from the event.
            default:
                showToast(event);
                break;
        }
    }

    /**
     * True when one comma-separated entry of pids, with its brackets removed, equals id.
     */
    private static boolean pidsContainId(String pids, String id) {
        if (id == null) {
            return false;
        }
        // Example: pids "[3], [7]" with id "7" split into "[3]" and " [7]"; the second becomes "7"
        // after removing brackets and trimming, so the result is true. pids must not be null; the
        // only caller checks this.
        for (String part : pids.split(",")) {
            if (id.equals(part.replace("[", "").replace("]", "").trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Used when a refresh returns no notices: shows the shared empty view, hides the list and
     * stops the spinner.
     */
    private void mShowEmptyView() {
        showEmptyView();
        if (mProjectRecyclerView != null) {
            mProjectRecyclerView.setVisibility(View.GONE);
        }

        endRefresh();
    }

    /**
     * Same steps as mShowEmptyView; a failed request is shown with the empty view, not a separate
     * error view.
     */
    private void mShowErrorView() {
        showEmptyView();
        if (mProjectRecyclerView != null) {
            mProjectRecyclerView.setVisibility(View.GONE);
        }
        endRefresh();
    }

    /**
     * Runs on the main thread because it changes view visibility; it only gets events while
     * registered in initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventTitleBarShow mTitlebar) {
        LogPlus.i("mTitlebar EventTitlebarShow : ");
        if (mTitlebar.isNeedShow()) {
            mProjectName.setVisibility(View.VISIBLE);
        } else {
            mProjectName.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the user actions; it uses popupWindow and introductionAdapter, which initView creates,
     * so it must run after initView.
     */
    @Override
    public void setListener() {

        if (mAppBarLayout != null && slideRefresh != null) {
            AppBarDraggUtils.stopAppBarDragging(mAppBarLayout);
            //监听滑动手势是展开还是收缩
            mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // verticalOffset is 0 when the app bar is fully expanded and negative as it
                    // collapses, so an offset of -40 turns pull-to-refresh off until the page is
                    // back at the top.
                    if (verticalOffset >= 0) {
                        slideRefresh.setEnabled(true);
                    } else {
                        slideRefresh.setEnabled(false);
                    }
                }
            });
        }

        popupWindow.setOnPopupWindowListener(new SecondPopupWindow.OnProjectDetailsPopupWindow() {
            @Override
            public void setCurrentProjectName(SecondCommonInfo.ArrayBean arrayBean, boolean login) {

                if (mProjectName != null) {
                    mProjectName.setText(arrayBean.name);
                    mProjectName.setVisibility(View.VISIBLE);
                }
                // Dialog is closed by the next event handled in onHandleMessage, or when the
                // login fails.
                show_loaddialog("加载中...");

                LogPlus.i("Constants.PROJECTID_ID  缓存值 Constants.PROJECTID_ID ：  " + arrayBean.id + "  arrayBean : " + arrayBean.toString());

                SharedPrefsUtil.getInstance().putValue("share_data", "projectid_id", arrayBean.id);
                LogPlus.i(" 切换的项目名： " + arrayBean.name + " arrayBean.id ： " + arrayBean.id + SecondCommonInfo.getProjectType());

                if (mPresenter != null) {
                    // When login is requested, data is reloaded only after the auth code login
                    // succeeds; a failure closes the loading dialog and is logged.
                    if (login) {
                        mPresenter.authCodeLogin(mContext, arrayBean.id, new ILoginCallback() {
                            @Override
                            public void onLoginSuccess() {
                                LogPlus.i("切换家成功!");
                                reStartGet();
                            }

                            @Override
                            public void onLoginFailed(int code, String errMsg) {
                                LogPlus.i("切换家失败 !" + code + " s : " + errMsg);
                                dis_miss_loaddialog();
                            }
                        });
                    } else {
                        reStartGet();
                    }
                }

            }

            @Override
            public void clearZoneId(String proid) {

                SharedPrefsUtil.getInstance().putValue("share_data", "zone_id", proid);

                LogPlus.i("设置项目名后发现设备 ZONE_ID 切换的项目后 将空间id == 项目 id : " + proid);

            }

            @Override
            public void onDissmiss() {

            }

            @Override
            public void noProjectList() {
                if (mProjectName != null) {
                    mProjectName.setVisibility(View.GONE);
                }
            }

        });

        mProjectName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (popupWindow != null) {
                    // An empty project list shows a toast instead of an empty popup.
                    if (popupWindow.getItemCount() == 0) {
                        if (mContext != null) {
                            ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.project_details_momore_project), Toast.LENGTH_SHORT);
                        }

                        return;
                    }
                    popupWindow.showPopupWindow(mProjectName);
                }

            }
        });


        // A pull runs the same full reload as onRetryClick, including the project and plugin
        // lists.
        slideRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRetryClick();
            }
        });

        // CheckDownListener asks for the next notice page through onLoadMore; getProjectData takes
        // the page number from mFirstAdapter.pageNum.
        mProjectRecyclerView.addOnScrollListener(new CheckDownListener(new CheckDownListener.OnItemPageChangeListener() {
            @Override
            public void onLoadMore() {
                getProjectData(RefreshType.LoadMore);
            }
        }));

        introductionAdapter.setItemSelectClickListener(new SingleSelectAdapter.ItemClickListener() {
            @Override
            public void onClick(int position, Object item) {
                toChoosePage(item);
            }
        });

    }

    /**
     * Reloads the data tied to the current project after a switch: plugins and zones. It then
     * makes the account tab refresh by calling its onHiddenChanged(false), as if the tab had just
     * been shown. Notices and announcements are not reloaded here.
     */
    private void reStartGet() {
        mPresenter.getRecycleListData();
        mPresenter.searchZoneList();

        FragmentActivity activity = getActivity();
        // Throws if the fragment is no longer attached; the host must be a MainActivity whose tab
        // host holds a tab tagged tab_mine for the account tab to refresh.
        Objects.requireNonNull(activity);
        for (FragmentTabHost.TabInfo tabInfo : ((MainActivity) activity).getTabHost().getmTabs()) {
            if ("tab_mine".equals(tabInfo.getTag())) {
                MyAccountTabFragment tabFragment = (MyAccountTabFragment) tabInfo.getFragment();
                if (tabFragment != null) {
                    tabFragment.onHiddenChanged(false);
                }

            }
        }
    }

    /**
     * Shows the placeholder banner items from TestData when there are no announcements.
     */
    private void setBannerEmptyData() {
        TestData testData = new TestData();
        List<BananData> nnouncementEmpty = testData.getNnouncementEmpty();
        setBannerListData(nnouncementEmpty);
    }

    /**
     * true shows the web pager and false the native layout; afterwards exactly one of the two is
     * visible.
     */
    private void checkShowSecondWebFragment() {

        boolean porjectType = SecondCommonInfo.getProjectType();
        if (porjectType) {
            nativeSecondView.setVisibility(View.GONE);
            webSecondView.setVisibility(View.VISIBLE);
            return;
        }

        nativeSecondView.setVisibility(View.VISIBLE);
        webSecondView.setVisibility(View.GONE);

    }

    @Override
    public void setBannerListData(List<BananData> listData) {
        // The list is stored even when null or empty, but the banner is updated only for a
        // non-empty list and otherwise keeps its previous images.
        this.mListData = listData;
        if (materialBanner != null) {
            if (listData != null) {
                if (listData.size() > 0) {
                    materialBanner.update(listData);
                }
            }

        }
    }

    /**
     * Auto-play runs only while the fragment is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (materialBanner != null) {
            materialBanner.startAutoPlay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (materialBanner != null) {
            materialBanner.stopAutoPlay();
        }
    }

    /**
     * Full reload: picks the layout, requests the first notice and announcement pages, starts the
     * spinner, then asks for the plugin list and the project list, whose answer in turn requests
     * zones. initView and pull-to-refresh both call this.
     */
    @Override
    protected void onRetryClick() {
        checkShowSecondWebFragment();

        getProjectData(RefreshType.Refresh);
        if (slideRefresh != null) {
            slideRefresh.setRefreshing(true);
        }
        if (mPresenter != null) {
            mPresenter.getRecycleListData();
            mPresenter.getSecondCommon();
        }
    }

    @Override
    public void getProjectData(RefreshType refreshType) {
        if (mPresenter != null) {
            // One dialog covers all requests started here; onHandleMessage closes it on the first
            // answer.
            show_loaddialog("加载中...");
            switch (refreshType) {

                // A refresh asks for page 1 of notices with 10 per page and page 1 of
                // announcements with 5 items for the banner.
                case Refresh:
                    //获取通知列表
                    mPresenter.receivedNoticeMessageList(refreshType,
                            new FirstFragmentBody(String.valueOf(1), String.valueOf(10), Constants.FirstType.NOTICE));

                    //获取公告列表
                    mPresenter.receivedAnnouncementMessageList(refreshType,
                            new FirstFragmentBody(String.valueOf(1), String.valueOf(5), Constants.FirstType.ANNOUNCEMENT));

                    break;

                // A load more asks only for notices, at the page held in mFirstAdapter.pageNum,
                // with the same page size of 10.
                case LoadMore:
                    //获取通知列表
                    mPresenter.receivedNoticeMessageList(refreshType,
                            new FirstFragmentBody(String.valueOf(mFirstAdapter.pageNum), String.valueOf(10), Constants.FirstType.NOTICE));
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void endRefresh() {
        if (slideRefresh != null) {
            slideRefresh.setRefreshing(false);
        }
    }


    public void show_loaddialog(String msg) {//显示loading 框
        LoadingAlert.getInstance().showDialogSafety(getActivity(), msg);
    }

    public void dis_miss_loaddialog() {//关闭loading 框
        LoadingAlert.getInstance().closeDialogSafety(getActivity());
    }

    @Override
    protected int returnLayoutId() {
        return R.layout.second_fragment_layout;
    }

    /**
     * Backs webSecondView with one page; getItem returns null for any index but 0, and a getCount
     * of 1 keeps other indexes from being requested.
     */
    private class MyFragmentPageAdapter extends FragmentPagerAdapter {

        private MyFragmentPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            Fragment fragment = null;
            switch (i) {
                case 0:
                    fragment = new SecondWebTabFragment();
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
}

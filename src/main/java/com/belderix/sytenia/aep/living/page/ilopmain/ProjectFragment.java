/*
 * Shows a banner carousel, a four-column grid of service shortcuts and a paged list of the user's
 * projects. The list supports pull-to-refresh and load-more. initView creates the adapters, fills
 * the banner and grid from local sources, and requests page 1. setListener ties the app bar offset
 * to whether refresh is allowed, sends refresh and load-more gestures to getProjectData with a
 * RefreshType, and opens activities when grid or list items are tapped. Results arrive as events
 * in onHandleMessage, which replaces or appends list data and switches between the success and
 * error views. Banner auto-play runs only between onResume and onPause.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.ProjectFragmentAdapter;
import com.sytenia.smarthome.zl_bg_project.adapters.ProjectIntroductionAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.body.UserProjectBody;
import com.sytenia.smarthome.zl_bg_project.bean.data.BananData;
import com.sytenia.smarthome.zl_bg_project.bean.data.ChooseProject;
import com.sytenia.smarthome.zl_bg_project.bean.data.TestData;
import com.sytenia.smarthome.zl_bg_project.bean.info.UserProjectInfo;
import com.sytenia.smarthome.zl_bg_project.contract.IProjectContract;
import com.sytenia.smarthome.zl_bg_project.interfaces.OnReplaceListener;
import com.sytenia.smarthome.zl_bg_project.manager.RefreshType;
import com.sytenia.smarthome.zl_bg_project.presenters.ProjectPresenter;
import com.sytenia.smarthome.zl_bg_project.utils.ServiceUtils;
import com.sytenia.smarthome.zl_bg_project.views.activitys.BananH5Activity;
import com.sytenia.smarthome.zl_bg_project.views.activitys.ChooseProjectActivity;
import com.sytenia.smarthome.zl_bg_project.views.activitys.ClientProjectDetailsH5Activity;
import com.sytenia.smarthome.zl_bg_project.widgets.XCRoundImageHolderView;
import com.belderix.sytenia.aep.living.page.utils.AppBarDraggUtils;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.fragment.BaseFragment;
import library.common.banners.Banner;
import library.common.banners.listener.OnBannerListener;

public class ProjectFragment extends BaseFragment<ProjectPresenter> implements IProjectContract.IView {

    @BindView(R.id.mBanner)
    Banner materialBanner;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mProjectRecyclerView)
    RecyclerView mProjectRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Not bound by annotation; initView looks it up by id and later passes it to initLoadSerView.
     */
    RelativeLayout mPContentView;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    ImageButton mChangeUserBtn;

    private ProjectIntroductionAdapter introductionAdapter;
    private ProjectFragmentAdapter mProjectAdapter;

    /**
     * Set by the host, which may leave it null; while it is null the change-user button does
     * nothing.
     */
    private OnReplaceListener listener;

    public void setOnReplaceListener(OnReplaceListener listener) {
        this.listener = listener;
    }


    @Override
    protected void initView(View view) {

        // These two views are looked up by hand here because they have no @BindView.
        mPContentView = (RelativeLayout) view.findViewById(R.id.mPContentView);
        mChangeUserBtn = (ImageButton) view.findViewById(R.id.mChangeUserBtn);

        // The banner waits 3000 ms between pages; playback starts and stops in onResume and
        // onPause.
        materialBanner.setDelayTime(3000);
        materialBanner.setImageLoader(new XCRoundImageHolderView());

        introductionAdapter = new ProjectIntroductionAdapter(getActivity());
        // Uses four columns, which matches the four grid positions (0 to 3) handled in
        // setListener.
        GridLayoutManager grilManage = new GridLayoutManager(getActivity(), 4);
        grilManage.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(grilManage);
        // Turning off nested scrolling lets the outer layout do the scrolling instead of the grid.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(introductionAdapter);

        mProjectAdapter = new ProjectFragmentAdapter(getActivity());
        mProjectRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mProjectRecyclerView.setAdapter(mProjectAdapter);

        mProjectAdapter.setItemSelectClickListener(new SingleSelectAdapter.ItemClickListener() {
            @Override
            public void onClick(int position, Object item) {
                // The row is marked selected before anything else, so even rows that are not
                // project records get the selection highlight.
                mProjectAdapter.setOptionSelected(position);
                LogPlus.i("获取用户项目详情列表成功 1");
                // Only project records open the detail page; the whole record is passed as a
                // Serializable extra.
                if (item instanceof UserProjectInfo.RecordsBean) {
                    LogPlus.i("获取用户项目详情列表成功 2");
                    UserProjectInfo.RecordsBean bean = (UserProjectInfo.RecordsBean) item;
                    Intent intent = new Intent(getActivity(), ClientProjectDetailsH5Activity.class);
                    Bundle extras = new Bundle();
                    extras.putSerializable(ClientProjectDetailsH5Activity.CLIENTPROJECTDETAILSH5, bean);
                    intent.putExtras(extras);
                    ProjectFragment.this.startActivity(intent);
                }
            }
        });

        initLoadSerView(mPContentView);
        // Banner and grid data must be loaded after introductionAdapter is created above. The
        // first page request comes after that.
        setTestData();
        onRetryClick();

    }


    /**
     * Wires gestures and clicks. It uses introductionAdapter, refreshLayout and mChangeUserBtn, so
     * those must already be set.
     */
    @Override
    public void setListener() {

        if (mAppBarLayout != null) {
            AppBarDraggUtils.stopAppBarDragging(mAppBarLayout);
            // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0). A
            // collapse of, say, -40 px disables it until the bar is open again.
            mAppBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
                if (verticalOffset >= 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(false);
                }
            });

        }

        // Asks for an automatic refresh after 500 ms. The listener set next sends refreshes to
        // onRetryClick, which asks for page 1 again.
        refreshLayout.autoRefresh(500);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                LogPlus.i(" 下拉刷新");
                onRetryClick();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                LogPlus.i(" 上拉加载");
                // Load-more asks for the page number kept by mProjectAdapter rather than a counter
                // in this fragment.
                getProjectData(RefreshType.LoadMore);
            }
        });

        introductionAdapter.setItemSelectClickListener(new SingleSelectAdapter.ItemClickListener() {
            @Override
            public void onClick(int position, Object item) {
                Intent intent = new Intent(getActivity(), ChooseProjectActivity.class);
                Bundle extras = new Bundle();
                // Grid positions 0 to 3 each map to one ChooseProject category. Any other position
                // starts ChooseProjectActivity with empty extras.
                switch (position) {
                    case 0: {
                        extras.putSerializable(ChooseProjectActivity.CHOOSE_PROJECT, new ChooseProject(ChooseProject.ProjectEume.ReserveHouseKeeping));
                        break;
                    }
                    case 1: {
                        extras.putSerializable(ChooseProjectActivity.CHOOSE_PROJECT, new ChooseProject(ChooseProject.ProjectEume.CourtService));
                        break;
                    }
                    case 2: {
                        extras.putSerializable(ChooseProjectActivity.CHOOSE_PROJECT, new ChooseProject(ChooseProject.ProjectEume.SmartSite));
                        break;
                    }
                    case 3: {
                        extras.putSerializable(ChooseProjectActivity.CHOOSE_PROJECT, new ChooseProject(ChooseProject.ProjectEume.CustomerService));
                        break;
                    }
                }
                intent.putExtras(extras);
                startActivity(intent);
            }
        });
        mChangeUserBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReplace();
                }
            }
        });
    }


    /**
     * Used for the first load, for pull-to-refresh and for the base class retry. It always
     * restarts from page 1.
     */
    @Override
    protected void onRetryClick() {
        getProjectData(RefreshType.Refresh);
    }


    @Override
    protected ProjectPresenter createPresenter() {
        return new ProjectPresenter();
    }

    @Override
    protected void onHandleMessage(BaseEvent baseEvent) {
        // Both refresh and load-more indicators are stopped first, whatever the outcome, including
        // events that change nothing else.
        endRefresh();
        switch (baseEvent.actionTag) {
            case "getprojectlist_success": {
                // If data is not a UserProjectInfo, or data2 is not a RefreshType, the event falls
                // through with no change to the list.
                if (baseEvent.data instanceof UserProjectInfo) {
                    UserProjectInfo dataUserProjectInfo = (UserProjectInfo) baseEvent.data;
                    LogPlus.i("获取用户项目详情列表成功");
                    if (baseEvent.data2 instanceof RefreshType) {
                        RefreshType data2 = (RefreshType) baseEvent.data2;
                        switch (data2) {
                            case Refresh: {
                                // On a Refresh, null or empty records count as an error: the error
                                // view is shown and the list is hidden.
                                if (dataUserProjectInfo.records == null) {
                                    mShowErrorView();
                                    return;
                                }
                                if (dataUserProjectInfo.records.size() <= 0) {
                                    mShowErrorView();
                                    return;
                                }
                                if (mProjectAdapter != null) {
                                    // A Refresh replaces the whole list with page 1.
                                    mProjectAdapter.setDataList(dataUserProjectInfo.records);
                                }
                                if (mProjectRecyclerView != null) {
                                    mProjectRecyclerView.setVisibility(View.VISIBLE);
                                }
                                showSuccessView();
                                break;
                            }
                            case LoadMore: {
                                // On a LoadMore, null or empty records only show a "no more data"
                                // toast, and the current rows stay.
                                if (dataUserProjectInfo.records == null) {
                                    showToast(R.string.project_nomore_data);
                                    return;
                                }
                                if (dataUserProjectInfo.records.size() == 0) {
                                    showToast(R.string.project_nomore_data);
                                    return;
                                }
                                if (mProjectAdapter != null) {
                                    // A LoadMore appends to the existing rows.
                                    mProjectAdapter.addAll(dataUserProjectInfo.records);
                                }
                                if (mProjectRecyclerView != null) {
                                    mProjectRecyclerView.setVisibility(View.VISIBLE);
                                }
                                showSuccessView();
                                break;
                            }

                        }
                    }
                }

                break;
            }
            case "getprojectlist_faild": {
                // A failure shows the error view and hides the list, whether it came from a
                // refresh or a load-more.
                mShowErrorView();
                break;
            }
            default: {
                // Any other action tag is passed to showToast as an event.
                showToast(baseEvent);
            }
        }

    }

    /**
     * Finishes both directions because a single event handler serves refresh and load-more.
     */
    @Override
    public void endRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 错误信息显示
     */
    private void mShowErrorView() {
        showErrorView();
        // Hides the list alongside the base error view; the success paths make it visible again.
        mProjectRecyclerView.setVisibility(View.GONE);
    }


    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        if (materialBanner != null) {
            // The banner pages automatically only while the fragment is resumed.
            materialBanner.startAutoPlay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //结束自动翻页
        if (materialBanner != null)
            materialBanner.stopAutoPlay();
    }


    /**
     * 设置假数据
     */
    private void setTestData() {
        //设置bannder数据
        setBannerListData(new TestData().getListDate());
        //设置功能图标数据
        introductionAdapter.setDataList(new ServiceUtils().getIntroductionList());
    }

    /**
     * 轮播图数据组装
     */
    @Override
    public void setBannerListData(List<BananData> listData) {
        // A missing banner or null list changes nothing, and no click listener is set.
        if (materialBanner == null)
            return;
        if (listData == null)
            return;
        // An empty list leaves the banner content as it was, but the click listener is still
        // installed.
        if (listData.size() > 0) {
            materialBanner.update(listData);
        }
        materialBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(getActivity(), BananH5Activity.class);
                Bundle extras = new Bundle();
                // The clicked position indexes the captured listData, and that item's getImageTo
                // value becomes the BananH5Activity extra.
                extras.putString(BananH5Activity.BANAN_H5, listData.get(position).getImageTo());
                intent.putExtras(extras);
                ProjectFragment.this.startActivity(intent);
                LogPlus.i("BananH5Activity" + " 获取导航界面" + " url : " + listData.get(position).getImageTo());
            }
        });
    }

    @Override
    public void getProjectData(RefreshType refreshType) {
        // Does nothing while there is no presenter. Each request asks for page size "10".
        if (mPresenter != null) {
            switch (refreshType) {
                case Refresh: {
                    // Refresh always sends page "1", so the request is UserProjectBody("", "", "",
                    // "1", "10").
                    mPresenter.getProjectData(refreshType, new UserProjectBody("", "", "", String.valueOf(1), "10"));
                    break;
                }
                case LoadMore: {
                    // LoadMore sends the adapter's pageNum as a string. For example, pageNum 3
                    // gives page "3" with size "10".
                    mPresenter.getProjectData(refreshType, new UserProjectBody("", "", "", String.valueOf(mProjectAdapter.pageNum), "10"));
                    break;
                }
            }
        }
    }


    @Override
    protected int returnLayoutId() {
        return R.layout.fragmtn_project;
    }
}

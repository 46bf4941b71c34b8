/*
 * Lists the user's visitor bookings in pages, with a radio group switching between not-yet-visited
 * and visited records. A tab change or pull-to-refresh clears the list state and requests page 1,
 * while pull-up asks for the adapter's current page. The presenter answers through
 * onHandleMessage, which either replaces or extends the adapter's data depending on the
 * RefreshType carried back in the event. Tapping a record's QR code opens VisitorsDetailActivity
 * with that record in a Bundle. The field rpEnums holds the selected tab and is sent in every
 * request body.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.VisitorsListAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.body.VisitorListBooksBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.VisitorListBooksInfo;
import com.sytenia.smarthome.zl_bg_project.contract.IVisitorsHistoryListContract;
import com.sytenia.smarthome.zl_bg_project.manager.RefreshType;
import com.sytenia.smarthome.zl_bg_project.presenters.VisitorsHistoryListPresenter;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;

/**
 * description : 我的访客 - 历史访客
 */
public class VisitorsHistoryListActivity extends BaseFragmentActivity<VisitorsHistoryListPresenter> implements IVisitorsHistoryListContract.IView {
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mContentView)
    RelativeLayout mContentView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Current tab filter, read by getVisitorList for each request and changed only by the radio
     * group listener.
     */
    private VISITED rpEnums = VISITED.NO_VISITED;
    private VisitorsListAdapter listAdapter;


    @Override
    protected void initView() {
        listAdapter = new VisitorsListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(listAdapter);

        // Sets up the loading, empty, error and success overlays on mContentView that endRefresh
        // and onHandleMessage switch between.
        initLoadSerView(mContentView);
        // The listener is installed before notifyResource checks a radio button, so that first
        // check() call can already trigger it and start a request.
        initRadioGroup();
        notifyResource();
    }

    @Override
    protected void onRetryClick() {
        super.onRetryClick();
        // A retry always reloads page 1 of the current tab and replaces the list.
        getVisitorList(RefreshType.Refresh);
    }

    @Override
    protected void setListener() {
        // Starts a refresh after 500 ms, by which time the listeners registered below are in place
        // to react to it.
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
                getVisitorList(RefreshType.LoadMore);
            }
        });

        listAdapter.setOnQRCodeClickListener(new VisitorsListAdapter.OnQRCodeClickListener() {
            @Override
            public void OnQRCodeClick(VisitorListBooksInfo.VisitorBookingsBean.RecordsBean item) {
                Intent in = new Intent(VisitorsHistoryListActivity.this, VisitorsDetailActivity.class);
                Bundle bundl = new Bundle();
                // The record is passed as a Serializable under the detail screen's key;
                // VisitorsDetailActivity reads it with the same key in its initView.
                bundl.putSerializable(VisitorsDetailActivity.VisitorsHistoryListTag, item);
                in.putExtras(bundl);
                startActivity(in);
            }
        });
    }

    private void initRadioGroup() {
        if (mRadioGroup == null) {
            return;
        }
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Each branch sets the filter, clears the list through notifyResource, and then
                // reloads page 1, so results from the old tab do not stay on screen.
                if (checkedId == R.id.mHasVisitedRadio) {
                    rpEnums = VISITED.HAS_VISITED;
                    notifyResource();
                    onRetryClick();
                }

                if (checkedId == R.id.mNoVisitedRadio) {
                    rpEnums = VISITED.NO_VISITED;
                    notifyResource();
                    onRetryClick();
                }

            }
        });
    }

    /**
     * Stops both the pull-down and pull-up indicators, since only one of them is running at a time
     * but the caller does not know which, then shows the content view.
     */
    public void endRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        showSuccessView();
    }

    /**
     * Requests are sent only once the presenter exists. Refresh always sends page "1" and LoadMore
     * sends the adapter's pageNum, both with a page size of "10" as strings. For example, if
     * pageNum is 3 on the visited tab, the body carries HAS_VISITED, "3" and "10".
     */
    public void getVisitorList(RefreshType refreshType) {
        if (mPresenter != null) {
            LogPlus.i("获取   分页 ： " + listAdapter.pageNum + " refreshType : " + refreshType);
            switch (refreshType) {
                case Refresh:
                    mPresenter.getVisitorsHistoryList(refreshType, new VisitorListBooksBody(rpEnums, String.valueOf(1), "10"));
                    break;
                case LoadMore:
                    mPresenter.getVisitorsHistoryList(refreshType, new VisitorListBooksBody(rpEnums, String.valueOf(listAdapter.pageNum), "10"));
                    break;
            }
        }
    }


    /**
     * Syncs the checked radio button with rpEnums, empties the adapter, and shows or hides QR
     * codes on each row: hidden for not-yet-visited records, visible for visited ones.
     */
    private void notifyResource() {
        switch (rpEnums) {
            case NO_VISITED:
                mRadioGroup.check(R.id.mNoVisitedRadio);
                rpEnums = VISITED.NO_VISITED;
                listAdapter.setDataList(new ArrayList<VisitorListBooksInfo.VisitorBookingsBean.RecordsBean>());
                listAdapter.checkQRCodeGone();
                LogPlus.i(" mRepairRadio ");
                break;
            case HAS_VISITED:
                mRadioGroup.check(R.id.mHasVisitedRadio);
                rpEnums = VISITED.HAS_VISITED;
                listAdapter.setDataList(new ArrayList<VisitorListBooksInfo.VisitorBookingsBean.RecordsBean>());
                listAdapter.checkQRCodeVisable();
                LogPlus.i(" mSuggestRadio ");
                break;
        }
    }


    /**
     * The Long status identifies each tab's filter (0 for not visited, 1 for visited), and the
     * enum is placed into the request body.
     */
    public enum VISITED {
        NO_VISITED(0L), HAS_VISITED(1L);
        private Long mStatus;

        private VISITED(Long mstatus) {
            this.mStatus = mstatus;
        }

        public Long getmStatus() {
            return mStatus;
        }
    }

    @Override
    protected int returnLayoutId() {
        return R.layout.activity_visitors_historylist;
    }
    @Override
    protected VisitorsHistoryListPresenter createPresenter() {
        return new VisitorsHistoryListPresenter();
    }
    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {
        // The event's actionTag tells success from failure; any other tag is ignored.
        switch (event.actionTag) {
            case "visitorshistorylist_success":
                // endRefresh runs first and switches to the success view, so the empty-view call
                // below can override it when a refresh returns no records.
                endRefresh();
                if (event.data instanceof VisitorListBooksInfo) {
                    VisitorListBooksInfo item = (VisitorListBooksInfo) event.data;
                    //event.data2 为 RefreshType：Refresh 重新加载列表，LoadMore 在原列表基础上追加
                    if (event.data2 instanceof RefreshType) {
                        RefreshType refreshType = (RefreshType) event.data2;
                        switch (refreshType) {
                            case Refresh:
                                // A refresh with no records shows the empty view and leaves the
                                // adapter's data as it was.
                                if (item.visitorBookings.records == null || item.visitorBookings.records.size() <= 0) {
                                    showEmptyView();
                                } else {
                                    if (listAdapter != null) {
                                        listAdapter.setDataList(item.visitorBookings.records);
                                    }
                                }
                                break;
                            case LoadMore:
                                // Null and empty pages on load-more both show the same
                                // no-more-data toast and leave the existing rows in place.
                                if (item.visitorBookings.records == null) {
                                    showToast(R.string.project_nomore_data);
                                } else if (item.visitorBookings.records.size() <= 0) {
                                    showToast(R.string.project_nomore_data);
                                } else {
                                    if (listAdapter != null) {
                                        listAdapter.addAll(item.visitorBookings.records);
                                    }
                                }

                                break;
                        }
                    }
                }
                break;
            case "visitorshistorylist_faild":
                showToast(event);
                // The error view is shown after endRefresh, because endRefresh itself switches to
                // the success view and would otherwise replace it.
                endRefresh();
                showErrorView();
                break;
        }
    }


}

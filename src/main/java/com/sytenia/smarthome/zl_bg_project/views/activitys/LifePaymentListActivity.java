/*
 * Lists past payment records with pull-to-refresh and load-more paging, ten records per page. Both
 * gestures call getLifePaymentList with a RefreshType, which builds the page request and passes it
 * to the presenter. The reply event is read with a RefreshType in data2, and onHandleMessage uses
 * it to decide whether to replace the list or append to it. endRefresh closes both refresh
 * indicators and the progress bar, whichever request was made.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.LifePaymentListAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.body.LifePaymentListBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.LifePaymentListInfo;
import com.sytenia.smarthome.zl_bg_project.contract.ILifePaymentListContract;
import com.sytenia.smarthome.zl_bg_project.manager.RefreshType;
import com.sytenia.smarthome.zl_bg_project.presenters.LifePaymentListPresenter;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Collections;
import java.util.List;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;

public class LifePaymentListActivity extends BaseFragmentActivity<LifePaymentListPresenter> implements ILifePaymentListContract.IView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.mContentView)
    RelativeLayout mContentView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the shown records; its pageNum is sent as the page number for load-more requests.
     */
    LifePaymentListAdapter listAdapter;

    @Override
    protected void initView() {

        listAdapter = new LifePaymentListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(listAdapter);

        // No request is made here; the first load starts from the auto refresh in setListener.
        initLoadSerView(mContentView);
    }

    @Override
    protected void onRetryClick() {
        // A retry starts again from page 1.
        getLifePaymentList(RefreshType.Refresh);
        showLoading(mProgressBar);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Starts a refresh after a 500 ms delay; the refresh listener registered just below then
        // sends the first page-1 request, which is how the screen loads when it opens.
        refreshLayout.autoRefresh(500);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                LogPlus.i(" 下拉刷新");
                getLifePaymentList(RefreshType.Refresh);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                LogPlus.i(" 上拉加载");
                getLifePaymentList(RefreshType.LoadMore);
            }
        });
    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {
        switch (event.actionTag) {
            case "lifepayment_list_success":
                endRefresh();
                if (event.data instanceof LifePaymentListInfo) {
                    LifePaymentListInfo lifePaymentListInfo = (LifePaymentListInfo) event.data;
                    // If data2 is not a RefreshType, the records are dropped after the indicators
                    // have already been closed.
                    if (event.data2 instanceof RefreshType) {
                        RefreshType refreshType = (RefreshType) event.data2;
                        switch (refreshType) {
                            case Refresh:
                                // For a refresh, an empty page shows the empty view; for
                                // load-more, an empty page only shows a no-more-data toast and
                                // keeps the list already shown.
                                if (lifePaymentListInfo.records.size() <= 0) {
                                    showEmptyView();
                                    return;
                                }
                                setLifePayMentDataList(lifePaymentListInfo.records);
                                break;
                            case LoadMore:
                                if (lifePaymentListInfo.records.size() == 0) {
                                    showToast(R.string.project_nomore_data);
                                    return;
                                }
                                addAllLifePayMentDataList(lifePaymentListInfo.records);
                                break;
                            default:
                                break;
                        }
                    }
                }
                break;
            case "lifepayment_list_faild":
                showToast(event);
                endRefresh();
                showErrorView();
                break;
            default:
                showToast(event);
                break;
        }
    }

    @Override
    public void getLifePaymentList(RefreshType refreshType) {
        if (null != mPresenter) {
            // Without a presenter nothing is sent, whichever type is given.
            switch (refreshType) {
                case Refresh:
                    // A refresh always asks for page 1; the page number and the page size of 10
                    // are both sent as strings.
                    getLifePaymentList(refreshType, new LifePaymentListBody(String.valueOf(1), "10"));
                    break;
                case LoadMore:
                    // Load-more also shows the progress bar, which endRefresh hides again when the
                    // reply arrives; the adapter's pageNum is sent as it stands.
                    showLoading(mProgressBar);
                    getLifePaymentList(refreshType, new LifePaymentListBody(String.valueOf(listAdapter.pageNum), "10"));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void endRefresh() {
        if (null != refreshLayout) {
            // Both indicators are finished because this runs after either kind of request.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        endLoading(mProgressBar);
        showSuccessView();
    }

    @Override
    public void setLifePayMentDataList(List<LifePaymentListInfo.RecordsBean> data) {
        //对list排序
        Collections.sort(data);
        if (null != listAdapter) {
            listAdapter.setDataListLife(data);
        }
    }

    public void addAllLifePayMentDataList(List<LifePaymentListInfo.RecordsBean> data) {
        //对list排序
        Collections.sort(data);
        if (null != listAdapter) {
            listAdapter.addDataListLife(data);
        }
    }

    @Override
    protected LifePaymentListPresenter createPresenter() {
        // Supplies the presenter that getLifePaymentList calls.
        return new LifePaymentListPresenter();
    }

    @Override
    public void getLifePaymentList(RefreshType refreshType, LifePaymentListBody lifePaymentListBody) {
        if (null != mPresenter) {
            mPresenter.getLifePaymentList(refreshType, lifePaymentListBody);
        }
    }

    @Override
    protected int returnLayoutId() {
        return R.layout.activity_lifepaymentlist;
    }
}

/*
 * Shows the current user's feedback records as a paged list with pull-to-refresh and load-more.
 * initView sets up the adapter and reads the user's phone number from a locally stored user-info
 * record, keyed by a user id kept in shared preferences. setListener schedules an automatic
 * refresh and wires the refresh, load-more and item-tap callbacks. Each of these goes through
 * getFeedBackList to the presenter. Responses come back to onHandleMessage as tagged events.
 * There, entries with empty content are filtered out off the main thread, and the rest either
 * replace the adapter's list (refresh) or are appended to it (load more).
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.FeedBackRecordListAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.body.FeedBackListBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.FeedBackListInfo;
import com.sytenia.smarthome.zl_bg_project.contract.IFeedBackRecordListContract;
import com.sytenia.smarthome.zl_bg_project.manager.RefreshType;
import com.sytenia.smarthome.zl_bg_project.presenters.FeedBackRecordListPresenter;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.utils.DateJsonParse;
import com.belderix.sytenia.aep.living.utils.MyDatabaseManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;
import library.common.other.SharedPrefsUtil;

/**
 * 反馈记录列表
 */
public class FeedBackRecordListActivity extends BaseFragmentActivity<FeedBackRecordListPresenter> implements IFeedBackRecordListContract.IView {

    /**
     * Container handed to initLoadSerView, which the showSuccessView, showEmptyView and retry
     * handling rely on.
     */
    @BindView(R.id.mContentView) RelativeLayout mContentView;

    /**
     * Holds the displayed entries and the pageNum that load-more requests send.
     */
    private FeedBackRecordListAdapter monthAdapter;
    /**
     * Bundle key under which a tapped entry is passed to FeedBackListDetailsActivity.
     */
    public static String RECORDDETAIL = "RecordDetail";
    /**
     * Stays null when no stored user info is found, and requests are then built with a null phone.
     */
    private String user_telephone;

    @Override protected int returnLayoutId() {
        return R.layout.activity_feedbackrecordlist;
    }

    @Override protected FeedBackRecordListPresenter createPresenter() {
        return new FeedBackRecordListPresenter();
    }

    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRecyclerView) RecyclerView      mRecyclerView;

    @Override protected void initView() {
        // Must run before the adapter and lists are set up, because every later success or empty
        // view call depends on it.
        initLoadSerView(mContentView);

        monthAdapter = new FeedBackRecordListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(monthAdapter);

        MyDatabaseManager myDatabaseManager = new MyDatabaseManager(mContext);
        // The database is initialised before any read from it.
        myDatabaseManager.initDatabase();
        // Looks up the stored user id (an empty string if none is saved) and reads that user's
        // "UsrInfo" JSON record.
        String userinfo = myDatabaseManager.getSmarthomeData(SharedPrefsUtil.getInstance().getValue("share_data",
                        "mbaseUserId", ""),
                "UsrInfo");
        LogPlus.e(" userinfo: " + userinfo);

        DateJsonParse dateJsonParse = new DateJsonParse();
        if (userinfo != null) {

            // Only the "phone" field of the stored JSON is kept, and it identifies the user in
            // every list request.
            user_telephone = dateJsonParse.getStringDate(userinfo, "phone");


        }
    }

    /**
     * A retry always reloads from the first page rather than continuing paging.
     */
    @Override protected void onRetryClick() {
        getFeedBackList(RefreshType.Refresh);

    }

    /**
     * Refresh sends only the phone. LoadMore also sends the adapter's pageNum as a string, so the
     * adapter decides which page comes next. If there is no presenter, nothing is requested and
     * the spinners keep running.
     */
    @Override public void getFeedBackList(RefreshType type) {
        if (mPresenter != null) {
            switch (type) {
                case Refresh:
                    mPresenter.feedBackList(RefreshType.Refresh,new FeedBackListBody(user_telephone));
                    break;
                case LoadMore:
                    mPresenter.feedBackList(RefreshType.LoadMore,
                            new FeedBackListBody(user_telephone,String.valueOf(monthAdapter.pageNum)));
                    break;
            }
        }

    }

    @Override protected void setListener() {
        super.setListener();
        // Fires a refresh after 500 ms. The listener below is attached within this same call,
        // before the delay ends, so the first load goes through onRefresh.
        refreshLayout.autoRefresh(500);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(RefreshLayout refreshLayout) {
                LogPlus.i(" 下拉刷新");
                // Ends the pull animation at once instead of waiting for the response. endLoading
                // calls it again harmlessly when the result arrives.
                refreshLayout.finishRefresh();
                onRetryClick();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore(RefreshLayout refreshLayout) {
                LogPlus.i(" 上拉加载");
                getFeedBackList(RefreshType.LoadMore);
            }
        });
        monthAdapter.setItemSelectClickListener(new SingleSelectAdapter.ItemClickListener() {
            @Override public void onClick(int position, Object obj) {
                // Taps on anything other than a record entry are ignored.
                if (obj instanceof FeedBackListInfo.ArrayBean) {
                    FeedBackListInfo.ArrayBean flStructDataBean = (FeedBackListInfo.ArrayBean) obj;
                    Intent intent = new Intent(FeedBackRecordListActivity.this, FeedBackListDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(RECORDDETAIL, flStructDataBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    private void endLoading() {
        // Guarded because the bound views are nulled on unbind and a late event could still
        // arrive.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override protected <E extends BaseEvent> void onHandleMessage(E intent) {
        // Runs first for every event, so both spinners stop whatever the outcome.
        endLoading();
        switch (intent.actionTag) {
            case "action_feedback_list_success":
                LogPlus.i("获取问题列表成功");
                if (intent.data instanceof FeedBackListInfo) {
                    FeedBackListInfo infoList = (FeedBackListInfo) intent.data;
                    if (intent.data2 instanceof RefreshType) {
                        final RefreshType refreshType = (RefreshType) intent.data2;
                        // The filter runs on an io thread, and the result is delivered on the main
                        // thread, where the adapter and layout calls are made.
                        Observable.fromIterable(infoList.array)
                                .filter(new Predicate<FeedBackListInfo.ArrayBean>() {
                                    @Override public boolean test(FeedBackListInfo.ArrayBean flStructDataBean)
                                            throws Exception {
                                        // Drops entries whose content is null or empty.
                                        return !TextUtils.isEmpty(flStructDataBean.content);
                                    }

                                })
                                .toList()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SingleObserver<List<FeedBackListInfo.ArrayBean>>() {
                                    @Override public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onSuccess(List<FeedBackListInfo.ArrayBean> flStructDataBeans) {
                                        // Example: a refresh returns 3 entries and one has empty
                                        // content, so 2 replace the list. If all 3 were empty, the
                                        // empty layout would show instead.
                                        switch (refreshType) {
                                            case Refresh:
                                                if (flStructDataBeans.size() > 0) {

                                                    /**
                                                     * 显示成功布局
                                                     */
                                                    showSuccessView();
                                                    if (monthAdapter != null) {

                                                        monthAdapter.setDataList(flStructDataBeans);
                                                    }
                                                } else {
                                                    /**
                                                     * 显示空布局
                                                     */
                                                    showEmptyView();
                                                }
                                                break;
                                            case LoadMore:
                                                // When a further page is empty after filtering, the
                                                // current list and layout are left unchanged.
                                                if (flStructDataBeans.size() != 0) {
                                                    /**
                                                     * 显示成功布局
                                                     */
                                                    showSuccessView();
                                                    if (monthAdapter != null) {

                                                        monthAdapter.addAll(flStructDataBeans);
                                                    }
                                                }

                                                break;
                                        }
                                    }

                                    // Failures here are not shown to the user, and the current
                                    // layout stays as it was.
                                    @Override public void onError(Throwable e) {
                                        e.fillInStackTrace();
                                    }
                                });

                    }

                }
                break;
            // The toast is shown on any failure. The empty layout is shown only when the failed
            // request was not a load-more, so already loaded entries stay visible.
            case "action_feedback_list_faild":
                LogPlus.i("获取问题列表失败");
                showToast(intent);
                if (intent.data2 != RefreshType.LoadMore) {
                    showEmptyView();
                }
                break;
            default:
                // Any other tag only shows a toast built from the event.
                showToast(intent);
                break;
        }
    }

}

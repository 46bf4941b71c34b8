/*
 * Screen that supplies only its layout and a RepairHistoryListPresenter to BaseFragmentActivity.
 * Setup shows a fixed toast, and every event passed to onHandleMessage is ignored. No views are
 * bound here, and nothing in this class reads the presenter.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.contract.IRepairHistoryListContract;
import com.sytenia.smarthome.zl_bg_project.presenters.RepairHistoryListPresenter;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;

public class RepairHistoryListActivity extends BaseFragmentActivity<RepairHistoryListPresenter> implements IRepairHistoryListContract.IView {

    @Override
    protected int returnLayoutId() {
        return R.layout.activity_repairthistorylist;
    }

    @Override
    protected void initView() {
        showToast("界面未确定，条目是否需要显示图片，评论后续");
    }



    @Override
    protected <E extends BaseEvent> void onHandleMessage(E baseEvent) {

    }

    @Override
    protected RepairHistoryListPresenter createPresenter() {
        return new RepairHistoryListPresenter();
    }
}

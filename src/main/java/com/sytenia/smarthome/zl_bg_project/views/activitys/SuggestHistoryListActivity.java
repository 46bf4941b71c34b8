/*
 * Shows a fixed layout with a notice toast on each initView call and handles no events.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.contract.ISuggestHistoryListontract;
import com.sytenia.smarthome.zl_bg_project.presenters.SuggestHistoryListPresenter;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;

public class SuggestHistoryListActivity extends BaseFragmentActivity<SuggestHistoryListPresenter> implements ISuggestHistoryListontract.IView {

    @Override
    protected int returnLayoutId() {
        return R.layout.activity_suggesthistorylist;
    }

    @Override
    protected void initView() {
        // The toast text is a placeholder notice; the screen loads no list data yet.
        showToast("界面未确定，条目是否需要显示图片，评论后续");
    }

    @Override
    protected SuggestHistoryListPresenter createPresenter() {
        // A new presenter is made for each activity instance.
        return new SuggestHistoryListPresenter();
    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {

    }
}

/*
 * Shows seven spaces as a horizontal tab list kept in step with a pager of seven SpaceKeepFragment
 * pages. A tab tap moves the pager, and a page change moves the tab selection and records that
 * page's name in listData. setSpaceTimes then fills listData with the price and chosen times,
 * returns it to the caller as a Serializable extra with result code 54, and finishes the activity.
 * listData must exist before getFragmentList runs, so initView has to come before setListener.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.SpaceKeepListViewAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.data.SpaceKeepFragmentData;
import com.sytenia.smarthome.zl_bg_project.bean.data.SpaceKeepListViewData;
import com.sytenia.smarthome.zl_bg_project.bean.data.SpacekeepingListData;
import com.sytenia.smarthome.zl_bg_project.contract.ISpacekeepingListContract;
import com.sytenia.smarthome.zl_bg_project.presenters.SpacekeepingListPresenter;
import com.sytenia.smarthome.zl_bg_project.views.fragments.SpaceKeepFragment;
import com.sytenia.smarthome.zl_bg_project.widgets.CustomViewPager;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import java.util.ArrayList;
import java.util.List;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;
import library.base.mvp.v.fragment.BaseFragment;

public class SpacekeepingListActivity extends BaseFragmentActivity<SpacekeepingListPresenter> implements ISpacekeepingListContract.IView {

    /**
     * Key under which the SpacekeepingListData result is stored, read back by
     * SpacekeepingActivity.
     */
    public static final String SPACE_KEEPING_LIST_SELECT_REQUEST_EXTRA = "space_keeping_list_select_request_extra";
    /**
     * The caller passes this value as its request code when starting this screen.
     */
    public static final int SPACE_KEEPING_LIST_SELECT_RESULT_CODE = 53;
    /**
     * Sent back as the result code in setSpaceTimes; the caller accepts a reply only with this
     * value.
     */
    public static final int SPACE_KEEPING_LIST_SELECT_REQUEST_CODE = 54;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mViewPager)
    CustomViewPager mViewPager;

    /**
     *  viewPagerList
     */
    private List<SpaceKeepFragment> fragmentList = new ArrayList<>();
    /**
     *  等待加载的数据
     */
    private List<SpaceKeepListViewData> listViewData = new ArrayList<>();
    /**
     *   接收的数据
     */
    private SpacekeepingListData listData;
    /**
     *  listView
     */
    private SpaceKeepListViewAdapter listViewAdapter;

    @Override
    protected int returnLayoutId() {
        return R.layout.activity_spacekeepinglist;
    }

    @Override
    protected void initView() {
        // The result object is created here because getFragmentList, called from setListener,
        // already writes its spaceName.
        listData = new SpacekeepingListData();
        listViewAdapter=new SpaceKeepListViewAdapter(mContext);
        mRecyclerView.setAdapter(listViewAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Horizontal layout makes the list work as a scrollable row of tabs above the pager.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void setListener() {
        // Listeners are attached only when all three objects exist, but the lists are filled below
        // in either case.
        if (listViewAdapter != null && mViewPager != null && mRecyclerView != null) {
            listViewAdapter.setItemSelectClickListener(new SingleSelectAdapter.ItemClickListener() {
                @Override
                public void onClick(int position, Object item) {
                    mRecyclerView.smoothScrollToPosition(position);
                    listViewAdapter.setSingleOptionSelected(position);
                    // Setting the pager's item also fires onPageSelected, which repeats the
                    // selection and scroll and updates spaceName.
                    mViewPager.setCurrentItem(position);

                }
            });
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Index i is valid because listViewData and fragmentList are both filled with
                    // seven entries in the same order.
                    LogPlus.i("statusData  " + listViewData.get(i).mSpaceKeepStr);
                    listViewAdapter.setSingleOptionSelected(i);
                    mRecyclerView.smoothScrollToPosition(i);
                    // spaceName follows the selected page; the first page's name is set when the
                    // lists are filled.
                    listData.spaceName = listViewData.get(i).mSpaceKeepStr;
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
        // The argument is ignored; getFragmentList builds its own fragments.
        getFragmentList(null);
    }

    @Override
    public void getFragmentList(List<BaseFragment> fragmentList) {
        // Both lists are cleared first so a repeated call still yields seven pages and seven
        // labels instead of fourteen.
        this.fragmentList.clear();
        this.fragmentList.add(new SpaceKeepFragment());
        this.fragmentList.add(new SpaceKeepFragment());
        this.fragmentList.add(new SpaceKeepFragment());
        this.fragmentList.add(new SpaceKeepFragment());
        this.fragmentList.add(new SpaceKeepFragment());
        this.fragmentList.add(new SpaceKeepFragment());
        this.fragmentList.add(new SpaceKeepFragment());
        listViewData.clear();
        listViewData.add(new SpaceKeepListViewData("琴房1"));
        listViewData.add(new SpaceKeepListViewData("琴房2"));
        listViewData.add(new SpaceKeepListViewData("琴房3"));
        listViewData.add(new SpaceKeepListViewData("琴房4"));
        listViewData.add(new SpaceKeepListViewData("琴房5"));
        listViewData.add(new SpaceKeepListViewData("琴房6"));
        listViewData.add(new SpaceKeepListViewData("琴房7"));
        // Page 0 is shown first and onPageSelected does not fire for it, so its name is stored
        // here.
        listData.spaceName = listViewData.get(0).mSpaceKeepStr;
        //填充数据
        if (listViewAdapter != null) {
            listViewAdapter.setDataList(listViewData);
            // Tab 0 is preselected to match the pager's initial page.
            listViewAdapter.setDefaultSelect(0);
        }
        //填充fragment
        if (mViewPager != null) {
            mViewPager.setScanScroll(true);
            // The adapter hands out the prebuilt instances by position, so page i is always
            // fragmentList.get(i).
            mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int i) {
                    return SpacekeepingListActivity.this.fragmentList.get(i);
                }

                @Override
                public int getCount() {
                    return SpacekeepingListActivity.this.fragmentList.size();
                }
            });
        }
    }

    @Override
    public void setSpaceTimes(SpaceKeepFragmentData data) {
        //将时间传回预约界面
        listData.spaceChooseList.clear();
        listData.spacePrice=data.mPrice;
        listData.spaceChooseList.addAll(data.stringList);
        Intent intent=new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(SPACE_KEEPING_LIST_SELECT_REQUEST_EXTRA,listData);
        intent.putExtras(bundle);
        // finish() right after setResult closes this screen, and the caller's onActivityResult
        // then receives the result.
        setResult(SPACE_KEEPING_LIST_SELECT_REQUEST_CODE,intent);
        finish();
    }

    @Override
    protected SpacekeepingListPresenter createPresenter() {
        return new SpacekeepingListPresenter();
    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {

    }
}

/*
 * Shows a zone hierarchy so the user can pick one zone. The top level lists only the zones whose
 * id equals the saved project id. Picking a zone that has children opens a PopupWindow that lists
 * every zone whose pid matches the picked id, with a dark strip on its left. Each pick also adds a
 * chip to a horizontal RecyclerView. Tapping a chip or the dark strip closes the deeper popups and
 * their chips, and the title's right text saves the last chip's id under ZONE_ID and finishes.
 * popupWindows, the chip list and hasChooseId are shared state, and after a load the saved ZONE_ID
 * and each zone's pids list drive default checks in each newly opened level.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.ChooseZoneAdapter;
import com.sytenia.smarthome.zl_bg_project.adapters.CreatDrawerLayoutAdapter;
import com.sytenia.smarthome.zl_bg_project.adapters.HorizontalChooseAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.data.HorizontalData;
import com.sytenia.smarthome.zl_bg_project.bean.info.SearchZoneListInfo;
import com.sytenia.smarthome.zl_bg_project.contract.ISearchTreeForGrantContract;
import com.sytenia.smarthome.zl_bg_project.presenters.SearchTreeForGrantPresenter;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.smart.lock.utils.SystemUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;
import library.common.other.SharedPrefsUtil;
import library.common.util.TitleBar;
import library.common.view.loadingDialog.LoadingAlert;

/**
 * 找到当前的树形菜单的 项目 展示
 */
public class SearchTreeForGrantActivity extends BaseFragmentActivity<SearchTreeForGrantPresenter> implements ISearchTreeForGrantContract.IView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    /**
     * Top-level list; after a load it holds only the zones matching the saved PROJECTID_ID.
     */
    private ChooseZoneAdapter zoneAdapter;
    @BindView(R.id.mChooseRecyclerView)
    RecyclerView mChooseRecyclerView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Anchor for every level popup and for the dark strip.
     */
    @BindView(R.id.mChooseView)
    RelativeLayout mChooseView;
    @BindView(R.id.mContentView)
    RelativeLayout mContentView;


    /**
     * Chip list of picked zones. A chip's index is the number of open popups at the moment it was
     * picked, so chip i normally pairs with popup i, which lists its children.
     */
    private HorizontalChooseAdapter hasChooseAdapter;
    //所有的数据
    private List<SearchZoneListInfo.ArrayBean> arrayBeanlist = new ArrayList<>();
    /**
     * Pixel width of the dark strip on the left. Each popup is screen width minus this value.
     */
    public int maginLeft = 0;

    /**
     * Its on-screen y is used as the top when a popup is moved back after a deeper one closes.
     */
    @BindView(R.id.mView)
    View mView;
    /**
     * Label that switches to hassearch_view_string once a chip exists and back to
     * search_view_string when none remain.
     */
    @BindView(R.id.mTextView111)
    TextView mTextView111;

    @Override
    protected void initView() {
        // getDimension returns pixels as a float, so any fraction is dropped by the cast.
        maginLeft = (int) mContext.getResources().getDimension(R.dimen.normal_100dp);
        zoneAdapter = new ChooseZoneAdapter(mContext);//一级的树形菜单
        hasChooseAdapter = new HorizontalChooseAdapter(mContext);//横向的已经选择的项
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(zoneAdapter);
        //横向滑动选择好的数据
        mChooseRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mChooseRecyclerView.setAdapter(hasChooseAdapter);
        // Starts the first load through the same path that a retry uses.
        onRetryClick();//加载数据
        initDarkView();
    }

    //滑动选择popuwindows
    private List<PopupWindow> popupWindows = new ArrayList<>();//弹窗列表

    //树形创建弹窗
    private void creatDrawerLayout(SearchZoneListInfo.ArrayBean fifterBean) {

        // Opens one level for fifterBean. It filters arrayBeanlist off the main thread for
        // children whose pid equals fifterBean.id, shows a popup only when children exist, pushes
        // that popup onto popupWindows, and then tries to pre-select the next level of the saved
        // path. It returns early without a bean or without loaded data.
        if (fifterBean == null) {
            return;
        }
        //处理一下 获取所有集合列表 遍历找到置顶的数据接口


        if (arrayBeanlist == null || arrayBeanlist.size() == 0) {
            // Without the full list there is nothing to search for children.
            return;
        }

        LogPlus.i("creatDrawerLayout fifterBean : " + fifterBean.toString());
        // Only used in log output.
        int addCount = popupWindows.size() + 2;

        int[] displays = SystemUtils.getSystemDisplay(this);//[width,height]
        int width = displays[0];

        View contentView = LayoutInflater.from(this).inflate(R.layout.creat_tree_for_grant, null, false);

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        CreatDrawerLayoutAdapter forGrantAdapter = new CreatDrawerLayoutAdapter(mContext);

        recyclerView.setAdapter(forGrantAdapter);

        // The width leaves maginLeft free so the dark strip stays visible beside the popup.
        PopupWindow mSpinnerWindow = new PopupWindow(contentView, width - maginLeft, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A pick inside a popup recurses to open the next level. The chip is added right away,
        // while the popup count has not yet grown, because the child popup is only appended later
        // in the async onSuccess. This keeps the chip index equal to its own popup's index plus
        // one.
        forGrantAdapter.setTextViewClickListener(new CreatDrawerLayoutAdapter.TextViewClick() {
            @Override
            public void onClick(int position, Object tag) {
                if (tag instanceof SearchZoneListInfo.ArrayBean && forGrantAdapter != null) {
                    SearchZoneListInfo.ArrayBean zoneArray = (SearchZoneListInfo.ArrayBean) tag;
                    LogPlus.i(" zoneListInfo :" + zoneArray.toString());

                    // Single selection within this level.
                    forGrantAdapter.setSingleOptionSelected(position);
                    LogPlus.i("弹窗 creatDrawerLayout  count：  " + position);

                    creatDrawerLayout(zoneArray);

                    addIntoVerticalAdapter(zoneArray);
                }
            }
        });
        LogPlus.i("弹窗 fifterBean：  " + fifterBean.toString());

        // 2.解决弹出窗体键盘遮挡部件的问题
        mSpinnerWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mSpinnerWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A non-focusable popup that ignores outside touches lets touches outside it reach the
        // activity, so chips and the dark strip stay tappable.
        mSpinnerWindow.setFocusable(false); //touch out side
        mSpinnerWindow.setOutsideTouchable(false); // touch out side
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Level popups use PANEL, while the dark strip uses SUB_PANEL, which Android layers
            // above panels.
            mSpinnerWindow.setWindowLayoutType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        }
        mSpinnerWindow.setAnimationStyle(R.style.popwin_anim);

        // fifterBean.id must be non-null here. The filter runs on the io scheduler, and the
        // results come back on the main thread.
        Observable.fromIterable(arrayBeanlist).filter(new Predicate<SearchZoneListInfo.ArrayBean>() {
                    @Override
                    public boolean test(SearchZoneListInfo.ArrayBean arrayBean) throws Throwable {
                        LogPlus.i(" addCount : " + addCount);
                        return fifterBean.id.equals(arrayBean.pid);
                    }
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<SearchZoneListInfo.ArrayBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<SearchZoneListInfo.ArrayBean> list) {

                        // These references can be gone if the activity is torn down before the
                        // result arrives.
                        if (forGrantAdapter == null || mSpinnerWindow == null || popupWindows == null || mChooseView == null) {
                            return;
                        }
                        // A leaf has no children, so no popup opens. The default-selection step
                        // below still runs against the empty list and matches nothing.
                        if (list.size() > 0) {
                            LogPlus.i("addCount " + addCount);
                            forGrantAdapter.setDataList(list);

                            int[] displays = SystemUtils.getSystemDisplay(SearchTreeForGrantActivity.this);//[width,height]
                            int width = displays[0];

                            if (popupWindows.size() > 0) {
                                // The previous deepest popup is resized to full width before the
                                // new one is shown over it at the offset below.
                                popupWindows.get(popupWindows.size() - 1).update(mChooseView, width, WindowManager.LayoutParams.MATCH_PARENT);
                                LogPlus.i("黑色的区域 弹窗开始移动 ： ");
                            }
                            // Shifted right by width minus maginLeft from the anchor.
                            mSpinnerWindow.showAsDropDown(mChooseView, width - maginLeft, 0);

                            popupWindows.add(mSpinnerWindow);

                            LogPlus.i("黑色的区域 popupWindows ： " + popupWindows.size());

                            // A popup was just added, so this always takes the creatDarkView
                            // branch.
                            if (popupWindows.size() <= 0) {
                                removeDarkView();
                            } else {
                                creatDarkView();
                            }
                        }

                        //桃儿数据支持数据集合默认选中

                        String zoneId = SharedPrefsUtil.getInstance().getValue(SHARE_DATA, ZONE_ID, "");
                        LogPlus.i("查找到当前选择的项目 ：开始查找项目 zoneId : " + zoneId);
                        // Restores the saved path one level per call. For the saved zone, the code
                        // takes the first id in its pids list that is not yet in hasChooseId,
                        // records it and uses it as this level's target. Example: pids [A, B] with
                        // A already recorded gives selectId B. On the next level both are
                        // recorded, so selectId stays empty.
                        String selectId = "";
                        for (SearchZoneListInfo.ArrayBean arrayBeanSearch : arrayBeanlist
                        ) {
                            LogPlus.i("arrayBeanSearch : " + arrayBeanSearch.toString());
                            if (!TextUtils.isEmpty(zoneId) && zoneId.equals(arrayBeanSearch.id)) {
                                LogPlus.i("查找到当前选择的项目 ： " + arrayBeanSearch.toString());
                                List<String> pidsList2 = arrayBeanSearch.getPidsList();
                                // The break stops after the first unrecorded ancestor, so each
                                // level consumes exactly one ancestor id.
                                for (int j = 0; j < pidsList2.size(); j++) {
                                    LogPlus.i("查找到当前选择的项目 ： " + arrayBeanSearch.toString());
                                    String id = pidsList2.get(j);
                                    if (!hasChooseId.contains(id)) {
                                        hasChooseId.add(id);
                                        selectId = id;
                                        LogPlus.i(" 选择的 selectId ： " + selectId);
                                        break;
                                    }
                                }
                            }
                        }
                        LogPlus.i("selectPid :  " + selectId);
                        // An ancestor is pending, so the code looks for it among this level's
                        // children.
                        if (!TextUtils.isEmpty(selectId)) {
                            //添加到已经选定里面
                            int iCount = 0;
                            SearchZoneListInfo.ArrayBean iArrayBean = null;
                            for (int i = 0; i < list.size(); i++) {
                                SearchZoneListInfo.ArrayBean arrayBean = list.get(i);
                                LogPlus.i("选择当前项目的父类项目位置 arrayBean : " + arrayBean);
                                // If several children match, the last one wins. The position must
                                // also be within the adapter's current item count.
                                if (arrayBean.id.equals(selectId) && i < forGrantAdapter.getItemCount()) {
                                    iCount = i;
                                    iArrayBean = arrayBean;
                                }
                            }
                            LogPlus.i("选择当前项目的父类项目位置 iCount : " + iCount + " iArrayBean : " + iArrayBean);
                            if (iArrayBean != null && forGrantAdapter != null) {
                                LogPlus.i(" ，选择当前项目的父类项目 forGrantAdapter.setDefaultCheck   i ： " + iCount + "   arrayBean: " + iArrayBean.toString());
                                forGrantAdapter.setDefaultCheck(iCount, iArrayBean);
                            }
                        } else {
                            //选择的是最终的项目 zoneId 就是当前项目 其实此刻应该找到 arrayBeanlist中 当 zoneId.equals(arrayBeanSearch.id)
                            //然后但是中饭添加到 horizontaldata 列表中同时刷新界面

                            //添加本身 获取本身在当前列表中的position 然后遍历当前的 list
                            for (int i = 0; i < list.size(); i++) {
                                SearchZoneListInfo.ArrayBean arrayBean = list.get(i);
                                // All ancestors are consumed, so the saved zone itself should be
                                // among these children. It is marked selected and added as a chip
                                // without opening a further level.
                                if (zoneId.equals(arrayBean.id) && i < forGrantAdapter.getItemCount() && arrayBean != null) {

                                    LogPlus.i(" 真正查找当前项目位置 forGrantAdapter.setDefaultCheck   i ： " + i + "   arrayBean: " + list.toString());

                                    forGrantAdapter.setPositionSelectedStatus(i, true);
                                    //找到当前的数据位置并且刷新
                                    addIntoVerticalAdapter(arrayBean);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is not shown in the UI, and no popup is added.
                        e.fillInStackTrace();
                    }
                });
    }

    /**
     * 处理黑色歩蕾区域
     */
    private PopupWindow mDarkViewPopup = null;

    /**
     * Builds the dark strip once. It is shown while any level popup is open and dismissed when
     * none remain.
     */
    private void initDarkView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.creat_dark_view, null, false);

        // The strip is exactly maginLeft wide, filling the gap left of the popups.
        mDarkViewPopup = new PopupWindow(contentView, maginLeft, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDarkViewPopup.setFocusable(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mDarkViewPopup.setWindowLayoutType(WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL);
        }
        mDarkViewPopup.setOutsideTouchable(false); // touch out side

        // Tapping the strip closes one level, the deepest popup together with its chip.
        contentView.findViewById(R.id.mDarkView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击黑暗区域 就退出当前的视图
                moveToRight();
            }
        });

    }

    /**
     * 创建一个黑色的区域位于popuwindows下方显示 然后隐藏最后一个就可以
     */
    private void creatDarkView() {
        // The guard prevents showing it twice. The -maginLeft offset places it at the left edge,
        // beside the popups.
        if (mDarkViewPopup != null && mChooseView != null && !mDarkViewPopup.isShowing()) {
            mDarkViewPopup.showAsDropDown(mChooseView, -maginLeft, 0);
            LogPlus.i("选择的 创建一个黑色的区域 ");
        }
    }

    private void removeDarkView() {
        if (mDarkViewPopup != null && mDarkViewPopup.isShowing()) {

            mDarkViewPopup.dismiss();
        }
    }

    /**
     * Preference file name. The keys below hold the picked zone id and the project id that filters
     * the top level.
     */
    private static final String SHARE_DATA = "share_data";
    private static final String ZONE_ID = "zone_id";
    private static final String PROJECTID_ID = "projectid_id";

    @Override
    protected void setListener() {
        super.setListener();

        mTitleBar.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //就是保存当前选中的项目
                if (hasChooseAdapter != null) {
                    // The last chip is the deepest pick. With no chips, nothing is saved and the
                    // screen stays open.
                    int index = hasChooseAdapter.getItemCount() - 1;
                    if (index >= 0) {
                        HorizontalData item = hasChooseAdapter.getItem(index);
                        if (item != null) {
                            SharedPrefsUtil.getInstance().putValue(SHARE_DATA, ZONE_ID, item.arrayBean.id);
                            LogPlus.i(" ZONE_ID ：  " + item.arrayBean.id);
                            finish();
                        }
                    }
                }
            }
        });

        //点击聚添加到集合中去 多选模式可以修改
        zoneAdapter.setTextViewClickListener(new ChooseZoneAdapter.TextViewClick() {
            // A top-level pick records its id in hasChooseId so restoration treats it as the first
            // consumed ancestor. It then opens the children level and adds the chip, which gets
            // index 0 when no popups are open.
            @Override
            public void onClick(int position, Object tag) {
                //默认也应该选中
                zoneAdapter.setSingleOptionSelected(position);
                if (tag instanceof SearchZoneListInfo.ArrayBean) {
                    SearchZoneListInfo.ArrayBean zoneArray = (SearchZoneListInfo.ArrayBean) tag;
                    LogPlus.i(" zoneListInfo :" + zoneArray.toString());

                    hasChooseId.add(zoneArray.id);
                    LogPlus.i("默认 creatDrawerLayout  count：  " + position);
                    creatDrawerLayout(zoneArray);

                    //添加到已经选定里面
                    addIntoVerticalAdapter(zoneArray);

                }
            }
        });


        //点击
        hasChooseAdapter.setTextViewClickListener(new HorizontalChooseAdapter.TextViewClick() {
            // Tapping a chip closes everything deeper than it. When chip and popup counts are
            // equal, one updatePopuwToRight closes the popup at that position. Otherwise one
            // moveToRight runs per chip after the tapped one.
            @Override
            public void onClick(int position, Object tag) {//点击隐藏
                if (hasChooseAdapter != null && popupWindows != null) {
                    LogPlus.i(" position :" + position + " hasChooseAdapter.getItemCount() : " + hasChooseAdapter.getItemCount() + " popupWindows.size() : " + popupWindows.size());
                    //点击除了最右边一个 别的都可以退到右边，把后面的没必要显示的popupwindow删除掉就行
                    if (hasChooseAdapter.getItemCount() == popupWindows.size()) {
                        //这种情况也许就只剩下了一个数据了 例如 选择Chose-1 ，中间可能有两个popuwindos 然后就可以移除
                        updatePopuwToRight(position);
                    } else {
                        //这个可能有点多的问题   计算popupwindow个数 以及需要调整的个数
                        int size = hasChooseAdapter.getItemCount();

                        // Example: 4 chips and 3 popups, tapping position 1, gives moveCount 2.
                        // The first pass removes chip 3 and popup 2, and the second removes chip 2
                        // and popup 1.
                        int moveCount = size - position - 1;
                        LogPlus.i("setTextViewClickListener 点击 position：" + position + " 共：" + size + " 需要调整的数量 ： " + moveCount);
                        while (moveCount > 0) {
                            moveToRight();
                            moveCount--;
                        }
                    }
                }
            }
        });
    }

    /**
     * 所有需要移动都要指定移动某个view的情况
     */
    private void moveToRight() {

        //移动：将popupwindows 更新 横向也要更新已经选择的列表
        if (popupWindows != null && hasChooseAdapter != null) {
            // The open popup count is passed on. With n popups, chip n and popup n-1 are removed.
            int moveIndex = popupWindows.size();
            LogPlus.i(" popupWindows.size()  ：" + popupWindows.size() + " hasChooseAdapter.getItemCount() : " + hasChooseAdapter.getItemCount());
            removeIntoVerticalAdapter(moveIndex);
        }
    }


    /**
     * Adds a chip tagged with the current popup count as its index. When the list already contains
     * an equal item, it is replaced in place at data.index; otherwise the chip is appended. This
     * depends on how HorizontalData defines equality.
     */
    private void addIntoVerticalAdapter(SearchZoneListInfo.ArrayBean arrayBean) {
        if (popupWindows != null) {
            int count = popupWindows.size();
            LogPlus.i(" addIntoVerticalAdapter : " + count + " arrayBean : " + arrayBean.toString());
            HorizontalData data = new HorizontalData(count, arrayBean);

            if (hasChooseAdapter != null) {
                List<HorizontalData> dataList = hasChooseAdapter.getDataList();
                // remove(int) drops by position, so data.index must be a valid position in the
                // chip list.
                if (dataList.contains(data)) {
                    //更新当前的位置 删除真的
                    dataList.remove(data.index);
                    dataList.add(data.index, data);
                } else {
                    List<HorizontalData> dataList1 = new ArrayList<>();
                    dataList1.add(data);
                    hasChooseAdapter.getDataList().addAll(dataList1);
                }
                hasChooseAdapter.notifyDataSetChanged();
                if (hasChooseAdapter.getItemCount() > 0 && mTextView111 != null) {
                    mTextView111.setText(getResources().getString(R.string.hassearch_view_string));
                }
            }
        }
    }

    /**
     * 删除 删除指定数据
     */
    private void removeIntoVerticalAdapter(int count) {
        // Example: count 3 removes chip 3 if it exists, then asks updatePopuwToRight to close
        // popup 2.
        LogPlus.i(" removeIntoVerticalAdapter position: " + count);
        count = count - 1;
        // The chip is removed only if that position exists. The popup step below still runs either
        // way.
        if (hasChooseAdapter != null && hasChooseAdapter.getItemCount() > count + 1 && count + 1 >= 0) {

            hasChooseAdapter.getDataList().remove(count + 1);
            hasChooseAdapter.notifyDataSetChanged();
        }

        //需要移动 当前正确移动到右边窗口上弹窗
        updatePopuwToRight(count);
    }

    /**
     * 关闭指定位置的弹窗，并把它前一个弹窗移到右边显示
     */
    private void updatePopuwToRight(int point) {
        // Dismisses and removes the popup at point, then moves the one before it to x = maginLeft
        // at mView's screen y with width screen minus maginLeft. Out-of-range points, including
        // negative ones, do nothing.
        LogPlus.i(" updatePopuwToRight removePopwIndex : " + point);
        int[] displays = SystemUtils.getSystemDisplay(this);//[width,height]
        int width = displays[0];
        if (popupWindows != null && popupWindows.size() > point && point >= 0) {
            LogPlus.i("updatePopuwToRight 最后一个弹窗隐藏 dismiss ："+point);
            popupWindows.get(point).dismiss();
            popupWindows.remove(point);
            // Only an earlier popup is moved back, so closing index 0 leaves nothing to
            // reposition.
            point = point - 1;
            if (point >= 0 && mChooseView != null && mView != null) {
                //最后一个popawindows 向右移动  需要动态判断
                int[] location = new int[2];
                mView.getLocationOnScreen(location);
                int maginY = location[1];
                LogPlus.i("updatePopuwToRight 最后一个弹窗向右移动并且显示 ：" + point + "  maginY: " + maginY);
                popupWindows.get(point).update(maginLeft, maginY, width - maginLeft, WindowManager.LayoutParams.MATCH_PARENT);
            }
            LogPlus.i("黑色的区域 updatePopuwToRight ： " + popupWindows.size());
            // The dark strip follows the open popup count, hidden at zero and shown otherwise.
            if (popupWindows.size() <= 0) {
                LogPlus.i("黑色的区域 updatePopuwToRight removeDarkView");
                removeDarkView();
            } else {
                LogPlus.i("黑色的区域 creatDarkView   ");
                creatDarkView();
            }

            // With no chips left, the label returns to its initial text.
            if (hasChooseAdapter != null && hasChooseAdapter.getItemCount() <= 0 && mTextView111 != null) {
                mTextView111.setText(getResources().getString(R.string.search_view_string));
            }
        }
    }

    @Override
    protected void onRetryClick() {

        initLoadSerView(mContentView);
        // The loading dialog is closed in onHandleMessage for both the success and failure tags.
        show_loaddialog("加载中,请稍后......");
        if (mPresenter != null) {
            mPresenter.getZoneList();
        }
    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {
        // Dispatches presenter results by actionTag. Any unmatched tag just shows a toast.
        String actionTag = event.actionTag;
        switch (actionTag) {
            case "action_getzonelist_success"://获取成功
                dis_miss_loaddialog();
                if (event.data instanceof SearchZoneListInfo) {

                    SearchZoneListInfo data = (SearchZoneListInfo) event.data;
                    if (data != null && data.array != null) {
                        // The full list is replaced on each successful load, and later child
                        // lookups read from it.
                        arrayBeanlist.clear();
                        arrayBeanlist.addAll(data.array);
                        if (popupWindows != null) {
                            // The list is emptied so new popups index from zero again.
                            popupWindows.clear();//数据更新了，弹窗也下去掉
                        }

                        Observable.fromIterable(arrayBeanlist).filter(new Predicate<SearchZoneListInfo.ArrayBean>() {
                                    @Override
                                    public boolean test(SearchZoneListInfo.ArrayBean arrayBean) throws Throwable {
                                        // Reads the saved project id from preferences once per
                                        // item on the io thread. Only zones whose own id equals it
                                        // become top-level rows.
                                        return SharedPrefsUtil.getInstance().getValue(SHARE_DATA, PROJECTID_ID, "").equals(arrayBean.id);
                                    }
                                })
                                .toList()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SingleObserver<List<SearchZoneListInfo.ArrayBean>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onSuccess(List<SearchZoneListInfo.ArrayBean> list) {
                                        // No top-level match means the empty view, even when the
                                        // full list has data.
                                        if (list.size() == 0) {
                                            showEmptyView();
                                        } else {
                                            showSuccessView();
                                            if (zoneAdapter != null) {
                                                zoneAdapter.setDataList(list);
                                            }
                                            if (hasChooseId != null) {
                                                // Restoration consumes ids from hasChooseId, so the
                                                // list starts empty for each load.
                                                hasChooseId.clear();//退出了就清除
                                            }
                                            String zoneId = SharedPrefsUtil.getInstance().getValue(SHARE_DATA, ZONE_ID, "");

                                            String proId = SharedPrefsUtil.getInstance().getValue(SHARE_DATA, PROJECTID_ID, "");
                                            LogPlus.i(" zoneId : " + zoneId + "  proId : " + proId);


                                            if (zoneAdapter != null) {
                                                // A saved zone that differs from the project gets a
                                                // default check on the first row. Otherwise the
                                                // first row is only marked selected and added as
                                                // chip 0, without opening its children.
                                                if (!TextUtils.isEmpty(zoneId) && !zoneId.equals(proId)) {
                                                    zoneAdapter.setDefaultCheck(0, list.get(0));
                                                } else {
                                                    //找不到现在的默认数据，就只显示一个，并且添加进入列表中去
                                                    //第一个总是被选择的。

                                                    zoneAdapter.setPositionSelectedStatus(0, true);
                                                    addIntoVerticalAdapter(list.get(0));
                                                }
                                            }
                                        }

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        e.fillInStackTrace();
                                    }
                                });

                    } else {
                        // A response without an array shows the error view. A payload of another
                        // type leaves the view unchanged apart from the closed dialog.
                        showErrorView();
                    }
                }
                break;
            case "action_getzonelist_faild"://获取失败
                // On failure the empty view is shown together with the event's toast.
                showEmptyView();
                showToast(event);
                dis_miss_loaddialog();
                break;
            default:
                showToast(event);
                break;
        }

    }

    @Override
    protected SearchTreeForGrantPresenter createPresenter() {
        return new SearchTreeForGrantPresenter();
    }


    public void show_loaddialog(String message) {
        LoadingAlert.getInstance().showDialogSafety(this, message);
    }

    public void dis_miss_loaddialog() {
        LoadingAlert.getInstance().closeDialogSafety(this);
    }

    @Override
    protected void onDestroy() {
        // Popup windows are dismissed before super.onDestroy so none stay attached to the
        // destroyed activity's window.
        if (popupWindows != null) {
            for (PopupWindow popupWindow : popupWindows
            ) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        }
        LogPlus.i("黑色的区域 onDestroy ： ");
        removeDarkView();
        super.onDestroy();
    }

    @Override
    protected int returnLayoutId() {
        // Layout that supplies the views bound by @BindView above.
        return R.layout.activity_searchtreeforgrant;
    }

    /**
     * 已经选择的id，注意list<0> 就是最一级的哦
     */
    private List<String> hasChooseId = new ArrayList<>();
}

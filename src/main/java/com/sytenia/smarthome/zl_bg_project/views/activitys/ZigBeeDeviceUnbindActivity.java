/*
 * Lists the sub-devices under one gateway, identified by the parent id and product key from the
 * launching intent, and lets the user select rows and unbind them in a batch. Pull-to-refresh and
 * load-more call getCicleMessageList, which asks the presenter for a page. Results come back as
 * events to onHandleMessage, which fills the adapter and refreshes the title-bar label. On
 * confirm, toRemoverAllDevices queues one unbind task per selected bean. Each task's callbacks
 * post to the UI thread, show progress, and drop the unbound row. When the queue finishes, the
 * selection is cleared. Every selection change goes through rightSetTextColor, which keeps the
 * select-all label and the unbind button in step with the adapter.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.ZigBeeAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.info.ListSubDevicesInfo;
import com.sytenia.smarthome.zl_bg_project.contract.IZigBeeDeviceUnbindContract;
import com.sytenia.smarthome.zl_bg_project.manager.RefreshType;
import com.sytenia.smarthome.zl_bg_project.presenters.ZigBeeDeviceUnbindPresenter;
import com.sytenia.smarthome.zl_bg_project.task.DeviceUnBindTask;
import com.belderix.sytenia.aep.living.dialog.CustomDialog;
import com.belderix.sytenia.aep.living.page.ilopmain.MySmartRefreshLayout;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;
import library.common.queueutils.Interfaces.OnExcTodoCallBack;
import library.common.queueutils.queue.DeviceExecutor;
import library.common.queueutils.queue.DeviceProcessQueue;
import library.common.util.TextUtil;
import library.common.util.TitleBar;
import library.common.view.loadingDialog.LoadingAlert;

/**
 *@description:网关下子设备移除页面.
 *
 */
public class ZigBeeDeviceUnbindActivity extends BaseFragmentActivity<ZigBeeDeviceUnbindPresenter> implements IZigBeeDeviceUnbindContract.IView{
    /**
     * Title-bar label shown while the selection is not complete; tapping it selects every row.
     */
    private static  String SELECT_ALL = "全选";
    /**
     * Title-bar label shown once every row is selected; tapping it clears the selection.
     */
    private static  String UN_SELECT_ALL = "全不选";
    private RecyclerView mRecyclerView;
    private TitleBar mTitleBar;
    private MySmartRefreshLayout refreshLayout;
    private ZigBeeAdapter mZigBeeAdapter;
    private RelativeLayout mContentView;
    /**
     * Intent extra key for the gateway id; the value is passed to each page request and to every
     * unbind task.
     */
    private static String PARENTIOTID = "parentIotId";
    private String parentIotId;
    /**
     * Intent extra key for the gateway product key; the value is only used in page requests.
     */
    private static String PARENTPRODUCTKEY = "parentProductKey";
    private String parentProductKey;
    private Button unbindAll;



    @Override
    protected ZigBeeDeviceUnbindPresenter createPresenter() {
        return new ZigBeeDeviceUnbindPresenter();
    }
    @Override
    protected int returnLayoutId() {
        return R.layout.activity_addzigbeedevice;
    }

    @Override
    protected void initView() {
        //初始化控件数据
        if(getIntent()!=null){
            // Either extra may be absent, which leaves the field null; the emptiness check below
            // handles that case.
            parentIotId = getIntent().getStringExtra(PARENTIOTID);
            parentProductKey = getIntent().getStringExtra(PARENTPRODUCTKEY);
        }
        mContentView =(RelativeLayout) findViewById(R.id.mContentView);
        refreshLayout =(MySmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRecyclerView =(RecyclerView) findViewById(R.id.mRecyclerView);
        mTitleBar = (TitleBar) findViewById(R.id.mTitleBar);
        unbindAll =(Button) findViewById(R.id.unbindAll);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mZigBeeAdapter = new ZigBeeAdapter(this);
        mRecyclerView.setAdapter(mZigBeeAdapter);
        // Registers mContentView with the base class's load-state views, so the later
        // showEmptyView and showSuccessView calls have a container to switch.
        initLoadSerView(mContentView);
        //无父类不加载
        if(TextUtil.isEmptys(parentIotId,parentProductKey)){
            showEmptyView();
        }
    }

    @Override
    protected void onRetryClick() {
        super.onRetryClick();
        // A retry always restarts from page 1, the same as a pull-down.
        getCicleMessageList(RefreshType.Refresh);
    }
    @Override
    protected void setListener() {
        // autoRefresh(500) triggers a refresh after a 500 ms delay. The refresh listener is
        // registered on the next line, before that delay ends, so the first page load goes through
        // getCicleMessageList.
        refreshLayout.autoRefresh(500);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getCicleMessageList(RefreshType.Refresh);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getCicleMessageList(RefreshType.LoadMore);
            }
        });
        //解绑
        unbindAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(ZigBeeDeviceUnbindActivity.this);
                // The confirm action is on the negative button and cancel on the positive one;
                // only the confirm handler starts removal.
                builder.setMessage("确定解绑该网关下的所有选择的设备?").
                        setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();
                                // An empty or missing adapter list means nothing can be unbound,
                                // so the user only gets a toast.
                                if(mZigBeeAdapter!=null&&mZigBeeAdapter.getDataList()!=null&&mZigBeeAdapter.getDataList().size()>0){
                                    List<ListSubDevicesInfo.ArrayBean> zigbeeList = mZigBeeAdapter.getChooseListData();
                                    // A null chosen list is not caught here and goes to the else
                                    // branch. toRemoverAllDevices then does nothing, because it
                                    // skips null.
                                    if(zigbeeList!=null&&zigbeeList.size()<=0){
                                        showToast("没有需要移除的设备");
                                    }else{
                                        toRemoverAllDevices(zigbeeList);
                                    }
                                }else{
                                    showToast("没有需要移除的设备!");
                                }
                            }
                        })
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();
                            }

                        });
                CustomDialog mydialog = builder.create();
                mydialog.show();
            }
        });
        //点击单项
        mZigBeeAdapter.setItemSelectClickListener(new SingleSelectAdapter.ItemClickListener() {
            @Override
            public void onClick(int position, Object itemData) {
                if(mZigBeeAdapter!=null){
                    // Toggles the tapped row, then re-derives the label. With 3 rows where 2 are
                    // selected, tapping the third makes isSelectAll true, so the label becomes
                    // "deselect all" in the lighter gray.
                    mZigBeeAdapter.setOptionSelected(position);
                    if(mZigBeeAdapter.isSelectAll()){
                        rightSetTextColor(UN_SELECT_ALL,R.color.library_common_gray_99);
                    }else{
                        rightSetTextColor(SELECT_ALL,R.color.library_common_gray_defult);
                    }
                }
            }
        });
        //右侧全选

        mTitleBar.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mZigBeeAdapter!=null){
                    // Acts as a toggle: a full selection is cleared, and anything less is expanded
                    // to all rows. The label is then recomputed from the adapter's new state, not
                    // from the branch taken.
                    if(mZigBeeAdapter.isSelectAll()){
                        mZigBeeAdapter.cleanAllOptionSelected();
                    }else{
                        mZigBeeAdapter.setAllOptionSelected();
                    }
                    if(mZigBeeAdapter.isSelectAll()){
                        rightSetTextColor(UN_SELECT_ALL,R.color.library_common_gray_99);
                    }else{
                        rightSetTextColor(SELECT_ALL,R.color.library_common_gray_defult);
                    }
                }
            }
        });
    }
    /**
     * Single place that syncs the selection UI. It sets the right-hand label text and color, and
     * shows the unbind button only while at least one row is chosen. If the title bar or its right
     * text view is missing, the button visibility is not touched either.
     */
    private void rightSetTextColor(String text,int  colorId){
        if(mTitleBar!=null&&mTitleBar.rightText!=null){
            mTitleBar.rightText.setText(text);
            // getColor(int) resolves the resource id to an ARGB value. Passing a raw color instead
            // of an id would throw Resources.NotFoundException.
            mTitleBar.rightText.setTextColor(getResources().getColor(colorId));
            if(mZigBeeAdapter!=null&&mZigBeeAdapter.getChooseListData().size()>0){
                if(unbindAll!=null){
                    unbindAll.setVisibility(View.VISIBLE);
                }
            }else{
                if(unbindAll!=null){
                    unbindAll.setVisibility(View.GONE);
                }
            }
        }
    }
    //开始移除
    private void toRemoverAllDevices(List<ListSubDevicesInfo.ArrayBean>  zigbeeList){
        // Builds one task per selected bean, in list order, onto a single DeviceProcessQueue. Each
        // task carries its bean and the gateway id.
        if (zigbeeList!=null) {
            LogPlus.i("showDialog() : showDialog() ");
            //构建任务队列
            DeviceProcessQueue.Builder builder = new DeviceProcessQueue.Builder(this);
            Iterator<ListSubDevicesInfo.ArrayBean> it = zigbeeList.iterator();
            if (it != null) {
                while (it.hasNext()) {
                    ListSubDevicesInfo.ArrayBean arrayBean = it.next();
                    // arrayBean is effectively final for each loop pass. Each anonymous callback
                    // therefore captures the bean of its own task, which lets onSuccess find the
                    // matching row.
                    builder.addITask(new DeviceUnBindTask.Builder()
                            .setOnTodoCallBack(new OnExcTodoCallBack() {
                                @Override
                                public void onStartBind(String start) {
                                    // Task callbacks touch views and dialogs, so every one is
                                    // posted through runOnUiThread to run on the main thread
                                    // whichever thread invokes it.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Shows the blocking loading dialog with the message
                                            // supplied by the task, which updates it as each
                                            // device starts.
                                            showLoading(start);
                                            LogPlus.i("  " + start);
                                        }
                                    });
                                }
                                @Override
                                public void onSuccess(String successResult) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            showToast(successResult);
                                            if (arrayBean instanceof ListSubDevicesInfo.ArrayBean) {
                                                if(mZigBeeAdapter!=null&&mZigBeeAdapter.getDataList()!=null){
                                                    List<ListSubDevicesInfo.ArrayBean> dataList =  mZigBeeAdapter.getDataList();
                                                    // Removes the unbound bean by equals() match against
                                                    // the live list. If another refresh has already
                                                    // replaced the list and the bean is gone, nothing is
                                                    // removed.
                                                    if(arrayBean!=null&& dataList!=null&&dataList.contains(arrayBean)){
                                                        for(int i = 0; i < dataList.size(); i++){
                                                            ListSubDevicesInfo.ArrayBean ifArrayBean = dataList.get(i);
                                                            if(arrayBean.equals(ifArrayBean)){
                                                                mZigBeeAdapter.removeItem(i);
                                                            }
                                                        }
                                                        // After the last row is removed, the screen switches
                                                        // to the empty view instead of showing a blank list.
                                                        if(mZigBeeAdapter.getItemCount()<=0){
                                                            showEmptyView();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    });

                                }
                                @Override
                                public void onFaild(String faild) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A failed unbind only toasts; its row and its
                                            // selection stay until onFinish clears the selection.
                                            showToast(faild);
                                        }
                                    });

                                }
                            })
                            .setDevicesBean(arrayBean)
                            .setParentIotId(parentIotId).build());
                }
                // onExcListener 接口监听
                builder.setOnExecutorListener(new DeviceExecutor.OnExecutorListener() {
                    // Called once the whole queue has ended. It closes the loading dialog opened
                    // by onStartBind.
                    @Override
                    public void onFinish() {
                        dis_miss_loaddialog();
                        //代表全部运行结束
                        if(mZigBeeAdapter!=null){
                            // Clears the selection on the rows that failed and are still listed,
                            // then re-syncs the label and hides the unbind button through
                            // rightSetTextColor.
                            mZigBeeAdapter.cleanAllOptionSelected();
                            if(mZigBeeAdapter.isSelectAll()){
                                rightSetTextColor(UN_SELECT_ALL,R.color.library_common_gray_99);
                            }else{
                                rightSetTextColor(SELECT_ALL,R.color.library_common_gray_defult);
                            }
                        }
                    }
                }).build();
            }
        }
    }
    private void showLoading(String msg) {
        // showDialogSafety is given this activity as the owner; dis_miss_loaddialog closes it
        // through the same singleton.
        LoadingAlert.getInstance().showDialogSafety(this,msg);
    }
    /**
     * Maps a refresh type to a page request of size 10. Refresh always requests page 1, while
     * LoadMore requests the adapter's pageNum. This class never changes pageNum, so paging depends
     * on the adapter. With no adapter, nothing is requested.
     */
    public void getCicleMessageList(RefreshType type){
        if(mZigBeeAdapter!=null){
            LogPlus.i("获取 列表成功  分页 ： "+mZigBeeAdapter.pageNum);
            //判读分页 还是下拉刷新
            switch (type){
                case Refresh: //刷新
                    if (mPresenter!=null){
                        mPresenter.getGatewayList(type,1,Integer.parseInt("10"),parentIotId,parentProductKey);
                    }
                    break;
                case LoadMore: //加载更多
                    if (mPresenter!=null){
                        mPresenter.getGatewayList(type,mZigBeeAdapter.pageNum,Integer.parseInt("10"),parentIotId,parentProductKey);
                    }
                    break;
            }
        }
    }
    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {
        // actionTag must be non-null, because a switch on a null String throws
        // NullPointerException.
        String action = event.actionTag;
        switch (action) {
            case "action_addzigbee_gateway_list_success":{
                if(event.data!=null&&event.data instanceof ListSubDevicesInfo){
                    ListSubDevicesInfo  scenesBeanInfo =  (ListSubDevicesInfo)event.data;
                    showSuccessView();
                    if (mZigBeeAdapter!=null&&scenesBeanInfo!=null&&scenesBeanInfo.records!=null) {
                        // Paging stops when a page is empty or the current page has reached the
                        // reported total. For example, with pages = 3 and pageNum = 3, load-more
                        // is disabled.
                        if(scenesBeanInfo.records.size()<=0||mZigBeeAdapter.pageNum>=scenesBeanInfo.pages){
                            refreshLayout.setNoMoreData(true);
                        }
                        // The refresh type travels back in data2. Without it the rows are left
                        // unchanged, but the label below is still recomputed.
                        if(event!=null&&event.data2!=null&&event.data2 instanceof RefreshType){
                            RefreshType   refreshType = (RefreshType)event.data2;
                            switch (refreshType){
                                case Refresh: //刷新
                                    // An empty first page clears any previous rows and shows the
                                    // empty view. The label update and endLoading below still run.
                                    if(scenesBeanInfo.records.size()<=0){ //第一次进来没数据也是空页面
                                        showEmptyView();
                                        if (mZigBeeAdapter!=null) {
                                            mZigBeeAdapter.setDataList(new ArrayList<>());
                                        }
                                        break;
                                    }
                                    if(mZigBeeAdapter!=null){
                                        mZigBeeAdapter.setDataList(scenesBeanInfo.records);
                                    }
                                    break;
                                case LoadMore: //加载更多
                                    if(mZigBeeAdapter!=null){
                                        // Load-more appends the records, even an empty list, so
                                        // existing rows and their selection are kept.
                                        mZigBeeAdapter.addAll(scenesBeanInfo.records);
                                    }
                                    break;
                            }
                        }
                        // Runs after either path so the label and unbind button match the new
                        // rows. After a Refresh replaces the list, the previous selection may no
                        // longer apply.
                        if(mZigBeeAdapter.isSelectAll()){
                            rightSetTextColor(UN_SELECT_ALL,R.color.library_common_gray_99);
                        }else{
                            rightSetTextColor(SELECT_ALL,R.color.library_common_gray_defult);
                        }
                    }
                }
                // Runs for every success event, even when data is not a ListSubDevicesInfo, so the
                // refresh and load-more spinners never stay open.
                endLoading();
            }
            break;
            case "action_addzigbee_gateway_list_faild":{

                // On failure the spinners stop and the empty view replaces the list. Retry then
                // goes through onRetryClick.
                endLoading();
                showToast(event);
                showEmptyView();
            }
            break;
            default:
                // Any other event only produces a toast, built from the event.
                showToast(event);
                break;
        }
    }
    /**
     * Ends both the refresh and load-more animations, so one helper covers whichever gesture
     * started the request.
     */
    private void endLoading(){
        if(refreshLayout!=null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }
    public void dis_miss_loaddialog() {
        LoadingAlert.getInstance().closeDialogSafety(this);
    }
}

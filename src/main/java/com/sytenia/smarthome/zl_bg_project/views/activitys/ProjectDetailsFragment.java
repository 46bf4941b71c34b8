/*
 * Drives a project-management screen. On start it shows a loading state and asks the presenter for
 * the user's project list, and each reply comes back as a tagged event handled in onHandleMessage.
 * A successful list is cached in mMessageInfo and turned into spinner entries for the popup opened
 * from the project title. Confirming one project in the popup puts a ScheduleView into
 * mLinearLayout and requests the node list; confirming any other number puts in a StatisticsView
 * built from the cached list. The confirmed project ids are also saved to shared preferences, and
 * the project-report grid item reads them back from there.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.ProcessRecyclerAdapter;
import com.sytenia.smarthome.zl_bg_project.adapters.ProjectDetailsAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.body.ProjectManageBody;
import com.sytenia.smarthome.zl_bg_project.bean.data.ProcessRecyclerData;
import com.sytenia.smarthome.zl_bg_project.bean.data.SpinnerData;
import com.sytenia.smarthome.zl_bg_project.bean.data.StatisticsAdapterData;
import com.sytenia.smarthome.zl_bg_project.bean.data.StatisticsData;
import com.sytenia.smarthome.zl_bg_project.bean.info.ProjectManageInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.ProjectNodeListInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.ProjectProgressInfo;
import com.sytenia.smarthome.zl_bg_project.contract.IProjectDetailsContract;
import com.sytenia.smarthome.zl_bg_project.interfaces.OnReplaceListener;
import com.sytenia.smarthome.zl_bg_project.presenters.ProjectDetailsPresenter;
import com.sytenia.smarthome.zl_bg_project.utils.ServiceUtils;
import com.sytenia.smarthome.zl_bg_project.widgets.ProjectDetailsPopupWindow;
import com.sytenia.smarthome.zl_bg_project.widgets.ScheduleView;
import com.sytenia.smarthome.zl_bg_project.widgets.StatisticsView;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.fragment.BaseFragment;
import library.common.other.SharedPrefsUtil;
import library.common.util.GsonUtils;
import library.common.util.ToastUtils;

/**
 * 项目管理
 */

public class ProjectDetailsFragment extends BaseFragment<ProjectDetailsPresenter> implements IProjectDetailsContract.IView {


    /**
     * Looked up by hand with findViewById in initView rather than bound; its click forwards to
     * listener.
     */
    ImageButton mChangeUserBtn;
    /**
     * Looked up by hand in initView and passed to initLoadSerView before the first request starts.
     */
    RelativeLayout mDContentView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;

    /**
     * Project picker created in initView; it has no entries until setSpinnerList fills it from a
     * successful list reply, and the title click checks for that.
     */
    private ProjectDetailsPopupWindow popupWindow;
    /**
     * Adapter for the three-column shortcut grid; setListener turns its click positions 0, 1 and 2
     * into actions.
     */
    private ProjectDetailsAdapter detailsAdapter;
    /**
     * Replaced with a new instance on each switch to the schedule layout; the progress and
     * node-list event branches write into the current instance and skip the update while it is
     * still null.
     */
    private ScheduleView scheduleView;//进度列表
    /**
     * Replaced with a new instance on each switch to the statistics layout and filled by
     * setStatisticsList.
     */
    private StatisticsView statisticsView;//统计列表

    private ProjectType projectType = ProjectType.SCHEDULE;//默认进度列表
    /**
     * Set from the action_project_manager_success event; isSchedule and isStatistics build their
     * views from this cached reply rather than requesting the list again.
     */
    private ProjectManageInfo mMessageInfo = null;//保存用户信息


    public enum ProjectType {
        SCHEDULE,       //进度状态列表
        STATISTICS      //统计窗口列表
    }

    @BindView(R.id.mProjectName)
    TextView mProjectName;
    @BindView(R.id.mRelativeLayoutView)
    RelativeLayout mRelativeLayoutView;
    @BindView(R.id.mDetails)
    TextView mDetails;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;

    private OnReplaceListener listener;

    /**
     * Receives the replace action from mChangeUserBtn; while it is null the button does nothing.
     */
    public void setOnReplaceListener(OnReplaceListener listener) {
        this.listener = listener;
    }


    /**
     * setListener uses the popup and the adapter, so both must be created here first.
     * initLoadSerView is called before onRetryClick, which starts the first request and shows the
     * progress bar.
     */
    @Override
    protected void initView(View view) {

        mChangeUserBtn = view.findViewById(R.id.mChangeUserBtn);
        mDContentView = view.findViewById(R.id.mDContentView);


        //PopupWindow
        popupWindow = new ProjectDetailsPopupWindow(getActivity());

        //RecyclerView
        detailsAdapter = new ProjectDetailsAdapter(mContext);
        // Three columns, matching the three positions handled in the grid click listener.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.setAdapter(detailsAdapter);
        // The grid items come from ServiceUtils, and the click handler maps them to actions only
        // by index.
        detailsAdapter.setDataList(new ServiceUtils().getProjectDetailsList());


        //项目名称
        mProjectName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    // With no spinner entries (list failed, came back empty, or has not arrived
                    // yet) a toast is shown and the popup stays closed.
                    if (popupWindow.getItemCount() == 0) {
                        if (mContext != null)
                            ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.project_details_momore_project), Toast.LENGTH_SHORT);
                        return;
                    }
                    popupWindow.showPopupWindow(mRelativeLayoutView);
                }

            }
        });

        //添加加载布局
        setProjectName("正在获取");
        // Placeholder title shown until a project name arrives from the popup or the empty branch
        // replaces it.
        initLoadSerView(mDContentView);
        // The first load goes through onRetryClick, so the first request and every retry send the
        // same request.
        onRetryClick();
    }

    @Override
    protected void onRetryClick() {
        // The reply arrives later in onHandleMessage, where endRefresh stops the progress bar
        // shown on the next line.
        getProjectManageListData();//请求用户项目列表
        showLoading(mProgressBar);
    }


    @Override
    protected void setListener() {
        // Only forwards to listener; the fragment itself changes nothing on this click.
        mChangeUserBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onReplace();
            }
        });


        //RecyclerView子项点击
        detailsAdapter.setItemSelectClickListener(new SingleSelectAdapter.ItemClickListener() {
            @Override
            public void onClick(int position, Object o) {
                // Positions index the grid items; any position other than 0, 1 or 2 is ignored.
                switch (position) {
                    case 0: // 我要报修
                        startActivity(new Intent(getActivity(), CustomerServiceH5Activity.class));
                        break;
                    case 1: // 项目报告
                        // Reads the id list that onSureChecked saved. When several projects were
                        // confirmed, only the first id is passed to the report page.
                        String listString = SharedPrefsUtil.getInstance().getValue("share_data", "list_pwp_window", "");
                        if (listString == null) {
                            showToast("暂无项目");
                            return;
                        } else {
                            List<String> list = GsonUtils.stringToArray(listString, String[].class);
                            // An empty stored list opens nothing and shows no message.
                            if (list.size() > 0) {
                                Intent intent = new Intent(getActivity(), ClientProjectDetailsH5Activity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable(ClientProjectDetailsH5Activity.CLIENTPROJECTDETAILSH5, list.get(0));
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }

                        }
                        break;
                    case 2: // 联系人管理
                        startActivity(new Intent(getActivity(), CustomerManagementActivity.class));
                        break;
                }
            }
        });


        // These callbacks keep the title's selected state in step with the popup: init marks it
        // selected, and both confirm and dismiss clear it.
        popupWindow.setOnPopupWindowListener(new ProjectDetailsPopupWindow.OnProjectDetailsPopupWindow() {
            @Override
            public void onPopupWindowInit() {
                onProjectNameSelectTrue();
            }

            @Override
            public void onChangeUser() {
                changeUser();
            }

            @Override
            public void onSureChecked(List<SpinnerData> dataList) {

                //多选
                //数据集 id 拼接起来
                List<String> list = new ArrayList<>();
                // Only the project ids are kept; the names in SpinnerData are not saved.
                for (SpinnerData data : dataList) {
                    list.add(data.projectId);
                }
                String gsonArray = GsonUtils.gsonListToString(list);
                LogPlus.i(" String ： " + gsonArray);
                // Saved before notifyProjectType runs, so the project-report grid item sees the
                // newest selection.
                SharedPrefsUtil.getInstance().putValue("share_data", "list_pwp_window", gsonArray);


                onProjectNameSelectFalse();
                // The number of confirmed entries picks the layout: exactly one gives the schedule
                // view, and any other count gives the statistics view.
                notifyProjectType(dataList);
            }


            @Override
            public void onDissmiss() {
                onProjectNameSelectFalse();
            }

            @Override
            public void setActivityProjectName(String projectName) {
                LogPlus.i(" mProjectName ： " + projectName);
                setProjectName(projectName);
            }
        });
    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {
        // Runs for every event, so the progress bar stops and the success view shows first. The
        // failure and empty branches then replace it with the error or empty view.
        endRefresh();//注意刷新控件的状态正确改变
        String tag = event.actionTag;
        switch (tag) {

            // Shows the error view, and a retry from there runs onRetryClick again.
            case "action_project_manager_list_faild"://请求用户项目列表失败
                showToast(event);
                showErrorView();
                break;
            case "action_project_manager_success"://请求用户项目列表成功
                // A payload of any other type leaves the screen in the success state with nothing
                // filled in.
                if (event.data instanceof ProjectManageInfo) {
                    mMessageInfo = (ProjectManageInfo) event.data;
                    LogPlus.i("获取用户项目详情列表成功 ");
                    // With no records the picker is never filled, so a later tap on the title
                    // shows the no-project toast.
                    if (mMessageInfo == null || mMessageInfo.records == null || mMessageInfo.records.size() == 0) {
                        setProjectName("暂无");
                        showEmptyView();
                        break;
                    }
                    // The reply stays cached in mMessageInfo for the later schedule or statistics
                    // view.
                    setSpinnerList(mMessageInfo);//设置Spinner 项目名称数据集
                }

                break;


            // Progress and node-list failures are only logged; the layout on screen is left as it
            // is.
            case "action_project_progress_faild":
                LogPlus.i("获取项目进度失败 ");
                break;

            case "action_project_progress_success":
                if (event.data instanceof ProjectProgressInfo) {
                    ProjectProgressInfo progresInfo = (ProjectProgressInfo) event.data;
                    LogPlus.i("获取获取项目进度成功 ");
                    // Applied only if a schedule view has been created; in statistics mode with no
                    // earlier schedule view the value is dropped.
                    if (scheduleView != null)
                        scheduleView.setProgress(progresInfo.nodeId);//设置到哪个阶段
                }
                break;


            case "action_nodelist_faild":
                LogPlus.i("获取项目进度列表失败 ");
                break;


            case "action_nodelist_success":
                if (event.data instanceof ProjectNodeListInfo) {
                    ProjectNodeListInfo mNodeListInfo = (ProjectNodeListInfo) event.data;
                    LogPlus.i("获取项目进度列表成功 ");
                    // Fills the stage list of the current schedule view; notifyProjectType creates
                    // that view before it requests this list.
                    if (scheduleView != null)
                        scheduleView.setDataList(mNodeListInfo.records);//进度列表
                }

                break;

            default:
                // Events with unknown tags still show their message as a toast.
                showToast(event);
                break;
        }
    }

    @Override
    protected ProjectDetailsPresenter createPresenter() {
        // Supplies mPresenter, which sends the project-list and node-list requests.
        return new ProjectDetailsPresenter();
    }

    @Override
    public void setSpinnerList(ProjectManageInfo infoList) {
        // The filter never drops an entry. It only replaces a null or empty name with an empty
        // string so every SpinnerData gets a name. The list is built on the io scheduler and
        // delivered on the main thread.
        Observable.fromIterable(infoList.records)
                .filter(new Predicate<ProjectManageInfo.RecordsBean>() {
                    @Override
                    public boolean test(ProjectManageInfo.RecordsBean projectDetailsInfo) throws Exception {
                        projectDetailsInfo.name = TextUtils.isEmpty(projectDetailsInfo.name) ? "" : projectDetailsInfo.name;
                        return true;
                    }
                })
                .map(new Function<ProjectManageInfo.RecordsBean, SpinnerData>() {
                    @Override
                    public SpinnerData apply(ProjectManageInfo.RecordsBean recordsBean) throws Exception {
                        return new SpinnerData(recordsBean.name, recordsBean.id);
                    }
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<SpinnerData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<SpinnerData> spinnerDataList) {
                        // An empty result keeps whatever entries the popup already had.
                        if (spinnerDataList.size() > 0 && popupWindow != null)
                            popupWindow.setSpinnerList(spinnerDataList);
                    }

                    // Errors are ignored, so the popup keeps its earlier entries.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void onProjectNameSelectTrue() {
        if (mProjectName == null) return;
        if (popupWindow == null) return;

        // If the title is already selected this call dismisses the popup; in both cases the title
        // ends up selected.
        if (mProjectName.isSelected())
            popupWindow.dissMissPopupWindow();
        mProjectName.setSelected(true);

    }

    @Override
    public void onProjectNameSelectFalse() {
        // Needed because the popup can call back after the bound views are gone.
        if (mProjectName == null)
            return;
        mProjectName.setSelected(false);
    }

    @Override
    public void getProjectManageListData() {
        if (mPresenter == null) return;
        // The arguments are fixed, so the first load and every retry ask for the same list.
        mPresenter.getProjectManageList(new ProjectManageBody("", "", "", "1", "10"));
    }

    /**
     * 停止刷新
     */
    @Override
    public void endRefresh() {
        // endLoading is skipped when the bar is not bound, but showSuccessView always runs.
        if (mProgressBar != null)
            endLoading(mProgressBar);
        showSuccessView();
    }


    @Override
    protected int returnLayoutId() {
        return R.layout.activity_projectdetails;
    }

    @Override
    public void setProjectName(String projectName) {
        // Empty text is ignored, so a blank name from the popup leaves the current title in place.
        if (TextUtils.isEmpty(projectName)) return;
        if (mProjectName == null) return;
        mProjectName.setText(projectName);
    }

    /**
     * 通知更改列表  只处理统计列表或者进度列表
     */
    @Override
    public void notifyProjectType(List<SpinnerData> dataList) {

        // Example: confirming one project saves its id under bg_projectid, shows the schedule view
        // and asks for the node list. Confirming three projects shows statistics limited to those
        // three.
        if (dataList.size() == 1) { //显示进度列表
            //单选模式  保存 项目选中id
            SharedPrefsUtil.getInstance().putValue("share_data", "bg_projectid", dataList.get(0).projectId);//保存选中id
            projectType = ProjectType.STATISTICS;
            isSchedule(dataList.get(0));

            // Requested after isSchedule has created scheduleView, so the node-list reply has a
            // view to fill.
            if (mPresenter != null)
                mPresenter.getProjectNodeList();//请求阶段列表

        } else { //显示统计列表，默认
            projectType = ProjectType.SCHEDULE;
            isStatistics(dataList);
        }
    }

    /**
     * 进度列表
     */
    @Override
    public void setScheduleDetail(ProjectManageInfo infoList, SpinnerData data) {
        // A null record list returns without changing the view; an empty list shows the empty
        // view.
        if (infoList.records == null) return;
        if (infoList.records.size() <= 0) {
            showEmptyView();
            return;
        }

        // Only records whose id equals the selected projectId pass, and an empty id on either side
        // never matches. If nothing matches, onNext never runs and the view stays as it was.
        Observable.fromIterable(infoList.records)
                .filter(new Predicate<ProjectManageInfo.RecordsBean>() {
                    @Override
                    public boolean test(ProjectManageInfo.RecordsBean recordsBean) throws Exception {
                        if (TextUtils.isEmpty(recordsBean.id) || TextUtils.isEmpty(data.projectId)) {
                            return false;
                        } else {
                            return recordsBean.id.equals(data.projectId);
                        }
                    }
                })
                .filter(new Predicate<ProjectManageInfo.RecordsBean>() {
                    @Override
                    public boolean test(ProjectManageInfo.RecordsBean recordsBean) throws Exception {
                        // This filter only fills defaults and never drops a record: a missing
                        // count map becomes three "0" strings, and each empty count becomes "0".
                        recordsBean.workOrderCountMap = recordsBean.workOrderCountMap == null ?
                                new ProjectManageInfo.RecordsBean.WorkOrderCountMapBean("0", "0", "0") : recordsBean.workOrderCountMap;

                        recordsBean.workOrderCountMap.unhandledNum = TextUtils.isEmpty(recordsBean.workOrderCountMap.unhandledNum) ?
                                "0" : recordsBean.workOrderCountMap.unhandledNum;

                        recordsBean.workOrderCountMap.handledNum = TextUtils.isEmpty(recordsBean.workOrderCountMap.handledNum) ?
                                "0" : recordsBean.workOrderCountMap.handledNum;

                        recordsBean.workOrderCountMap.inHandledNum = TextUtils.isEmpty(recordsBean.workOrderCountMap.inHandledNum) ?
                                "0" : recordsBean.workOrderCountMap.inHandledNum;
                        return true;
                    }
                })
                .map(new Function<ProjectManageInfo.RecordsBean, ProjectManageInfo.RecordsBean.WorkOrderCountMapBean>() {
                    @Override
                    public ProjectManageInfo.RecordsBean.WorkOrderCountMapBean apply(ProjectManageInfo.RecordsBean recordsBean) throws Exception {
                        return recordsBean.workOrderCountMap;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProjectManageInfo.RecordsBean.WorkOrderCountMapBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ProjectManageInfo.RecordsBean.WorkOrderCountMapBean workOrderCountMapBean) {
                        showSuccessView();
                        // Rows are added in a fixed order: handled, in handling, unhandled. If
                        // several records match, each emission replaces the rows of the one
                        // before.
                        List<ProcessRecyclerData> processList = new ArrayList<>();
                        //设置列表
                        processList.add(new ProcessRecyclerData(workOrderCountMapBean.handledNum, ProcessRecyclerAdapter.ProcessType.PROCESSED));
                        processList.add(new ProcessRecyclerData(workOrderCountMapBean.inHandledNum, ProcessRecyclerAdapter.ProcessType.PROCESSING));
                        processList.add(new ProcessRecyclerData(workOrderCountMapBean.unhandledNum, ProcessRecyclerAdapter.ProcessType.UNPROCESSED));
                        // scheduleView was created by isSchedule just before it called this
                        // method.
                        scheduleView.setProcessList(processList);

                        // 设置进度
                        scheduleView.setProcess(workOrderCountMapBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any exception in the filters or map also ends up here and shows the
                        // error view.
                        showErrorView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 统计列表
     *
     * @param infoList 用户详情信息
     * @param dataList 点击确定获取 选中数据
     */
    @Override
    public void setStatisticsList(ProjectManageInfo infoList, List<SpinnerData> dataList) {
        // Same guards as setScheduleDetail: null returns with no change, and empty shows the empty
        // view.
        if (infoList.records == null) return;
        if (infoList.records.size() <= 0) {
            showEmptyView();
            return;
        }

        // The first three filters never drop a record. They set name, current node and counts to
        // non-null defaults, so onSuccess can read recordsBean.currentNode.name with no checks.
        Observable.fromIterable(infoList.records)
                .filter(new Predicate<ProjectManageInfo.RecordsBean>() { // 项目名称
                    @Override
                    public boolean test(ProjectManageInfo.RecordsBean recordsBean) throws Exception {
                        recordsBean.name = TextUtils.isEmpty(recordsBean.name) ? "" : recordsBean.name;
                        return true;
                    }
                })
                .filter(new Predicate<ProjectManageInfo.RecordsBean>() { // 所在阶段名称
                    @Override
                    public boolean test(ProjectManageInfo.RecordsBean recordsBean) throws Exception {
                        recordsBean.currentNode = recordsBean.currentNode == null ?
                                new ProjectManageInfo.RecordsBean.CurrentNodeBean("") : recordsBean.currentNode;

                        recordsBean.currentNode.name = TextUtils.isEmpty(recordsBean.currentNode.name) ?
                                "" : recordsBean.currentNode.name;
                        return true;
                    }
                })
                .filter(new Predicate<ProjectManageInfo.RecordsBean>() {
                    @Override
                    public boolean test(ProjectManageInfo.RecordsBean recordsBean) throws Exception {
                        recordsBean.workOrderCountMap = recordsBean.workOrderCountMap == null ?
                                new ProjectManageInfo.RecordsBean.WorkOrderCountMapBean("0", "0", "0") : recordsBean.workOrderCountMap;

                        recordsBean.workOrderCountMap.unhandledNum = TextUtils.isEmpty(recordsBean.workOrderCountMap.unhandledNum) ?
                                "0" : recordsBean.workOrderCountMap.unhandledNum;

                        recordsBean.workOrderCountMap.handledNum = TextUtils.isEmpty(recordsBean.workOrderCountMap.handledNum) ?
                                "0" : recordsBean.workOrderCountMap.handledNum;

                        recordsBean.workOrderCountMap.inHandledNum = TextUtils.isEmpty(recordsBean.workOrderCountMap.inHandledNum) ?
                                "0" : recordsBean.workOrderCountMap.inHandledNum;
                        return true;
                    }
                })
                .filter(new Predicate<ProjectManageInfo.RecordsBean>() {
                    @Override
                    public boolean test(ProjectManageInfo.RecordsBean recordsBean) throws Exception {
                        // A null or empty selection keeps every record. Otherwise a record passes
                        // when any selected projectId equals its id; for example, selection ids a
                        // and c over records a, b and c keep a and c.
                        if (dataList == null) return true;
                        if (dataList.size() == 0) {
                            return true;
                        }
                        for (SpinnerData data : dataList) {
                            if (data.projectId.equals(recordsBean.id))
                                return true;
                        }
                        return false;
                    }
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<ProjectManageInfo.RecordsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<ProjectManageInfo.RecordsBean> records) {
                        showSuccessView();
                        //数据List
                        List<StatisticsAdapterData> dataList = new ArrayList<>();
                        //是否投入使用List
                        List<Boolean> isUseList = new ArrayList<>();
                        for (ProjectManageInfo.RecordsBean recordsBean : records) {
                            dataList.add(new StatisticsAdapterData(recordsBean.name, recordsBean.currentNode.name, recordsBean.workOrderCountMap));
                            // Only delivered records add an entry, and only the size of isUseList
                            // is read.
                            if (recordsBean.isDelivered)//是否投入使用
                                isUseList.add(true);
                        }

                        statisticsView.setStatisticsDataList(dataList);
                        // Total and delivered counts: for example, 5 records that passed, 2 of
                        // them delivered, give StatisticsData(5, 2).
                        statisticsView.setStatisticsData(new StatisticsData(records.size(), isUseList.size()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        showErrorView();
                    }
                });
    }


    /**
     * 切换成进度列表
     */
    @Override
    public void isSchedule(SpinnerData data) {
        // Each call builds a new ScheduleView and replaces the container's children with it, so
        // the earlier schedule or statistics view is dropped.
        if (mContext != null) {
            scheduleView = new ScheduleView(mContext);
            if (mLinearLayout != null) {
                mLinearLayout.removeAllViews();
                mLinearLayout.addView(scheduleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }

            // Without a cached list reply, the new view stays empty until the node-list and
            // progress events fill parts of it.
            if (mMessageInfo != null)
                setScheduleDetail(mMessageInfo, data);
        }

        // The section title and the shortcut grid are shown only when mDetails is bound; the grid
        // is visible only in this mode.
        if (mDetails != null) {
            mDetails.setText(mContext.getResources().getString(R.string.project_details_progress));
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 切换成统计列表
     */
    @Override
    public void isStatistics(List<SpinnerData> dataList) {
        // Builds a new StatisticsView each time and swaps it into the container. setStatisticsList
        // runs only when mLinearLayout is bound.
        if (mContext != null) {
            statisticsView = new StatisticsView(mContext);
            if (mLinearLayout != null) {
                mLinearLayout.removeAllViews();
                mLinearLayout.addView(statisticsView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                setStatisticsList(mMessageInfo, dataList);//设置数据
            }

            // Statistics mode hides the shortcut grid, and isSchedule shows it again.
            if (mDetails != null) {
                mDetails.setText(mContext.getResources().getString(R.string.project_details_isstatistics));
                mRecyclerView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 切换用户
     */
    @Override
    public void changeUser() {

    }
}

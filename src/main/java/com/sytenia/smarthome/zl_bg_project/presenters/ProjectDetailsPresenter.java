/*
 * Fetches project details from the backend in three requests: the management list, the node list
 * and the progress. Each outcome goes to postEvent with one of the paired action strings below.
 * Every request builds its service against NetContract.getBGBaseUrl(), is resubscribed on failure
 * as RetryWithTime decides, and passes through the response_data and io_main transformers before
 * the observer sees it. A successful node-list fetch also starts the progress fetch, so one
 * getProjectNodeList call leads to a node-list event and, separately, a progress event. No state
 * is kept between calls.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.bean.body.ProjectManageBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.ProjectNodeListBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.ProjectProgressBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.ProjectManageInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.ProjectNodeListInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.ProjectProgressInfo;
import com.sytenia.smarthome.zl_bg_project.contract.IProjectDetailsContract;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import library.base.mvp.presenter.BasePresenter;
import library.common.util.RetryWithTime;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.exception.RxExceptionHandler;

/**
 * 获取工程流程
 */
public class ProjectDetailsPresenter extends BasePresenter
        implements IProjectDetailsContract.IPresenter {

    /**
     * Action keys for the management-list request. The success event carries the
     * ProjectManageInfo, and the failure event carries whatever RxExceptionHandler.handleException
     * returns for the error.
     */
    public static final String ACTION_PROJECT_MANAGER_SUCCESS = "action_project_manager_success";
    public static final String ACTION_PROJECT_MANAGER_LIST_FAILD = "action_project_manager_list_faild";

    /**
     * Action keys for the node-list request, paired the same way as the management-list keys.
     */
    public static final String ACTION_NODELIST_SUCCESS = "action_nodelist_success";
    public static final String ACTION_NODELIST_FAILD = "action_nodelist_faild";

    /**
     * Action keys for the progress request, posted both when getProjectProgress is called directly
     * and when a node-list success triggers it.
     */
    public static final String ACTION_PROJECT_PROGRESS_SUCCESS = "action_project_progress_success";
    public static final String ACTION_PROJECT_PROGRESS_FAILD = "action_project_progress_faild";

    @Override
    public void getProjectManageList(ProjectManageBody body) {
        // body must be non-null, because its toString runs here before any request is built.
        LogPlus.e("getProjectManageList " + body.toString());
        // retryWhen sits before the compose steps, so RetryWithTime only decides about errors from
        // the raw service call. An error raised later by the response_data step is not retried,
        // because that step sits downstream of retryWhen.
        RxRetrofitUtils.getInstance()
                .baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls.class)
                .getProjectManageList(body)
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<ProjectManageInfo>() {
                    @Override
                    public void onNext(ProjectManageInfo statusInfo) {
                        LogPlus.i("getProjectManageList : " + statusInfo.toString());
                        postEvent(statusInfo, ACTION_PROJECT_MANAGER_SUCCESS);
                    }

                    @Override
                    protected void doError(Throwable error) {
                        LogPlus.i("getProjectManageList doError : " + error.getMessage());
                        // The failure event carries the handled exception rather than the raw
                        // Throwable, so listeners of the FAILD action receive RxExceptionHandler's
                        // result.
                        postEvent(RxExceptionHandler.handleException(error), ACTION_PROJECT_MANAGER_LIST_FAILD);
                    }
                });
    }


    @Override
    public void getProjectNodeList() {
        RxRetrofitUtils.getInstance()
                .baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls.class)
                .getProjectNodeList(new ProjectNodeListBody())
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<ProjectNodeListInfo>() {
                    @Override
                    public void onNext(ProjectNodeListInfo statusInfo) {
                        LogPlus.i("getProjectNodeList : " + statusInfo.toString());
                        // Progress is requested before the node-list event is posted, so that
                        // request is already under way when node-list listeners run. A node-list
                        // failure never reaches this line, so no progress is fetched in that case.
                        getProjectProgress();
                        postEvent(statusInfo, ACTION_NODELIST_SUCCESS);
                    }

                    @Override
                    protected void doError(Throwable error) {
                        LogPlus.i("getProjectNodeList doError : " + error.getMessage());
                        postEvent(RxExceptionHandler.handleException(error), ACTION_NODELIST_FAILD);
                    }
                });
    }

    @Override
    public void getProjectProgress() {
        // Sends an empty ProjectProgressBody. Its success and failure are reported on their own
        // actions, whether or not a node-list request led here.
        RxRetrofitUtils.getInstance()
                .baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls.class)
                .getProjectProgress(new ProjectProgressBody())
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<ProjectProgressInfo>() {
                    @Override
                    public void onNext(ProjectProgressInfo statusInfo) {
                        LogPlus.i("getProjectProgress : " + statusInfo.toString());
                        postEvent(statusInfo, ACTION_PROJECT_PROGRESS_SUCCESS);
                    }

                    @Override
                    protected void doError(Throwable error) {
                        LogPlus.i("getProjectProgress doError : " + error.getMessage());
                        postEvent(RxExceptionHandler.handleException(error), ACTION_PROJECT_PROGRESS_FAILD);
                    }
                });
    }

}

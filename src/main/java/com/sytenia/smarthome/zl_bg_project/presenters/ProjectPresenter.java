/*
 * Loads the user's project list with the given body and reports the result through postEvent. On
 * success the caller's RefreshType is attached; on failure only the handled exception is sent. The
 * request is resubscribed according to RetryWithTime and bounded by a 15-second timeout.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.bean.body.UserProjectBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.UserProjectInfo;
import com.sytenia.smarthome.zl_bg_project.contract.IProjectContract;
import com.sytenia.smarthome.zl_bg_project.manager.RefreshType;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import java.util.concurrent.TimeUnit;

import library.base.mvp.presenter.BasePresenter;
import library.common.util.RetryWithTime;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.exception.RxExceptionHandler;

/**
 * 获取项目列表
 */
public class ProjectPresenter extends BasePresenter
        implements IProjectContract.IPresenter {

    /**
     * Success and failure action keys for the project-list request.
     */
    public static final String ACTION_GET_PROJECT_LIST_SUCCESS = "getprojectlist_success";
    public static final String ACTION_GET_PROJECT_LIST_FAILD = "getprojectlist_faild";

    @Override
    public void getProjectData(RefreshType refreshType, UserProjectBody body) {
        LogPlus.e("getProjectData " + body.toString());
        // timeout comes after retryWhen, so the 15 seconds cover the first attempt and any retries
        // together. If no response arrives in that window, a TimeoutException goes to doError.
        RxRetrofitUtils.getInstance()
                .baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls.class)
                .getUserProjectList(body)
                .retryWhen(new RetryWithTime())
                .timeout(15, TimeUnit.SECONDS)
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<UserProjectInfo>() {
                    @Override
                    public void onNext(UserProjectInfo statusInfo) {
                        LogPlus.i("getProjectData : " + statusInfo.toString());
                        // refreshType is forwarded only on success, so a listener to the FAILD
                        // action cannot tell which refresh kind failed.
                        postEvent(statusInfo, refreshType, ACTION_GET_PROJECT_LIST_SUCCESS);
                    }

                    @Override
                    protected void doError(Throwable error) {
                        LogPlus.i("getProjectData doError : " + error.getMessage());
                        postEvent(RxExceptionHandler.handleException(error), ACTION_GET_PROJECT_LIST_FAILD);
                    }
                });
    }
}

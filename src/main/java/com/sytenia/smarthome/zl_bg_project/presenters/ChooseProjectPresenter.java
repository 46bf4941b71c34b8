/*
 * Fetches a tree of addresses and a user's project list from the service at
 * NetContract.getBGBaseUrl(). Each result, or its converted error, is handed to postEvent with a
 * matching action string. Both requests are retried through RetryWithTime and observed with
 * ImplRxObserver, so token errors take the login path. getProjectData also forwards the caller's
 * RefreshType with its success event.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.bean.body.SyncTreeAddressBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.UserProjectBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.SyncTreeAddressInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.UserProjectInfo;
import com.sytenia.smarthome.zl_bg_project.contract.IChooseProjectContract;
import com.sytenia.smarthome.zl_bg_project.manager.RefreshType;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import library.base.mvp.presenter.BasePresenter;
import library.common.util.RetryWithTime;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.exception.RxExceptionHandler;

public class ChooseProjectPresenter extends BasePresenter implements IChooseProjectContract.IPresenter {

    //项目列表
    public static final String ACTION_GET_PROJECT_LIST_SUCCESS = "get_project_list_success";
    /**
     * Project-list action strings: success carries a UserProjectInfo plus the RefreshType, and
     * failure carries the converted exception only.
     */
    public static final String ACTION_GET_PROJECT_LIST_FAILD = "get_project_list_faild";

    //获得树状的地址
    public static final String ACTION_GETSYNCTREEADDRESS_SUCCESS = "getSyncTreeAddress_success";
    /**
     * Address-tree action strings: success carries a SyncTreeAddressInfo.
     */
    public static final String ACTION_GETSYNCTREEADDRESS_FAILD = "getSyncTreeAddress_faild";


    @Override
    public void getSyncTreeAddress(SyncTreeAddressBody body) {
        // body must be non-null; the log call dereferences it before any request is made.
        LogPlus.e(" getSyncTreeAddress : " + body.toString());
        // Overrides the base URL per call instead of using the default that BookReadPresenter
        // relies on.
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls.class)
                .getSyncTreeAddress(body)
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<SyncTreeAddressInfo>() {
                    @Override
                    public void onNext(SyncTreeAddressInfo info) {
                        LogPlus.i("getSyncTreeAddress : " + info.toString());
                        postEvent(info, ACTION_GETSYNCTREEADDRESS_SUCCESS);
                    }

                    @Override
                    protected void doError(Throwable e) {
                        LogPlus.i("getSyncTreeAddress doError : " + e.getMessage());
                        postEvent(RxExceptionHandler.handleException(e), ACTION_GETSYNCTREEADDRESS_FAILD);
                    }
                });
    }


    @Override
    public void getProjectData(final RefreshType refreshType, UserProjectBody body) {
        // body must be non-null because toString() runs before the request.
        LogPlus.e("getProjectData " + body.toString());
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls.class)
                .getUserProjectList(body)
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<UserProjectInfo>() {
                    @Override
                    public void onNext(UserProjectInfo info) {
                        LogPlus.i("getProjectData : " + info.toString());
                        // refreshType is sent only with success; the failure event at the doError
                        // branch carries no RefreshType.
                        postEvent(info, refreshType, ACTION_GET_PROJECT_LIST_SUCCESS);
                    }

                    @Override
                    protected void doError(Throwable e) {
                        LogPlus.i("getProjectData doError : " + e.getMessage());
                        postEvent(RxExceptionHandler.handleException(e), ACTION_GET_PROJECT_LIST_FAILD);
                    }
                });
    }
}

/*
 * Publishes a post, made of a CreateMessageBody and a list of files, in one multipart
 * createMessageApi request. It then reports the CreateMessageInfo or the handled error through
 * postEvent with the success or failed action. The request uses the same base URL, RetryWithTime
 * resubscription and response_data and io_main transformers as the other network presenters here.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.bean.body.CreateMessageBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.CreateMessageInfo;
import com.sytenia.smarthome.zl_bg_project.contract.IPublishCicleContract;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import java.io.File;
import java.util.List;

import library.base.mvp.presenter.BasePresenter;
import library.common.util.RetryWithTime;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.exception.RxExceptionHandler;
import library.net.retrofit.util.ReduceObject;

public class PublishCiclePresenter extends BasePresenter
        implements IPublishCicleContract.IPresenter {

    /**
     * Action keys for the publish result; listeners match on these exact strings.
     */
    public static final String ACTION_PUBLISHCICLE_STATUS_SUCCESS = "publishcicle_success_friendcicledetai";
    public static final String ACTION_PUBLISHCICLE_STATUS_FAILD = "publishcicle_faild_friendcicledetai";

    /**
     * 自媒体发布
     */
    @Override
    public void publishCicleDataP(CreateMessageBody body, List<File> files) {
        // body must be non-null, because its toString is logged before the request is built.
        LogPlus.i("PublishCicleActivity : " + body.toString());

        // refrect and filesToMultipartBodyPartsArray run once, when this method is called. A retry
        // triggered by RetryWithTime therefore resubscribes with the same converted parts and does
        // not rebuild them from body and files.
        RxRetrofitUtils.getInstance()
                .baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls.class)
                .createMessageApi(ReduceObject.refrect(body), ReduceObject.filesToMultipartBodyPartsArray(files))
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<CreateMessageInfo>() {
                    @Override
                    public void onNext(CreateMessageInfo getAvailableInfo) {
                        LogPlus.i("PublishCicleActivity : " + getAvailableInfo.toString());
                        postEvent(getAvailableInfo,
                                ACTION_PUBLISHCICLE_STATUS_SUCCESS);
                    }

                    @Override
                    protected void doError(Throwable error) {
                        LogPlus.i("PublishCicleActivity doError : "
                                + error.getMessage());
                        // The failure event carries RxExceptionHandler's result for the error, not
                        // the raw Throwable.
                        postEvent(RxExceptionHandler.handleException(error),
                                ACTION_PUBLISHCICLE_STATUS_FAILD);

                    }
                });

    }
}

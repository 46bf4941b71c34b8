/*
 * Uploads feedback with attached files and fetches the feedback types, both against mBaseUrl. The
 * upload uses Retrofit's enqueue with a Callback instead of an Rx chain. It therefore checks the
 * HTTP status itself and reads failures from a JSON ErrorBody. Every upload outcome is posted as a
 * String message under the two upload action strings. The type lookup goes through the retried Rx
 * chain and ImplRxObserver.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.bean.body.ErrorBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.FeedBackBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.FeedBackUpdateBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.FeedBackInfo;
import com.sytenia.smarthome.zl_bg_project.contract.IFeedBackContract;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

import library.base.mvp.presenter.BasePresenter;
import library.common.util.GsonUtils;
import library.common.util.RetryWithTime;
import library.net.RxRetrofitUtils;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.download.IRxProgressListener;
import library.net.retrofit.exception.RxExceptionHandler;
import library.net.retrofit.util.ReduceObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述 ：
 * 意见反馈 --- presenter
 */
public class FeedBackPresenter extends BasePresenter implements IFeedBackContract.IPresenter {

    /**
     * Built once when the class loads. It is public, static and not final, and
     * FeedBackRecordListPresenter reads it too, so reassigning it changes the target for both
     * presenters.
     */
    public static String mBaseUrl = NetContract.url("http://api.example") + "/rest/";

    //上传结果
    public static final String ACTION_UPLOAD_SUCCESS = "action_upload_success";
    /**
     * Upload action strings; both events carry a String payload.
     */
    public static final String ACTION_UPLOAD_FAILD = "action_upload_faild";


    public static final String ACTION_FEEDBACKINFO_SUCCESS = "action_feedbackinfo_success";
    /**
     * Feedback-type action strings: success carries a FeedBackInfo plus the autoShow flag.
     */
    public static final String ACTION_FEEDBACKINFO_LIST_FAILD = "action_feedbackinfo_list_faild";

    /**
     * The body goes through ReduceObject.refrect, and the files become multipart parts that report
     * to rxProgressListener. This call has no retry, and nothing here keeps the Call for
     * cancelling.
     */
    @Override
    public void feedBackUpdate(FeedBackUpdateBody feedBackBody, List<File> filelist, IRxProgressListener rxProgressListener) {
        //上传意见反馈
        RxRetrofitUtils.getInstance().baseUrl(mBaseUrl).create(ApiUtls.class)
                .feedBackUpdate(ReduceObject.refrect(feedBackBody),
                        ReduceObject.filesToMultipartBodyPartsArrayProgress(filelist, rxProgressListener))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Only status 200 counts as success; a 201 or 204 falls into the failure
                        // branch. The success payload is the HTTP reason phrase from
                        // response.message(), not the response body.
                        if (HttpURLConnection.HTTP_OK == response.code()) {
                            postEvent(response.message(), ACTION_UPLOAD_SUCCESS);
                        } else {
                            // Without an error body there is nothing to parse, so a fixed message
                            // is posted.
                            if (null != response.errorBody()) {
                                try {
                                    // string() consumes the error body, so it can be read only
                                    // once. A null errorBody result makes the .message access
                                    // throw a RuntimeException, which the same catch handles.
                                    ErrorBody errorBody = GsonUtils.gsonToBean(response.errorBody().string(), ErrorBody.class);
                                    postEvent(errorBody.message, ACTION_UPLOAD_FAILD);
                                } catch (IOException | RuntimeException e) {
                                    e.printStackTrace();
                                    // If the error body cannot be read or parsed, the exception message
                                    // is posted instead.
                                    postEvent(e.getMessage(), ACTION_UPLOAD_FAILD);
                                }
                            } else {
                                postEvent("服务器异常", ACTION_UPLOAD_FAILD);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        LogPlus.i(" Callback  onFailure : ");
                        // t.getMessage() can be null, in which case the failure event carries a
                        // null message.
                        postEvent(t.getMessage(), ACTION_UPLOAD_FAILD);
                    }
                });
    }

    /**
     * autoShow is passed through only with the success event; the failure event does not carry it.
     */
    @Override
    public void feedBackType(FeedBackBody body, final boolean autoShow) {
        //获取反馈类型
        RxRetrofitUtils.getInstance().baseUrl(mBaseUrl).create(ApiUtls.class).feedBackType(body)
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<FeedBackInfo>() {
                    @Override
                    public void onNext(FeedBackInfo info) {
                        postEvent(info, autoShow, ACTION_FEEDBACKINFO_SUCCESS);
                    }

                    @Override
                    protected void doError(Throwable e) {
                        LogPlus.i("getCicleMessageList doError : " + e.getMessage());
                        postEvent(RxExceptionHandler.handleException(e), ACTION_FEEDBACKINFO_LIST_FAILD);

                    }
                });
    }
}

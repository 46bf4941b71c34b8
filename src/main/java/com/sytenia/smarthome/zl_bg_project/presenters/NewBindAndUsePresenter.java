/*
 * Manages device group membership and device renaming against the business backend, reporting
 * results as events. Each of the three group methods sends one request. On success it posts the
 * caller's own AaddGroupIotBody rather than the server reply, always under the same ADDGROUPIOT
 * pair of keys, so a receiver cannot tell add, update and delete apart from the event alone.
 * setDeviceNickName is a two-stage chain: for platform "1" it first renames the device through the
 * IoT SDK client and only then updates the backend, while any other platform goes straight to the
 * backend.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.sytenia.smarthome.zl_bg_project.bean.body.AaddGroupIotBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.SetDeviceNickNameIotBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.UpdateGroupIotBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.AaddGroupIotInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.SetDeviceNickNameInfo;
import com.sytenia.smarthome.zl_bg_project.contract.INewBindAndUseContract;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.base.mvp.presenter.BasePresenter;
import library.common.util.RetryWithTime;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.exception.RxExceptionHandler;
import library.net.retrofit.response.RxBaseResponse;

public class NewBindAndUsePresenter extends BasePresenter implements INewBindAndUseContract.IPresenter {

    public static final String ACTION_ADDGROUPIOT_SUCCESS = "action_addgroupiot_success";
    public static final String ACTION_ADDGROUPIOT_FAILD = "action_addgroupiot_faild";

    /**
     * Success carries the input SetDeviceNickNameIotBody, so receivers get the name that was
     * requested, not a value echoed by the server.
     */
    public static final String ACTION_SETDEVICENICKNAME_SUCCESS = "action_setdevicenickname_success";
    public static final String ACTION_SETDEVICENICKNAME_FAILD = "action_setdevicenickname_faild";

    public void addGroupIot(AaddGroupIotBody addGroupIotBody) {

        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls.class)
                .addGroupIot( addGroupIotBody )
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<AaddGroupIotInfo>() {
                               @Override
                               public void onNext(AaddGroupIotInfo addGroupIotInfo) {
                                   LogPlus.i("AaddGroupIotInfo : " + addGroupIotInfo.toString());


                                   // The request body, not addGroupIotInfo, is posted, so
                                   // listeners see the group and device ids they asked for.
                                   postEvent(addGroupIotBody, ACTION_ADDGROUPIOT_SUCCESS);
                               }

                               @Override
                               protected void doError(Throwable e) {
                                   LogPlus.i("setPraiseStatus doError : " + e.getMessage());
                                   postEvent(RxExceptionHandler.handleException(e), ACTION_ADDGROUPIOT_FAILD);
                               }
                           }

                );
    }

    public void updateGroupIot(AaddGroupIotBody addGroupIotBody) {

        // Only the first device in iotIdList is moved: the backend body is rebuilt as a one-entry
        // list pairing that iotId with groupId. An empty iotIdList throws
        // IndexOutOfBoundsException here, before any request; e.g. ids [A, B] with group G send
        // only (A, G).
        List<UpdateGroupIotBody.IotListBean> iotListBeans = new ArrayList<>();
        iotListBeans.add(new UpdateGroupIotBody.IotListBean(addGroupIotBody.iotIdList.get(0).iotId, addGroupIotBody.groupId));

        UpdateGroupIotBody addGroupIotBodyNew = new UpdateGroupIotBody(iotListBeans);

        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls.class)
                .updateGroupIot(addGroupIotBodyNew)
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<AaddGroupIotInfo>() {
                               @Override
                               public void onNext(AaddGroupIotInfo addGroupIotInfo) {
                                   LogPlus.i("AaddGroupIotInfo : " + addGroupIotInfo.toString());


                                   // Posts the original addGroupIotBody, including any extra
                                   // iotIdList entries that were not sent.
                                   postEvent(addGroupIotBody, ACTION_ADDGROUPIOT_SUCCESS);
                               }

                               @Override
                               protected void doError(Throwable e) {
                                   LogPlus.i("setPraiseStatus doError : " + e.getMessage());
                                   postEvent(RxExceptionHandler.handleException(e), ACTION_ADDGROUPIOT_FAILD);
                               }
                           }

                );
    }

    public void deleteGroupIot(AaddGroupIotBody addGroupIotBody) {

        // The caller's body is sent as given, unlike updateGroupIot, which rebuilds it from the
        // first entry.
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls.class)
                .deleteGroupIot( addGroupIotBody )
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<AaddGroupIotInfo>() {
                               @Override
                               public void onNext(AaddGroupIotInfo addGroupIotInfo) {
                                   LogPlus.i("AaddGroupIotInfo : " + addGroupIotInfo.toString());


                                   // Delete success reuses ACTION_ADDGROUPIOT_SUCCESS, the same
                                   // key as add and update.
                                   postEvent(addGroupIotBody, ACTION_ADDGROUPIOT_SUCCESS);
                               }

                               @Override
                               protected void doError(Throwable e) {
                                   LogPlus.i("setPraiseStatus doError : " + e.getMessage());
                                   postEvent(RxExceptionHandler.handleException(e), ACTION_ADDGROUPIOT_FAILD);
                               }
                           }

                );
    }

    public void setDeviceNickName(SetDeviceNickNameIotBody iotDeviceBody  , String platform  ) {
        // iotDeviceBody must be non-null; toString is called before anything else.
        LogPlus.e("设置设备名称 setDeviceNickName : " + iotDeviceBody.toString());

        // retryWhen is attached after the flatMap, so a retry resubscribes to this create block
        // and repeats the cloud rename as well as the backend call.
        Observable.create(new ObservableOnSubscribe<SetDeviceNickNameIotBody>() {
            @Override
            public void subscribe(ObservableEmitter<SetDeviceNickNameIotBody> emitter) throws Exception {
                // "1".equals is null-safe, so a null platform also takes this backend-only path,
                // emitting the body at once.
                if (!"1".equals(platform)){
                    emitter.onNext(iotDeviceBody);
                    emitter.onComplete();
                    return;
                }

                // 先修改阿里云名称
                String path = "/uc/setDeviceNickName";
                // The cloud request carries only iotId and nickName from the body; the whole body
                // is sent only in the backend step.
                Map<String, Object> params = new HashMap<>();
                params.put("iotId", iotDeviceBody.iotId);
                params.put("nickName", iotDeviceBody.nickName );


                IoTRequest request = new IoTRequestBuilder()
                        .setPath(path)
                        .setApiVersion("1.0.2")
                        .setAuthType("iotAuth")
                        .setParams(params)
                        .build();

                // The SDK answers through a callback, so this Observable stays open until
                // onFailure or onResponse fires and then either emits the body or errors.
                new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
                    @Override
                    public void onFailure(IoTRequest request, Exception e) {
                        if (null!= emitter){
                            emitter.onError(new Throwable( "阿里修改名称失败: " + e.getLocalizedMessage()));
                        }
                        LogPlus.i("阿里修改名称失败: " + e.getLocalizedMessage());
                    }

                    @Override
                    public void onResponse(IoTRequest request, IoTResponse response) {
                        int code = response.getCode();
                        String msg = response.getMessage();
                        // Only code 200 counts as success; any other code becomes an error
                        // carrying the code and message, which stops the chain before the backend
                        // step.
                        if (code == 200) {

                            if (null!= emitter){
                                emitter.onNext(iotDeviceBody);
                                emitter.onComplete();
                                LogPlus.i("阿里修改名称成功: " +msg);
                            }


                        } else {
                            if (null!= emitter){
                                emitter.onError(new Throwable("阿里修改名称失败" +
                                        " code: " + code + " msg : " + msg));
                            }
                        }
                    }
                });

            }
        }).flatMap(new Function<SetDeviceNickNameIotBody, ObservableSource<RxBaseResponse<SetDeviceNickNameInfo>>>() {
            // The backend reply stays wrapped in RxBaseResponse here; the response_data step after
            // retryWhen is what turns it into the SetDeviceNickNameInfo the observer receives.
            @Override
            public ObservableSource<RxBaseResponse<SetDeviceNickNameInfo>> apply(SetDeviceNickNameIotBody setDeviceNickNameBody) throws Exception {
                // 再修改业务后台的
                return RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls.class)
                        .setDeviceNickName( setDeviceNickNameBody );

            }
        }).retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<SetDeviceNickNameInfo>() {
                               @Override
                               public void onNext(SetDeviceNickNameInfo setDeviceNickNameInfo) {
                                   LogPlus.i("SetDeviceNickNameInfo : " + setDeviceNickNameInfo.toString());
                                   postEvent(iotDeviceBody, ACTION_SETDEVICENICKNAME_SUCCESS);
                               }

                               @Override
                               protected void doError(Throwable e) {
                                   LogPlus.i("setPraiseStatus doError : " + e.getMessage());
                                   // Cloud failures, non-200 cloud codes and backend errors all
                                   // end here under the one failure key.
                                   postEvent(RxExceptionHandler.handleException(e), ACTION_SETDEVICENICKNAME_FAILD);
                               }
                           }

                );
    }


}

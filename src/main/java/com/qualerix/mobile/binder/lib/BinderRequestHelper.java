/*
 * Builds topic-based BdfRequestBean JSON requests for an Alexa device and submits them through the
 * RKBinderManager singleton. Each method picks a topic, an optional data payload and a TypeToken
 * type, then calls executeRequest with a final string argument. That argument is "response" for
 * the metadata query and "broadcast" for the auth and generic data sends. The two sends wrap the
 * caller's callback in an adapter first.
 */
package com.qualerix.mobile.binder.lib;

import com.qualerix.mobile.binder.lib.bean.AlexaMetaResponseData;
import com.qualerix.mobile.binder.lib.bean.AuthRequestData;
import com.qualerix.mobile.binder.lib.bean.BdfRequestBean;
import com.qualerix.mobile.binder.lib.bluetooth.callBack.IAlexaSendDataCallBack;
import com.qualerix.mobile.binder.lib.bluetooth.callBack.IAuthCallBack;
import com.qualerix.mobile.binder.lib.bluetooth.callBack.IBTSendCallBack;
import com.qualerix.mobile.lib.base.util.Logger;

import java.lang.reflect.Type;

public class BinderRequestHelper {

    /**
     * 发送获取alexa智能音箱关键metadata信息
     *
     * @param vendor
     */
    @SuppressWarnings("unchecked")
    public void getAlexaMetaData(String vendor, IBTSendCallBack<AlexaMetaResponseData> callBack) {
        // The metadata request carries only a topic and a vendor, with no data payload.
        String bdfRequestBean = BdfRequestBean.newBuilder()
                .topic("getMetaData")
                .vendor(vendor)
                .toJson();
        Logger.d("getAlexaMetaData is called json = " + bdfRequestBean);
        Type type = new AlexaMetaResponseTypeToken(this).getType();
        // The caller's callback is passed directly here, unlike the two sends below, which go
        // through adapters.
        RKBinderManager.getInstance().executeRequest(bdfRequestBean, callBack, type, "response");
    }



    /**
     * alexa auth流程, 给Alexa端, 发送让Alexa去获取AccessToken的acode
     *
     * @param vendor
     * @param aCode
     * @param clientID
     * @param redirectURI
     */
    @SuppressWarnings("unchecked")
    public void sendAuth(String vendor, String aCode, String clientID, String redirectURI, IAuthCallBack
            callBack) {
        // The three auth values are wrapped in AuthRequestData and sent as the request's data
        // field under the topic auth.
        AuthRequestData requestData = new AuthRequestData();
        requestData.setACode(aCode);
        requestData.setClientID(clientID);
        requestData.setRedirectURI(redirectURI);

        String json = BdfRequestBean.newBuilder()
                .topic("auth")
                .vendor(vendor)
                .data(requestData)
                .toJson();

        Logger.d("sendAuth is called json = " + json);
        Type type = new AuthRequestTypeToken(this).getType();
        // AuthSendCallBackAdapter lets an IAuthCallBack receive the result of this send.
        RKBinderManager.getInstance().executeRequest(json, new AuthSendCallBackAdapter(this, callBack), type, "broadcast");
    }

    /**
     * 发送需要的callBack数据到Alexa
     *
     * @param vendor
     * @param topic
     * @param requestData
     * @param alexaSendDataCallBack
     * @param <T>
     */
    @SuppressWarnings("unchecked")
    public <T> void sendAlexaData(String vendor, String topic, T requestData, IAlexaSendDataCallBack
            alexaSendDataCallBack) {
        // Both the topic and the payload come from the caller, so a data object of any type T can
        // be sent, serialized by toJson along with the other fields.
        String json = BdfRequestBean.newBuilder()
                .topic(topic)
                .vendor(vendor)
                .data(requestData)
                .toJson();

        Logger.d("sendAuth is called json = " + json);
        Type type = new AuthRequestDataTypeToken(this).getType();
        // Uses the same "broadcast" argument as sendAuth, with AlexaSendDataCallBackAdapter
        // wrapping the caller's callback.
        RKBinderManager.getInstance().
                executeRequest(json, new AlexaSendDataCallBackAdapter(this, alexaSendDataCallBack), type, "broadcast");
    }

}

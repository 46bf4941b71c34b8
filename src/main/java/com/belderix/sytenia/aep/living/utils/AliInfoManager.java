/*
 * Wraps calls to the Aliyun IoT platform API, plus topic subscription on the mobile channel. Each
 * public request method fills a parameter map and builds an IoTRequestBuilder with a path, API
 * version 1.0.2 (1.0.1 for the message query) and iotAuth. It then hands the builder to
 * Ali_iot_res, which sends it and reports the outcome to the caller's AliInfoManagerCallBack.
 * Results arrive later through that callback, and the request methods return at once with nothing.
 * subtopic and unsubtopic go through the MobileChannel singleton instead and report nothing back.
 */
package com.belderix.sytenia.aep.living.utils;

import android.content.Context;

import com.aliyun.alink.linksdk.channel.core.base.AError;
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileSubscrbieListener;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTTimeOutCallback;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description: Ali IoT 接口请求处理类
 */

public class AliInfoManager {
    /**
     * Set only by the Context constructor and left null by the no-argument one; the request path
     * through Ali_iot_res does not read it, so either constructor works for requests.
     */
    private Context mContext;
    /**
     * Used as the log tag when Ali_iot_res logs each response message.
     */
    private String TAG = AliInfoManager.class.getSimpleName();

    public AliInfoManager() {
    }

    public AliInfoManager(Context context) {
        mContext = context;
    }

    /**
     * Ali.获取设备自定义功能参数
     *
     */
    public void getDeviceModel(String iotId, AliInfoManagerCallBack aliInfoManagerCallBack) {
        // The device's thing model is requested by iotId alone; on success it reaches
        // getsuccessstring as the response data rendered to a string.
        Map<String, Object> map = new HashMap<>();
        map.put("iotId", iotId);
        IoTRequestBuilder requestBuilder = new IoTRequestBuilder()
                .setPath("/thing/tsl/get")
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(map);
        Ali_iot_res(requestBuilder, aliInfoManagerCallBack);
    }

    public void delete_aliuser(String targetIdentityId, ArrayList<String> iotId, AliInfoManagerCallBack aliInfoManagerCallBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("targetIdentityId", targetIdentityId);
        // The whole list goes under iotIdList, so one call unbinds targetIdentityId from several
        // devices at once.
        map.put("iotIdList", iotId);
        IoTRequestBuilder requestBuilder = new IoTRequestBuilder()
                .setPath("/uc/unbindByManager")
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(map);
        Ali_iot_res(requestBuilder, aliInfoManagerCallBack);

    }

    /**
     * Ali.查询设备是否有新的升级版本
     *
     */
    public void get_device_version(String iotID, AliInfoManagerCallBack aliInfoManagerCallBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("iotId", iotID);
        IoTRequestBuilder queryByUserBuilder = new IoTRequestBuilder()
                .setPath("/thing/ota/info/queryByUser")
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(map);
        Ali_iot_res(queryByUserBuilder, aliInfoManagerCallBack);
    }

    /**
     * Ali.获取设备升级进度
     * <p>
     * @param iotID
     * @param version
     */
    public void get_device_version_step(String iotID, String version, AliInfoManagerCallBack aliInfoManagerCallBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("iotId", iotID);
        // Unlike get_device_version, this request needs both the iotId and a version string; both
        // are sent exactly as given, with no checks.
        map.put("version", version);
        IoTRequestBuilder queryByUserBuilder = new IoTRequestBuilder()
                .setPath("/thing/ota/progress/getByUser")
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(map);
        Ali_iot_res(queryByUserBuilder, aliInfoManagerCallBack);
    }

    /**
     * 获取场景列表
     * @param pageNo
     * @param pageSize
     */
    public void getSceneList(int pageNo, int pageSize, AliInfoManagerCallBack aliInfoManagerCallBack) {
        Map<String, Object> map = new HashMap<>();
        // Paging values are passed through unchecked; any range limits are left to the server.
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        IoTRequestBuilder requestBuilder = new IoTRequestBuilder()
                .setPath("/scene/list/get")
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(map);
        Ali_iot_res(requestBuilder, aliInfoManagerCallBack);

    }

    /**
     * Ali.获取设备信息
     *
     */
    public void get_thing_info(String iotId, AliInfoManagerCallBack aliInfoManagerCallBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("iotId", iotId);
        IoTRequestBuilder requestBuilder = new IoTRequestBuilder()
                .setPath("/thing/info/get")
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(map);
        Ali_iot_res(requestBuilder, aliInfoManagerCallBack);

    }

    /**
     * 请求ali 绑定子设备
     *
     */
    public void Ali_bind_subdevice(String ProductKey, String DeviceName, AliInfoManagerCallBack aliInfoManagerCallBack) {
        Map<String, Object> map = new HashMap<>();
        // The request keys are productKey and deviceName in lower camel case, whatever the Java
        // parameter names are.
        map.put("productKey", ProductKey);
        map.put("deviceName", DeviceName);
        IoTRequestBuilder requestBuilder = new IoTRequestBuilder()
                .setPath("/awss/subdevice/bind")
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(map);
        Ali_iot_res(requestBuilder, aliInfoManagerCallBack);
    }

    /**
     * 进行ali的请求封装
     *
     */
    private void Ali_iot_res(IoTRequestBuilder requestBuilder, AliInfoManagerCallBack aliInfoManagerCallBack) {

        // A fresh request is built on every call, so callers never share a builder between
        // requests.
        IoTRequest ioTRequest = requestBuilder.build();
        // A new factory and client are created for every send, and the callback is wrapped in
        // IoTTimeOutCallback with 5000 as its timeout argument.
        new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTTimeOutCallback(
                new IoTCallback() {
                    @Override
                    public void onFailure(final IoTRequest request, final Exception ex) {
                        // Exceptions from sending are reported as code 400 with the exception's
                        // toString text. A server reply carrying code 400 also reaches
                        // getdatafailstring with 400, through onResponse.
                        aliInfoManagerCallBack.getdatafailstring(400, ex.toString());
                    }

                    @Override
                    public void onResponse(IoTRequest request, final IoTResponse response) {
                        // Any code other than 200 takes the failure path with the server's
                        // message, which is logged for both outcomes.
                        int response_code = response.getCode();
                        final String getMessage = response.getMessage();
                        LogUtils.i(TAG, "Ali callback:" + getMessage);
                        if (response_code != 200) {
                            aliInfoManagerCallBack.getdatafailstring(response_code, getMessage);
                        } else {
                            // Success always reports 200 and passes the response data as text, so
                            // callers must parse that string themselves.
                            aliInfoManagerCallBack.getsuccessstring(200, response.getData().toString());
                        }
                    }
                }, 5000));
    }

    /**
     * 生成设备分享二维码
     */
    public void getShareQrCode(ArrayList<String> iotId, AliInfoManagerCallBack aliInfoManagerCallBack) {

        Map<String, Object> map = new HashMap<>();
        // The device ids are sent as one list under iotIdList, the same key that delete_aliuser
        // uses.
        map.put("iotIdList", iotId);
        IoTRequestBuilder builder = new IoTRequestBuilder()
                .setPath("/uc/generateShareQrCode")
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(map);
        Ali_iot_res(builder, aliInfoManagerCallBack);
    }

    /**
     * 获取设备所有分享列表
     */
    public void getDeviceBindlist(String iotId, AliInfoManagerCallBack aliInfoManagerCallBack) {

        Map<String, Object> map = new HashMap<>();
        map.put("iotId", iotId);
        // The page number and size are fixed here, so only the first page of up to 50 bindings is
        // requested.
        map.put("pageNo", 1);
        map.put("pageSize", 50);

        // Like most requests here, this builder uses iotAuth.
        IoTRequestBuilder builder = new IoTRequestBuilder()
                .setPath("/uc/listBindingByDev")
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(map);
        Ali_iot_res(builder, aliInfoManagerCallBack);
    }

    /**
     * 获取所有设备
     */
    public void getDeviceByUser(AliInfoManagerCallBack aliInfoManagerCallBack) {
        Map<String, Object> map = new HashMap<>();
        // The paging is fixed at the first page of 50; no device id is sent, so the binding list
        // comes from the account that the iotAuth request carries.
        map.put("pageNo", 1);
        map.put("pageSize", 50);
        IoTRequestBuilder builder = new IoTRequestBuilder()
                .setPath("/uc/listBindingByAccount")
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(map);
        Ali_iot_res(builder, aliInfoManagerCallBack);
    }


    /**
     * ali 触发设备升级
     */
    public void trigger_update(ArrayList iotIds, AliInfoManagerCallBack aliInfoManagerCallBack) {
        Map<String, Object> map = new HashMap<>();
        // The raw ArrayList is sent under the key iotIds, unlike the iotIdList key used by the
        // sharing calls.
        map.put("iotIds", iotIds);
        IoTRequestBuilder requestBuilder = new IoTRequestBuilder()
                .setPath("/thing/ota/batchUpgradeByUser")
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(map);
        Ali_iot_res(requestBuilder, aliInfoManagerCallBack);
    }

    /**
     * 获取分接头绑定的子设备
     */
    public void getReSubdevice(String iotId, int pageNumber, int pageSize, AliInfoManagerCallBack aliInfoManagerCallBack) {
        Map<String, Object> map = new HashMap<>();
        // The keys are pageNo, pageSize and iotId, with the paging values taken from the caller
        // unchanged.
        map.put("pageNo", pageNumber);
        map.put("pageSize", pageSize);
        map.put("iotId", iotId);
        IoTRequestBuilder requestBuilder = new IoTRequestBuilder()
                .setPath("/subdevices/list")
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(map);
        Ali_iot_res(requestBuilder, aliInfoManagerCallBack);
    }

    /**
     * 获取本地待配网设备
     *
     * @param pageNum
     * @param pageSize
     */
    public void getLocalFindDevice(int pageNum, int pageSize, AliInfoManagerCallBack aliInfoManagerCallBack) {
        Map<String, Object> map = new HashMap<>();
        // This endpoint is sent pageNum, not the pageNo key that the other paged requests here
        // use.
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        IoTRequestBuilder requestBuilder = new IoTRequestBuilder()
                .setPath("/awss/enrollee/list/get")
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(map);
        Ali_iot_res(requestBuilder, aliInfoManagerCallBack);

    }

    /**
     * 获取用户消息
     *
     * @param messageType
     * @param pageNo
     * @param pageSize
     */
    public void getUserMessage(String messageType, String type, int pageNo, int pageSize, AliInfoManagerCallBack aliInfoManagerCallBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("messageType", messageType);
        map.put("type", type);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        // The query fields are nested one level down under requestDTO rather than sent at the top
        // level, and this request alone uses API version 1.0.1.
        Map<String, Object> pMap = new HashMap<>();
        pMap.put("requestDTO", map);
        IoTRequestBuilder requestBuilder = new IoTRequestBuilder()
                .setPath("/message/center/record/query")
                .setApiVersion("1.0.1")
                .setAuthType("iotAuth")
                .setParams(pMap);
        Ali_iot_res(requestBuilder, aliInfoManagerCallBack);

    }

    /**
     * 订阅topic
     *
     */

    public void subtopic(String subjectTopic) {
        // Both listener callbacks are empty, so the caller gets no signal on whether the
        // subscription succeeded or failed.
        MobileChannel.getInstance().subscrbie(subjectTopic, new IMobileSubscrbieListener() {
            @Override
            public void onSuccess(String topic) {

            }

            @Override
            public void onFailed(String topic, AError aError) {

            }

            @Override
            public boolean needUISafety() {
                return false;
            }
        });
    }

    /**
     * 取消订阅topic
     *
     */

    public void unsubtopic(String unsubscrbieTopic) {
        // This mirrors subtopic: unsubscription results are also discarded by the empty listener.
        MobileChannel.getInstance().unSubscrbie(unsubscrbieTopic, new IMobileSubscrbieListener() {
            @Override
            public void onSuccess(String topic) {

            }

            @Override
            public void onFailed(String topic, AError aError) {

            }

            @Override
            public boolean needUISafety() {
                return false;
            }
        });

    }

}

/*
 * Calls the HTTP gateway for per-device skill settings: reading a device's default skills, setting
 * the default skill for one domain, and listing the device types an app supports. Each call wraps
 * its parameters in an HttpGWRequest, serializes it to JSON and posts it as the request body. A
 * dedicated callback class then interprets the reply. The default-skill methods reject empty ids
 * before any request, reporting code "-1" to the callback.
 */
package com.qualerix.mobile.lib.xbase.device;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.skill.DomainInfoResponse;
import com.qualerix.mobile.lib.entity.bean.device.skill.SupportDeviceTypeResponse;
import com.qualerix.mobile.lib.xbase.device.callback.IGetDefaultSkillCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IGetSupportDeviceTypeCallback;
import com.qualerix.mobile.lib.xbase.device.callback.ISetDefaultSkillCallback;
import com.qualerix.mobile.lib.xbase.httpgw.HttpGWConstants;
import com.qualerix.mobile.lib.xbase.httpgw.HttpGWRequest;
import com.qualerix.mobile.lib.xbase.httpgw.HttpGWResponse;

import java.util.HashMap;

/**
 * Description：技能接口类
 */
class DeviceSkillApi {
    /**
     * deviceTypeId is checked before deviceId, so when both are empty the caller receives "device
     * type empty".
     */
    static void getDefaultSkill(String deviceId, String deviceTypeId, IGetDefaultSkillCallback callback) {
        if (TextUtils.isEmpty(deviceTypeId)) {
            callback.onGetDefaultSkillFailed("-1", "device type empty");
            return;
        }
        if (TextUtils.isEmpty(deviceId)) {
            callback.onGetDefaultSkillFailed("-1", "device id empty");
            return;
        }

        HttpGWRequest request = HttpGWRequest.newBuilder().addParam("deviceTypeId", deviceTypeId).addParam
                ("deviceId", deviceId).build();
        String params = request.toJson();
        // The reply is parsed as DomainInfoResponse and given to DefaultSkillQueryHttpCallback.
        // Unlike setDefaultSkill and getSupportDeviceType, no callbackOnUiThread() is requested
        // here.
        HttpRequest.post().url(HttpGWConstants.Api.GET_DEFAULT_SKILL_BY_DOMAINID)
                .jsonStr(params)
                .build().enqueue(DomainInfoResponse.class, new DefaultSkillQueryHttpCallback(callback));
    }

    /**
     * Uses the same endpoint and id checks as getDefaultSkill, adds a domains parameter and routes
     * the reply to DefaultSkillListHttpCallback instead. domains itself is not validated.
     */
    static void getDefaultSkillByTypeAndDomain(String domains, String deviceId, String deviceTypeId, IGetDefaultSkillCallback callback) {
        if (TextUtils.isEmpty(deviceTypeId)) {
            callback.onGetDefaultSkillFailed("-1", "device type empty");
            return;
        }
        if (TextUtils.isEmpty(deviceId)) {
            callback.onGetDefaultSkillFailed("-1", "device id empty");
            return;
        }

        HttpGWRequest request = HttpGWRequest.newBuilder().addParam("deviceTypeId", deviceTypeId).addParam
                ("deviceId", deviceId).addParam
                ("domains", domains).build();
        String params = request.toJson();
        Logger.d("getDefaultSkillByTypeAndDomain =" + params);
        HttpRequest.post().url(HttpGWConstants.Api.GET_DEFAULT_SKILL_BY_DOMAINID)
                .jsonStr(params)
                .build().enqueue(DomainInfoResponse.class, new DefaultSkillListHttpCallback(callback));
    }

    /**
     * A null callback ends the call with no request, because every failure path below reports
     * through it.
     */
    static void setDefaultSkill(String deviceId, String deviceTypeId, String domainId, String skillId, ISetDefaultSkillCallback callback) {
        if (callback == null) {
            return;
        }
        if (TextUtils.isEmpty(deviceId)) {
            callback.onSetDomainInfoFailed("-1", "device type empty");
            return;
        }
        if (TextUtils.isEmpty(deviceTypeId)) {
            callback.onSetDomainInfoFailed("-1", "device id empty");
            return;
        }
        // Both ids are required because together they form the only entry of defaultSkillMap.
        if (TextUtils.isEmpty(domainId) || TextUtils.isEmpty(skillId)) {
            Logger.e("setDefaultSkill domainId=" + domainId + " ;skillId=" + skillId + " is invaild");
            callback.onSetDomainInfoFailed("-1", "domainId or skillId empty");
            return;
        }
        // One domain is set per call: the map holds the single pair domainId to skillId, for
        // example "d1" to "s1".
        HashMap<String, String> domainSkillMap = new HashMap<>();
        domainSkillMap.put(domainId, skillId);
        HttpGWRequest request = HttpGWRequest.newBuilder().addParam("deviceTypeId", deviceTypeId).addParam
                ("defaultSkillMap", domainSkillMap)
                .addParam("deviceId", deviceId).build();
        String params = request.toJson();
        Logger.d("setDefaultSkill " + params);
        // The reply is parsed as HttpGWResponse and delivered to SetDefaultSkillHttpCallback.
        HttpRequest.post().
                url(HttpGWConstants.Api.SET_DEFAULT_SKILL)
                .jsonStr(params).callbackOnUiThread().build().enqueue(HttpGWResponse.class, new SetDefaultSkillHttpCallback(callback));
    }

    /**
     * No argument checks are made here. appId is sent as given, and the response is judged by
     * SupportDeviceTypeHttpCallback.
     */
    static void getSupportDeviceType(String appId, final IGetSupportDeviceTypeCallback callback) {
        // appId is also handed to the callback, which logs it next to the response.
        HttpGWRequest request = HttpGWRequest.newBuilder().addParam("appId", appId).build();
        String params = request.toJson();
        HttpRequest.post().url(HttpGWConstants.Api.GET_SUPPORT_DEVICETYPE)
                .jsonStr(params).callbackOnUiThread().build().enqueue(SupportDeviceTypeResponse.class, new SupportDeviceTypeHttpCallback(appId, callback));
    }

}

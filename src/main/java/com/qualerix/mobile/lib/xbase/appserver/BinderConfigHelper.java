/*
 * Holds binder brief info and per-device-type detail info, kept in step with storage and the
 * server. Each getter fills the held value from memory, then the storage cache, then the built-in
 * defaults, and then always starts a server request. That request's callback object receives this
 * helper and the caller's callback. The save methods write server results to the cache. The
 * getDefault methods skip the cache and the network and answer the caller at once.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.appserver.bean.BinderBriefInfoBean;
import com.qualerix.mobile.lib.xbase.appserver.bean.BinderDetailInfoBean;
import com.qualerix.mobile.lib.xbase.appserver.callback.IGetBinderBriefInfoCallback;
import com.qualerix.mobile.lib.xbase.appserver.callback.IGetBinderDetailInfoCallback;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.lib.xbase.storage.RKStorageCenter;

import java.util.List;

@SuppressWarnings("ALL")
public class BinderConfigHelper {
    private static volatile BinderConfigHelper mInstance;

    static BinderConfigHelper getInstance() {
        if (mInstance == null) {
            synchronized (BinderConfigHelper.class) {
                if (mInstance == null) {
                    mInstance = new BinderConfigHelper();
                }
            }
        }

        return mInstance;
    }

    /**
     * Holds detail info for one device type at a time; a request for a different type replaces it.
     */
    BinderDetailInfoBean binderDetailInfoBean;

    List<BinderBriefInfoBean> binderBriefInfoList;

    /**
     * Writes to the cache only; the held binderBriefInfoList is not changed here.
     */
    final void saveBinderBriefConfig(List<BinderBriefInfoBean> configs) {
        RKStorageCenter.config().saveCacheBinderBriefData(configs);
    }

    /**
     * Updates both the cache for this device type and the held bean, so the next getter for the
     * same type reuses it without reading storage.
     */
    final void saveBinderDetailConfig(String deviceTypeId, BinderDetailInfoBean configs) {
        RKStorageCenter.config().saveCacheBinderDetailData(deviceTypeId, configs);
        binderDetailInfoBean = configs;
    }

    private void updateBriefInfoData(final IGetBinderBriefInfoCallback callback) {
        HttpRequest.get()
                .url(RKEnvManager.app().getAPPServiceUrl() + "/v2/binder/brief/infoList")
                .callbackOnUiThread()
                .build()
                .enqueue(BinderBriefInfoBean.class, new BinderBriefInfoCallback(this, callback));
    }

    private void updateDetailInfoData(final String deviceTypeId, String bindType, final IGetBinderDetailInfoCallback callback) {
        HttpRequest.get()
                .url(RKEnvManager.app().getAPPServiceUrl() + "/v2/binder/detail/info")
                .param("deviceTypeName", deviceTypeId)
                .param("bindType", bindType)
                .callbackOnUiThread()
                .build()
                .enqueue(BinderDetailInfoBean.class, new BinderDetailInfoCallback(this, callback, deviceTypeId));
    }

    /**
     * The caller's callback is not given the local list here; it is only passed to the network
     * request. Example: if the held list and the cache are both empty, the defaults are held
     * before the request is sent.
     */
    public void getBinderBriefInfo(final IGetBinderBriefInfoCallback callback) {
        if (CollectionUtils.isEmpty(binderBriefInfoList)) {
            binderBriefInfoList = RKStorageCenter.config().getCacheBinderBriefData();
        }
        Logger.d("cache binderBriefInfoList = " + binderBriefInfoList);

        if (CollectionUtils.isEmpty(binderBriefInfoList)) {
            binderBriefInfoList = RKStorageCenter.config().getDefaultBinderBriefData();
        }
        Logger.d(" default binderBriefInfoList = " + binderBriefInfoList);

        updateBriefInfoData(callback);
    }

    public void getBinderDetailInfo(final String deviceTypeId, String bindType, final IGetBinderDetailInfoCallback callback) {
        // A held bean is reused only when its device type name equals deviceTypeId. Example: with
        // a bean held for type A, a call for type B loads B from the cache, then from the defaults
        // if the cache has no matching bean.
        if (binderDetailInfoBean == null || !binderDetailInfoBean.getDeviceTypeName().equals(deviceTypeId)) {
            binderDetailInfoBean = RKStorageCenter.config().getCacheBinderDetailData(deviceTypeId);
        }
        Logger.d("cache binderDetailInfoBean = " + binderDetailInfoBean);

        if (binderDetailInfoBean == null || !binderDetailInfoBean.getDeviceTypeName().equals(deviceTypeId)) {
            binderDetailInfoBean = RKStorageCenter.config().getDefaultBinderDetailData(deviceTypeId);
        }
        Logger.d("default binderDetailInfoBean = " + binderDetailInfoBean);

        updateDetailInfoData(deviceTypeId, bindType, callback);
    }

    public BinderDetailInfoBean getBinderDetailInfoBean() {
        return binderDetailInfoBean;
    }


    /**
     * Answers synchronously on the calling thread, so callback must not be null; the held list is
     * replaced by the defaults.
     */
    public void getDefaultBinderBriefData(IGetBinderBriefInfoCallback callback) {
        binderBriefInfoList = RKStorageCenter.config().getDefaultBinderBriefData();
        callback.onBinderBriefInfoList(binderBriefInfoList);
    }

    public void getDefaultBinderDetailData(String deviceTypeId, String bindType, IGetBinderDetailInfoCallback callback) {
        // Keeps a held bean of the same type and otherwise loads the defaults; the cache is not
        // consulted.
        if (binderDetailInfoBean == null || !binderDetailInfoBean.getDeviceTypeName().equals(deviceTypeId)) {
            binderDetailInfoBean = RKStorageCenter.config().getDefaultBinderDetailData(deviceTypeId);
        }
        callback.onBinderDetailInfoList(binderDetailInfoBean);
    }
}

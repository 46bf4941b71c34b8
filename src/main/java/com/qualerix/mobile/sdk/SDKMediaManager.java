/*
 * Forwards media calls unchanged to RKMediaManager. Browsing requests (home page, list, detail,
 * skill list) go to middlewareDisplay, and playback requests (play, pause, resume, next, previous,
 * play info) go to middlewareControl. Results return only through the callbacks the caller passes
 * in. A SDKThirdAuthHelper is created with the instance and handed out by thirdAuth.
 */
package com.qualerix.mobile.sdk;

import com.qualerix.mobile.lib.xbase.media.RKMediaManager;
import com.qualerix.mobile.lib.xbase.media.callback.IGetMediaHomeDataCallBack;
import com.qualerix.mobile.lib.xbase.media.callback.IGetMediaListDataCallBack;
import com.qualerix.mobile.lib.xbase.media.callback.IGetMediaWareDetailDataCallBack;
import com.qualerix.mobile.lib.xbase.media.callback.IMediaPlayInfoCallback;
import com.qualerix.mobile.lib.xbase.media.callback.IMediaWareControlCallback;
import com.qualerix.mobile.lib.xbase.media.callback.IMediaWareSkillListCallback;

/**
 * 多媒体资源的查找、播放、暂停等接口
 */
public class SDKMediaManager {
    /**
     * Created eagerly, so thirdAuth normally returns this same instance.
     */
    private SDKThirdAuthHelper thirdAuth = new SDKThirdAuthHelper();

    /**
     * Package-private, so instances can only be created by code in this package.
     */
    SDKMediaManager() {
    }

    /**
     *  请求详情意图
     */
    public void requestDetailIntent(String deviceId, String linkUrl, int pageSize, int pageCount, String sign,
                                    String userCaseName, IGetMediaWareDetailDataCallBack callBack) {
        // Arguments pass through in the same order: pageSize and pageCount come before sign here.
        RKMediaManager.middlewareDisplay().requestDetailIntent(deviceId, linkUrl, pageSize,
            pageCount, sign, userCaseName, callBack);
    }

    /**
     *  请求一级页首页意图
     */
    public void requestHomeIntent(String deviceId, IGetMediaHomeDataCallBack callBack) {
        RKMediaManager.middlewareDisplay().requestHomeIntent(deviceId, callBack);
    }

    /**
     *  请求列表意图
     */
    public void requestListIntent(String deviceId, String linkUrl, String sign, int pageSize,
                                  int pageCount, String userCaseName, IGetMediaListDataCallBack callBack) {
        // Sent to the link-URL variant of the list request. Note that this method takes sign
        // before pageSize and pageCount, unlike requestDetailIntent.
        RKMediaManager.middlewareDisplay().requestListIntentByLinkUrl(deviceId,
            linkUrl, sign, pageSize, pageCount, userCaseName, callBack);
    }

    /**
     *  请求下一首意图
     */
    public void requestNextIntent(String deviceId, IMediaWareControlCallback controlCallback) {
        RKMediaManager.middlewareControl().requestPlayNextIntent(deviceId, controlCallback);
    }

    /**
     *  请求暂停意图
     */
    public void requestPauseIntent(String deviceId, IMediaWareControlCallback controlCallback) {
        RKMediaManager.middlewareControl().requestPauseIntent(deviceId, controlCallback);
    }

    /**
     *  请求播放信息意图
     */
    public void requestPlayInfoIntent(String deviceId, IMediaPlayInfoCallback playInfoCallback) {
        RKMediaManager.middlewareControl().requestPlayInfoIntent(deviceId, playInfoCallback);
    }

    /**
     *  请求播放意图
     */
    public void requestPlayIntent(String deviceId, String linkUrl, IMediaWareControlCallback controlCallback) {
        RKMediaManager.middlewareControl().requestPlayIntent(deviceId, linkUrl, controlCallback);
    }

    /**
     *  请求上一首意图
     */
    public void requestPreviousIntent(String deviceId, IMediaWareControlCallback controlCallback) {
        RKMediaManager.middlewareControl().requestPlayPreviousIntent(deviceId, controlCallback);
    }

    /**
     *  请求恢复播放意图
     */
    public void requestResumeIntent(String deviceId, IMediaWareControlCallback controlCallback) {
        RKMediaManager.middlewareControl().requestResumeIntent(deviceId, controlCallback);
    }

    /**
     *  请求支持的技能列表意图
     */
    public void requestSkillListIntent(IMediaWareSkillListCallback callback) {
        // The only request here that is not tied to a device id.
        RKMediaManager.middlewareDisplay().requestSkillListIntent(callback);
    }

    /**
     * 第三方授权相关帮助类
     */
    public SDKThirdAuthHelper thirdAuth() {
        // Rebuilds the helper only if the field has become null.
        if (thirdAuth == null) {
            thirdAuth = new SDKThirdAuthHelper();
        }
        return thirdAuth;
    }
}

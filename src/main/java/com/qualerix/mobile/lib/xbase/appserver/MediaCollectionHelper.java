/*
 * Talks to the app service's media-favorite endpoints. A GET fetches the favorite-music guide for
 * a device and media type, and a POST marks the currently playing media as liked or not liked.
 * Each public method first checks its string arguments and reports the first empty one to the
 * callback with code "-1", sending nothing. Responses go to MediaCollectionGuideHttpCallback or
 * CollectMediaHttpCallback on the UI thread. One instance is created lazily and shared through the
 * package-private getInstance.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.media.cloud.data.MediaControlsData;
import com.qualerix.mobile.lib.xbase.appserver.bean.MediaCollectionGuideBean;
import com.qualerix.mobile.lib.xbase.appserver.callback.IGetCollectCallback;
import com.qualerix.mobile.lib.xbase.appserver.callback.IGetMediaCollectionGuideCallback;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;

public class MediaCollectionHelper {

    /**
     * volatile keeps the double-checked locking in getInstance from exposing a partly built
     * instance.
     */
    private volatile static MediaCollectionHelper instance;

    static MediaCollectionHelper getInstance() {
        if (instance == null) {
            synchronized (MediaCollectionHelper.class) {
                if (instance == null) {
                    instance = new MediaCollectionHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 获取音乐收藏词
     * @param deviceId 设备 ID
     * @param deviceTypeId 设备类型 ID
     * @param mediaType 音乐类型
     * @param callback 回调
     */
    public void getMediaCollectionGuide(String deviceId, String deviceTypeId, String mediaType, final
                                        IGetMediaCollectionGuideCallback callback) {
        // The checks run in parameter order and stop at the first empty value. For example,
        // deviceId "d1" with an empty deviceTypeId reports "deviceTypeId is empty" and never looks
        // at mediaType.
        if (TextUtils.isEmpty(deviceId)) {
            callback.onGetMediaCollectionGuideFailed("-1", "deviceId is empty");
            return;
        }
        if (TextUtils.isEmpty(deviceTypeId)) {
            callback.onGetMediaCollectionGuideFailed("-1", "deviceTypeId is empty");
            return;
        }
        if (TextUtils.isEmpty(mediaType)) {
            callback.onGetMediaCollectionGuideFailed("-1", "mediaType is empty");
            return;
        }

        // The three values are sent as query parameters on a GET, unlike the favorite call below,
        // which sends a JSON body.
        String url = RKEnvManager.app().getAPPServiceUrl() + "/v2/guide/favorite/music";
        HttpRequest.get()
                .url(url)
                .param("deviceId", deviceId)
                .param("deviceTypeId", deviceTypeId)
                .param("mediaType", mediaType)
                .callbackOnUiThread()
                .build()
                .enqueue(MediaCollectionGuideBean.class, new MediaCollectionGuideHttpCallback(MediaCollectionHelper.this, callback));
    }

    /**
     * 喜欢或不喜欢当前播放的音乐
     * @param deviceId 设备ID
     * @param deviceTypeId 设备类型ID
     * @param mediaId 当前播放的音乐 ID
     * @param groupId groupId
     * @param isLike 是否喜欢当前播放的音乐
     * @param mediaType 媒体类型
     */
    public void collectOrNotMedia(final String deviceId, String deviceTypeId, final String mediaId,
                                  final String groupId, final boolean isLike, String mediaType, IGetCollectCallback callback) {
        // This log line comes before validation, so even rejected calls leave a trace.
        Logger.d("collectOrNotMedia mediaId = " + mediaId + ", groupId = "
                + groupId + ", isLike = " + isLike);
        // The callback must be non-null, since every rejection calls it directly before any
        // request is built.
        if (TextUtils.isEmpty(deviceId)) {
            callback.onGetCollectFailed("-1", "deviceId is empty");
            return;
        }
        if (TextUtils.isEmpty(deviceTypeId)) {
            callback.onGetCollectFailed("-1", "deviceTypeId is empty");
            return;
        }
        if (TextUtils.isEmpty(mediaId)) {
            callback.onGetCollectFailed("-1", "mediaId is empty");
            return;
        }
        if (TextUtils.isEmpty(groupId)) {
            callback.onGetCollectFailed("-1", "groupId is empty");
            return;
        }
        if (TextUtils.isEmpty(mediaType)) {
            callback.onGetCollectFailed("-1", "mediaType is empty");
            return;
        }
        // The boolean becomes the server's intent string: true sends "like" and false sends
        // "cancel_like".
        String intent = isLike ? "like" : "cancel_like";
        doCollectMedia(deviceId, deviceTypeId, mediaId, groupId, intent, mediaType, callback);
    }

    /**
     * 具体执行喜欢/取消喜欢的操作
     */
    private void doCollectMedia(String deviceId, String deviceTypeId,String mediaId,
                                String groupId,String intent,String mediaType,
                                                        final IGetCollectCallback callback) {
        // The body is built as a key-value JSON string rather than serialized from a bean, and the
        // media ID goes under the key "id", not "mediaId".
        String params = KVMapParamsUtils.buildKvMap()
                .addStringParams("deviceId", deviceId)
                .addStringParams("deviceTypeId", deviceTypeId)
                .addStringParams("id", mediaId)
                .addStringParams("groupId", groupId)
                .addStringParams("intent", intent)
                .addStringParams("mediaType", mediaType)
                .build();

        // The server's MediaControlsData reply goes unchanged to the caller through
        // CollectMediaHttpCallback on the UI thread.
        String url = RKEnvManager.app().getAPPServiceUrl() + "/v2/media/favorite";
        HttpRequest.post()
                .url(url)
                .jsonStr(params)
                .callbackOnUiThread()
                .build()
                .enqueue(MediaControlsData.class, new CollectMediaHttpCallback(MediaCollectionHelper.this, callback));
    }
}

/*
 * Entry point for home screen data, reached through a lazily created singleton. It fetches paged
 * card lists from the app server and mirrors the first page into local storage. It checks account
 * bind status through a signed cloud request, publishes ASR text and control messages to a device
 * over ChannelCenter, and forwards the ASR correction-rule calls to AsrErrorApi. Network results
 * return through small HttpCallback classes such as CardListCallback, which calls back into this
 * manager to store cards.
 */
package com.qualerix.mobile.home.lib;

import android.text.TextUtils;

import com.qualerix.mobile.home.lib.callback.IGetAccountBindStatusCallback;
import com.qualerix.mobile.home.lib.callback.IGetAsrErrorCallback;
import com.qualerix.mobile.home.lib.callback.IGetAsrErrorListCallback;
import com.qualerix.mobile.home.lib.callback.IGetAsrErrorManageCallback;
import com.qualerix.mobile.home.lib.callback.IGetCardsCallback;
import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.http.request.PostRequest;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.channel.CardMsgBean;
import com.qualerix.mobile.lib.entity.bean.channel.ChannelPublishBean;
import com.qualerix.mobile.lib.entity.bean.home.AccountBindStatusData;
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;
import com.qualerix.mobile.lib.xbase.appserver.KVMapParamsUtils;
import com.qualerix.mobile.lib.xbase.appserver.bean.InternalAppBean;
import com.qualerix.mobile.lib.xbase.channel.ChannelCenter;
import com.qualerix.mobile.lib.xbase.channel.IChannelPublishCallback;
import com.qualerix.mobile.lib.xbase.cloudservices.CloudRequestHelper;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.lib.xbase.storage.RKStorageCenter;

import java.util.List;

/**
 * 主页数据管理器
 */
public class RKHomeManager {
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * object.
     */
    private volatile static RKHomeManager mInstance;


    /**
     * 请求卡片列表默认展示大小
     */
    public static final int DEFAULT_PAGE_SIZE = 25;
    /**
     * 请求卡片列表最大展示大小
     */
    public static final int MAX_PAGE_SIZE = 50;
    /**
     * 请求卡片列表最小展示大小
     */
    public static final int MIN_PAGE_SIZE = 1;


    private RKHomeManager() {}

    /**
     * The first null check skips locking once the instance exists. The second, under the class
     * lock, stops two threads that both saw null from creating two instances.
     */
    public static RKHomeManager getInstance() {
        if (mInstance == null) {
            synchronized (RKHomeManager.class) {
                if (mInstance == null) {
                    mInstance = new RKHomeManager();
                }
            }
        }

        return mInstance;
    }

    /**
     * 将卡片存储至数据库中
     *
     * @param cardMsgBeanList 需要存储的卡片列表
     */
    final void saveCardList(List<CardMsgBean> cardMsgBeanList) {
        // An empty or null list returns before anything is deleted, so the stored cards survive an
        // empty first page.
        if (CollectionUtils.isEmpty(cardMsgBeanList)) {
            return;
        }
        // Stored cards are cleared before the new ones are written, so afterwards storage holds
        // only this page. Null beans and cards with empty text are skipped, so fewer rows may be
        // written than the list holds.
        RKStorageCenter.getInstance().deleteALlCard();
        for (CardMsgBean bean : cardMsgBeanList) {
            if (bean == null) {
                Logger.w("save card msg to db but entity is null ");
                continue;
            }
            if (TextUtils.isEmpty(bean.getMsgTxt())) {
                Logger.w("save card msg to db but card msg txt is null ");
                continue;
            }
            // The stamp is stored as the value of getTime, or as null when the card has no stamp.
            RKStorageCenter.getInstance().saveCard(
                    bean.getMsgTxt(), bean.getMsgStamp() == null ? null : bean.getMsgStamp().getTime());
        }
    }

    /**
     * 获取账号绑定状态
     *
     * @param requestParams 请求参数
     * @param callback      回调
     */
    public void getAccountBindStatus(InternalAppBean requestParams, IGetAccountBindStatusCallback callback) {
        // With no callback there is nowhere to report, so the request is dropped. After this
        // check, every early exit reports failure with code "-1".
        if (null == callback) {
            Logger.e("RKHomeManager getMediaSearchData callBack is empty");
            return;
        }

        String requestUrl = requestParams.getRequestUrl();
        if (TextUtils.isEmpty(requestUrl)) {
            Logger.e("RKHomeManager getAccountBindStatus requestUrl is empty");
            callback.onGetAccountBindStatusFailed("-1", "requestUrl is empty");
            return;
        }

        String requestDomain = requestParams.getRequestDomain();
        if (TextUtils.isEmpty(requestDomain)) {
            Logger.e("RKHomeManager getAccountBindStatus requestDomain is empty");
            callback.onGetAccountBindStatusFailed("-1", "requestDomain is empty");
            return;
        }

        // The body carries intent bind_status, the given domain and the common params, and is
        // signed before it is serialized. It is posted to the URL the caller supplied, and the
        // parsed AccountBindStatusData reaches callback through AccountBindStatusCallback.
        String mediaSearchJson = new CloudRequestHelper.Builder()
                .setIntent("bind_status")
                .setDomain(requestDomain)
                .addCommonParams()
                .build()
                .sign()
                .toJsonStr();

        ((PostRequest) HttpRequest.post()
                .url(requestUrl))
                .jsonStr(mediaSearchJson)
                .callbackOnUiThread()
                .build()
                .enqueue(AccountBindStatusData.class, new AccountBindStatusCallback(this, callback));
    }

    /**
     * 发送ASR文本
     *
     * @param deviceId 设备ID
     * @param asrTxt   ASR文本
     * @param callback 回调
     */
    public void sendAsr(String deviceId, String asrTxt, IChannelPublishCallback callback) {
        // Empty text or an empty device id ends the call without invoking callback; sendMessage
        // reports onFailed in the same case.
        if (TextUtils.isEmpty(asrTxt)) {
            Logger.e("sendASR text is empty do nothing");
            return;
        }

        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("sendASR currentDeviceId is empty");
            return;
        }

        // The text is published to the given device under the fixed topic asr.
        ChannelPublishBean channelPublishBean = ChannelPublishBean.builder()
                .deviceId(deviceId)
                .topic("asr")
                .text(asrTxt)
                .build();

        ChannelCenter.getInstance().publish(channelPublishBean, callback);
    }

    /**
     * 发送控制指令给设备
     *
     * @param deviceId 设备ID
     * @param topic    控制指令
     * @param body     消息内容
     * @param callback 回调
     */
    public void sendMessage(String deviceId, String topic, String body,
                            IChannelPublishCallback callback) {
        // A device id and a topic are required. A null callback is allowed and simply receives no
        // failure notice.
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(topic)) {
            Logger.e("sendMessage deviceId、topic、text is empty");
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }
        // A null or empty body becomes an empty string, so the published bean always carries text.
        if (TextUtils.isEmpty(body)) {
            body = "";
        }
        ChannelPublishBean channelPublishBean = ChannelPublishBean.builder()
                .deviceId(deviceId)
                .topic(topic)
                .text(body)
                .build();

        ChannelCenter.getInstance().publish(channelPublishBean, callback);
    }


    /*Asr纠错 START*/

    /**
     * 发现纠错规则
     *
     * @param originText 原始文本
     * @param callback   回调
     */
    public void findAsrError(String originText, IGetAsrErrorCallback callback) {
        // The ASR methods below only forward to AsrErrorApi, where all the checks and requests
        // happen.
        AsrErrorApi.findAsrError(originText, callback);
    }

    /**
     * 新建纠错规则
     *
     * @param originText 原始文本
     * @param targetText 转化后文本
     */
    public void createAsrError(String originText, String targetText, IGetAsrErrorCallback callback) {
        AsrErrorApi.createAsrError(originText, targetText, callback);
    }


    /**
     * ASR纠错列表管理 - 更新
     * @param ruleId ruleId
     * @param originText 原始文本
     * @param targetText 转化后文本
     * @param callback 回调
     */
    public void updateAsrError(long ruleId, String originText, String targetText, IGetAsrErrorManageCallback callback) {
        AsrErrorApi.updateAsrError(ruleId, originText, targetText, callback);
    }

    /**
     * ASR纠错列表管理 - 删除
     * @param ruleId ruleId
     * @param callback 回调
     */
    public void deleteAsrError(long ruleId, IGetAsrErrorManageCallback callback) {
        AsrErrorApi.deleteAsrError(ruleId, callback);
    }

    /**
     * 拉取纠错列表
     * @param page 页数
     * @param size 大小
     * @param callback 回调
     */
    public void getAsrErrorList(int page, int size, IGetAsrErrorListCallback callback) {
        AsrErrorApi.getAsrErrorList(page, size, callback);
    }
    /*Asr纠错 END*/


    /**
     * 从云端获取卡片列表, 会通过回调的方式返回获取指定msgId的卡片列表的具体结果
     * Callback中包含取得的卡片列表数据。
     *
     * @param maxDbId  指定云端起始卡片列表位置
     * @param callback 回调
     */
    public void getCardListFromServer(int maxDbId, IGetCardsCallback callback) {
        // Uses DEFAULT_PAGE_SIZE, 25 cards per page.
        getCardListFromServer(maxDbId, DEFAULT_PAGE_SIZE, callback);
    }

    /**
     * 从云端获取卡片列表, 会通过回调的方式返回获取指定msgId的卡片列表的具体结果
     * Callback中包含取得的卡片列表消息数组，以及能否继续更多消息的标志。
     *
     * @param maxDbId  指定云端起始卡片列表位置
     * @param pageSize 每页加载的卡片数量
     * @param callback 回调
     */
    public void getCardListFromServer(int maxDbId, int pageSize, IGetCardsCallback callback) {
        Logger.d("Start to get the cardList from Server");
        // Sizes out of range fall back to the default rather than being clamped: 0 or 60 becomes
        // 25, while 1 and 50 are kept.
        if (pageSize < MIN_PAGE_SIZE || pageSize > MAX_PAGE_SIZE) {
            pageSize = DEFAULT_PAGE_SIZE;
        }

        // The query fields are packed into one kv map string, sent as the single msg parameter.
        // The user id is read at call time and sent without a check.
        String kvMap = KVMapParamsUtils.buildKvMap()
                .addStringParams("to",
                        RKAccountCenter.getInstance().getUserId())
                .addIntParams("pageSize", pageSize)
                .addStringParams("msgTopic", "card")
                .addIntParams("maxDbId", maxDbId)
                .build();

        // The corrected pageSize and maxDbId go to CardListCallback, which uses them for the
        // hasMore test and stores the page only when maxDbId is 0.
        HttpRequest.get()
                .url(RKEnvManager.app().getAPPServiceUrl() + "/v2/rc/card")
                .param("msg", kvMap)
                .callbackOnUiThread()
                .build()
                .enqueue(String.class, new CardListCallback(RKHomeManager.this, callback, pageSize, maxDbId));
    }
}

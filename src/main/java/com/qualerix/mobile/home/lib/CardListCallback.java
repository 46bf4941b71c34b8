/*
 * Parses the raw JSON string of one card page, works out whether another page exists, and delivers
 * the cards to the caller on the UI thread through CardListDeliveryRunnable. On the first page,
 * where maxDbId is zero, it also replaces the stored cards through RKHomeManager.saveCardList. An
 * empty or malformed response becomes a failure with code "-1".
 */
package com.qualerix.mobile.home.lib;

import android.text.TextUtils;

import com.qualerix.mobile.home.lib.callback.IGetCardsCallback;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.thread.ThreadPoolHelper;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.channel.CardMsgBean;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

class CardListCallback implements HttpCallback<String> {
    final RKHomeManager manager;
    final IGetCardsCallback callback;
    /**
     * This is the page size after clamping, as sent in the request, so the hasMore test compares
     * against what the server was asked for.
     */
    final int pageSize;
    /**
     * The start position sent in the request; zero marks the first page.
     */
    final int maxDbId;

    CardListCallback(RKHomeManager manager, IGetCardsCallback callback, int pageSize, int maxDbId) {
        this.manager = manager;
        this.callback = callback;
        this.pageSize = pageSize;
        this.maxDbId = maxDbId;
    }

    @Override
    public void onSucceed(String data) {
        Logger.i("get remote card list success data = " + data);
        if (TextUtils.isEmpty(data)) {
            Logger.i("get remote card list failed: response is null");
            callback.onGetCardsFailed("-1", "GETCARDLIST_RESPONSE_NULL");
            return;
        }

        JSONObject jsonObject = JSONHelper.getJSONObject(data);
        if (jsonObject == null) {
            Logger.i("get remote card list failed: result is null or not a jsonObject String");
            callback.onGetCardsFailed("-1", "jsonObject is null");
            return;
        }
        // The card array is read from the obj property as a string; a missing or empty obj counts
        // as a failure, not as an empty page.
        if (TextUtils.isEmpty(jsonObject.optString("obj"))) {
            Logger.i("get remote card list failed: result json String do not contain obj property");
            callback.onGetCardsFailed("-1", "jsonObject is null");
            return;
        }
        // With pageSize 25, a page of 25 cards gives hasMore true, 24 gives false, and an empty or
        // null list gives false. The list is reversed in place, and the same reversed list goes to
        // both the runnable and saveCardList.
        final List<CardMsgBean> cardMsgBeanList = JSONHelper.fromJsonListWithDate(
                jsonObject.optString("obj"), CardMsgBean.class);
        // 如果请求到的数据列表大小不小于pageSize，就表示还有下一页的数据
        final boolean hasMore = CollectionUtils.isNotEmpty(cardMsgBeanList) && cardMsgBeanList.size() >= pageSize;
        // 如果列表是空, 则不需要反转
        if (CollectionUtils.isNotEmpty(cardMsgBeanList)) {
            // 需要将数据正向排列
            Collections.reverse(cardMsgBeanList);
        }
        // 回调到UI线程
        ThreadPoolHelper.getInstance().runOnUiThread(new CardListDeliveryRunnable(this, cardMsgBeanList, hasMore));

        // Storing happens on this thread after delivery is posted, not inside the runnable, and
        // later pages never touch storage.
        if (maxDbId == 0) {
            // 同步数据库数据
            manager.saveCardList(cardMsgBeanList);
        }
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("The remote card list failed, ErrorCode: " + errorCode + " ;ErrorMsg: " + errorMsg);
        callback.onGetCardsFailed(errorCode, errorMsg);
    }
}

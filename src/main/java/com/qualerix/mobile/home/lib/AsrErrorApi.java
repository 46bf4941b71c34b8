/*
 * Builds and sends the ASR correction-rule requests: find, create, list, update and delete. Each
 * method checks its inputs, packs them with HttpGWRequest into a JSON body, and posts it to a
 * gateway endpoint from HttpGWConstants.Api. A dedicated HttpCallback then turns the parsed
 * response class into calls on the caller's interface. The account id is read from RKAccountCenter
 * at call time, and RKHomeManager forwards its ASR methods to these static ones.
 */
package com.qualerix.mobile.home.lib;

import android.text.TextUtils;

import com.qualerix.mobile.home.lib.callback.IGetAsrErrorCallback;
import com.qualerix.mobile.home.lib.callback.IGetAsrErrorListCallback;
import com.qualerix.mobile.home.lib.callback.IGetAsrErrorManageCallback;
import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.http.request.PostRequest;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.home.RuleListResponse;
import com.qualerix.mobile.lib.entity.bean.home.RuleResponse;
import com.qualerix.mobile.lib.entity.bean.home.RuleStringResponse;
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;
import com.qualerix.mobile.lib.xbase.httpgw.HttpGWConstants;
import com.qualerix.mobile.lib.xbase.httpgw.HttpGWRequest;

/**
 * AsrApi surrogate 代理类
 */
public class AsrErrorApi {
    /**
     * 新建纠错规则
     *
     * @param originText 原始文本
     * @param targetText 转化后文本
     */
    public static void createAsrError(String originText, String targetText, IGetAsrErrorCallback callback) {
        // If the user id, origin text or target text is empty, the method logs and returns without
        // touching callback, so the caller gets no result at all.
        String accountId = RKAccountCenter.getInstance().getUserId();
        if (TextUtils.isEmpty(accountId)) {
            Logger.e("createAsrError accountId is empty do nothing");
            return;
        }

        if (TextUtils.isEmpty(originText)) {
            Logger.e("createAsrError originText is empty do nothing");
            return;
        }

        if (TextUtils.isEmpty(targetText)) {
            Logger.e("createAsrError targetText is empty do nothing");
            return;
        }

        // The account id travels in the body with both texts, and the body is posted as a raw JSON
        // string to CREATE_ASR_ERROR. The reply is parsed as RuleResponse, and
        // CreateAsrErrorCallback reports a reply with no rule as a failure.
        String paramsJson = HttpGWRequest.newBuilder()
                .addParam("accountId", accountId)
                .addParam("originText", originText)
                .addParam("targetText", targetText)
                .build()
                .toJson();

        ((PostRequest) HttpRequest.post()
                .url(HttpGWConstants.Api.CREATE_ASR_ERROR))
                .jsonStr(paramsJson)
                .callbackOnUiThread()
                .build()
                .enqueue(RuleResponse.class, new CreateAsrErrorCallback(callback));
    }

    /**
     * 发现纠错规则
     *
     * @param originText 原始文本
     * @param callback 回调
     */
    public static void findAsrError(String originText, IGetAsrErrorCallback callback) {
        // Uses the same guards as create, without the target text: an empty user id or origin text
        // ends the call silently, with no callback.
        String accountId = RKAccountCenter.getInstance().getUserId();
        if (TextUtils.isEmpty(accountId)) {
            Logger.e("findAsrError accountId is empty do nothing");
            return;
        }

        if (TextUtils.isEmpty(originText)) {
            Logger.e("findAsrError originText is empty do nothing");
            return;
        }

        // The reply is parsed as RuleResponse, and FindAsrErrorCallback reports a missing rule as
        // success with an empty bean, so finding no match is not an error.
        String paramsJson = HttpGWRequest.newBuilder()
                .addParam("accountId", accountId)
                .addParam("originText", originText)
                .build()
                .toJson();

        ((PostRequest) HttpRequest.post()
                .url(HttpGWConstants.Api.FIND_ASR_ERROR))
                .jsonStr(paramsJson)
                .callbackOnUiThread()
                .build()
                .enqueue(RuleResponse.class, new FindAsrErrorCallback(callback));
    }

    /**
     * ASR纠错列表管理 - 拉取
     * @param page 页数
     * @param size 大小
     * @param callback 回调
     */
    public static void getAsrErrorList(int page, int size, IGetAsrErrorListCallback callback) {
        // Only the user id is checked here; page and size are sent as given, with no range check.
        String accountId = RKAccountCenter.getInstance().getUserId();
        if (TextUtils.isEmpty(accountId)) {
            Logger.e("getAsrErrorList accountId is empty do nothing");
            return;
        }

        // Results arrive as RuleListResponse, and AsrErrorListCallback hands only its rule list to
        // the caller.
        String paramsJson = HttpGWRequest.newBuilder()
                .addParam("accountId", accountId)
                .addParam("page", page)
                .addParam("size", size)
                .build()
                .toJson();

        ((PostRequest) HttpRequest.post()
                .url(HttpGWConstants.Api.LIST_ASR_ERROR))
                .jsonStr(paramsJson)
                .callbackOnUiThread()
                .build()
                .enqueue(RuleListResponse.class, new AsrErrorListCallback(callback));
    }

    /**
     * ASR纠错列表管理 - 更新
     * @param ruleId ruleId
     * @param originText 原始文本
     * @param targetText 转化后文本
     * @param callback 回调
     */
    public static void updateAsrError(long ruleId, String originText, String targetText, IGetAsrErrorManageCallback callback) {
        // The user id, origin text and target text must all be non-empty; otherwise the call
        // returns without notifying callback.
        String accountId = RKAccountCenter.getInstance().getUserId();
        if (TextUtils.isEmpty(accountId)) {
            Logger.e("updateAsrError accountId is empty do nothing");
            return;
        }

        if (TextUtils.isEmpty(originText)) {
            Logger.e("updateAsrError originText is empty do nothing");
            return;
        }

        if (TextUtils.isEmpty(targetText)) {
            Logger.e("updateAsrError targetText is empty do nothing");
            return;
        }

        // ruleId picks the rule to change and goes to the server unvalidated;
        // UpdateAsrErrorCallback ignores the reply body.
        String paramsJson = HttpGWRequest.newBuilder()
                .addParam("ruleId", ruleId)
                .addParam("accountId", accountId)
                .addParam("originText", originText)
                .addParam("targetText", targetText)
                .build()
                .toJson();

        ((PostRequest) HttpRequest.post()
                .url(HttpGWConstants.Api.UPDATE_ASR_ERROR))
                .jsonStr(paramsJson)
                .callbackOnUiThread()
                .build()
                .enqueue(RuleStringResponse.class, new UpdateAsrErrorCallback(callback));
    }

    /**
     * ASR纠错列表管理 - 删除
     * @param ruleId ruleId
     * @param callback 回调
     */
    public static void deleteAsrError(long ruleId, IGetAsrErrorManageCallback callback) {
        // Unlike the other calls, no user id is read and nothing is checked: the body holds only
        // ruleId, so every call is posted and reaches DeleteAsrErrorCallback.
        String paramsJson = HttpGWRequest.newBuilder()
                .addParam("ruleId", ruleId)
                .build()
                .toJson();

        ((PostRequest) HttpRequest.post()
                .url(HttpGWConstants.Api.DELETE_ASR_ERROR))
                .jsonStr(paramsJson)
                .callbackOnUiThread()
                .build()
                .enqueue(RuleStringResponse.class, new DeleteAsrErrorCallback(callback));
    }

}

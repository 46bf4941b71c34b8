package com.qualerix.mobile.sdk;

import android.text.TextUtils;

import com.qualerix.mobile.home.lib.RKHomeManager;
import com.qualerix.mobile.home.lib.callback.IGetAsrErrorCallback;
import com.qualerix.mobile.home.lib.callback.IGetAsrErrorListCallback;
import com.qualerix.mobile.home.lib.callback.IGetAsrErrorManageCallback;
import com.qualerix.mobile.home.lib.callback.IGetCardsCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.base.util.StringUtils;
import com.qualerix.mobile.lib.xbase.channel.IChannelPublishCallback;
import com.qualerix.mobile.sdk.ut.SDKUTCenter;

/**
 * Voice UI calls forwarded to RKHomeManager; each one also writes a UT record.
 */
public class SDKVuiManager {

    SDKVuiManager() {

    }

    /**
     * 创建ASR纠错记录。
     *
     * @param originAsr
     * @param correctedAsr
     * @param callback
     */
    public void asrCorrectCreate(String originAsr, String correctedAsr, IGetAsrErrorCallback callback) {
        // The UT record is written right after the call, not from the callback, so it does not
        // reflect the result.
        RKHomeManager.getInstance().createAsrError(originAsr, correctedAsr, callback);
        // 创建 UT 记录。
        SDKUTCenter.asrCorrectCreate(originAsr, correctedAsr);
    }

    /**
     * 删除ASR纠错记录。
     *
     * @param correctTextId
     * @param callback
     */
    public void asrCorrectDelete(long correctTextId, IGetAsrErrorManageCallback callback) {
        RKHomeManager.getInstance().deleteAsrError(correctTextId, callback);
        // 创建 UT 记录。
        SDKUTCenter.asrCorrectDelete(correctTextId);
    }

    /**
     * 查找ASR纠错记录。
     *
     * @param originAsr
     * @param callback
     */
    public void asrCorrectFind(String originAsr, IGetAsrErrorCallback callback) {
        RKHomeManager.getInstance().findAsrError(originAsr, callback);
        // 创建 UT 记录。
        SDKUTCenter.asrCorrectFind(originAsr);
    }

    /**
     * 加载ASR纠错记录列表。
     *
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void asrCorrectHistory(int pageIndex, int pageSize, IGetAsrErrorListCallback callback) {
        RKHomeManager.getInstance().getAsrErrorList(pageIndex, pageSize, callback);
        // 创建 UT 记录。
        SDKUTCenter.asrCorrectHistory(pageIndex, pageSize);
    }

    /**
     * 更新ASR纠错记录。
     *
     * @param correctTextId
     * @param originAsr
     * @param correctedAsr
     * @param callback
     */
    public void asrCorrectUpdate(long correctTextId, String originAsr, String correctedAsr, IGetAsrErrorManageCallback callback) {
        RKHomeManager.getInstance().updateAsrError(correctTextId, originAsr, correctedAsr, callback);
        // 创建 UT 记录。
        SDKUTCenter.asrCorrectUpdate(correctTextId, originAsr, correctedAsr);
    }

    /**
     * 加载服务端 Card 列表。
     *
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getCardList(int pageIndex, int pageSize, IGetCardsCallback callback) {
        // The card list UT record carries no paging values.
        RKHomeManager.getInstance().getCardListFromServer(pageIndex, pageSize, callback);
        // 创建 UT 记录。
        SDKUTCenter.vuiCardList();
    }

    /**
     * 在指定设备上发送 ASR。
     *
     * @param deviceId
     * @param asr
     * @param callback
     */
    public void sendAsr(String deviceId, String asr, IChannelPublishCallback callback) {
        // An empty or null deviceId fails at once through the callback, if one is given. Neither a
        // UT record nor a request is made.
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("The device id is empty.");
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }
        // 创建 UT 记录。
        SDKUTCenter.vuiASR(deviceId, asr);

        RKHomeManager.getInstance().sendAsr(deviceId, asr, callback);
    }

    /**
     * 在指定设备上发送个人消息。
     *
     * @param deviceId
     * @param accountId
     * @param content
     * @param callback
     */
    public void sendMessage(String deviceId, String accountId, String content, IChannelPublishCallback callback) {
        RKHomeManager.getInstance().sendMessage(deviceId, accountId, content, callback);
        SDKUTCenter.sendMessage(deviceId, accountId, content);
    }

    /**
     * 在指定设备上播报 TTS。
     *
     * @param deviceId
     * @param ttsText
     * @param callback
     */
    public void sendTts(String deviceId, String ttsText, IChannelPublishCallback callback) {
        // If isStartsWithTts is false, "tts" is prepended, so "hello" becomes "ttshello". lowerTts
        // is then applied.
        if (!StringUtils.isStartsWithTts(ttsText)) {
            ttsText = "tts" + ttsText;
        }
        ttsText = StringUtils.lowerTts(ttsText);
        // Same empty-deviceId rule as sendAsr.
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("The device id is empty.");
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }
        // 创建 UT 记录。
        SDKUTCenter.vuiTTS(deviceId, ttsText);

        // TTS text goes over the same sendAsr path as spoken text, carrying the prefix added
        // above.
        RKHomeManager.getInstance().sendAsr(deviceId, ttsText, callback);
    }
}

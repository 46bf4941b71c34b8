/*
 * Sends custom voice-trigger word changes for a device and checks candidate words against the app
 * service. checkActiveWord asks the server over HTTP and hands the ActiveWordBean reply to a
 * VtWordSpellCallback. setVtWords and cancelVtWord instead publish a JSON message on the
 * "custom_config" topic through ChannelCenter. Both publish paths need a logged-in user id and a
 * device id, and both build the message from one shared template with escaped values.
 */
package com.qualerix.mobile.lib.xbase.device.custom;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.channel.ChannelPublishBean;
import com.qualerix.mobile.lib.entity.bean.device.ActiveWordBean;
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;
import com.qualerix.mobile.lib.xbase.channel.ChannelCenter;
import com.qualerix.mobile.lib.xbase.channel.IChannelPublishCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IVtWordCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IVtWordSpellCallback;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;

public class VtWordHelper {

    /**
     * Positional format arguments: 1 is the action ("add", "update" or "delete"), 2 the word text,
     * 3 the pinyin argument and 4 the previous text. Each value lands inside JSON quotes, so
     * callers pass it through escapeJson first.
     */
    private static final String VT_WORDS_TEMPLATE = "{ \"vt_words\": [{ \"action\": \"%1$s\", \"txt\": \"%2$s\", \"py\": \"%3$s\", \"oldTxt\": \"%4$s\"}] }";

    /**
     * The reply is delivered on the UI thread to a VtWordSpellCallback, which receives this helper
     * and the caller's callback.
     */
    void checkActiveWord(String activeWord, final IVtWordSpellCallback callback) {
        Logger.d("Start to check the word: " + activeWord);
        HttpRequest.get()
                .url(RKEnvManager.app().getAPPServiceUrl() + "/v2.1/device/check_active_word")
                .param("activeWord", activeWord)
                .callbackOnUiThread()
                .build()
                .enqueue(ActiveWordBean.class, new VtWordSpellCallback(this, callback));
    }

    void setVtWords(final String deviceId, final String targetW, final String oldW,
                    final String pinyin, final IVtWordCallback callback) {
        // Each missing input fails synchronously with code "-1", and nothing is published.
        if (TextUtils.isEmpty(RKAccountCenter.getInstance().getUserId())) {
            Logger.e("The parameter is empty, so do nothing.");
            callback.onFailed("-1", "The parameter is empty, so do nothing.");
            return;
        }
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("The parameter is empty, so do nothing.");
            callback.onFailed("-1", "The parameter is empty, so do nothing.");
            return;
        }
        Logger.d("Start to set the vtWords for RC.");
        ChannelPublishBean.ChannelPublishBeanBuilder builder = ChannelPublishBean.builder()
                .deviceId(deviceId)
                .msgTopic("custom_config");
        // An empty or null oldW means a new word, sent as action "add" with oldTxt left empty.
        // Otherwise the action is "update" and oldW goes into oldTxt.
        if (TextUtils.isEmpty(oldW)) {
            builder.msgText(String.format(VT_WORDS_TEMPLATE, "add", escapeJson(targetW), escapeJson(pinyin), ""));
        } else {
            builder.msgText(String.format(VT_WORDS_TEMPLATE, "update",
                    escapeJson(targetW), escapeJson(pinyin), escapeJson(oldW)));
        }
        ChannelCenter.getInstance().publish(builder.build(), new VtWordPublishCallback(this, callback, targetW));
    }

    void cancelVtWord(final String deviceId, final String targetW, final String pinyin,
                      final IChannelPublishCallback callback) {
        if (TextUtils.isEmpty(RKAccountCenter.getInstance().getUserId())
                || TextUtils.isEmpty(deviceId)) {
            Logger.e("The parameter is empty, so do nothing.");
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }
        Logger.d("Start to cancel the vt word.");
        ChannelPublishBean channelPublishBean = ChannelPublishBean.builder()
                .deviceId(deviceId)
                .msgTopic("custom_config")
                .msgText(String.format(VT_WORDS_TEMPLATE, "delete", escapeJson(targetW), escapeJson(pinyin), ""))
                .build();

        ChannelCenter.getInstance().publish(channelPublishBean, callback);
    }

    /**
     * Backslashes are escaped before quotes, so the backslash added for a quote is not doubled
     * again: a"b\c becomes a\"b\\c.
     */
    private static String escapeJson(String s) {
        if (s == null) {
            return null;
        }
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

}

/*
 * Sends settings queries and changes to one device as messages published through ChannelCenter,
 * each built as a ChannelPublishBean with the device id, a topic and, for setters, the value as
 * message text. Every method first checks its inputs and only logs and returns when they are
 * empty. The getters and the LED setters publish with a null callback, so the caller hears nothing
 * back from them. The three screensaver setters take a callback, pass it to publish and call its
 * onFailed when their inputs fail the checks. updateScreenSaverInfo uses HTTP instead, posting an
 * ssUpdated flag for the device to the app service.
 */
package com.qualerix.mobile.lib.xbase.device;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.http.request.PostRequest;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.channel.ChannelPublishBean;
import com.qualerix.mobile.lib.entity.bean.channel.NlpMsgBean;
import com.qualerix.mobile.lib.entity.bean.device.ScreenSaverSlotsBean;
import com.qualerix.mobile.lib.xbase.appserver.KVMapParamsUtils;
import com.qualerix.mobile.lib.xbase.channel.ChannelCenter;
import com.qualerix.mobile.lib.xbase.channel.IChannelPublishCallback;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;

import java.util.ArrayList;
import java.util.List;

public class AlienInfoHelper {

    /**
     * 获取音柱LED亮度
     *
     * @param deviceId 设备ID
     */
    public void getLedBrightness(String deviceId) {
        // A null or empty deviceId is only logged; nothing is published.
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("getLedBrightness deviceId is null ");
            return;
        }
        ChannelPublishBean channelPublishBean = ChannelPublishBean.builder()
                .deviceId(deviceId)
                .msgTopic("get_led_brightness")
                .build();
        // No callback is passed, so this method gives the caller no outcome of the publish.
        ChannelCenter.getInstance().publish(channelPublishBean, null);
    }


    /**
     * 获取音柱LED颜色
     *
     * @param deviceId
     */
    public void getLedColor(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("getLedColor deviceId is null ");
            return;
        }
        ChannelPublishBean channelPublishBean = ChannelPublishBean.builder()
                .deviceId(deviceId)
                .msgTopic("get_led_color")
                .msgText("")
                .build();
        ChannelCenter.getInstance().publish(channelPublishBean, null);
    }


    /**
     * 获取屏幕保护模式 类型
     *
     * @param deviceId
     */
    public void getScreenSaver(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("getScreenSaver deviceId is null ");
            return;
        }
        ChannelPublishBean channelPublishBean = ChannelPublishBean.builder()
                .deviceId(deviceId)
                .msgTopic("get_screensaver_type")
                .build();
        ChannelCenter.getInstance().publish(channelPublishBean, null);
    }


    /**
     * 获取屏保超时时间
     *
     * @param deviceId
     */
    public void getScreenSaverTimer(String deviceId) {
        Logger.i("getScreenSaverTimer is called");
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("getScreenSaverTimer deviceId is null ");
            return;
        }
        ChannelPublishBean channelPublishBean = ChannelPublishBean.builder()
                .deviceId(deviceId)
                .msgTopic("get_screensaver_timer")
                .build();
        // Like the other getters, publishes with no callback.
        ChannelCenter.getInstance().publish(channelPublishBean, null);
    }

    /**
     * 设置音柱LED亮度
     *
     * @param deviceId   设备ID
     * @param brightness 亮度值
     */
    public void setLedBrightness(String deviceId, String brightness) {
        Logger.i("setLedBrightness is called");
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("setLedBrightness deviceId is null ");
            return;
        }
        // The brightness string is sent as given; it is not parsed or range-checked here.
        if (TextUtils.isEmpty(brightness)) {
            Logger.e("setLedBrightness brightness is null ");
            return;
        }
        ChannelPublishBean channelPublishBean = ChannelPublishBean.builder()
                .deviceId(deviceId)
                .msgTopic("set_led_brightness")
                .msgText(brightness)
                .build();
        ChannelCenter.getInstance().publish(channelPublishBean, null);
    }

    /**
     * 设置音柱颜色
     *
     * @param deviceId
     * @param color
     */
    public void setLedColor(String deviceId, String color) {
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("setLedColor deviceId is null ");
            return;
        }
        // The color string is likewise sent verbatim, with no format check.
        if (TextUtils.isEmpty(color)) {
            Logger.e("setLedColor color is null ");
            return;
        }
        ChannelPublishBean channelPublishBean = ChannelPublishBean.builder()
                .deviceId(deviceId)
                .msgTopic("set_led_color")
                .msgText(color)
                .build();
        ChannelCenter.getInstance().publish(channelPublishBean, null);
    }


    /**
     * 设置屏保为 相册
     *
     * @param photoUrlList
     * @param deviceId
     */
    public void setScreenSaver(List<String> photoUrlList, String deviceId, IChannelPublishCallback callback) {
        Logger.i("setScreenSaver is called");

        // Only a null list is rejected; an empty list passes and is sent. Failure reaches the
        // caller only when a callback was supplied.
        if (photoUrlList == null || TextUtils.isEmpty(deviceId)) {
            Logger.e("setScreenSaver photoUrlList or deviceId is null ");
            if (null != callback) {
                callback.onFailed();
            }
            return;
        }

        // Builds a nested message: type "nlp", holding a list with one NLP entry for domain
        // com.qualerix.system.settings and intent set_idle_type, whose slots carry type 101 and
        // the photo URLs as params.
        NlpMsgBean nlp = new NlpMsgBean();
        nlp.setType("nlp");
        NlpMsgBean.MessageBean messageBean = new NlpMsgBean.MessageBean();
        List<NlpMsgBean.MessageBean.NlpBean> nlpBeans = new ArrayList<>();
        NlpMsgBean.MessageBean.NlpBean nlpBean = new NlpMsgBean.MessageBean.NlpBean();
        ScreenSaverSlotsBean screenSaverSlotsBean = new ScreenSaverSlotsBean();
        ScreenSaverSlotsBean.ParamsBean paramsBean = new ScreenSaverSlotsBean.ParamsBean();
        paramsBean.setUrl(photoUrlList);
        screenSaverSlotsBean.setParams(paramsBean);
        screenSaverSlotsBean.setType(101);
        nlpBean.setDomain("com.qualerix.system.settings");
        nlpBean.setIntent("set_idle_type");
        nlpBean.setSlots(screenSaverSlotsBean);
        nlpBeans.add(nlpBean);
        messageBean.setNlp(nlpBeans);
        nlp.setMessage(messageBean);
        // The whole structure is serialized to JSON and sent as the message text of the
        // set_album_screensaver topic.
        String msgJson = JSONHelper.toJson(nlp);
        Logger.d("The message: " + msgJson);
        ChannelPublishBean channelPublishBean = ChannelPublishBean.builder()
                .deviceId(deviceId)
                .msgTopic("set_album_screensaver")
                .msgText(msgJson)
                .build();
        // The caller's callback is passed through so the publish result reaches it.
        ChannelCenter.getInstance().publish(channelPublishBean, callback);
    }

    /**
     * 设置屏保超时时间
     *
     * @param deviceId
     * @param time     超时时间
     */
    public void setScreenSaverTimer(String deviceId, String time, IChannelPublishCallback callback) {
        Logger.i("setScreenSaverTimer is called");
        // Both values must be non-empty; time is sent as a string, unparsed.
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(time)) {
            Logger.e("deviceId or time is null ");
            if (null != callback) {
                callback.onFailed();
            }
            return;
        }

        ChannelPublishBean channelPublishBean = ChannelPublishBean.builder()
                .deviceId(deviceId)
                .msgTopic("set_screensaver_timer")
                .msgText(time)
                .build();
        ChannelCenter.getInstance().publish(channelPublishBean, callback);
    }


    /**
     * 设置系统自带的屏保类型
     *
     * @param deviceId
     * @param screenSaverType
     */
    public void setSystemScreenSaver(String deviceId, final String screenSaverType, IChannelPublishCallback callback) {
        Logger.d("setSystemScreenSaver deviceId=" + deviceId + " screenSaverType=" + screenSaverType);
        // Both deviceId and screenSaverType must be non-empty for anything to be published.
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(screenSaverType)) {
            Logger.e("setSystemScreenSaver deviceId is null ");
            if (null != callback)
                callback.onFailed();
            return;
        }

        ChannelPublishBean channelPublishBean = ChannelPublishBean.builder()
                .deviceId(deviceId)
                .msgTopic("set_screensaver_type")
                .msgText(screenSaverType)
                .build();
        ChannelCenter.getInstance().publish(channelPublishBean, callback);
    }


    /**
     * Needs the device to be known to RKDeviceCenter, since its device type id is looked up there
     * for the request; deviceId itself is not checked here.
     */
    public void updateScreenSaverInfo(String deviceId) {
        // kvMap carries the single key ssUpdated with value "true", built into one string
        // parameter under the custom_config namespace.
        String paramsMap = KVMapParamsUtils.buildKvMap()
                .addStringParams("ssUpdated", "true")
                .build();
        ((PostRequest) ((PostRequest) HttpRequest.post().url(RKEnvManager.app().getAPPServiceUrl() + "/v2/device/save_device_info"))
                .param("deviceTypeId", RKDeviceCenter.getInstance().getDevice(deviceId).getDevice_type_id()))
                .param("deviceId", deviceId)
                .param("namespace", "custom_config")
                .param("kvMap", paramsMap)
                .callbackOnUiThread()
                .build()
                .enqueue(String.class, new UpdateScreenSaverHttpCallback(this));
    }

}

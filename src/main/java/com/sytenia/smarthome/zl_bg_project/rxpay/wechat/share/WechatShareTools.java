/*
 * Builds WeChat share requests for text, images, music, video and web pages and sends them through
 * one IWXAPI instance held in a static field. init must run first: it creates and registers that
 * instance, and each share method throws NullPointerException while it is still null. Every share
 * method follows the same path: wrap the content in an SDK media object, put it in a
 * WXMediaMessage, attach that to a SendMessageToWX.Req with a transaction value from
 * WechatPayTools.getCurrTime(), map SharePlace to the request scene, then call sendReq.
 */
package com.sytenia.smarthome.zl_bg_project.rxpay.wechat.share;

import android.content.Context;
import android.graphics.Bitmap;

import com.sytenia.smarthome.zl_bg_project.constant.AppContant;
import com.sytenia.smarthome.zl_bg_project.rxpay.wechat.pay.WechatPayTools;
import com.tamsiree.rxpay.wechat.share.WechatShareModel;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.Objects;

public class WechatShareTools {
    /**
     * Shared by all share methods; null until init runs, and a later init call replaces it.
     */
    private static IWXAPI iwxapi;

    /**
     * 创建并注册微信api
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        // The third argument true asks the SDK to check the app signature; the same key is used
        // both to create and to register the API.
        iwxapi = WXAPIFactory.createWXAPI(context, AppContant.WX_KEY, true);
        iwxapi.registerApp(AppContant.WX_KEY);
    }

    /**
     * Selects the request scene: Friend maps to WXSceneSession, Zone to WXSceneTimeline and
     * Favorites to WXSceneFavorite.
     */
    public enum SharePlace {
        Friend, Zone, Favorites
    }


    /**
     * 微信分享文字
     *
     * @param shareText 分享的文字
     */
    public static void shareText(String shareText,SharePlace place) {
        //初始化一个 WXTextObject 对象，填写分享的文本内容
        WXTextObject textObj = new WXTextObject();
        textObj.text = shareText;

        //用 WXTextObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = shareText;

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = WechatPayTools.getCurrTime(); //transaction字段用于唯一标识一个请求
        req.message = msg;
        // The switch has no default, and a null place throws NullPointerException here, before the
        // API check is reached.
        switch (place){
            case Friend:
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            case Zone:
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
            case Favorites:
                req.scene = SendMessageToWX.Req.WXSceneFavorite;
                break;
        }

        //调用api接口，发送数据到微信
        Objects.requireNonNull(iwxapi, "请先调用WechatShare.init()方法");
        iwxapi.sendReq(req);

    }


    /**
     * 微信分享图片
     */
    public static void shareImage(Bitmap bmp,SharePlace place) {
        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // 设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
        bmp.recycle();
        // The thumbnail is encoded as PNG, so the quality value used inside bitmap2Bytes has no
        // effect on it.
        msg.thumbData = bitmap2Bytes(thumbBmp, Bitmap.CompressFormat.PNG);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = WechatPayTools.getCurrTime();
        req.message = msg;
        switch (place){
            case Friend:
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            case Zone:
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
            case Favorites:
                req.scene = SendMessageToWX.Req.WXSceneFavorite;
                break;

        }

        Objects.requireNonNull(iwxapi, "请先调用WechatShare.init()方法");
        iwxapi.sendReq(req);
    }


    /**
     * 分享音乐
     */
    public static void shareMusic(WechatShareModel wechatShareModel,SharePlace place) {
        WXMusicObject object = new WXMusicObject();
        // The model's URL, title, description and thumbnail bytes are assigned as given, with no
        // null or size checks in this method.
        object.musicUrl = wechatShareModel.getUrl();

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = object;
        msg.title = wechatShareModel.getTitle();
        msg.description = wechatShareModel.getDescription();
        //缩略图
        msg.thumbData = wechatShareModel.getThumbData();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = WechatPayTools.getCurrTime();
        req.message = msg;
        switch (place){
            case Friend:
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            case Zone:
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
            case Favorites:
                req.scene = SendMessageToWX.Req.WXSceneFavorite;
                break;

        }
        //调用api接口发送数据到微信
        Objects.requireNonNull(iwxapi, "请先调用WechatShare.init()方法");
        iwxapi.sendReq(req);
    }

    /**
     * 分享视频
     */
    public static void shareVideo(WechatShareModel wechatShareModel,SharePlace place) {
        WXVideoObject object = new WXVideoObject();
        object.videoUrl = wechatShareModel.getUrl();

        // Here the media object is passed to the WXMediaMessage constructor rather than assigned
        // to mediaObject afterwards, as shareMusic does.
        WXMediaMessage msg = new WXMediaMessage(object);
        msg.title = wechatShareModel.getTitle();
        msg.description = wechatShareModel.getDescription();
        //缩略图
        msg.thumbData = wechatShareModel.getThumbData();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = WechatPayTools.getCurrTime();
        req.message = msg;
        switch (place){
            case Friend:
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            case Zone:
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
            case Favorites:
                req.scene = SendMessageToWX.Req.WXSceneFavorite;
                break;

        }
        //调用api接口发送数据到微信
        Objects.requireNonNull(iwxapi, "请先调用WechatShare.init()方法");
        iwxapi.sendReq(req);
    }


    /**
     * 分享网页
     */
    public static void shareURL(WechatShareModel wechatShareModel,SharePlace place) {
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = wechatShareModel.getUrl();

        // Same message layout as shareVideo, with a WXWebpageObject whose webpageUrl is the
        // model's URL.
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = wechatShareModel.getTitle();
        msg.description = wechatShareModel.getDescription();
        //缩略图
        msg.thumbData = wechatShareModel.getThumbData();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction =WechatPayTools.getCurrTime();
        req.message = msg;
        switch (place){
            case Friend:
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            case Zone:
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
            case Favorites:
                req.scene = SendMessageToWX.Req.WXSceneFavorite;
                break;

        }
        //调用api接口发送数据到微信
        Objects.requireNonNull(iwxapi, "请先调用 WechatShare.init()方法");
        iwxapi.sendReq(req);
    }

    /**
     * Bitmap转为Bytes
     */
    public static byte[] bitmap2Bytes(Bitmap bmp, Bitmap.CompressFormat format) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(format, 100, baos);
        return baos.toByteArray();
    }

}

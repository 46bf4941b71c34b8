/*
 * Wraps the Alibaba Cloud push SDK in a lazily created singleton for the application. init reads
 * the push key and secret from app info, initialises the SDK and registers the device
 * asynchronously. Once registration succeeds, it sets notification icons according to which
 * packaged app variant is running. binduser and unbindUser link or unlink the stored user account
 * to this device, and both rely on the static pushService that only initPush assigns, so init must
 * run first.
 */
package com.belderix.sytenia.aep.living.sdk;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.brarovel.multichannepackaging.AppInfoConstans;
import com.brarovel.multichannepackaging.AppMessage;
import com.brarovel.multichannepackaging.MultData;
import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import library.common.other.SharedPrefsUtil;

public class AlibabaPushManager {
    public static String TAG = "AlibabaPushManager";
    /**
     * Static and shared by every caller, this stays null until initPush reaches
     * PushServiceFactory.getCloudPushService().
     */
    static CloudPushService pushService;
    static final String BIND = "/uc/bindPushChannel";
    static final String UN_BIND = "/uc/unbindPushChannel";
    /**
     * The JVM initialises this holder class on the first getInstance call, so INSTANCE is built
     * lazily, and only once, without explicit locking.
     */
    private static class SingletonHolder {
        private static final AlibabaPushManager INSTANCE = new AlibabaPushManager();
    }
    private AlibabaPushManager (){
    }
    public static final AlibabaPushManager getInstance() {
        return AlibabaPushManager.SingletonHolder.INSTANCE;
    }
    public void init(Application application){
        initPush(application);
    }
    private void initPush(Application application) {
        try {
            String appKey = AppInfoConstans.getPush_APPKEY(application);
            String appSecret = AppInfoConstans.getPush_APPSECRET(application);
            PushServiceFactory.init(application, appKey, appSecret);
            pushService = PushServiceFactory.getCloudPushService();
            pushService.setLogLevel(2);
            // Registration completes asynchronously, so icons are configured only in onSuccess,
            // never on failure.
            pushService.register(application, new CommonCallback() {
                @Override
                public void onSuccess(String response){
                    LogPlus.i(TAG, "init cloudchannel success response ： " + response);
                    LogPlus.i( "init cloudchannel success response ： " + response);
                    setNotification(application);
                }
                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    LogPlus.i(TAG, "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Calls pushService directly, so this must follow a successful initPush.
     */
    public void unbindUser(){
        pushService.unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                LogPlus.i(TAG, "阿里推送 开始取消绑定成功"+ s);
            }
            @Override
            public void onFailed(String s, String s1) {
                LogPlus.i(TAG, "阿里推送 开始取消绑定  失败 " + s + s1);
            }
        });
    }
    public void binduser() {
        // Falls back to an empty string when no user id is stored, and that value is still sent to
        // bindAccount. It is read once here and captured by the callbacks below.
        String baseUserId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
        // Unbind any previous account first, then bind the current user
        pushService.unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                LogPlus.i(TAG, "阿里推送 取消绑定成功"+ s);

                LogPlus.i(TAG, " 阿里推送开始绑定设备ID："+ pushService.getDeviceId());
                try {
                        // The try only catches exceptions thrown synchronously by bindAccount;
                        // asynchronous failures arrive in onFailed instead.
                        pushService.bindAccount(baseUserId, new CommonCallback() {
                            @Override
                            public void onSuccess(String s) {
                                LogPlus.i( "阿里绑定用户 成功 onSuccess: " + baseUserId + " s : " + s);
                            }
                            @Override
                            public void onFailed(String s, String s1) {
                                LogPlus.i( "阿里绑定用户 失败 onFailed: " + baseUserId + " s : " + s + " s1 : " + s1);
                            }
                        });
                } catch (Exception e) {
                    e.printStackTrace();
                    LogPlus.i("阿里绑定用户 失败 Exception: "+ e.getMessage());
                }
            }
            @Override
            public void onFailed(String s, String s1) {
                LogPlus.i(TAG, "阿里推送 开始取消绑定  失败 " + s + s1);
            }
        });
    }
    /**
     * All four launcher drawables are loaded up front, whichever branch runs. The running package
     * name is compared with the first four entries of MultData.PackageNameList, and the matching
     * drawable becomes the large icon while its resource id becomes the small icon. If no entry
     * matches, nothing is set and the SDK keeps its defaults.
     */
    private void setNotification(Application application) {
        Drawable drawable_honyan = application.getResources().getDrawable(R.mipmap.hongyan_app_launcher_round);
        Drawable drawable_bgs = application.getResources().getDrawable(R.mipmap.bg_app_launcher_round);
        Drawable drawable_share = application.getResources().getDrawable(R.mipmap.share_app_launcher_round);
        Drawable drawable_ayla = application.getResources().getDrawable(R.mipmap.ayla_app_launcher_round);

        Bitmap mBitmap;
        String packageName = AppMessage.getInstance(application).getPackageNameAndAppName(application);
        // For example, if the package name equals PackageNameList[1], the second branch runs and
        // both icons come from bg_app_launcher_round.
        if(packageName.equals(MultData.PackageNameList[0])){
            LogPlus.i(" 通知图标创建： 示例应用甲");
            if(drawable_honyan!=null) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable_honyan;
                mBitmap = bitmapDrawable.getBitmap();
                pushService.setNotificationLargeIcon(mBitmap);
                pushService.setNotificationSmallIcon(R.mipmap.hongyan_app_launcher_round);
            }
        }else if(packageName.equals(MultData.PackageNameList[1])){
            LogPlus.i(" 通知图标创建： 示例应用乙");
            if(drawable_bgs!=null) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable_bgs;
                mBitmap = bitmapDrawable.getBitmap();
                pushService.setNotificationLargeIcon(mBitmap);
                pushService.setNotificationSmallIcon(R.mipmap.bg_app_launcher_round);
            }
        }else if(packageName.equals(MultData.PackageNameList[2])){
            if(drawable_share!=null) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable_share;
                mBitmap = bitmapDrawable.getBitmap();
                pushService.setNotificationLargeIcon(mBitmap);
                pushService.setNotificationSmallIcon(R.mipmap.share_app_launcher_round);
            }
        }else if(packageName.equals(MultData.PackageNameList[3])) {
            if (drawable_ayla != null) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable_ayla;
                mBitmap = bitmapDrawable.getBitmap();
                pushService.setNotificationLargeIcon(mBitmap);
                pushService.setNotificationSmallIcon(R.mipmap.ayla_app_launcher_round);
            }
        }
    }
}

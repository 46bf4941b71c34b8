/*
 * Receives push callbacks and turns them into app actions. A notification whose title equals
 * AppContant.DOORBELL_CALL_TAG opens the doorbell camera through TuyaUnits for the iotId in its
 * extras; any other notification is packed into JSON and posted on the default EventBus. When the
 * user opens a notification, its JSON extras are parsed for pageType, pagePath and bAuth, the app
 * task is brought forward, and a message list, web page or video call screen is started. Each
 * instance registers with EventBus in its constructor and unregisters in onReceive or
 * onNotificationRemoved; its one subscriber method only logs.
 */
package com.belderix.sytenia.aep.living.receiver;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.brarovel.multichannepackaging.LogPlusMult;
import com.sytenia.smarthome.zl_bg_project.constant.AppContant;
import com.sytenia.smarthome.zl_bg_project.views.activitys.BananH5Activity;
import com.belderix.sytenia.aep.living.page.device.SceneWebActivity;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.page.x7video.videocall.X7RingActivity;
import com.belderix.sytenia.aep.living.page.x7video.videocall.X7VideoActivity;
import com.belderix.sytenia.aep.living.tuyapage.TuyaUnits;
import com.belderix.sytenia.aep.utils.EventNotification;
import com.my.mymvvm.common.proxy.TouchProxyHelper;

import java.util.List;
import java.util.Map;

import library.common.util.NotificationsUtils;
import library.net.retrofit.util.DateJsonParseStatic;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PushReceiver extends MessageReceiver {
    /**
     * Last iotId taken from a doorbell notification's extras; it is written only in
     * onNotification.
     */
    private String pushIotId = "";

    /**
     * Registering here lets the Event method below receive EventNotification posts for as long as
     * this instance stays registered.
     */
    public PushReceiver() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // The unregister call comes after super.onReceive, so the instance stays subscribed for
        // the whole of that call.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 推送通知的回调方法
     *
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     */
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {

        LogPlusMult.e(" 接收到通知  ");
        LogPlusMult.e(" 接收到通知 title： " + title);
        LogPlusMult.e(" 接收到通知 summary： " + summary);
        LogPlusMult.e(" 接收到通知 extraMap： " + extraMap);

        LogPlus.e("MyMessageReceiver", "Receive notification, title: " + title
                + ", summary: " + summary + ", extraMap: " + extraMap);

        LogPlusMult.e("getServerData success", " 接受推送通知  Receive notification, title: " + title
                + ", summary: " + summary + ", extraMap: " + extraMap);

        //门铃呼叫
        if (AppContant.DOORBELL_CALL_TAG.equals(title)) {
            if (extraMap != null) {
                // Every entry is logged, but only the key "iotId" opens the camera; a null map
                // opens nothing.
                for (String key : extraMap.keySet()) {
                    LogPlusMult.i("key= " + key + " and value= " + extraMap.get(key));
                    if ("iotId".equals(key)) {
                        pushIotId = extraMap.get(key);
                        // The null arguments and the "camera_door_bell" literal are passed to
                        // TuyaUnits as they stand; the id is also kept in pushIotId.
                        TuyaUnits.getInstance().openCameraRN(null, pushIotId, "camera_door_bell", null);
                    }
                }
            }
        } else {
            // Other notifications go out as an EventNotification holding title, summary and
            // extraMap; the post happens even when put throws, and then carries only the keys
            // stored before the failure.
            JSONObject data = new JSONObject();
            LogPlusMult.e(" 接收到通知 4 ");
            try {
                //推送通知
                data.put("title", title);
                data.put("summary", summary);
                data.put("extraMap", extraMap);
                LogPlusMult.e(" 接收到通知 5 ");
            } catch (JSONException e1) {
                e1.printStackTrace();
                LogPlusMult.e(" 接收到通知 6 ");
            }
            EventBus.getDefault().post(new EventNotification(data));
        }
        // Runs after both branches and logs whether notifications are enabled for the app.
        LogPlusMult.i(" 通知权限 ： " + NotificationsUtils.isNotificationEnabled(context));
    }

    /**
     * 推送自定义消息的回调方法
     *
     * @param context
     * @param cPushMessage
     */
    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {

        // Custom messages are only logged; no screen or event follows.
        LogPlusMult.i("MyMessageReceiver", "onMessage, messageId: " + cPushMessage.getMessageId()
                + ", title: " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    /**
     * 应用是否在前台运行
     *
     * @param context
     * @return
     */
    public static boolean isRunningForeground(Context context) {
        // Returns true only when some process entry both has IMPORTANCE_FOREGROUND and carries the
        // app's own process name; an empty list, or a match only in another process, gives false.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 将应用置于前台
     *
     * @param context
     */
    private void moveAppToFront(Context context) {
        // 检查应用是否已经在前台
        if (!isRunningForeground(context)) {
            // Scans up to 100 running tasks and moves to the front the first one whose top
            // activity belongs to this package, then stops; if none matches, nothing moves.
            ActivityManager activtyManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = activtyManager
                    .getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskInfos) {
                if (runningTaskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                    activtyManager.moveTaskToFront(runningTaskInfo.id, 0);
                    return;
                }
            }
        }
    }

    /**
     * 推送通知被用户点击的回调方法
     *
     * @param context
     * @param s
     * @param s1
     * @param s2
     */
    @Override
    public void onNotificationOpened(Context context, String s, String s1, String s2) {
        LogPlusMult.i("MyMessageReceiver", "onNotificationOpened, title: " + s + ", summary: "
                + s1 + ", extraMap:" + s2);
        // An empty or null extras string skips all routing, so the app is not moved forward and no
        // screen starts.
        if (!TextUtils.isEmpty(s2)) {
            String pageType = DateJsonParseStatic.getStringDate(s2, "pageType");
            // Lowercasing makes the "web" and "native" checks case-insensitive, so "Web" routes
            // like "web"; bAuth is still compared exactly.
            pageType = pageType.toLowerCase();
            String pagePath = DateJsonParseStatic.getStringDate(s2, "pagePath");
            String bAuth = DateJsonParseStatic.getStringDate(s2, "bAuth");
            LogPlusMult.i("MyMessageReceiver", "pageType : " + pageType + ", pagePath: " + pagePath + ", bAuth:" + bAuth);

            // The task is moved forward before the target screen starts; each start below adds
            // FLAG_ACTIVITY_NEW_TASK, as Android requires when the starting context is not an
            // activity.
            moveAppToFront(context);

            // A missing pageType falls back to the message list page, the same target as the final
            // else.
            if (TextUtils.isEmpty(pageType)) {
                Intent intent = new Intent(context, SceneWebActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("address", "MessageList");
                intent.putExtra("style", "");
                context.startActivity(intent);
            } else if ("web".equals(pageType) && ("0".equals(bAuth) || "false".equals(bAuth))
                    && !TextUtils.isEmpty(pagePath)) {
                // A web page without auth (bAuth "0" or "false") opens pagePath unchanged; a web
                // type with an empty path or any other bAuth value fails both web branches and
                // lands in the final else.
                Intent intent = new Intent(context, BananH5Activity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putString(BananH5Activity.BANAN_H5, pagePath);
                intent.putExtras(bundle);

                context.startActivity(intent);
            } else if ("web".equals(pageType) && ("1".equals(bAuth) || "true".equals(bAuth))
                    && !TextUtils.isEmpty(pagePath)) {
                String token = TouchProxyHelper.Companion.getLoginProxy().getToken();
                // Appends the login token as a query parameter, picking the separator by whether a
                // query already exists: "page?a=1" becomes "page?a=1&token=T" and "page" becomes
                // "page?token=T"; the token is inserted without encoding.
                String mUrl = pagePath + (pagePath.contains("?") ? "&" : "?")
                        + String.format("token=%s", token);
                LogPlusMult.i("MyMessageReceiver mUrl : " + mUrl);

                Intent intent = new Intent(context, BananH5Activity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putString(BananH5Activity.BANAN_H5, mUrl);
                intent.putExtras(bundle);

                context.startActivity(intent);
            } else if ("native".equals(pageType)) {
                // Only the ringbell path with a non-empty iotId opens the video screen; any other
                // native path starts nothing, although the app was already moved forward.
                if ("native-app://x7video/ringbell".equalsIgnoreCase(pagePath)
                        && !TextUtils.isEmpty(DateJsonParseStatic.getStringDate(s2, "iotId"))) {
                    // Goes straight to X7VideoActivity, skipping the ring screen, with the
                    // open-door flag set to X7NeedOpenDoor ("1").
                    Intent intent = new Intent(context, X7VideoActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putString(X7RingActivity.X7IotId, DateJsonParseStatic.getStringDate(s2, "iotId"));
                    bundle.putString(X7RingActivity.X7OpenDoorFlag, X7RingActivity.X7NeedOpenDoor);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(context, SceneWebActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("address", "MessageList");
                intent.putExtra("style", "");
                context.startActivity(intent);
            }
        }
    }

    /**
     * 推送通知被点击但无跳转动作的回调方法
     *
     * @param context
     * @param s
     * @param s1
     * @param s2
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String s, String s1, String s2) {
        LogPlusMult.i("MyMessageReceiver", "onNotificationClickedWithNoAction, title: " + s
                + ", summary: " + s1 + ", extraMap:" + s2);
    }

    /**
     * 应用在前台时推送通知到达的回调方法
     *
     * @param context
     * @param s
     * @param s1
     * @param map
     * @param i
     * @param s2
     * @param s3
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String s, String s1,
                                               Map<String, String> map, int i, String s2, String s3) {
        // Notifications arriving while the app is in front are only logged here, together with the
        // open type, activity and URL arguments.
        LogPlus.i("MyMessageReceiver", "onNotificationReceivedInApp, title: " + s + ", summary: "
                + s1 + ", extraMap:" + map + ", openType:" + i + ", openActivity:" + s2
                + ", openUrl:" + s3);
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        LogPlusMult.i("MyMessageReceiver", "onNotificationRemoved");
        // Removing a notification also ends this instance's EventBus subscription.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called on the main thread for each EventNotification posted while this instance is
     * registered, including those onNotification posts; it only logs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventNotification event) {
        LogPlusMult.e("PushReceiver 接收到通知 EventNotification ");
    }
}

/*
 * Runs the MQTT connection as a JobIntentService. enqueueService queues work, onHandleWork calls
 * connect, and connect checks the account and the shared status before requestToken posts to the
 * register URL. connectMqtt takes the register result, builds the client, stores it in
 * ChannelCenter and connects with connectListener. Status lives in ChannelCenter and changes
 * through changeStatus, which also arms or shuts down a 30 second connect timeout on
 * ChannelScheduler. reconnect clears the client and schedules ChannelIdleTask after 5 seconds,
 * with "wait" acting as a latch so repeated calls do not stack.
 */
package com.qualerix.mobile.lib.xbase.channel;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.qualerix.mobile.lib.BaseLibrary;
import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.http.request.PostRequest;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.base.util.NetworkUtils;
import com.qualerix.mobile.lib.base.util.SystemUtils;
import com.qualerix.mobile.lib.entity.event.channel.EventChannelDisconnect;
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;
import com.qualerix.mobile.lib.xbase.app.AppCenter;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("all")
public class ChannelService extends JobIntentService {

    private static final String FORBIDDEN_CODE = "403";
    private static final String RC_TOPIC_FORMAT = "u/%s/rc";
    private static final String ERROR_TOPIC_FORMAT = "u/%1$s/%2$s/error";
    /**
     * Every enqueue uses this same job id, which JobIntentService requires for one service class.
     */
    private static final int WORK_JOB_ID = 1000;
    /**
     * Static, so overlapping connect calls are serialized across all instances.
     */
    private static final ReentrantLock connectLock = new ReentrantLock();

    private final int pid = android.os.Process.myPid();
    /**
     * These stay empty until connectMqtt formats them from the account id and the register
     * username.
     */
    String rcTopic = "";
    String errorTopic = "";
    ArrayList<String> pendingTopics = new ArrayList<>();
    /**
     * Each listener is created once per service instance and is given a reference to this service.
     */
    private MqttCallback mqttCallback = new ChannelMqttCallback(this);
    private IMqttActionListener connectListener =  new ConnectActionListener(this);
    IMqttActionListener actionListener = new SubscribeActionListener(this);

    @Override
    public void onDestroy() {
        Logger.d("The MQTTService is destroy.");
        // Setting idle through changeStatus also shuts down the connect-timeout executor.
        changeStatus("idle");
        ChannelCenter.getInstance().clearMQTTClient();
        ChannelScheduler.getInstance().shutdownReconnectExecutor();
        EventBus.getDefault().post(new EventChannelDisconnect());
        super.onDestroy();
    }

    @Override
    protected void onHandleWork(Intent intent) {
        Logger.d("The MQTTService is start.");
        // Each queued intent triggers a connect attempt. connect drops the attempt when a
        // connection is already complete or in progress.
        this.connect();
    }

    /**
     * 重新连接长链接通道
     */
    final void reconnect() {
        Logger.d("Call the reconnect MQTT.");
        String mqttStatus = ChannelCenter.getInstance().getMQTTStatus();
        // "wait" acts as a latch: while a reconnect is pending, further calls return at once.
        if ("wait".equals(mqttStatus)) {
            Logger.d("Currently in a wait state. so do nothing.");
            return;
        }

        Logger.d("Start to reconnect MQTT");
        changeStatus("wait");
        ChannelCenter.getInstance().clearMQTTClient();
        if (!NetworkUtils.isConnect()) {
            Logger.w("The network is not connect. so do noting.");
            // Without network the status falls back to idle, so a later connect is not blocked by
            // the latch.
            changeStatus("idle");
            return;
        }

        // ChannelIdleTask runs with this service after 5 seconds. Until then the status stays
        // "wait", so other reconnect calls are ignored.
        ChannelScheduler.getInstance().scheduleReconnectTask(new ChannelIdleTask(this), 5L, TimeUnit.SECONDS);
    }

    /**
     * 长链接逻辑控制类
     */
    final void connect() {
        // The lock makes the status checks and the switch to "connecting" one step, so two callers
        // cannot both start a token request.
        connectLock.lock();
        try {
            Logger.d("Start to Connect the MQTT.");
            if (!RKAccountCenter.getInstance().isUserValid()) {
                Logger.w("The account is invalid.");
                // updateStatus is called directly here, so the connect-timeout executor is left as
                // it is.
                ChannelCenter.getInstance().updateStatus("idle");
                return;
            }

            // A "complete" status with no client is treated as stale and reset to "idle", so the
            // check below lets this connect go ahead.
            if ("complete".equals(ChannelCenter.getInstance().getMQTTStatus()) &&
                    ChannelCenter.getInstance().getMqttClient() == null) {
                Logger.d("The MQTT status to complete but the client is null.");
                ChannelCenter.getInstance().updateStatus("idle");
            }

            // For example, a status of "connecting" left by an earlier attempt makes this call
            // return without a new token request.
            if ("complete".equals(ChannelCenter.getInstance().getMQTTStatus())
                    || "connecting".equals(ChannelCenter.getInstance().getMQTTStatus())) {
                Logger.w("The MQTT is complete or connecting. so don't have to connect again.");
                return;
            }

            // Any earlier client is released on a pool thread. The switch to "connecting" then
            // starts the 30 second timeout.
            ChannelCenter.getInstance().clearMQTTClient();
            this.changeStatus("connecting");
            // The token request is asynchronous, so the lock is released once it is enqueued. The
            // "connecting" status keeps later calls out in the meantime.
            this.requestToken();
        } finally {
            connectLock.unlock();
        }
    }

    public static void enqueueService(Context context, Intent work) {
        enqueueWork(context, ChannelService.class, WORK_JOB_ID, work);
    }

    /**
     * 请求Token
     */
    private void requestToken() {
        Logger.d("🍢 Step 1/3 --- Start to get the MQTT token.");
        // extra is a JSON string nested inside the JSON body. It carries the device id, platform
        // and app version.
        String extra = JSONHelper.buildJSON()
                .put("mobileId", SystemUtils.getIMEI())
                .put("mobileType", "Android")
                .put("appVersion", AppCenter.Companion.getInfo().getVersion())
                .build();
        Logger.d("The mqtt extra: " + extra);
        ((PostRequest) HttpRequest.post()
                .url(RKEnvManager.app().getChannelRegisterUrl()))
                .body("mobileId", "")
                .body("mobileTypeId", "")
                .body("accountId", RKAccountCenter.getInstance().getUserId())
                .body("token", RKAccountCenter.getInstance().getUserToken())
                .body("extra", extra)
                .ContentType("json")
                .build()
                .enqueue(ChannelRegisterResult.class, new ChannelRegisterCallback(this));
    }

    /**
     * 连接长链接服务
     *
     * @param result Token结果
     */
    void connectMqtt(final ChannelRegisterResult result) {
        Logger.d("🍢 Step 2/3 --- Create the MQTTClient and connect the MQTT service.");
        try {
            // Uses a clean session with MQTT 3.1.1, a 10 second connect timeout and a 20 second
            // keep-alive. The register username and token are the credentials, and the username is
            // also the client id.
            MqttConnectOptions connectOptions = new MqttConnectOptions();
            connectOptions.setCleanSession(true);
            connectOptions.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1_1);
            connectOptions.setConnectionTimeout(10);
            connectOptions.setKeepAliveInterval(20);
            connectOptions.setUserName(result.getUsername());
            connectOptions.setPassword(result.getToken().toCharArray());

            MqttAndroidClient client = new MqttAndroidClient(BaseLibrary.getInstance().getContext(),
                    RKEnvManager.app().getChannelConnectUrl(),
                    result.getUsername());

            // The client is stored in ChannelCenter before connect is called, so PublishTask and
            // ReleaseTask can already reach it.
            ChannelCenter.getInstance().setMqttClient(client);
            ChannelCenter.getInstance().getMqttClient().setCallback(mqttCallback);

            String accountId = RKAccountCenter.getInstance().getUserId();
            String userId = result.getUsername();
            // For example, account id 42 and username u1 give the rc topic u/42/rc and the error
            // topic u/42/u1/error.
            this.rcTopic = String.format(RC_TOPIC_FORMAT, accountId);
            this.errorTopic = String.format(ERROR_TOPIC_FORMAT, accountId, userId);
            ChannelCenter.getInstance().getMqttClient()
                    .connect(connectOptions, null, connectListener);
        } catch (MqttException e) {
            e.printStackTrace();
            reconnect();
        }
    }

    /**
     * 变更MQTT长链接状态
     *
     * @param newStatus 新状态
     */
    void changeStatus(String newStatus) {
        ChannelCenter.getInstance().updateStatus(newStatus);
        // Only "connecting" arms the timeout: the scheduled executor is shut down first, then
        // ConnectTimeoutTask is scheduled for 30 seconds. Every other status only shuts the
        // executor down.
        if ("connecting".equals(newStatus)) {
            Logger.d("👼 Start the channel connect guardian angel.");
            ChannelScheduler.getInstance().shutdownScheduledExecutor();
            ChannelScheduler.getInstance().scheduleTask(new ConnectTimeoutTask(this), 30L, TimeUnit.SECONDS);
        } else {
            Logger.d("👼 Stop the channel connect guardian angel.");
            ChannelScheduler.getInstance().shutdownScheduledExecutor();
        }
    }
}

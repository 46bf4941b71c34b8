package com.qualerix.mobile.lib.xbase.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.qualerix.mobile.SpeakerCloud;
import com.qualerix.mobile.lib.BaseLibrary;
import com.qualerix.mobile.lib.entity.event.device.EventVolumeChange;
import com.qualerix.mobile.lib.xbase.device.RKDeviceCenter;
import com.qualerix.mobile.sdk.QualerixMobileSDK;
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The MQTT long link, from the login to a message each way, on a broker on loopback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChannelLinkTest {
    private SpeakerCloud cloud;
    private Server broker;
    private MqttClient speaker;
    private String brokerUrl;
    private final List<EventVolumeChange> volumeChanges = new CopyOnWriteArrayList<>();
    private final List<String[]> atSpeaker = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onVolume(EventVolumeChange event) {
        volumeChanges.add(event);
    }

    @Before
    public void setUp() throws Exception {
        cloud = new SpeakerCloud().start();
        Application app = RuntimeEnvironment.getApplication();
        BaseLibrary.initialize(app, true);
        QualerixMobileSDK.env("dev");
        Properties props = new Properties();
        props.setProperty("host", "127.0.0.1");
        int port;
        try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
            port = free.getLocalPort();
        }
        brokerUrl = "tcp://127.0.0.1:" + port;
        System.setProperty(BaseLibrary.CHANNEL_URL_SETTING, brokerUrl);
        props.setProperty("port", String.valueOf(port));
        props.setProperty("websocket_port", "disabled");
        props.setProperty("persistence_enabled", "false");
        props.setProperty("allow_anonymous", "false");
        broker = new Server();
        // the broker lets in the users the channel registry handed out
        broker.startServer(new MemoryConfig(props), Collections.emptyList(), null,
                (clientId, user, password) -> user != null && password != null
                        && new String(password, StandardCharsets.UTF_8).equals(cloud.channelUsers.get(user)), null);
        // Android starts Paho's MqttService for the MqttAndroidClient that binds to it
        MqttService mqttService = Robolectric.buildService(MqttService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                mqttService.onBind(new Intent(app, MqttService.class)));
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        if (speaker != null && speaker.isConnected()) speaker.disconnect();
        ChannelCenter.getInstance().clearMQTTClient();
        broker.stopServer();
        System.clearProperty(BaseLibrary.CHANNEL_URL_SETTING);
        cloud.stop();
        QualerixMobileSDK.env("release");
    }

    private MqttClient speakerOnTheBroker() throws Exception {
        cloud.channelUsers.put("speaker-1", "speaker-secret");
        MqttClient client = new MqttClient(brokerUrl, "speaker-1", new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName("speaker-1");
        options.setPassword("speaker-secret".toCharArray());
        client.setCallback(new MqttCallback() {
            public void connectionLost(Throwable cause) {
            }

            public void messageArrived(String topic, MqttMessage message) {
                atSpeaker.add(new String[]{topic, new String(message.getPayload(), StandardCharsets.UTF_8)});
            }

            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
        client.connect(options);
        client.subscribe("u/+/deviceType/+/deviceId/speaker-1/rc", 1);
        return client;
    }

    /** Logs in (the account has the speaker), brings the link up and the speaker onto the broker; returns the user id. */
    private String linkUp() throws Exception {
        String userId = cloud.addUser("ann", "secret");
        cloud.devices.get(userId).put(new JSONObject().put("id", "speaker-1").put("nick", "Kitchen")
                .put("device_type_id", "T1").put("state", "offline"));
        AtomicReference<String> login = new AtomicReference<>();
        RKAccountCenter.getInstance().login("ann", "secret", SpeakerCloud.loginInto(login));
        assertTrue(SpeakerCloud.await(() -> login.get() != null));
        assertEquals("SUCCEED", login.get());
        assertTrue(SpeakerCloud.await(() -> RKDeviceCenter.getInstance().getDevice("speaker-1") != null));

        // the work ChannelCenter.startService enqueued, as the job scheduler runs it
        ChannelService service = Robolectric.buildService(ChannelService.class).create().get();
        service.onHandleWork(new Intent(RuntimeEnvironment.getApplication(), ChannelService.class));
        assertTrue(SpeakerCloud.await(() -> "complete".equals(ChannelCenter.getInstance().getMQTTStatus())));
        assertTrue(ChannelCenter.getInstance().getChannelRegisterResult().getUsername().startsWith("m-" + userId));
        speaker = speakerOnTheBroker();
        return userId;
    }

    @Test
    public void linkComesUpAfterLoginAndCarriesMessagesBothWays() throws Exception {
        String userId = linkUp();
        AtomicReference<String> sent = new AtomicReference<>();
        ChannelCenter.getInstance().publish("speaker-1", "play jazz", new JSONObject().put("k", "v").toString(), new IChannelPublishCallback() {
            public void onFailed() {
                sent.set("failed");
            }

            public void onSucceed() {
                sent.set("ok");
            }
        });
        assertTrue(SpeakerCloud.await(() -> !atSpeaker.isEmpty()));
        assertTrue(atSpeaker.get(0)[0].startsWith("u/" + userId + "/deviceType/"));
        assertTrue(atSpeaker.get(0)[1].contains("play jazz"));
        assertTrue(SpeakerCloud.await(() -> "ok".equals(sent.get())));

        JSONObject event = new JSONObject().put("event", "volume_changed").put("type", "Volume")
                .put("template", new JSONObject().put("mediaCurrent", "7").put("mediaTotal", "10").toString());
        JSONObject bean = new JSONObject()
                .put("messageId", "m-9").put("topic", "event").put("text", event.toString())
                .put("sourceDevice", new JSONObject().put("deviceId", "speaker-1"))
                .put("reviceDevice", new JSONObject().put("accountId", userId));
        speaker.publish("u/" + userId + "/rc", new MqttMessage(bean.toString().getBytes(StandardCharsets.UTF_8)));
        assertTrue(SpeakerCloud.await(() -> !volumeChanges.isEmpty()));
        assertEquals("7", volumeChanges.get(0).getVolumeTemplate().getMediaCurrent());
    }

    @Test
    public void speakerAnsweringThePingComesOnline() throws Exception {
        String userId = linkUp();
        atSpeaker.clear();
        RKDeviceCenter.channel().pingDevice("speaker-1");
        assertTrue(SpeakerCloud.await(() -> atSpeaker.stream().anyMatch(m -> m[1].contains("\"topic\":\"version\""))));
        // the speaker answers on the account's topic with its version
        JSONObject pong = new JSONObject()
                .put("messageId", "m-pong").put("topic", "version").put("text", "2.1.0")
                .put("sourceDevice", new JSONObject().put("deviceId", "speaker-1"))
                .put("reviceDevice", new JSONObject().put("accountId", userId));
        speaker.publish("u/" + userId + "/rc", new MqttMessage(pong.toString().getBytes(StandardCharsets.UTF_8)));
        assertTrue(SpeakerCloud.await(() -> "online".equals(RKDeviceCenter.getInstance().getDevice("speaker-1").getState())));
    }
}

package com.qualerix.mobile.lib.xbase.channel;

import android.app.Application;

import com.qualerix.mobile.SpeakerCloud;
import com.qualerix.mobile.lib.BaseLibrary;
import com.qualerix.mobile.lib.entity.event.device.EventVolumeChange;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A message arriving on the MQTT long link reaches the app as an event.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChannelMessageTest {

    private final List<EventVolumeChange> volumeChanges = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onVolume(EventVolumeChange event) {
        volumeChanges.add(event);
    }

    @Before
    public void setUp() {
        BaseLibrary.initialize(RuntimeEnvironment.getApplication(), true);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private static MqttMessage message(String id, String topic, JSONObject text) throws Exception {
        JSONObject bean = new JSONObject()
                .put("messageId", id).put("topic", topic).put("text", text.toString())
                .put("sourceDevice", new JSONObject().put("deviceId", "speaker-1"))
                .put("reviceDevice", new JSONObject().put("accountId", "u1"));
        return new MqttMessage(bean.toString().getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void volumeEventFromTheSpeakerIsPostedOnceEvenIfRepeated() throws Exception {
        ChannelMqttCallback callback = new ChannelMqttCallback(new ChannelService());
        JSONObject event = new JSONObject().put("event", "volume_changed").put("type", "Volume")
                .put("template", new JSONObject().put("mediaCurrent", "5").put("mediaTotal", "10").toString());

        callback.messageArrived("rc/u1", message("m-1", "event", event));
        callback.messageArrived("rc/u1", message("m-1", "event", event));

        assertTrue(SpeakerCloud.await(() -> !volumeChanges.isEmpty()));
        Thread.sleep(300);
        assertEquals(1, volumeChanges.size());
        EventVolumeChange change = volumeChanges.get(0);
        assertEquals("speaker-1", change.getFrom());
        assertEquals("u1", change.getTo());
        assertEquals("5", change.getVolumeTemplate().getMediaCurrent());
    }
}

package com.qualerix.mobile.sdk;

import android.app.Application;

import com.qualerix.mobile.SpeakerCloud;
import com.qualerix.mobile.lib.entity.bean.media.cloud.data.MediaHomeV3Data;
import com.qualerix.mobile.lib.xbase.media.callback.IGetMediaHomeDataCallBack;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaTest {

    @Rule
    public final SpeakerCloud cloud = new SpeakerCloud();

    private static Object home(String skillId) {
        AtomicReference<Object> result = new AtomicReference<>();
        new SDKMediaManager().requestHomeIntent(skillId, new IGetMediaHomeDataCallBack() {
            @Override
            public void onSucceed(MediaHomeV3Data data) {
                result.set(data);
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                result.set(errorCode);
            }
        });
        assertTrue(SpeakerCloud.await(() -> result.get() != null));
        return result.get();
    }

    @Test
    public void mediaHomeOfASkillComesFromTheMiddleware() throws Exception {
        cloud.mediaHomes.put("radio", new JSONObject().put("controls", new JSONArray().put("play").put("next")));

        MediaHomeV3Data data = (MediaHomeV3Data) home("radio");
        assertEquals(2, data.getControls().size());
        assertEquals("-1", home("unknown-skill"));
        assertEquals("-1", home(""));
    }
}

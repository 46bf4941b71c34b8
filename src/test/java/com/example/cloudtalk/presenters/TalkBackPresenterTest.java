/*
 * Runs a fixed sequence of call-control actions through the TalkBackPresenter singleton and checks
 * which page callbacks the registered view receives, and in what order. The view records each
 * callback as a string built from the event message: DEST for monitor, RESULT for unlock, TYPE for
 * hang-up. The view is removed in finally, so the singleton does not keep it after the test.
 */
package com.example.cloudtalk.presenters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import cn.com.oblenex.star.cloudtalk.CloudTalk_Sdk;
import cn.com.oblenex.star.cloudtalk.general.cloud.talkback.CloudRemoteInfo;
import cn.com.oblenex.star.cloudtalk.general.cloud.talkback.TalkBackEvent;

import com.example.cloudtalk.interfaces.ImplTalkbackView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TalkBackPresenterTest {

    @Test
    public void callControlReachesTheViews() throws Exception {
        final List<String> seen = new ArrayList<>();
        ImplTalkbackView view = new ImplTalkbackView() {
            @Override
            public void showMonitorPage(TalkBackEvent event) {
                seen.add("monitor " + event.getMessage().optString("DEST"));
            }

            @Override
            public void showTalkPage(TalkBackEvent event) {
                seen.add("talk");
            }

            @Override
            public void showUnlockPage(TalkBackEvent event) {
                seen.add("unlock " + event.getMessage().optBoolean("RESULT"));
            }

            @Override
            public void showHandupPage(TalkBackEvent event) {
                seen.add("handup " + event.getMessage().optString("TYPE"));
            }
        };
        TalkBackPresenter presenter = TalkBackPresenter.getInstance();
        presenter.setTalkbackView(view);
        try {
            // An unlock before any call is expected to report RESULT false, which is the first
            // entry of the expected list.
            presenter.unlock();
            CloudRemoteInfo remote = new CloudRemoteInfo();
            remote.setUserId("key-1");
            remote.setDestAddr("Park:OS:3-2-1");
            presenter.monitor(remote);
            // A pick after monitor gives talk, and the unlock that follows during the call reports
            // RESULT true.
            presenter.pick();
            presenter.unlock();
            presenter.handUp(false, "HandUp Normal");
            // The pick after hand-up adds no entry, and the SDK must end in STATE_IDLE.
            presenter.pick();
            // Runs everything posted to the main looper before the list is checked.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(CloudTalk_Sdk.STATE_IDLE, CloudTalk_Sdk.getState());
            assertEquals(List.of("unlock false", "monitor Park:OS:3-2-1", "talk", "unlock true", "handup HandUp Normal"), seen);
        } finally {
            presenter.removeTalkBackView(view);
        }
    }
}

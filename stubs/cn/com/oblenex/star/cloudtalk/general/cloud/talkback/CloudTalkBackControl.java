// Stand-in for the intercom call's audio/video control (no device or media engine here): keeps the settings it is given.
package cn.com.oblenex.star.cloudtalk.general.cloud.talkback;

import android.content.Context;
import android.view.ViewGroup;

public class CloudTalkBackControl {
    private static CloudTalkBackControl instance;
    private ViewGroup remoteView;
    private ViewGroup localView;
    private boolean micMute;
    private boolean speakerphone;

    public static synchronized CloudTalkBackControl getInstance() {
        if (instance == null) {
            instance = new CloudTalkBackControl();
        }
        return instance;
    }

    public void initVideoView(Context context, ViewGroup remoteView, ViewGroup localView) {
        this.remoteView = remoteView;
        this.localView = localView;
    }

    public void setMicMute(boolean mute) {
        this.micMute = mute;
    }

    public boolean isMicMute() {
        return micMute;
    }

    public void setSpeakerphone(boolean on) {
        this.speakerphone = on;
    }

    public boolean isSpeakerphone() {
        return speakerphone;
    }
}

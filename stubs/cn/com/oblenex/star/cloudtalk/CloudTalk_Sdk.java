// Stand-in for the intercom call engine (no door station here): keeps the call state and posts its events.
package cn.com.oblenex.star.cloudtalk;

import android.content.Context;

import cn.com.oblenex.star.cloudtalk.general.cloud.server.ICloudServerStateListener;
import cn.com.oblenex.star.cloudtalk.general.cloud.talkback.CloudRemoteInfo;
import cn.com.oblenex.star.cloudtalk.general.cloud.talkback.ICloudTalkBack;
import cn.com.oblenex.star.cloudtalk.general.cloud.talkback.TalkBackEvent;
import cn.com.oblenex.star.cloudtalk.general.configuration.ConfigManage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudTalk_Sdk {
    public static final int STATE_IDLE = 0;
    public static final int STATE_MONITOR = 1;
    public static final int STATE_TALKING = 2;

    private static ICloudTalkBack cloudTalkBack;
    private static ICloudServerStateListener stateListener;
    private static CloudRemoteInfo remote;
    private static int state = STATE_IDLE;

    public static void cloudTalkInit(Context context, ICloudTalkBack talkBack, ICloudServerStateListener listener) {
        ConfigManage.init(context);
        cloudTalkBack = talkBack;
        stateListener = listener;
    }

    public static void onLoginState(int loginState, String resultCode) {
        if (stateListener != null) {
            stateListener.onLoginState(loginState, resultCode);
        }
    }

    public static int getState() {
        return state;
    }

    public static synchronized void monitor(CloudRemoteInfo remoteInfo) {
        remote = remoteInfo;
        state = STATE_MONITOR;
        post("MONITOR", "DEST", remoteInfo.getDestAddr());
    }

    public static synchronized void pick() {
        if (state == STATE_IDLE) {
            return;
        }
        if (cloudTalkBack != null) {
            cloudTalkBack.stopRing();
        }
        state = STATE_TALKING;
        post("TALKING", "DEST", remote == null ? "" : remote.getDestAddr());
    }

    public static synchronized void handUp(boolean sync, String reason) {
        if (cloudTalkBack != null) {
            cloudTalkBack.stopRing();
        }
        state = STATE_IDLE;
        remote = null;
        post("HAND_UP", "TYPE", reason);
    }

    /** Opens the door of the call's far end; there is none when no call is on. */
    public static synchronized void unlock() {
        boolean result = state != STATE_IDLE;
        if (cloudTalkBack != null) {
            cloudTalkBack.onUnLockResult(result);
        }
        post("UNLOCK", "RESULT", result);
    }

    public static synchronized void changeToNewCall() {
        if (state == STATE_IDLE) {
            return;
        }
        post("NEW_CALL_IN", "DEST", remote == null ? "" : remote.getDestAddr());
    }

    private static void post(String type, String key, Object value) {
        JSONObject message = new JSONObject();
        try {
            message.put("EVENT_TYPE", type);
            message.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventBus.getDefault().post(new TalkBackEvent(message));
    }
}

package cn.com.oblenex.star.cloudtalk.general.cloud.talkback;

import org.json.JSONObject;

/**
 * One call event (EVENT_TYPE and its values), posted on EventBus.
 */
public class TalkBackEvent {
    private final JSONObject message;

    public TalkBackEvent(JSONObject message) {
        this.message = message;
    }

    public JSONObject getMessage() {
        return message;
    }
}

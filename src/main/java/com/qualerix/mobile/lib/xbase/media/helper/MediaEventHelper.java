/*
 * Keeps one cached copy of the current device's media playback state and reposts it on the
 * EventBus. Device, channel and login events either clear the cache or ask the device for play
 * info. Incoming media events are kept only if they come from the current device, then go to state
 * handling (STOPPED, PLAYING, PAUSED) and display handling (like, loop, speed), which merge into
 * or replace the cache before posting it. While playing, a MediaPositionHelper ticks once a second
 * to move the cached item's offset forward and report it to the single registered listener. Seeks
 * stop that ticking, and it restarts when the seek queue drains if the cache still says PLAYING.
 */
package com.qualerix.mobile.lib.xbase.media.helper;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.entity.bean.media.cloud.MediaItem;
import com.qualerix.mobile.lib.entity.bean.media.cloud.MediaPlayControlInfo;
import com.qualerix.mobile.lib.entity.bean.media.cloud.template.MediaEventTemplate;
import com.qualerix.mobile.lib.entity.event.EventUserLoginInvalid;
import com.qualerix.mobile.lib.entity.event.EventUserLogout;
import com.qualerix.mobile.lib.entity.event.channel.EventChannelConnect;
import com.qualerix.mobile.lib.entity.event.channel.EventChannelDisconnect;
import com.qualerix.mobile.lib.entity.event.device.EventCurrentDeviceChange;
import com.qualerix.mobile.lib.entity.event.device.EventCurrentDeviceStatus;
import com.qualerix.mobile.lib.entity.event.media.EventMediaV3;
import com.qualerix.mobile.lib.xbase.device.RKDeviceCenter;
import com.qualerix.mobile.lib.xbase.media.RKMediaManager;
import com.qualerix.mobile.lib.xbase.media.RKMediaUtil;
import com.qualerix.mobile.lib.xbase.util.ChannelMsgUtil;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MediaEventHelper {

    /**
     * Milliseconds a pending play-info request may hold the lock before requestPlayInfo is allowed
     * to send another one.
     */
    private static final int TIME_OUT = 5000;

    /**
     * volatile so the double-checked creation in getInstance hands other threads a fully built
     * object.
     */
    private static volatile MediaEventHelper instance;

    /**
     * Bound to the main looper, so timeOutTask runs on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set while a play-info request is outstanding. Either timeOutTask or the next incoming media
     * event clears it, whichever comes first.
     */
    private static AtomicBoolean mLock = new AtomicBoolean(false);

    private Runnable timeOutTask = new Runnable() {
        @Override
        public void run() {
            mLock.set(false);
        }
    };

    /**
     * Only one listener is held; registering another replaces it.
     */
    private OffsetChangeListener mOffsetChangeListener;

    private MediaPositionHelper mediaPositionHelper;

    /**
     * Cached template of the current playback. Null means nothing is known yet, which makes
     * requestPlayInfo query the device instead of reposting.
     */
    private MediaEventTemplate currentStateEvent;

    /**
     * Creates the singleton early so its EventBus subscriptions are live before events are posted.
     */
    public static void init() {
        getInstance();
    }

    public static MediaEventHelper getInstance() {
        if (instance == null) {
            synchronized (MediaEventHelper.class) {
                // The second null check under the lock stops two threads that both saw null from
                // each building an instance.
                if (instance == null) {
                    instance = new MediaEventHelper();
                }
            }
        }
        return instance;
    }

    private MediaEventHelper() {
        Logger.d("MediaEventHelper constructor is called ");
        // Subscriptions start here, so events reach this object only once it has been created.
        // Nothing in this class unregisters it.
        EventBus.getDefault().register(this);

        mediaPositionHelper = new MediaPositionHelper();
        // seekTo stops the offset ticker, and this callback restarts it once every queued seek has
        // been handled.
        mediaPositionHelper.setQueueFinishCallback(new MediaPositionHelper.TaskQueueFinishCallback() {
            @Override
            public void queueFinish() {
                resumePositionTask();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void currentDeviceStatusChange(EventCurrentDeviceStatus deviceStatus) {
        Logger.i("MediaEventHelper received currentDeviceStatusChange to=" + deviceStatus.getDeviceId()
                + " online=" + deviceStatus.isOnline());
        // Offline drops the cache. Online calls requestPlayInfo, which reposts the cache if one
        // exists or otherwise queries the device.
        if (!deviceStatus.isOnline()) {
            clearCacheEvent();
        } else {
            requestPlayInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onChannelConnect(EventChannelConnect connect) {
        Logger.d("MediaEventHelper Received the connect event.");
        requestPlayInfo();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onChannelDisconnect(EventChannelDisconnect disconnect) {
        Logger.w("MediaEventHelper Received the ChannelDisconnect event.");
        clearCacheEvent();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onDeviceChange(EventCurrentDeviceChange deviceStatus) {
        Logger.d("MediaEventHelper received cuurentDeviceChange event ");
        // The cache is cleared before requestPlayInfo, so that call finds no cache and queries the
        // new device instead of reposting the old device's state.
        clearCacheEvent();
        updateAppId("");
        requestPlayInfo();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onLogOut(EventUserLogout logout) {
        Logger.d("MediaEventHelper received EventUserLogout ");
        clearCacheEvent();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMediaEvent(EventMediaV3 mediaEvent) {
        Logger.i("mediaEventV3 = " + mediaEvent);
        // Every media event, even one from another device, ends the pending request and cancels
        // its timeout before any filtering happens.
        handler.removeCallbacks(timeOutTask);
        mLock.set(false);
        if (!ChannelMsgUtil.isCurrentDeviceMsg(mediaEvent.getFrom())) {
            Logger.w("MediaEventHelper received  onMediaEvent is not currentDevice ignore");
            return;
        }

        if (!RKMediaUtil.checkMediaEvent(mediaEvent)) {
            return;
        }

        String event = mediaEvent.getEvent();
        // The two checks are not exclusive here. If both hold, state handling runs before display
        // handling.
        if (RKMediaUtil.isStateEvent(event)) {
            handleStateEvent(mediaEvent);
        }

        if (RKMediaUtil.isDisPlayEvent(event)) {
            handleDisplayEvent(mediaEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onUserLoginInvalid(EventUserLoginInvalid loginInvalid) {
        Logger.d("MediaEventHelper received EventSessionInvalid ");
        clearCacheEvent();
    }

    /**
     * After this, the next requestPlayInfo queries the device because the cache is null.
     */
    private void clearCacheEvent() {
        Logger.i("MediaEventHelper clearCacheEvent is called ");
        currentStateEvent = null;
        mediaPositionHelper.stopTask();
    }

    /**
     * If the cache says PLAYING and the pause comes from a different app, the event is dropped so
     * another app cannot interrupt active playback. For the same app, only the state and a
     * non-empty offset are copied into the cached template, which keeps the rest of the cached
     * item. Example: the cache is PLAYING for app A; a PAUSED from B is ignored, while a PAUSED
     * from A with offset "42" sets the cached state to PAUSED and the cached offset to "42".
     */
    private void doPauseState(EventMediaV3 mediaEvent) {
        String currentState = getCurrentPlayState();
        if (!TextUtils.isEmpty(currentState) &&
                "PLAYING".equals(currentState)) {
            if (!mediaEvent.getAppid().equals(RKMediaManager.getInstance().getCurrentPlayAppId())) {
                Logger.w("MediaEventHelper received PAUSED but  currentPlayState is " + currentState + " so ignore");
                return;
            }
        }

        MediaEventTemplate event = mediaEvent.getTemplateBean();
        MediaItem mediaItem = event.getItem();

        if (mediaEvent.getAppid().equals(RKMediaManager.getInstance().getCurrentPlayAppId())) {
            MediaEventTemplate cachedEvent = currentStateEvent;
            if (cachedEvent != null) {
                String state = event.getControlInfo().getState();
                cachedEvent.getControlInfo().setState(state);
                String offset = mediaItem != null ? mediaItem.getOffset() : "";
                MediaItem cachedItem = cachedEvent.getItem();
                if (cachedItem != null && !TextUtils.isEmpty(offset)) {
                    Logger.d("MediaEventHelper doPauseState replace mediaItem offset=" + offset);
                    cachedItem.setOffset(offset);
                }
            }
        } else {
            // Reached only when the cache is not PLAYING. A pause from another app replaces the
            // whole cache, but only if its item passes validation.
            if (RKMediaUtil.checkMediaItemParam(mediaItem)) {
                Logger.d("MediaEventHelper doPauseState different appId replace all info");
                currentStateEvent = event;
            }
        }

        // Runs after the comparisons above, which must still see the previous app id.
        updateAppId(mediaEvent.getAppid());

        // Seeds the cache when a same-app pause arrives while nothing is cached yet.
        if (currentStateEvent == null) {
            if (RKMediaUtil.checkMediaItemParam(mediaItem)) {
                currentStateEvent = event;
            }
        }

        // Paused playback must not keep advancing the offset.
        mediaPositionHelper.stopTask();
        pushEvent();
    }

    /**
     * An invalid item leaves the cache, the app id and the ticker untouched. A valid one replaces
     * the whole cache, and the ticker restarts from the new item's offset.
     */
    private void doPlayingState(EventMediaV3 mediaEvent) {
        MediaItem item = mediaEvent.getTemplateBean().getItem();
        if (!RKMediaUtil.checkMediaItemParam(item)) {
            Logger.e("MediaEventHelper handleStateEvent not Conform to the playing event ignore event");
            return;
        }
        updateAppId(mediaEvent.getAppid());
        currentStateEvent = mediaEvent.getTemplateBean();
        startPositionTask();
        pushEvent();
    }

    /**
     * A STOPPED from another app is ignored while the cache is PLAYING or PAUSED. Otherwise the
     * STOPPED template becomes the cache, the ticker stops and the template is posted.
     */
    private void doStopState(EventMediaV3 mediaEvent) {
        String currentState = getCurrentPlayState();
        if (!TextUtils.isEmpty(currentState)) {
            if (!mediaEvent.getAppid().equals(RKMediaManager.getInstance().getCurrentPlayAppId())) {
                if ("PLAYING".equals(currentState) ||
                        "PAUSED".equals(currentState)) {
                    Logger.w("MediaEventHelper received STOPPED but currentPlayState is " + currentState + " so ignore");
                    return;
                }
            }
        }
        Logger.d("MediaEventHelper received STOPPED clean appId");
        updateAppId("");
        mediaPositionHelper.stopTask();
        currentStateEvent = mediaEvent.getTemplateBean();
        pushEvent();
    }

    /**
     * Returns an empty string when there is no cache or no control info. Callers treat that as no
     * known state.
     */
    private String getCurrentPlayState() {
        if (currentStateEvent == null) {
            return "";
        }

        MediaPlayControlInfo controlInfo = currentStateEvent.getControlInfo();
        if (controlInfo == null) {
            return "";
        }

        return controlInfo.getState();
    }

    /**
     * Like, loop and speed each update only their own field in the cache, and only for events from
     * the current app. The like update also requires the same item id. When nothing is cached, a
     * display event with a valid item seeds the cache. Whatever is cached is posted whether or not
     * a field changed.
     */
    private void handleDisplayEvent(EventMediaV3 mediaEvent) {
        RKMediaUtil.autoCompleteControl(mediaEvent);
        Logger.i("MediaEventHelper received " + mediaEvent.getEvent() + " from=" + mediaEvent.getAppid());

        if (currentStateEvent != null) {
            if (checkLike(mediaEvent)) {
                Logger.d("MediaEventHelper received event=" + mediaEvent.getEvent() + " update Like");
                currentStateEvent.getControlInfo().setLike(mediaEvent.getTemplateBean().getControlInfo().isLike());
            }
        }

        if (currentStateEvent != null) {
            if (checkLoop(mediaEvent)) {
                Logger.d("MediaEventHelper received event=" + mediaEvent.getEvent() + " update loop");
                currentStateEvent.getControlInfo().setLoop(mediaEvent.getTemplateBean().getControlInfo().isLoop());
            }
        }

        if (currentStateEvent != null) {
            if (checkSpeed(mediaEvent) && currentStateEvent.getItem() != null) {
                Logger.d("MediaEventHelper received event=" + mediaEvent.getEvent() + " update speed");
                currentStateEvent.getItem().setSpeed(mediaEvent.getTemplateBean().getItem().getSpeed());
                // Restarting the ticker makes the next tick use the new speed.
                startPositionTask();
            }
        }

        if (currentStateEvent == null) {
            if (RKMediaUtil.checkMediaItemParam(mediaEvent.getTemplateBean().getItem())) {
                Logger.d("MediaEventHelper cache event is null media version is 2.0 cache Event");
                currentStateEvent = mediaEvent.getTemplateBean();
            }
        }

        if (currentStateEvent != null) {
            EventBus.getDefault().post(currentStateEvent);
        }
    }

    /**
     * True only for the three like-related events from the current app that concern the same item
     * id as the cached item.
     */
    private boolean checkLike(EventMediaV3 event) {
        if (!RKMediaUtil.checkMediaEvent(event)) {
            return false;
        }

        if (!event.getAppid().equals(RKMediaManager.getInstance().getCurrentPlayAppId())) {
            Logger.i("MediaEventHelper checkLike AppId is different ");
            return false;
        }

        MediaItem item = event.getTemplateBean().getItem();
        MediaItem currentItem = getCurrentItem();
        if (item == null || currentItem == null) {
            Logger.i("MediaEventHelper checkLike mediaItem or currentItem is null");
            return false;
        }

        if (!currentItem.getId().equals(item.getId())) {
            Logger.i("MediaEventHelper checkLike mediaItem is not same");
            return false;
        }

        String eventName = event.getEvent();
        return "ON_LIKED".equals(eventName) ||
                "ON_DISLIKED".equals(eventName) ||
                "ON_LIKE_CANCELED".equals(eventName);
    }

    /**
     * Unlike checkLike, this needs no item, so any loop event from the current app matches.
     */
    private boolean checkLoop(EventMediaV3 event) {
        if (!RKMediaUtil.checkMediaEvent(event)) {
            return false;
        }

        if (!event.getAppid().equals(RKMediaManager.getInstance().getCurrentPlayAppId())) {
            Logger.i("MediaEventHelper checkLoop AppId is different ");
            return false;
        }

        String eventName = event.getEvent();

        return "ON_LOOP".equals(eventName)
                || "ON_LOOP_CANCELED".equals(eventName);
    }

    /**
     * A valid item is required because handleDisplayEvent reads the new speed from this event's
     * item.
     */
    private boolean checkSpeed(EventMediaV3 event) {
        if (!RKMediaUtil.checkMediaEvent(event)) {
            return false;
        }

        if (!event.getAppid().equals(RKMediaManager.getInstance().getCurrentPlayAppId())) {
            Logger.i("MediaEventHelper checkSpeed AppId is different ");
            return false;
        }

        String eventName = event.getEvent();

        if (!"ON_SPEED_MODIFIED".equals(eventName)) {
            return false;
        }

        MediaItem item = event.getTemplateBean().getItem();
        return RKMediaUtil.checkMediaItemParam(item);
    }

    private void handleStateEvent(EventMediaV3 mediaEvent) {
        // Control info is completed before its state is read below.
        RKMediaUtil.autoCompleteControl(mediaEvent);
        MediaPlayControlInfo mediaPlayControlInfo = mediaEvent.getTemplateBean().getControlInfo();

        String state = mediaPlayControlInfo.getState();
        Logger.i("MediaEventHelper received " + state + " Bind_Status from=" + mediaEvent.getAppid());
        switch (state) {
            case "STOPPED":
                doStopState(mediaEvent);
                break;
            case "PLAYING":
                doPlayingState(mediaEvent);
                break;

            case "PAUSED":
                doPauseState(mediaEvent);
                break;
            // Unknown states are logged and dropped, and the cache stays as it was.
            default:
                Logger.e("MediaEventHelper handleStateEvent playState no such ");
                break;
        }
    }


    public void registerOffsetChangeListener(OffsetChangeListener offsetChangeListener) {
        this.mOffsetChangeListener = offsetChangeListener;
    }

    public void unregisterOffsetChangeListener() {
        this.mOffsetChangeListener = null;
    }

    /**
     * Only non-empty ids are stored; an empty or null id leaves the current app id as it is.
     */
    private void updateAppId(String appId) {
        if (!TextUtils.isEmpty(appId)) {
            RKMediaManager.getInstance().setCurrentPlayerAppId(appId);
        }
    }

    /**
     * The tick closure keeps this item object and changes it in place, so each tick moves the
     * cached offset forward. Ticks run on the main thread through MediaPositionHelper's handler.
     */
    private void startPositionTask() {
        Logger.i("MediaEventHelper startPositionTask is called ");
        final MediaItem currentMediaItem = getCurrentItem();
        if (currentMediaItem == null) {
            Logger.e("MediaEventHelper mediaItem is null do nothing ");
            return;
        }

        mediaPositionHelper.startTask(new Runnable() {
            @Override
            public void run() {
                // These defaults are used when parsing fails. If the offset cannot be parsed, the
                // duration is never parsed and both stay 0. If only the duration fails, it stays 0
                // while the offset still advances.
                float oldOffset = 0f;
                int duration = 0;
                String offset = currentMediaItem.getOffset();
                // An empty offset is first written back as "0" so the next tick can parse it.
                if (TextUtils.isEmpty(offset)) {
                    offset = String.valueOf(0);
                    currentMediaItem.setOffset(offset);
                }
                try {
                    oldOffset = Float.valueOf(offset);
                    duration = Integer.valueOf(currentMediaItem.getDuration());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } finally {
                    // advance one tick (one second) at the current playback speed
                    float newOffset = oldOffset + currentMediaItem.getSpeed() * 1f;
                    currentMediaItem.setOffset(String.valueOf(newOffset));
                    callbackOffsetChange(newOffset, duration);
                }
            }
        });
    }

    /**
     * Runs from the seek queue's finish callback.
     */
    private void resumePositionTask() {
        if (currentStateEvent == null) {
            Logger.e("resumePositionTask bug currentStateEvent is null");
            return;
        }

        //如果队列结束后，播放器是播放状态，那么继续执行这个任务
        if ("PLAYING".equals(currentStateEvent.getControlInfo().getState())) {
            Logger.d("resumePositionTask is called ");
            startPositionTask();
        }
    }

    private void callbackOffsetChange(float offset, int duration) {
        if (mOffsetChangeListener != null) {
            mOffsetChangeListener.offsetChange(offset, duration);
        }
    }

    /**
     * Posts the live cache object itself, so subscribers and this class share the same instance.
     */
    private void pushEvent() {
        if (currentStateEvent != null) {
            Logger.d("MediaEventHelper post Event=" + currentStateEvent.toString());
            EventBus.getDefault().post(currentStateEvent);
        } else {
            Logger.e("MediaEventHelper pushEvent but event is null push failed ");
        }
    }

    /**
     * Returns the cached item itself, so callers such as updateCurrentItemOffset change the cache
     * directly.
     */
    public MediaItem getCurrentItem() {
        if (currentStateEvent == null) {
            return null;
        }
        return currentStateEvent.getItem();
    }

    /**
     * The duration string is parsed as an int. With no item or an unparsable value the result is
     * 0.
     */
    public int getCurrentDuration() {
        MediaItem item = getCurrentItem();
        if (item == null) {
            return 0;
        }

        int duration = 0;
        try {
            duration = Integer.valueOf(item.getDuration());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return duration;
    }

    /**
     * The offset is parsed as a float and truncated toward zero, so "12.9" gives 12. With no item
     * or an unparsable value the result is 0.
     */
    public int getCurrentOffset() {
        MediaItem item = getCurrentItem();
        if (item == null) {
            return 0;
        }

        float offset = 0;
        try {
            offset = Float.valueOf(item.getOffset());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return (int) offset;
    }

    public void seekTo(@MediaPositionHelper.SeekToType String seekType) {
        if (mediaPositionHelper == null) {
            Logger.e("seekTo is called  but MediaEventHelper mediaPositionHelper is null");
            return;
        }

        // The ticker is stopped so it does not move the offset during a seek. The queue-finish
        // callback restarts it.
        mediaPositionHelper.stopTask();
        mediaPositionHelper.handlerSeekToTask(seekType);
    }

    /**
     * The value is stored as given without checks. MediaPositionHelper calls this with the offset
     * returned by a successful seek.
     */
    public void updateCurrentItemOffset(String offset) {
        MediaItem item = getCurrentItem();
        if (item != null) {
            item.setOffset(offset);
            Logger.d("updateCurrentItemOffset=" +offset);
        }
    }

    public interface OffsetChangeListener {
        void offsetChange(float offset, int duration);
    }

    /**
     * With a cache, this only reposts it. Without one, it queries the device only if the current
     * device is online, and the lock allows a single outstanding request until a media event or
     * the timeout releases it.
     */
    public void requestPlayInfo() {
        if (currentStateEvent == null) {
            RKDevice device = RKDeviceCenter.getInstance().getCurrentDevice();
            if (device == null || !device.isOnline()) {
                Logger.w("MediaEventHelper requestPlayInfo but currentDevice offline do nothing");
                return;
            }

            // getAndSet returns the previous value, so only the caller that flips the lock from
            // false to true sends the request and starts the timeout.
            if (!mLock.getAndSet(true)) {
                Logger.d("MediaEventHelper requestPlayInfo for http or rc is called ");
                handler.postDelayed(timeOutTask, TIME_OUT);
                RKMediaManager.control().getPlayInfoOld();
            }
        } else {
            pushEvent();
        }
    }

}

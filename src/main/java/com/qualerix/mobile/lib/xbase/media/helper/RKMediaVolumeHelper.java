/*
 * Queues volume up and down key presses for the current device and applies them one at a time,
 * each as a fixed step from the last volume the device reported. submitVolumeTask adds a press and
 * starts processing if idle; deQueue takes the next press and handleVolumeTask turns it into a
 * clamped target sent to the device. The following press is taken only when an EventVolumeChange
 * from the current device arrives, so each step starts from a fresh reading. EventBus handlers
 * clear state on a device change and request the volume when the device comes online or the
 * channel connects.
 */
package com.qualerix.mobile.lib.xbase.media.helper;

import android.util.Pair;

import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.channel.VolumeTemplate;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.entity.event.channel.EventChannelConnect;
import com.qualerix.mobile.lib.entity.event.device.EventCurrentDeviceChange;
import com.qualerix.mobile.lib.entity.event.device.EventCurrentDeviceStatus;
import com.qualerix.mobile.lib.entity.event.device.EventVolumeChange;
import com.qualerix.mobile.lib.xbase.device.RKDeviceCenter;
import com.qualerix.mobile.lib.xbase.util.ChannelMsgUtil;

import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 乐听音量快控类
 */
public class RKMediaVolumeHelper {

    private volatile static RKMediaVolumeHelper instance = null;

    /**
     * Holds current volume first and maximum second; until the device reports, it assumes 0 out of
     * 15.
     */
    private AtomicReference<Pair<Integer, Integer>> qualerixVolume = new AtomicReference<>(Pair.create(0, 15));

    private boolean isRunning;
    /**
     * Volume change per key press; for example, a down press from 7 targets 2.
     */
    private static final int DOWN_UP = 5;
    /**
     * Checked with a strict greater-than before adding, so a queue of 30 still accepts one more
     * press and the 32nd pending press is rejected.
     */
    private static final int MAX_TASK_COUNT = 30;

    private LinkedList<Boolean> volumeQueue;

    private RKMediaVolumeHelper() {
        EventBus.getDefault().register(this);
        volumeQueue = new LinkedList<>();
    }

    /**
     * Shares the instance lock with submitVolumeTask and initQueue. An empty queue marks the
     * helper idle; otherwise it is marked running and, only when the current device is online, the
     * head press is removed and handled.
     */
    private synchronized void deQueue() {
        if (isQueueEmpty()) {
            Logger.d("RKMediaVolumeHelper execute is called  queue task has been finish");
            isRunning = false;
            return;
        }
        isRunning = true;
        RKDevice rkDevice = RKDeviceCenter.getInstance().getCurrentDevice();
        if (rkDevice != null && rkDevice.isOnline()) {
            handleVolumeTask(volumeQueue.poll());
        } else {
            Logger.d("currentDevice is offline can not enqueue volume task");
        }
    }

    public static RKMediaVolumeHelper getInstance() {
        if (instance == null) {
            synchronized (RKMediaVolumeHelper.class) {
                if (instance == null) {
                    instance = new RKMediaVolumeHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the stored pair once so current and maximum come from the same report. The target is
     * clamped to 0..maximum, and a press that cannot change anything because the volume already
     * sits at that bound is dropped and the next press is taken at once. With maximum 15: from 12
     * an up press targets 17 and is clamped to 15, while from 15 it is skipped.
     */
    private void handleVolumeTask(Boolean aBoolean) {

        int qualerixHopeVolume;
        Pair<Integer, Integer> qualerixVolumeCopy = qualerixVolume.get();
        int qualerixCurrentVolume = qualerixVolumeCopy.first;
        if (aBoolean) {
            qualerixHopeVolume = qualerixCurrentVolume - DOWN_UP;
            Logger.d("volume key isDown=Down" + " qualerixHopeVolume ----->" + qualerixHopeVolume);

        } else {
            qualerixHopeVolume = qualerixCurrentVolume + DOWN_UP;
            Logger.d("volume key isDown=Up" + " qualerixHopeVolume ----->" + qualerixHopeVolume);
        }
        if (qualerixHopeVolume < 0) {
            if (qualerixCurrentVolume == 0) {
                Logger.w("setVolume qualerixHopeVolume <0 qualerixVolumeCopy==0 is the invalid task so continue dequeue");
                deQueue();
                return;
            }
            qualerixHopeVolume = 0;
        }

        if (qualerixHopeVolume > qualerixVolumeCopy.second) {
            if (qualerixCurrentVolume == qualerixVolumeCopy.second) {
                Logger.w("setVolume qualerixCuurentVolum=" + qualerixCurrentVolume + " qualerixHopeVolume=" + qualerixHopeVolume);
                deQueue();
                return;
            }
            qualerixHopeVolume = qualerixVolumeCopy.second;
        }
        // No dequeue follows here; the next press waits until the device reports the new volume
        // through onVolumeChange.
        RKDeviceCenter.deviceInfo().changeVolume(qualerixHopeVolume);
    }

    /**
     * Drops pending presses and marks the helper idle, so presses meant for the previous device
     * are not sent to a new one.
     */
    private synchronized void initQueue() {
        Logger.d("initQueue is called ");
        if (!CollectionUtils.isEmpty(volumeQueue)) {
            volumeQueue.clear();
        }
        isRunning = false;
    }

    private boolean isQueueEmpty() {
        return volumeQueue == null || volumeQueue.isEmpty();
    }


    /**
     * Returns the latest current/maximum pair; if none is stored, it requests a fresh reading and
     * returns null for now.
     */
    public Pair<Integer, Integer> getQualerixVolume() {

        Pair<Integer, Integer> qualerixVolumeCopy = qualerixVolume.get();
        if (qualerixVolume == null || qualerixVolumeCopy == null) {
            //主动去获取最新的音量
            RKDeviceCenter.deviceInfo().getVolume();
            return null;
        }

        return qualerixVolumeCopy;
    }

    /**
     * Sticky, so an online status posted before registration is still delivered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onCurrentDeviceStatus(EventCurrentDeviceStatus event) {
        Logger.d("RKMediaVolumeHelper onCurrentDeviceStatus event deviceId=" + event.getDeviceId() + " online=" + event.isOnline());
        if (event.isOnline()) {
            //主动去获取最新的音量
            RKDeviceCenter.deviceInfo().getVolume();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onDeviceChange(EventCurrentDeviceChange event) {
        Logger.d("RKMediaVolumeHelper received onDeviceChange ");
        initQueue();
        // Restores the default 0 of 15 so the previous device's reading is not used until the new
        // device reports.
        qualerixVolume = new AtomicReference<>(Pair.create(0, 15));
        //主动去获取最新的音量
        RKDeviceCenter.deviceInfo().getVolume();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onRCConnected(EventChannelConnect channelConnect) {
        Logger.d("RKMediaVolumeHelper received EventChannelConnect");
        //主动去获取最新的音量
        RKDeviceCenter.deviceInfo().getVolume();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onVolumeChange(EventVolumeChange event) {
        Logger.d("RKMediaVolumeHelper receiver the EventVolumeChange");
        //过滤非当前设备的音量消息
        if (!ChannelMsgUtil.isCurrentDeviceMsg(event.getFrom())) {
            Logger.e("RKMediaVolumeHelper received  volumeChange is not currentDevice ignore");
            return;
        }
        VolumeTemplate mediaVolume = event.getVolumeTemplate();
        if (mediaVolume == null) {
            Logger.e("RKMediaVolumeHelper received volumeTemplate is null ignore");
            return;
        }
        String qualerixCurrentVolume = mediaVolume.getMediaCurrent();
        String qualerixMediaVolume = mediaVolume.getMediaTotal();
        Logger.d("RKMediaVolumeHelper receiver the EventVolumeChange qualerixCurrentVolume=" + qualerixCurrentVolume + " qualerixMediaTotalVolume=" + qualerixMediaVolume);
        // If parsing fails, the last good volume is kept until a valid report arrives.
        int current = 0;
        int total = 0;
        try {
            current = Integer.valueOf(qualerixCurrentVolume);
            total = Integer.valueOf(qualerixMediaVolume);
            updateQualerixVolume(current, total);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Runs whether or not parsing succeeded, so a bad report still lets the next press proceed
        // from the previously stored volume.
        deQueue();
    }

    /**
     * isDown true lowers the volume. While a press is in flight the new one just waits in the
     * queue for the next volume report.
     */
    public synchronized void submitVolumeTask(boolean isDown) {
        Logger.d("submitVolumeTask volume Key Down=" + isDown);

        if (volumeQueue.size() > MAX_TASK_COUNT) {
            Logger.e("Volume task have 30 task reject submit ");
            return;
        }

        volumeQueue.offer(isDown);
        if (!isRunning) {
            deQueue();
        }
    }

    public void updateQualerixVolume(int currentVolume, int totalVolume) {
        Logger.d("updateQualerixVolume currentVolume=" + currentVolume + " totalVolume=" + totalVolume);
        // Both values are stored as one pair, so readers never mix a current value from one report
        // with a maximum from another.
        qualerixVolume.set(Pair.create(currentVolume, totalVolume));
    }
}

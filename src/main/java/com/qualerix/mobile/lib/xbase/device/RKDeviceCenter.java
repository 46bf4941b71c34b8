/*
 * Keeps the user's device list and the selected device id in memory, mirrors both to
 * RKStorageCenter, and announces changes over EventBus. Reads fall back from the in-memory atoms
 * to storage. An empty in-memory list also starts a background refresh, throttled to one per two
 * minutes. updateCachedDeviceList merges each refreshed list with the old one, replaces the cache
 * and picks the selected device again; it and updateOnlineStatusForDevice hold one reentrant lock.
 * Default skills and supported device types are cached in maps keyed by device id or app id, with
 * network requests on a miss.
 */
package com.qualerix.mobile.lib.xbase.device;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.thread.ThreadPoolHelper;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.Accent;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.entity.bean.device.skill.DomainBean;
import com.qualerix.mobile.lib.entity.bean.device.skill.DomainInfoBean;
import com.qualerix.mobile.lib.entity.event.device.EventCacheDeviceInfoChange;
import com.qualerix.mobile.lib.entity.event.device.EventCurrentDeviceChange;
import com.qualerix.mobile.lib.entity.event.device.EventCurrentDeviceStatus;
import com.qualerix.mobile.lib.entity.event.device.EventDeviceListChange;
import com.qualerix.mobile.lib.entity.event.device.EventDeviceStatus;
import com.qualerix.mobile.lib.xbase.appserver.RKAppServerManager;
import com.qualerix.mobile.lib.xbase.appserver.bean.DeviceTypeInfoBean;
import com.qualerix.mobile.lib.xbase.appserver.bean.InternalAppBean;
import com.qualerix.mobile.lib.xbase.cloudservices.CloudRequestHelper;
import com.qualerix.mobile.lib.xbase.device.callback.IChangeTTSValueCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IDeleteCustomAccentCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IGetDefaultDeviceSkillCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IGetDefaultSkillByDomainCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IGetDeviceDefaultSkillListCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IGetDeviceListCallback;
import com.qualerix.mobile.lib.xbase.device.callback.ISaveCustomAccentCallback;
import com.qualerix.mobile.lib.xbase.device.callback.ISelectAccentCallback;
import com.qualerix.mobile.lib.xbase.device.callback.ISetDefaultSkillCallback;
import com.qualerix.mobile.lib.xbase.device.custom.CustomHelper;
import com.qualerix.mobile.lib.xbase.device.thirdcustom.ContactsHelper;
import com.qualerix.mobile.lib.xbase.device.usercustom.UserCustomHelper;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.lib.xbase.storage.RKStorageCenter;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备管理类。
 */
public class RKDeviceCenter {

    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built object
     * to other threads.
     */
    private static volatile RKDeviceCenter instance;
    /**
     * Reentrant, so methods called while it is held, such as setCurrentDevice inside
     * updateCachedDeviceList, can run without deadlock.
     */
    private final ReentrantLock mLock = new ReentrantLock();
    /**
     * In-memory copy of the device list; starts empty so that the first read falls through to
     * storage. getCachedDeviceList hands out this same list object, so edits to the returned list
     * change the cache directly.
     */
    private final AtomicReference<List<RKDevice>> mLocalDeviceListAtom = new AtomicReference<>(Collections.<RKDevice>emptyList());
    /**
     * Selected device id; starts null and is filled lazily from storage by getCurrentDeviceId.
     */
    private final AtomicReference<String> mCurrentDeviceIdAtom = new AtomicReference<>();
    /**
     * 网络请求更新局部变量的间隔时间。
     */
    private static final int UPDATE_TIME_INTERVAL = 120000;
    /**
     * Not created in the constructor; userCustom() creates it on first use, as bluetooth() does
     * for the Bluetooth helper.
     */
    private UserCustomHelper mUserCustomHelper;
    private CustomHelper mCustomHelper;
    private ContactsHelper mContactsHelper;
    /**
     * 异形设备相关信息助手类。
     */
    private AlienInfoHelper mAlienHelper;
    /**
     * 设备硬件相关的信息助手类。
     */
    private DeviceInfoHelper mDeviceInfoHelper;
    /**
     * 设备蓝牙相关的助手类
     */
    private DeviceBluetoothHelper mDeviceBluetoothHelper;
    /**
     * Keyed by device id; each list holds one DomainInfoBean per domain id, merged in by
     * doCacheDomainInfo and read by getDefaultSkillByTypeAndDomain.
     */
    private Map<String, List<DomainInfoBean>> devicesDefaultSkillMap = new HashMap<>(); //存放domain对应技能在每个deivce中的默认应用的map
    /**
     * Keyed by the device id that was current when setDefaultDeviceSource stored the list.
     */
    Map<String, List<InternalAppBean>> defaultDeviceSkillMap = new HashMap<>(); // 存放所有默认的设备上技能的map
    /**
     * Keyed by app id; each value lists device type ids, compared after trimming in
     * isCurrentDeviceSupport(String). Any entry, even an empty list, stops getSupportDeviceType
     * from requesting it again.
     */
    Map<String, List<String>> supportDeviceTypeMap = new HashMap<>(); // 应用所支持的设备类型的map

    /**
     * Time in milliseconds of the last allowed refresh. It starts at 0, so the first isCanUpdate
     * call always passes.
     */
    static AtomicLong lastUpdateTimeAtom = new AtomicLong();

    /**
     * 私有构造，通过{@link #getInstance()}获取单例。
     */
    private RKDeviceCenter() {
        // Only four helpers are built eagerly; the static accessors create any helper that is
        // still null.
        mCustomHelper = new CustomHelper();
        mContactsHelper = new ContactsHelper();
        mAlienHelper = new AlienInfoHelper();
        mDeviceInfoHelper = new DeviceInfoHelper();
    }

    /**
     * 外部通过该类获取实例，进行相关操作。
     *
     * @return 单例对象。
     */
    public static RKDeviceCenter getInstance() {
        // The first null check skips locking once the instance exists; the second, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (RKDeviceCenter.class) {
                if (instance == null) {
                    instance = new RKDeviceCenter();
                }
            }
        }
        return instance;
    }

    /**
     * 获取当前最新的设备id。
     */
    public String getCurrentDeviceId() {
        // When the atom is empty, the id saved in storage is loaded and kept, so later calls skip
        // storage until the selection is cleared.
        String deviceId = mCurrentDeviceIdAtom.get();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = RKStorageCenter.device().getSelectDeviceId();
            mCurrentDeviceIdAtom.getAndSet(deviceId);
        }
        return deviceId;
    }

    /**
     * 获取最新选择的设备信息。
     */
    public RKDevice getCurrentDevice() {
        // Linear scan for the device whose id equals the selected id; returns null when nothing is
        // selected or the selected id is not in the list.
        for (RKDevice device : getCachedDeviceList()) {
            if (getCurrentDeviceId() != null && getCurrentDeviceId().equals(device.getId())) {
                return device;
            }
        }
        return null;
    }

    /**
     * 获取缓存的设备列表，首先从局部变量里面取，如果没有，才去读缓存里面提取。
     *
     * @return 设备列表。
     */
    public List<RKDevice> getCachedDeviceList() {
        // Lookup order is memory, then storage. Falling back to storage also calls
        // updateCacheDeviceList, which may start a remote refresh.
        Logger.d("get cached devices list.");
        List<RKDevice> list = mLocalDeviceListAtom.get();
        if (CollectionUtils.isEmpty(list)) {
            // The storage copy becomes the in-memory list, so later calls return it without
            // reading storage again.
            list = RKStorageCenter.device().getCacheDeviceList();
            mLocalDeviceListAtom.getAndSet(list);
            updateCacheDeviceList();
        }
        // Callers never get null, so they can iterate the result directly.
        return list == null ? Collections.<RKDevice>emptyList() : list;
    }

    /**
     * 通过指定的rokidID，获取缓存的设备信息。
     *
     * @param qualerixId 指定的rokidId
     * @return 缓存的设备信息。
     */
    public RKDevice getCachedDevice(String qualerixId) {
        // Same lookup as getDevice: an empty id or an empty list gives null, otherwise the first
        // device with an equal id.
        Logger.d("get cached devices qualerixId=" + qualerixId);
        if (TextUtils.isEmpty(qualerixId)) {
            return null;
        }
        if (CollectionUtils.isEmpty(getCachedDeviceList())) {
            return null;
        }
        for (RKDevice device : getCachedDeviceList()) {
            if (qualerixId.equals(device.getId())) {
                return device;
            }
        }
        return null;
    }

    /**
     * 更新本地缓存设备列表。
     */
    public void updateCacheDeviceList() {
        // Throttled by isCanUpdate; a call within two minutes of the last accepted one does
        // nothing.
        if (!isCanUpdate()) {
            Logger.d("The device list update time too short, so can't do it.");
            return;
        }
        Logger.d("Start to update cache device list form remote.");
        // The task runs on the shared thread pool, so the refreshed list arrives later, not before
        // this method returns.
        ThreadPoolHelper.getInstance().threadExecute(new DeviceListRefreshTask(RKDeviceCenter.this));
    }

    /**
     * 将选择的设备设置为选择的设备。
     *
     * @param device 设备信息。
     */
    public void setCurrentDevice(RKDevice device) {
        // Dereferences device at once, so the argument must be non-null.
        String selectedDeviceId = device.getId();
        Logger.d("The selectedDeviceId: " + selectedDeviceId);
        if (TextUtils.isEmpty(selectedDeviceId)) {
            Logger.e("selectedDeviceId deviceId is null");
            return;
        }
        boolean needEvent = false;
        //check local cache devices list to make sure that device matches.
        List<RKDevice> deviceList = getCachedDeviceList();

        // A device can be selected only if it is in the cached list. The contains check relies on
        // RKDevice's equals.
        if (CollectionUtils.isEmpty(deviceList)) {
            Logger.i("the given device is not included. ignore");
            return;
        }

        if (!deviceList.contains(device)) {
            Logger.i("the given device is not included. ignore");
            return;
        }
        Logger.d("currentDevice ==" + device.getId());

        // The change event is posted only when an earlier non-empty id differs from the new one.
        // The first selection after a clear, or choosing the same device again, saves the device
        // but posts nothing.
        String oldDeviceId = mCurrentDeviceIdAtom.get();
        if (!TextUtils.isEmpty(oldDeviceId) && !oldDeviceId.equals(selectedDeviceId)) {
            needEvent = true;
        }

        setCacheCurrentDevice(device);

        if (needEvent) {
            EventBus.getDefault().post(new EventCurrentDeviceChange(getCurrentDeviceId()));
        }
    }

    /**
     * 更新本地一个设备的在线状态。
     *
     * @param deviceId 更新的设备id。
     * @param status   更新的状态。
     * @return 表示是否更新成功。true：表示更新成功；false：表示更新失败。
     */
    public boolean updateOnlineStatusForDevice(String deviceId, String status) {
        // The lock is released in finally, so every early return below still unlocks.
        mLock.lock();
        try {
            if (TextUtils.isEmpty(deviceId)) {
                Logger.e("deviceId is null ");
                return false;
            }

            if (CollectionUtils.isEmpty(getCachedDeviceList())) {
                Logger.e("current local device list is empty. failed to update "
                        + "online status for device: " + deviceId);
                return false;
            }
            // The selected device takes a separate path that posts EventCurrentDeviceStatus as
            // well as EventDeviceStatus. Other devices get only EventDeviceStatus.
            if (getCurrentDevice() != null && deviceId.equals(getCurrentDeviceId())) {
                // status is dereferenced, so it must be non-null. The online flag in each event is
                // true only for the exact string "online".
                if (!status.equals(getCurrentDevice().getState())) {
                    Logger.d("current Device id=" + deviceId + " status has update to :" + status);
                    updateCurrentDeviceState(status);
                    EventBus.getDefault().post(new EventCurrentDeviceStatus(deviceId, status.equals("online")));
                    EventBus.getDefault().post(new EventDeviceStatus(deviceId, status.equals("online")));
                }
                updateCurrentDeviceState(status);
                // The return is true whenever the device is found, even if its status did not
                // change, and its battery is requested on each such call while online.
                fetchBattery(getCurrentDevice());
                return true;
            }
            // Statuses are written into the cached RKDevice objects themselves, so anything
            // holding the list sees the new state.
            for (RKDevice device : getCachedDeviceList()) {
                if (deviceId.equals(device.getId())) {
                    Logger.i("device match: " + deviceId);
                    if (!status.equals(device.getState())) {
                        device.setState(status);
                        EventBus.getDefault()
                                .post(new EventDeviceStatus(deviceId, status.equals("online")));
                        Logger.i("device: " + deviceId
                                + " online status has been updated to: " + status);
                    }
                    fetchBattery(device);
                    return true;
                }
            }
            Logger.i("device: " + deviceId + " is not found");
        } finally {
            mLock.unlock();
        }
        return false;
    }

    /**
     * 设备在线时获取电量。
     */
    public void fetchBattery(RKDevice device) {
        // Literal-first comparison, so a device with a null state is simply treated as offline.
        if("online".equals(device.getState())){
            deviceInfo().getBattery(device.getId());
        }
    }

    /**
     * 从服务端获取最新的设备列表。
     *
     * @param callback 异步回调。
     */
    public void getDeviceList(final IGetDeviceListCallback callback) {
        // Result is delivered on the UI thread to DeviceListCallback, which wraps both this center
        // and the caller's callback.
        HttpRequest.get()
                .url(RKEnvManager.app().getAPPServiceUrl() + "/v2/device/list_detail")
                .callbackOnUiThread()
                .build()
                .enqueue(RKDevice.class, new DeviceListCallback(this, callback));
    }

    /**
     * 更新缓存的设备列表。其中包含四步操作：<br></br>
     * 1.遍历更新后的设备列表，更新设备类型名称，并沿用缓存中相同id设备的在线状态和电量；<br></br>
     * 2.用最新的设备列表替换缓存的设备列表；<br></br>
     * 3.对比更新前后的设备列表的长度是否相同，不相同发送设备列表变化的event；并为每个设备发送设备信息变化的event<br></br>
     * 4.根据最新的设备列表决定当前选择的设备<br></br>
     *
     * @param deviceList 设备列表。
     */
    final void updateCachedDeviceList(List<RKDevice> deviceList) {
        // Runs under the lock so a status update cannot interleave with the list swap and the
        // reselection.
        mLock.lock();
        try {
            // Size taken before the swap; step 3 compares it with the new size.
            int oldSize = getCachedDeviceList().size();

            //如果刷新本地设备列表时， 服务端返回的列表为空，则本地列表直接清空。
            if (CollectionUtils.isEmpty(deviceList)) {
                // Returning here still runs the finally block, so the channel status check happens
                // even after a clear.
                clearCachedDeviceList();
                return;
            }
            for (RKDevice newDevice : deviceList) {//Step 1
                updateDeviceTypeInfo(newDevice);

                String newDeviceId = newDevice.getId();
                // Carries live state over by id. For example, if old device A was online at 80 and
                // the server's copy of A has no state, the new A gets online and 80. Devices new
                // to the list keep what the server sent.
                for (RKDevice preDevice : getCachedDeviceList()) {
                    if (newDeviceId.equals(preDevice.getId())) {
                        newDevice.setState(preDevice.getState());
                        newDevice.setBattery(preDevice.getBattery());
                        break;
                    }
                }

            }
            //Step 2
            setCachedDeviceList(deviceList);

            // Only a change in count posts the list-change event. A list where one device is
            // swapped for another of the same count posts only the per-device events.
            if (oldSize != deviceList.size()) {//Step 3
                EventBus.getDefault().post(new EventDeviceListChange("deviceAllChange"));
            }

            for (RKDevice device : deviceList) {//Step 3
                EventBus.getDefault().post(new EventCacheDeviceInfoChange(device.getId()));
            }

            decideSetCurrentDevice(deviceList);//Step 4
        } finally {
            mLock.unlock();
            // Called after unlocking, so the channel helper's work does not run under this lock.
            channel().checkAllDeviceStatus();
        }
    }

    /**
     * 更新设备类型名称。
     *
     * @param newDevice 新的设备信息
     */
    public void updateDeviceTypeInfo(RKDevice newDevice) {
        if (newDevice == null) {
            return;
        }
        // The first entry whose non-empty type id equals the device's type id supplies the name.
        // With no match, the device keeps its current type info.
        List<DeviceTypeInfoBean> deviceTypeInfoList = RKAppServerManager.deviceType().getDeviceTypeInfoList();
        if (CollectionUtils.isEmpty(deviceTypeInfoList)) return;
        for (DeviceTypeInfoBean bean : deviceTypeInfoList) {
            String typeId = bean.getTypeId();
            if (!TextUtils.isEmpty(typeId)) {
                if (typeId.equals(newDevice.getDevice_type_id())) {
                    newDevice.setTypeInfo(bean.getTypeName());
                    break;
                }
            }
        }
    }

    /**
     * 获取指定ID的设备信息。
     *
     * @param deviceId 设备ID
     * @return 设备信息。
     */
    public RKDevice getDevice(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return null;
        }
        if (CollectionUtils.isEmpty(getCachedDeviceList())) {
            Logger.w("Not have a device by the deviceId.");
            return null;
        }
        // Returns the first device with an equal id, or null.
        for (RKDevice device : getCachedDeviceList()) {
            if (deviceId.equals(device.getId())) {
                return device;
            }
        }
        return null;
    }

    /**
     * 通过指定的rokidId，在本地列表中移除指定的设备。<br></br>
     * 1.校验rokidId<br></br>
     * 2.在缓存的设备列表中找到rokidId相同的设备<br></br>
     * 3.移除设备<br></br>
     * 4.保存到本地缓存<br></br>
     * 5.发布设备删除通知<br></br>
     * 6.如果设备列表依然有数据<br></br>
     * 7.并且当前选择的设备已经不在列表中<br></br>
     * 8.将列表中的第一个设备设为当前选择的设备<br></br>
     *
     * @param qualerixId 指定的ID
     */
    public void removeDeviceFromCachedDeviceList(String qualerixId) {
        if (TextUtils.isEmpty(qualerixId)) {//Step 1
            Logger.i("given deviceId to remove is invalid");
            return;
        }
        // This is the same list object held in memory, so removing from it also updates the
        // in-memory cache before it is saved.
        List<RKDevice> cacheDeviceList = getCachedDeviceList();
        for (RKDevice device : cacheDeviceList) {//Step 2
            if (qualerixId.equals(device.getId())) {
                // Breaking right after remove ends the loop before the iterator is used again on
                // the changed list.
                cacheDeviceList.remove(device);//Step 3
                break;
            }
        }
        //Step 4
        RKStorageCenter.device().saveCacheDeviceList(cacheDeviceList);
        //Step 5
        EventBus.getDefault().post(new EventDeviceListChange("deviceDelete"));
        if (CollectionUtils.isNotEmpty(cacheDeviceList)) {//Step 6
            // After removal, getCurrentDevice returns null if the removed device was the selected
            // one. The first remaining device is then selected, and setCurrentDevice posts a
            // change event because the old id is still set.
            if (getCurrentDevice() == null) {//Step 7
                Logger.d("remove device same as cuurentDevice =" + qualerixId + " so updateCurrent device");
                setCurrentDevice(cacheDeviceList.get(0));//Step 8
            }
        }
    }

    /**
     * 清除所有的缓存设备。
     */
    final void clearCachedDeviceList() {
        // A no-op on an already empty list, so no duplicate clear event is posted.
        if (CollectionUtils.isEmpty(getCachedDeviceList())) {
            Logger.i("local device list is already empty. no need to clear");
            return;
        }
        // The selection is cleared first, so that when decideSetCurrentDevice later runs on a new
        // list, it has no current device to match.
        setCacheCurrentDevice(null);
        setCachedDeviceList(Collections.<RKDevice>emptyList());
        EventBus.getDefault().post(new EventDeviceListChange("deviceClear"));
    }

    /**
     * 用户是否只有唯一一个设备。
     *
     * @return 设备数量不超过一个时返回true
     */
    public boolean haveOnlyOneDevice() {
        // getCachedDeviceList never returns null, so the result is true for zero devices as well
        // as for one.
        List<RKDevice> cacheDeviceList = getCachedDeviceList();
        if (cacheDeviceList == null) {
            Logger.e("cacheDeviceList is null ");
            return false;
        }
        return cacheDeviceList.size() <= 1;
    }

    /**
     * 当前设备是否支持该应用
     *
     * @return 是否支持，无法判断时返回null
     */
    public Boolean isCurrentDeviceSupport(InternalAppBean appBean) {
        if (appBean == null) {
            return null;
        }
        // Each id is checked against supportDeviceTypeMap. Null means no data, and known answers
        // win over unknown ones: native null with cloud false gives false, and native true with
        // cloud false gives true.
        Boolean isNativeAppSurpport = isCurrentDeviceSupport(appBean.getNativeAppId());
        Boolean isCloudAppSurpport = isCurrentDeviceSupport(appBean.getCloudAppId());
        if (isNativeAppSurpport == null && isCloudAppSurpport == null) {
            return null;
        }
        if (isNativeAppSurpport == null) {
            return isCloudAppSurpport;
        }
        if (isCloudAppSurpport == null) {
            return isNativeAppSurpport;
        }
        return isNativeAppSurpport || isCloudAppSurpport;
    }


    /**
     * 释放设备管理清空本地所有的缓存。
     */
    public void release() {
        Logger.i("Start to release the device manager.");
        // Clears the selection and list in memory and in storage, and empties two of the three
        // skill and type maps.
        setCacheCurrentDevice(null);
        setCachedDeviceList(Collections.<RKDevice>emptyList());
        devicesDefaultSkillMap.clear();
        supportDeviceTypeMap.clear();
    }


    /**
     * 当前设备是否支持该应用,
     *
     * @return 是否支持，没有该应用的设备类型信息时返回null
     */
    private Boolean isCurrentDeviceSupport(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return null;
        }
        // Null is returned for both a missing entry and an empty list, so the caller cannot tell
        // them apart.
        List<String> ids = supportDeviceTypeMap.get(appId);
        if (CollectionUtils.isEmpty(ids)) {
            return null;
        }
        // Is an empty string when no device is selected, so only an id that trims to empty can
        // match then.
        String currentDeviceType = getCurrentDeviceType();
        for (String typeId : ids) {
            if (TextUtils.isEmpty(typeId)) {
                continue;
            }
            // Only the stored id is trimmed: for example, " 12 " matches a current type "12", but
            // a current type " 12" would not match "12".
            if (typeId.trim().equals(currentDeviceType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 缓存选择的设备；为null时删除已选择的设备。
     */
    private void setCacheCurrentDevice(RKDevice SelectedDevice) {
        if (SelectedDevice != null) {
            // Updates memory and storage together, so getCurrentDeviceId and a later restart
            // agree.
            mCurrentDeviceIdAtom.getAndSet(SelectedDevice.getId());
            RKStorageCenter.device().saveDevice(SelectedDevice);
        } else {
            // A plain set is enough here; the old value is not needed.
            mCurrentDeviceIdAtom.set(null);
            RKStorageCenter.device().deleteSelectDeviceByUser();
        }
    }

    /**
     * 将获取的设备信息，添加到缓存中。
     *
     * @param deviceList 设备列表
     */
    private void setCachedDeviceList(List<RKDevice> deviceList) {
        Logger.d("Set to the devices list.");
        // Memory and storage are written in this order. A reader on another thread can see the new
        // memory list before storage is saved.
        mLocalDeviceListAtom.getAndSet(deviceList);
        RKStorageCenter.device().saveCacheDeviceList(deviceList);
    }

    /**
     * 更新设备状态。
     */
    private void updateCurrentDeviceState(String state) {
        // Callers must check getCurrentDevice() for null first, since this dereferences it
        // directly.
        getCurrentDevice().setState(state);
    }

    /**
     * 当本地设备列表有更新时，对比当前选择的设备与列表是否对应。
     *
     */
    private void decideSetCurrentDevice(List<RKDevice> deviceList) {
        // An empty list leaves the selection alone; clearing is handled by clearCachedDeviceList.
        if (CollectionUtils.isEmpty(deviceList)) {
            return;
        }
        //check whether current device is already in the list
        if (getCurrentDevice() != null && deviceList.contains(getCurrentDevice())) {
            Logger.d("Has been set current device.");
            return;
        }

        String storageCurrentDeviceId = RKStorageCenter.device().getSelectDeviceId();
        // With no saved selection, the first device is chosen. This branch and the next choose the
        // same device whether or not a current device exists.
        if (getCurrentDevice() == null && TextUtils.isEmpty(storageCurrentDeviceId)) {
            setCurrentDevice(getCachedDeviceList().get(0));
            return;
        }
        if (TextUtils.isEmpty(storageCurrentDeviceId)) {
            setCurrentDevice(getCachedDeviceList().get(0));
            return;
        }
        // Example: the saved id is "B", the list is [A, B] and the in-memory selection is gone. B
        // is selected. If no device matches the saved id, A, the first device, is selected.
        for (RKDevice device : getCachedDeviceList()) {
            if (device.getId().equals(storageCurrentDeviceId)) {
                setCurrentDevice(device);
                return;
            }
        }
        setCurrentDevice(getCachedDeviceList().get(0));
    }

    /**
     * 通过控制是否更新本地设备的时间变量，对于网络请求的控制。
     * 假设2分钟内网络请求多次，只有第一次可以访问到且进行相关的逻辑处理。<br></br>
     * 1.记录当前系统的时间<br></br>
     * 2.记录更新时的时间。(Step 3情况下更改此值的时候更新)<br></br>
     * 3.两次时间相减，大于定义的间隔秒数，然后根据情况进行更改剩余数据<br></br>
     *
     * @return 本次网络请求是否可以进行。true：可以；false：不可以。
     */
    private static synchronized boolean isCanUpdate() {
        // System time in milliseconds, boxed; the subtraction below unboxes both values.
        Long currentTime = System.currentTimeMillis();//Step 1
        Long recordTime = lastUpdateTimeAtom.get();
        Logger.d("The updateTime: " + currentTime + " ;PreUpdateTime: " + recordTime);
        // Strictly greater than 120000 ms. With the last accepted call at 1000000, a call at
        // 1100000 gives 100000 and is refused, while one at 1120001 gives 120001 and is allowed.
        boolean isCanUpdate = currentTime - recordTime > UPDATE_TIME_INTERVAL;//Step 2
        if (isCanUpdate) {
            //Step 3
            lastUpdateTimeAtom.set(currentTime);
        }
        Logger.d("This is can update network?  " + isCanUpdate);
        return isCanUpdate;
    }

    /**
     * Static accessors go through getInstance, so calling one also creates the singleton, and each
     * helper is made on first use if null.
     */
    public static ContactsHelper contacts() {
        if (getInstance().mContactsHelper == null) {
            getInstance().mContactsHelper = new ContactsHelper();
        }
        return getInstance().mContactsHelper;
    }

    public static CustomHelper custom() {
        if (getInstance().mCustomHelper == null) {
            getInstance().mCustomHelper = new CustomHelper();
        }
        return getInstance().mCustomHelper;
    }

    public static AlienInfoHelper alien() {
        if (getInstance().mAlienHelper == null) {
            getInstance().mAlienHelper = new AlienInfoHelper();
        }
        return getInstance().mAlienHelper;
    }

    public static DeviceInfoHelper deviceInfo() {
        if (getInstance().mDeviceInfoHelper == null) {
            getInstance().mDeviceInfoHelper = new DeviceInfoHelper();
        }
        return getInstance().mDeviceInfoHelper;
    }

    public static DeviceBluetoothHelper bluetooth() {
        if (getInstance().mDeviceBluetoothHelper == null) {
            getInstance().mDeviceBluetoothHelper = new DeviceBluetoothHelper();
        }
        return getInstance().mDeviceBluetoothHelper;
    }

    /**
     * Channel and version helpers are their own singletons rather than fields of this class.
     */
    public static DeviceChannelHelper channel() {
        return DeviceChannelHelper.getInstance();
    }

    public static DeviceVersionInfoHelper versionInfo() {
        return DeviceVersionInfoHelper.getInstance();
    }

    public static UserCustomHelper userCustom() {
        if (getInstance().mUserCustomHelper == null) {
            getInstance().mUserCustomHelper = new UserCustomHelper();
        }
        return getInstance().mUserCustomHelper;
    }

    /**
     * 修改音色
     *
     * @param deviceId 设备ID
     * @param accent   音色
     * @param callback 回调响应
     */
    public void changeTTSValue(String deviceId, Accent accent, IChangeTTSValueCallback callback) {
        // The accent methods below all forward to static DeviceAccentHelper calls, with no checks
        // or caching here.
        DeviceAccentHelper.changeTtsValue(deviceId, accent, callback);
    }

    /**
     * 切换音色
     *
     * @param deviceId 设备ID
     * @param accent   音色
     * @param callback 回调响应
     */
    public void selectAccent(String deviceId, Accent accent, ISelectAccentCallback callback) {
        DeviceAccentHelper.selectAccent(deviceId, accent, callback);
    }

    /**
     * 试听TTS
     *
     * @param deviceId 设备ID
     */
    public void tryListeningTTS(String deviceId) {
        DeviceAccentHelper.tryListeningTts(deviceId);
    }

    /**
     * 删除自定义的音色
     */
    public void deleteCustomAccent(String deviceId, Accent accent, IDeleteCustomAccentCallback callback) {
        DeviceAccentHelper.deleteCustomAccent(deviceId, accent, callback);
    }

    /**
     * 保存自定义音色
     */
    public void saveCustomAccents(String deviceId, List<Accent> accentList, ISaveCustomAccentCallback callback) {
        DeviceAccentHelper.saveCustomAccents(deviceId, accentList, callback);
    }

    /**
     * 设置设备的默认应用
     */
    public void setDefaultSkill(String deviceTypeId, final String domainId, final ISetDefaultSkillCallback callback) {
        // The device id is captured now and passed to the callback. The result is then tied to the
        // device that was selected when the call began, even if the selection changes before the
        // reply.
        final String currentDeviceId = getCurrentDeviceId();
        DeviceSkillApi.setDefaultSkill(currentDeviceId, getCurrentDeviceType(), deviceTypeId, domainId, new DefaultSourceUpdateCallback(this, callback, currentDeviceId, domainId, deviceTypeId));
    }

    public void getDefaultDeviceSource(IGetDefaultDeviceSkillCallback callback) {
        final String currentDeviceId = getCurrentDeviceId();
        // Fails at once with code "-1" when no device is selected, without any network call.
        if (TextUtils.isEmpty(currentDeviceId)) {
            callback.onGetDefaultDeviceSkillFailed("-1", "currentDeviceId empty");
            return;
        }
        // A cache hit needs a bean flagged as default. If the cached list has no such bean,
        // getDeviceDefaultSkillList is called, which sees the non-empty cached list and answers
        // from it without a request.
        InternalAppBean tmpAppBean = checkDeviceDefaultSkill(defaultDeviceSkillMap.get(currentDeviceId));
        if (tmpAppBean == null) {
            getDeviceDefaultSkillList(new DefaultDeviceSkillCallbackAdapter(this, callback));
        } else {
            callback.onGetDefaultDeviceSkillSuccess(tmpAppBean);
        }
    }

    final void setDefaultDeviceSource(List<InternalAppBean> defaultDeviceSkillList) {
        if (CollectionUtils.isEmpty(defaultDeviceSkillList)) {
            return;
        }
        // Stored under whichever device is current when this runs; an empty or null list is
        // ignored and the previous entry stays.
        defaultDeviceSkillMap.put(getCurrentDeviceId(), defaultDeviceSkillList);
    }

    final InternalAppBean checkDeviceDefaultSkill(List<InternalAppBean> appBeanList) {
        if (CollectionUtils.isEmpty(appBeanList)) {
            return null;
        }
        for (InternalAppBean tmpAppBean : appBeanList) {
            // Null entries are skipped; the first bean flagged as default is returned, or null if
            // none is.
            if (tmpAppBean == null || !tmpAppBean.isDefaultSource()) {
                continue;
            }
            return tmpAppBean;
        }
        return null;
    }

    public String getCurrentDeviceType() {
        RKDevice currentDevice = getCurrentDevice();
        if (currentDevice == null) {
            return "";
        }
        // Returns "" instead of null when nothing is selected, so callers can compare it without a
        // null check.
        return currentDevice.getDevice_type_id();
    }

    /**
     * 获取设备默认应用的列表
     *
     * @param callback 回调
     */
    public void getDeviceDefaultSkillList(final IGetDeviceDefaultSkillListCallback callback) {
        final String currentDeviceId = getCurrentDeviceId();
        if (TextUtils.isEmpty(currentDeviceId)) {
            callback.onGetDefaultSkillListFailed("-1", "currentDeviceId empty");
            return;
        }
        List<InternalAppBean> tmpList = defaultDeviceSkillMap.get(currentDeviceId);
        // A cached non-empty list is returned synchronously, before this method returns.
        if (!CollectionUtils.isEmpty(tmpList)) {
            callback.onGetDefaultSkillListSuccess(tmpList);
            return;
        }
        // The request body is a signed JSON string that carries the common parameters plus a fixed
        // intent and config version. The same version is also sent as a URL parameter.
        String cloudRequestJson = new CloudRequestHelper.Builder()
                .setIntent("musicHomeList")
                .addCommonParams()
                .addBusinessParam("configVersion", "3.0.0")
                .build()
                .sign()
                .toJsonStr();
        Logger.d("getDeviceDefaultSkillList requestJson = " + cloudRequestJson);
        // The reply is parsed as InternalAppBean and passed to DefaultSkillListCallbackAdapter on
        // the UI thread.
        HttpRequest.post().url(RKEnvManager.app().getAllInUrl())
                .param("version", "3.0.0")
                .jsonStr(cloudRequestJson)
                .callbackOnUiThread()
                .build()
                .enqueue(InternalAppBean.class, new DefaultSkillListCallbackAdapter(this, callback));
    }

    /**
     * 获取设备默认的应用
     *
     * @param domainType       应用类型
     * @param getSkillCallback 回调
     */
    public void getDefaultSkillByTypeAndDomain(final String domainType, final IGetDefaultSkillByDomainCallback getSkillCallback) {
        final String currentDeviceId = getCurrentDeviceId();
        if (TextUtils.isEmpty(currentDeviceId)) {
            getSkillCallback.onGetDefaultSkillByDomainFailed("-1", "currentDeviceId empty");
            return;
        }
        // Cache hit means a DomainInfoBean whose domain id equals domainType. Entries with a null
        // domain are skipped.
        List<DomainInfoBean> domainInfoBeanList = devicesDefaultSkillMap.get(currentDeviceId);
        if (!CollectionUtils.isEmpty(domainInfoBeanList)) {
            for (DomainInfoBean domainInfoBean : domainInfoBeanList) {
                DomainBean domainBean = domainInfoBean.getDomain();
                if (domainBean == null || !domainType.equals(domainBean.getDomainId())) {
                    continue;
                }
                getSkillCallback.onGetDefaultSkillByDomainSuccess(domainInfoBean);
                return;
            }
        }
        // On a miss the request also carries the current device type. DefaultSkillDispatchCallback
        // gets the device id captured at the start of this call.
        DeviceSkillApi.getDefaultSkillByTypeAndDomain(domainType, currentDeviceId, getCurrentDeviceType(), new DefaultSkillDispatchCallback(RKDeviceCenter.this, domainType, getSkillCallback, currentDeviceId));
    }

    final void doCacheDomainInfo(String deviceId, List<DomainInfoBean> domainInfoBeanList) {
        // Empty or missing input leaves the cache untouched.
        if (TextUtils.isEmpty(deviceId) || CollectionUtils.isEmpty(domainInfoBeanList)) {
            return;
        }
        List<DomainInfoBean> tmpList = devicesDefaultSkillMap.get(deviceId);
        if (tmpList == null) {
            // A first list for a device is stored as given, so later merges add to that same list
            // object.
            devicesDefaultSkillMap.put(deviceId, domainInfoBeanList);
            return;
        }
        if (tmpList.size() == 0) {
            tmpList.addAll(domainInfoBeanList);
            return;
        }
        // Merge by domain id: if the cache holds domain "a" and the input holds "a" and "b", only
        // "b" is appended. Input entries with no domain or an empty domain id are dropped.
        for (DomainInfoBean innerDomainBean : domainInfoBeanList) {
            DomainBean domainBean = innerDomainBean.getDomain();
            if (domainBean == null) {
                continue;
            }
            String tmpDomainId = domainBean.getDomainId();
            if (TextUtils.isEmpty(tmpDomainId)) {
                continue;
            }
            boolean has = false;
            for (DomainInfoBean infoBean : tmpList) {
                DomainBean bean = infoBean.getDomain();
                if (bean == null) {
                    continue;
                }
                String realId = bean.getDomainId();
                if (TextUtils.isEmpty(realId)) {
                    continue;
                }

                // The inner loop goes on after a match; has only records that at least one match
                // was seen.
                if (tmpDomainId.equals(realId)) {
                    has = true;
                }
            }
            if (!has) {
                Logger.d("new domainInfo found so cache domainId=" + innerDomainBean.getDomain().getDomainId());
                tmpList.add(innerDomainBean);
            }
        }
    }


    /**
     * 查询设备支持的类型
     *
     * @param appId 应用Id, 可能是对应蓝牙app id,或native appID
     */
    public void getSupportDeviceType(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        List<String> supportDeviceType = supportDeviceTypeMap.get(appId);
        // Any existing entry, even an empty list, means no new request is sent.
        if (supportDeviceType != null) {
            return;
        }
        // The request is asynchronous; SupportDeviceTypeCallback receives this center and the app
        // id the answer belongs to.
        DeviceSkillApi.getSupportDeviceType(appId, new SupportDeviceTypeCallback(RKDeviceCenter.this, appId));
    }

}

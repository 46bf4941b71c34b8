/*
 * Keeps an in-memory list of the current user's voice accounts and wraps the gateway calls that
 * list, rename, delete and lock them. Each network method first checks for a logged-in user id
 * through RKAccountCenter, then posts a JSON body to a path under the gateway URL. A dedicated
 * HTTP callback handles the result and updates the cache through the package-private methods here.
 * Creating an account and announcing the lock state are published to devices through
 * ChannelCenter, and release clears the list and the pending-lock flag.
 */
package com.qualerix.mobile.lib.xbase.account;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.http.request.PostRequest;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.account.GetVoiceAccountInfoListResponse;
import com.qualerix.mobile.lib.entity.bean.account.VoiceAccountInfo;
import com.qualerix.mobile.lib.entity.bean.account.VoiceNameBean;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.xbase.account.callback.IDelVoiceAccountInfoCallback;
import com.qualerix.mobile.lib.xbase.account.callback.IGetVoiceAccountInfoListCallback;
import com.qualerix.mobile.lib.xbase.account.callback.ISwitchVoiceLockCallback;
import com.qualerix.mobile.lib.xbase.account.callback.IUpdateVoiceNameCallback;
import com.qualerix.mobile.lib.xbase.channel.ChannelCenter;
import com.qualerix.mobile.lib.xbase.channel.IChannelPublishCallback;
import com.qualerix.mobile.lib.xbase.device.RKDeviceCenter;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.lib.xbase.httpgw.HttpGWRequest;
import com.qualerix.mobile.lib.xbase.httpgw.HttpGWResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * the voice account helper
 * 这个Helper主要处理声纹账号相关的逻辑
 *
 */
public class VoiceAccountHelper {

    /**
     * Null until it is first filled or added to, and release sets it back to null, so readers here
     * test it with CollectionUtils before iterating.
     */
    List<VoiceAccountInfo> voiceAccountInfoList;
    private volatile static VoiceAccountHelper mInstance;
    /**
     * Sent as the user id in the lock payload built by notifyDeviceLockAction.
     */
    String mUserId;

    /**
     * This class only stores this flag for callers and resets it to false in release.
     */
    private boolean pendingLock;

    /**
     * 获取 VoiceAccountHelper 示例
     * <p>
     * 单例
     */
    public static VoiceAccountHelper getInstance() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check stops two threads from each creating an instance.
        if (null == mInstance) {
            synchronized (VoiceAccountHelper.class) {
                if (null == mInstance) {
                    mInstance = new VoiceAccountHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Builds one payload holding the cached list, the lock switch as 1 or 0 and mUserId. It
     * publishes that payload without a callback to each cached device that is online, skipping
     * offline devices, and sends nothing when no devices are cached.
     */
    final void notifyDeviceLockAction(boolean isLock) {
        List<RKDevice> deviceList = RKDeviceCenter.getInstance().getCachedDeviceList();

        if (CollectionUtils.isEmpty(deviceList)) {
            return;
        }
        GetVoiceAccountInfoListResponse getVoiceAccountInfoListResponse = GetVoiceAccountInfoListResponse.builder()
                .setVoiceAccountInfoList(voiceAccountInfoList)
                .setSwitch(isLock ? 1 : 0)
                .setUserId(mUserId)
                .build();

        for (RKDevice device : deviceList) {
            if (device.isOnline()) {
                ChannelCenter.getInstance().publish(device.getId(), "voice_account_lock", getVoiceAccountInfoListResponse, null);
            }
        }
    }


    /**
     * 本地添加声纹信息
     */
    public void addVoiceInfo(VoiceAccountInfo info) {


        if (info == null) {
            return;
        }
        // An existing but empty list is also replaced with a fresh one here.
        if (CollectionUtils.isEmpty(voiceAccountInfoList)) {
            voiceAccountInfoList = new ArrayList<>();
        }

        // Duplicates are judged by voice name alone, and the new info's name must be non-null. For
        // example, adding "Mom" while an entry named "Mom" exists leaves the list unchanged.
        boolean isExit = false;
        for (VoiceAccountInfo voiceAccountInfo : voiceAccountInfoList) {
            if (info.getVoiceName().equals(voiceAccountInfo.getVoiceName())){
                isExit = true;
            }

        }
        if (!isExit){
            voiceAccountInfoList.add(info);
        }

    }




    /**
     * 删除声纹账号
     * @param voiceAccountId
     */
    void delCacheVoiceAccount(String voiceAccountId) {
        if (TextUtils.isEmpty(voiceAccountId )) {
            return;
        }

        // Removing through the iterator avoids ConcurrentModificationException and drops every
        // entry with a matching id, not just the first.
        for (Iterator<VoiceAccountInfo> iterator = voiceAccountInfoList.iterator(); iterator.hasNext(); ) {
            VoiceAccountInfo voiceAccountInfo = iterator.next();
            if (voiceAccountId.equals(voiceAccountInfo.getVoiceAccountId())) {
                iterator.remove();
            }

        }
    }

    public void delVoiceAccountInfo(String voiceAccountId, IDelVoiceAccountInfoCallback callback) {
        Logger.d("delVoiceAccountInfo is called voiceAccountId=" + voiceAccountId);
        // The user id is checked before the voice id, so with both missing the caller gets "userId
        // is empty".
        String userId = RKAccountCenter.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            Logger.e("delVoiceAccountInfo userId  is null");
            callback.onDelFailed("-1", "userId is empty");
            return;
        }
        if (TextUtils.isEmpty(voiceAccountId)) {
            Logger.e("updateVoiceInfo voiceAccountId  is null");
            callback.onDelFailed("-1", "voiceAccountId is null");
            return;
        }
        final HttpGWRequest request = HttpGWRequest.newBuilder()
                .addParam("voiceAccountId",voiceAccountId)
                .build();

        String json = request.toJson();

        // The cast is needed to reach jsonStr, which sets the JSON body on the POST.
        PostRequest req = (PostRequest) HttpRequest.post().url(RKEnvManager.app().getHttpGWUrl() + "/v1/voiceaccount/VoiceAccount/delVoiceAccountInfo");

        req.jsonStr(json).build().enqueue(HttpGWResponse.class, new DelVoiceAccountHttpCallback(this, callback,
                voiceAccountId));
    }

    /**
     * 获取声纹账号列表
     * @param callback 回调
     */
    public void getVoiceAccountInfoList(IGetVoiceAccountInfoListCallback callback) {
        // A null callback returns silently without sending any request.
        if (callback == null) {
            return;
        }

        String userId = RKAccountCenter.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            Logger.e("startVoice userId  is null");
            callback.onGetFailed("-1", "userId is empty");
            return;
        }

        // The body has no parameters; only the JSON envelope built by HttpGWRequest is posted.
        final HttpGWRequest request = HttpGWRequest.newBuilder()
                .build();

        String json = request.toJson();

        PostRequest req = (PostRequest) HttpRequest.post().url(RKEnvManager.app().getHttpGWUrl() + "/v1/voiceaccount/VoiceAccount/getVoiceAccountInfoList");

        req.jsonStr(json).build().enqueue(GetVoiceAccountInfoListResponse.class, new VoiceAccountInfoListHttpCallback(this, callback));
    }

    public boolean isPendingLock() {
        return pendingLock;
    }

    /**
     * 判断声纹账号是否重复
     * @param voiceName
     * @return True 重复，False 不重复
     */
    public boolean isRepeatVoiceAccount(String voiceName) {
        // Matching uses String.equals, so it is case-sensitive. An empty name or an empty list
        // gives false.
        if (TextUtils.isEmpty(voiceName)) {
            return false;
        }

        if (CollectionUtils.isEmpty(voiceAccountInfoList)) {
            return false;
        }

        for (VoiceAccountInfo voiceAccountInfo: voiceAccountInfoList) {
            if (voiceName.equals(voiceAccountInfo.getVoiceName())) {
                return true;
            }
        }

        return false;
    }


    void release() {
        Logger.d("VoiceAccountHelper release is called ");
        voiceAccountInfoList = null;
        pendingLock = false;
    }

    public void setPendingLock(boolean pendingLock) {
        this.pendingLock = pendingLock;
    }

    /**
     * 创建声纹账号
     * @param voiceAccountInfo  声纹实体类
     * @param deviceId 设备Id
     * @param callback 声纹创建后的回调
     */
    public void startVoice(VoiceAccountInfo voiceAccountInfo, String deviceId, final IChannelPublishCallback callback) {
        // Each rejected input calls onFailed with no reason, so the callback must be non-null.
        // Only the voice name is sent to the device.
        if (voiceAccountInfo == null) {
            Logger.e("startVoice voiceName is null");
            callback.onFailed();
            return;
        }
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("startVoice deviceId is null ");
            callback.onFailed();
            return;
        }
        if (TextUtils.isEmpty(voiceAccountInfo.getVoiceName())) {
            Logger.e("startVoice voiceName is null ");
            callback.onFailed();
            return;
        }

        VoiceNameBean voiceNameBean = new VoiceNameBean();
        voiceNameBean.setName(voiceAccountInfo.getVoiceName());

        ChannelCenter.getInstance().publish(deviceId, "create_voice_account", voiceNameBean, callback);
    }

    public void switchVoiceLock(boolean on, ISwitchVoiceLockCallback callback) {
        if (callback == null) {
            return;
        }

        String userId = RKAccountCenter.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            Logger.e("switchVoiceLock userId  is null");
            callback.onSwitchFailed("-1", "userId is empty");
            return;
        }

        // The lock state travels as 1 for on and 0 for off. The reply is parsed as
        // GetVoiceAccountInfoListResponse, and the requested state is passed to
        // SwitchVoiceLockHttpCallback.
        final HttpGWRequest request = HttpGWRequest.newBuilder()
                .addParam("switch", on? 1:0)
                .build();

        String json = request.toJson();

        PostRequest req = (PostRequest) HttpRequest.post().url(RKEnvManager.app().getHttpGWUrl() + "/v1/voiceaccount/VoiceAccount/voiceAccountLock");

        req.jsonStr(json).build().enqueue(GetVoiceAccountInfoListResponse.class, new SwitchVoiceLockHttpCallback(this, callback, on));
    }


    /**
     * 修改声纹账号信息
     * <p>
     * 目前只查找对应的缓存条目，不修改其内容
     * @param info
     */
    void updateCacheVoiceInfo(VoiceAccountInfo info) {

        if (CollectionUtils.isNotEmpty(voiceAccountInfoList)) {

            for (VoiceAccountInfo voiceAccountInfo : voiceAccountInfoList) {

                    if (info.getVoiceAccountId().equals(voiceAccountInfo.getVoiceAccountId())) {
                        return;


                    }

            }

        }
    }

    /**
     * 修改声纹名称
     * @param voiceAccountInfo
     * @param callback
     */
    public void updateVoiceInfo(VoiceAccountInfo voiceAccountInfo, IUpdateVoiceNameCallback callback) {
        Logger.d("updateVoiceInfo is called voiceAccountInfo =" + voiceAccountInfo);
        // Checks run in order (user id, then the info itself, then its id and name), and the first
        // failure is the one reported with code "-1".
        String userId = RKAccountCenter.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            Logger.e("updateVoiceInfo userId  is null");
            callback.onUpdateFailed("-1", "userId is empty");
            return;
        }
        if (voiceAccountInfo == null) {
            Logger.e("updateVoiceInfo voiceAccountInfo is null");
            callback.onUpdateFailed("-1", "voiceAccountInfo is null");
            return;
        }
        if (TextUtils.isEmpty(voiceAccountInfo.getVoiceAccountId()) || TextUtils.isEmpty(voiceAccountInfo.getVoiceName())) {
            Logger.e("updateVoiceInfo voiceAccountId  or voiceName is null");
            callback.onUpdateFailed("-1", "voiceAccountId or voiceName is null");
            return;
        }
        // The body carries the child-mode, birth-year and gender fields of the info as well as the
        // id and name.
        final HttpGWRequest request = HttpGWRequest.newBuilder()
                .addParam("voiceAccountId",voiceAccountInfo.getVoiceAccountId())
                .addParam("voiceName",voiceAccountInfo.getVoiceName())
                .addParam("childMode",voiceAccountInfo.getChildMode())
                .addParam("childVoice", voiceAccountInfo.getChildVoice())
                .addParam("childVoice", voiceAccountInfo.getChildVoice())
                .addParam("birthYear", voiceAccountInfo.getBirthYear())
                .addParam("gender",voiceAccountInfo.getGender())
                .build();

        String json = request.toJson();

        PostRequest req = (PostRequest) HttpRequest.post().url(RKEnvManager.app().getHttpGWUrl() + "/v1/voiceaccount/VoiceAccount/updateVoiceName");

        req.jsonStr(json).build().enqueue(HttpGWResponse.class, new UpdateVoiceNameHttpCallback(this, callback,
                voiceAccountInfo));
    }
}

/*
 * Keeps one shared record of which app owns the current playlist and exposes the media control,
 * display, helper and volume singletons through static accessors. It also looks up app entries in
 * the media configuration from RKAppServerManager. The current app ID is read and written under
 * one lock. getCurrentAppBean reads that ID and resolves it through getAppBean. The group queries
 * filter either the main media list or the default one by group ID.
 */
package com.qualerix.mobile.lib.xbase.media;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.appserver.RKAppServerManager;
import com.qualerix.mobile.lib.xbase.appserver.bean.InternalAppBean;
import com.qualerix.mobile.lib.xbase.media.control.RKMediaCompatControl;
import com.qualerix.mobile.lib.xbase.media.control.RKMediaMiddlewareControl;
import com.qualerix.mobile.lib.xbase.media.display.RKMediaAllInHelper;
import com.qualerix.mobile.lib.xbase.media.display.RKMediaDisplayV3;
import com.qualerix.mobile.lib.xbase.media.display.RKMediaMiddlewareDisplay;
import com.qualerix.mobile.lib.xbase.media.helper.RKMediaVolumeHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放管理
 */
public class RKMediaManager {

    /**
     * 当前播放列表的app
     */
    private String currentPlayerAppId;

    /**
     * Guards currentPlayerAppId. The setter and getter both take it, so a reader never sees a
     * half-published update.
     */
    private final Object lock = new Object();

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile RKMediaManager instance;

    private RKMediaManager() {}

    /**
     * The second null check inside the class lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static RKMediaManager getInstance() {
        if (instance == null) {
            synchronized (RKMediaManager.class) {
                if (instance == null) {
                    instance = new RKMediaManager();
                }
            }
        }
        return instance;
    }


    public static RKMediaMiddlewareControl middlewareControl() {
        return RKMediaMiddlewareControl.getInstance();
    }

    public static RKMediaMiddlewareDisplay middlewareDisplay() {
        return RKMediaMiddlewareDisplay.getInstance();
    }


    public static RKMediaCompatControl control() {
        return RKMediaCompatControl.getInstance();
    }

    public static RKMediaAllInHelper allin() {
        return RKMediaAllInHelper.getInstance();
    }

    public static RKMediaDisplayV3 disPlayV3() {
        return RKMediaDisplayV3.getInstance();
    }

    public static RKMediaVolumeHelper volume() {
        return RKMediaVolumeHelper.getInstance();
    }

    /**
     * Resets the owner to an empty string rather than null. Either way getCurrentAppBean then
     * returns null.
     */
    public void release() {
        Logger.i("Start to release the media manager.");
        setCurrentPlayerAppId("");
    }

    public void setCurrentPlayerAppId(String appid) {
        synchronized (lock) {
            Logger.d("updateCurrentPlayerAppid =" + appid);
            this.currentPlayerAppId = appid;
        }
    }

    public String getCurrentPlayAppId() {
        synchronized (lock) {
            return currentPlayerAppId;
        }
    }

    /**
     * The ID is read under the lock, but the lookup runs outside it, so the owner may change
     * before the bean is returned.
     */
    public InternalAppBean getCurrentAppBean(){
        String currentAppid = getCurrentPlayAppId();
        if (TextUtils.isEmpty(currentAppid)) {
            return null;
        }
        return RKMediaManager.getAppBean(currentAppid);
    }

    /**
     * Returns the first entry in list order whose native or cloud app ID equals appid, skipping
     * null entries. It returns null for an empty appid, an empty list or no match.
     */
    public static InternalAppBean getAppBean(String appid) {

        if (TextUtils.isEmpty(appid)) {
            Logger.e("getAppBean AppId is null");
            return null;
        }
        List<InternalAppBean> mediaList = RKAppServerManager.appConfig().getMediaList();
        if (CollectionUtils.isEmpty(mediaList)) {
            Logger.e("getAppBean config mediaList is empty ");
            return null;
        }
        for (InternalAppBean bean : mediaList) {
            if (bean == null) {
                continue;
            }
            if (appid.equals(bean.getNativeAppId()) || appid.equals(bean.getCloudAppId())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * With an empty type this behaves exactly like getAppBean. Otherwise both the app ID and
     * dataType must match. For example, appid "a" with type "x" skips an entry whose cloud ID is
     * "a" but whose dataType is "y".
     */
    public static InternalAppBean getAppBeanByType(String appid, String type) {

        if (TextUtils.isEmpty(appid)) {
            Logger.e("getAppBeanByType appid is null");
            return null;
        }

        if (TextUtils.isEmpty(type)) {
            return getAppBean(appid);
        }

        List<InternalAppBean> mediaList = RKAppServerManager.appConfig().getMediaList();
        if (CollectionUtils.isEmpty(mediaList)) {
            Logger.e("getAppBean config mediaList is empty ");
            return null;
        }
        for (InternalAppBean bean : mediaList) {
            if (bean == null) {
                continue;
            }
            if (appid.equals(bean.getNativeAppId()) || appid.equals(bean.getCloudAppId())) {
                if (type.equals(bean.getDataType())) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * Reads the default media list, not the main one. It returns null for an empty group ID or an
     * empty config, but an empty list when nothing matches, so callers must handle both. Entries
     * without a group ID are never included.
     */
    public static List<InternalAppBean> getDefaultGroupMediaList(String realGroupId) {
        if (TextUtils.isEmpty(realGroupId)) {
            return null;
        }
        List<InternalAppBean> defaultMediaList = RKAppServerManager.appConfig().getDefaultMediaList();
        if (CollectionUtils.isEmpty(defaultMediaList)) {
            return null;
        }
        List<InternalAppBean> list = new ArrayList<>();
        for (InternalAppBean bean : defaultMediaList) {
            if (bean == null) {
                continue;
            }
            String serverGroupId = bean.getGroupId();
            if (TextUtils.isEmpty(serverGroupId)) {
                continue;
            }
            if (serverGroupId.equals(realGroupId)) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Same filtering as getDefaultGroupMediaList, applied to the main media list.
     */
    public static List<InternalAppBean> getGroupMediaList(String realGroupId) {

        if (TextUtils.isEmpty(realGroupId)) {
            return null;
        }

        List<InternalAppBean> mediaList = RKAppServerManager.appConfig().getMediaList();
        if (CollectionUtils.isEmpty(mediaList)) {
            return null;
        }
        List<InternalAppBean> list = new ArrayList<>();
        for (InternalAppBean bean : mediaList) {
            if (bean == null) {
                continue;
            }
            String serverGroupId = bean.getGroupId();
            if (TextUtils.isEmpty(serverGroupId)) {
                continue;
            }
            if (serverGroupId.equals(realGroupId)) {
                list.add(bean);
            }
        }
        return list;
    }
}

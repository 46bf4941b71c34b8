/*
 * Keeps the library's list of internal app entries, split into a media list and an app list, along
 * with the config bean that getBinderConfig reads. fetchConfig loads the list from the storage
 * cache, or from the built-in default, and splits it with paresInternalAppList. It then asks the
 * server for fresh data through updateConfigBackground. Server refreshes share one static
 * two-minute throttle. Each split writes the list back to the cache and registers an HTTP request
 * adapter for the host of every media entry.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import android.net.Uri;

import com.qualerix.mobile.lib.BaseLibrary;
import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.appserver.bean.AppConfigBean;
import com.qualerix.mobile.lib.xbase.appserver.bean.BinderConfig;
import com.qualerix.mobile.lib.xbase.appserver.bean.InternalAppBean;
import com.qualerix.mobile.lib.xbase.cloudservices.adapter.CloudServicesAdapter;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.lib.xbase.storage.RKStorageCenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

@SuppressWarnings("unused")
public class AppConfigHelper {
    /**
     * volatile so that the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile AppConfigHelper mInstance;

    private static final String MEDIA = "media";
    private static final String APP = "app";
    private static final int FALSE = -1;
    private static final int TRUE = 1;
    /**
     * 60 * 2 * 1000 = 120000 ms, so at least two minutes must pass between allowed server
     * refreshes.
     */
    private static final int REQUEST_TIME_INTERVAL = 60 * 2 * 1000;

    /**
     * Package-private so other classes in this package can reach it; fetchConfig recreates it if
     * it is null.
     */
    AppConfigBean mConfig = new AppConfigBean();
    private List<InternalAppBean> mMediaList = new ArrayList<>();
    private List<InternalAppBean> mAppList = new ArrayList<>();

    /**
     * Static and starting at 0, so the first refresh after process start always passes the
     * throttle.
     */
    static AtomicLong lastRequestTime = new AtomicLong();

    private AppConfigHelper() {
    }

    static AppConfigHelper getInstance() {
        if (null == mInstance) {
            synchronized (AppConfigHelper.class) {
                if (null == mInstance) {
                    mInstance = new AppConfigHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * The list taken from the cache or the defaults is also saved back to the cache inside
     * paresInternalAppList before the throttled refresh starts.
     */
    public void fetchConfig() {
        if (mConfig == null) {
            mConfig = new AppConfigBean();
        }

        List<InternalAppBean> internalAppBeans = RKStorageCenter.config().getCacheInternalAppList();
        if (CollectionUtils.isEmpty(internalAppBeans)) {
            internalAppBeans = RKStorageCenter.config().getDefaultInternalApp();
        }
        mConfig.setInternalAppList(internalAppBeans);
        paresInternalAppList(internalAppBeans);
        updateConfigBackground();
    }


    /**
     * Rebuilds from the cache only when the list is empty; if the cache is empty too, the empty
     * list is returned. A later split swaps in a new list object rather than editing the one
     * returned.
     */
    public List<InternalAppBean> getMediaList() {
        Logger.i("Get the Media List.");
        if (CollectionUtils.isEmpty(mMediaList)) {
            paresInternalAppList(RKStorageCenter.config().getCacheInternalAppList());
            updateConfigBackground();
        }
        return mMediaList;
    }

    public List<InternalAppBean> getAppLis() {
        Logger.i("Get the Media List.");
        if (CollectionUtils.isEmpty(mAppList)) {
            paresInternalAppList(RKStorageCenter.config().getCacheInternalAppList());
            updateConfigBackground();
        }
        return mAppList;
    }

    public BinderConfig getBinderConfig() {
        return mConfig.getBinderConfig();
    }

    /**
     * When the throttle allows, sends two requests: the app config, handled by AppConfigCallback,
     * and the media list. When refused, nothing is sent and the held data stays in use.
     */
    public void updateConfigBackground() {
        if (!isCanRequestNetwork()) {
            Logger.d("The config Request time too short, so can't do it.");
            return;
        }

        Logger.d("Start to update the config for service.");

        HttpRequest.get().url(RKEnvManager.app().getAPPServiceUrl() + "/conf/app_config")
                .param("configVersion", "1.3.2")
                .build()
                .enqueue(AppConfigBean.class, new AppConfigCallback(this));

        getAppListFromServer();
    }

    /**
     * Results arrive on the UI thread and go to InternalAppListCallback, which holds this helper.
     */
    private void getAppListFromServer() {
        HttpRequest.get().url(RKEnvManager.app().getAPPServiceUrl() + "/v2.1/config/mediaList")
                .callbackOnUiThread()
                .build()
                .enqueue(InternalAppBean.class, new InternalAppListCallback(this));
    }

    /**
     * Synchronized so that two callers cannot both pass the check. The stamp is set when a request
     * is allowed, not when it completes. Example: with a stamp of 1000000 and a current time of
     * 1100000, the gap is 100000, which is not over 120000, so the request is refused; at 1120001
     * it is allowed and the stamp moves.
     */
    private static synchronized boolean isCanRequestNetwork() {
        long currentTime = System.currentTimeMillis();
        long requestTime = lastRequestTime.get();
        Logger.d("The requestTime: " + currentTime + " ;PreRequestTime: " + requestTime);

        boolean isCanRequest = false;
        if (currentTime - requestTime > REQUEST_TIME_INTERVAL) {
            lastRequestTime.set(currentTime);
            isCanRequest = true;
        }

        Logger.d("This is can request network?  " + isCanRequest);
        return isCanRequest;
    }

    /**
     * Null or empty input returns at once and leaves the lists and the cache unchanged. Entries in
     * the MEDIA category go to the media list; APP and every other category go to the app list.
     */
    final void paresInternalAppList(List<InternalAppBean> internalAppList) {
        if (CollectionUtils.isEmpty(internalAppList)) {
            return;
        }
        RKStorageCenter.config().saveCacheInternalAppList(internalAppList);
        mConfig.setInternalAppList(internalAppList);
        List<InternalAppBean> mediaList = new ArrayList<>();
        List<InternalAppBean> appList = new ArrayList<>();

        for (InternalAppBean internalAppBean : internalAppList) {
            switch (internalAppBean.getCategory()) {
                case MEDIA:
                    createMediaRequestAdapters(internalAppBean);
                    mediaList.add(internalAppBean);
                    break;
                case APP:
                default:
                    appList.add(internalAppBean);
                    break;
            }
        }


        // Each list is swapped in only when the new split has entries, so input with no app
        // entries keeps the previous app list, and the same holds for media.
        if (CollectionUtils.isNotEmpty(appList)) {
            if (!CollectionUtils.isEmpty(appList)) {
                Collections.sort(
                        appList,
                        new InternalAppSequenceComparator(this)
                );
            }
            mAppList = appList;
        }

        if (CollectionUtils.isNotEmpty(mediaList)) {
            if (!CollectionUtils.isEmpty(mediaList)) {
                Collections.sort(mediaList, new InternalAppSequenceOrderComparator(this));
            }
            mMediaList = mediaList;
        }

    }

    /**
     * Runs on every split, registering one CloudServicesAdapter per media entry for the host of
     * its request URL.
     */
    private void createMediaRequestAdapters(InternalAppBean internalAppBean) {
        Uri parse = Uri.parse(internalAppBean.getRequestUrl());
        Logger.i("get media request host: " + parse.getHost() + ", request version: " + internalAppBean.getRequestVersion());
        BaseLibrary.getInstance().registerHttpRequestAdapter(
                new CloudServicesAdapter(parse.getHost())
        );
    }


    public List<InternalAppBean> getDefaultMediaList() {
        return RKStorageCenter.config().getDefaultInternalApp();
    }
}

/*
 * Manages a launch-screen ad: it fetches the latest ad from the app server, downloads its image
 * into the app cache, and keeps the ad name, link, image path, show time and last-shown time in
 * key-value storage. updateLaunchAdInfo sends the reply to LaunchAdHttpCallback, and
 * downloadLaunchAdImage hands the target path to LaunchAdDownloadCallback. Readers check the
 * stored image and wipe all stored ad keys when it is gone. Showing is limited to once a day
 * through the last-shown timestamp, which the caller saves.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import android.text.TextUtils;

import com.qualerix.mobile.lib.BaseLibrary;
import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.base.util.UrlUtils;
import com.qualerix.mobile.lib.xbase.appserver.bean.LaunchAdBean;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.lib.xbase.storage.RKStorageCenter;

import java.io.File;

public class LaunchAdHelper {


    private static final String KEY_LAUNCH_AD_NAME = "LAUNCH_AD_NAME";

    private static final String KEY_LAUNCH_AD_LINK_URL = "LAUNCH_AD_LINK_URL";

    private static final String KEY_LAUNCH_AD_IMAGE_PATH = "LAUNCH_AD_IMAGE_PATH";

    private static final String KEY_LAUNCH_AD_TIMESTAMP = "LAUNCH_AD_TIMESTAMP";

    private static final String KEY_LAUNCH_AD_SHOW_TIME = "LAUNCH_AD_SHOW_TIME";

    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms.
     */
    private static final long SHOW_AD_INTERVAL = 24 * 60 * 60 * 1000;   // One day

    /**
     * The show time is kept in milliseconds and clamped to the range 0 to 5000.
     */
    private static final int MIN_SHOW_TIME = 0;

    private static final int MAX_SHOW_TIME = 5000;

    private static volatile LaunchAdHelper mInstance;

    private LaunchAdHelper() {

    }

    /**
     * Target path is the cache dir plus "/launchAd/" plus the file name taken from the image URL,
     * for example ".../cache/launchAd/ad1.png". If that exact path is already the saved one, the
     * download is skipped. This method does not save the path itself; it passes it to the download
     * callback.
     */
    final void downloadLaunchAdImage(LaunchAdBean adInfo) {
        String savePath = getAdImageSaveDirectory();
        String saveFileName = UrlUtils.getFileName(adInfo.getImageUrl());
        String currentImagePath = savePath + saveFileName;
        String savedAdImagePath = getSavedAdImagePath();
        if (savedAdImagePath.equals(currentImagePath)) {
            Logger.d("The boot ad images have downloaded.");
            return;
        }
        HttpRequest.download()
                .url(adInfo.getImageUrl())
                .savePath(savePath)
                .saveFileName(saveFileName)
                .build()
                .enqueue(new LaunchAdDownloadCallback(this, adInfo, currentImagePath));
    }

    /**
     * The trailing slash matters because downloadLaunchAdImage appends the file name directly.
     */
    private String getAdImageSaveDirectory() {
        return BaseLibrary.getInstance().getContext().getCacheDir().getPath() + "/launchAd/";
    }

    /**
     * Double-checked locking over the volatile field.
     */
    static LaunchAdHelper getInstance() {
        if (mInstance == null) {
            synchronized (LaunchAdHelper.class) {
                if (mInstance == null) {
                    mInstance = new LaunchAdHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Also removes the timestamp, so after this isCanShowAd sees 0 and returns true.
     */
    final void removeSavedLaunchAdInfo() {
        RKStorageCenter.getInstance().remove(KEY_LAUNCH_AD_NAME);
        RKStorageCenter.getInstance().remove(KEY_LAUNCH_AD_IMAGE_PATH);
        RKStorageCenter.getInstance().remove(KEY_LAUNCH_AD_LINK_URL);
        RKStorageCenter.getInstance().remove(KEY_LAUNCH_AD_SHOW_TIME);
        RKStorageCenter.getInstance().remove(KEY_LAUNCH_AD_TIMESTAMP);
    }

    final void saveAdImagePath(String imagePath) {
        RKStorageCenter.getInstance().save(KEY_LAUNCH_AD_IMAGE_PATH, imagePath);
    }

    final void saveAdLinkUrl(String linkUrl) {
        RKStorageCenter.getInstance().save(KEY_LAUNCH_AD_LINK_URL, linkUrl);
    }

    final void saveAdName(String adName) {
        RKStorageCenter.getInstance().save(KEY_LAUNCH_AD_NAME, adName);
    }

    /**
     * Clamps the value before saving. Example: 8000 is saved as 5000, and -1 is saved as 0.
     */
    final void saveAdShowTime(int showTime) {
        if (showTime > MAX_SHOW_TIME) {
            showTime = MAX_SHOW_TIME;
        }
        if (showTime < MIN_SHOW_TIME) {
            showTime = MIN_SHOW_TIME;
        }
        RKStorageCenter.getInstance().save(KEY_LAUNCH_AD_SHOW_TIME, showTime);
    }

    /**
     * Returns null when no path is stored, or when the path is a directory, is missing, or cannot
     * be read. In both cases all stored ad info is removed.
     */
    public File getAdImageFile() {
        String savedAdImagePath = getSavedAdImagePath();
        if (TextUtils.isEmpty(savedAdImagePath)) {
            Logger.w("The saved ad image is empty.");
            removeSavedLaunchAdInfo();
            return null;
        }
        File adImageFile = new File(savedAdImagePath);
        if (adImageFile.isDirectory() || !adImageFile.exists() || !adImageFile.canRead()) {
            Logger.w("The saved ad image is invalid.");
            removeSavedLaunchAdInfo();
            return null;
        }
        return adImageFile;
    }

    /**
     * 0 when no timestamp has been saved.
     */
    public long getLastShowAdTimestamp() {
        return RKStorageCenter.getInstance().getLong(KEY_LAUNCH_AD_TIMESTAMP, 0L);
    }

    public String getSavedAdImagePath() {
        return RKStorageCenter.getInstance().getString(KEY_LAUNCH_AD_IMAGE_PATH, "");
    }

    public String getSavedAdLinkUrl() {
        return RKStorageCenter.getInstance().getString(KEY_LAUNCH_AD_LINK_URL, "");
    }

    public String getSavedAdName() {
        return RKStorageCenter.getInstance().getString(KEY_LAUNCH_AD_NAME, "");
    }

    /**
     * Converts stored milliseconds to whole seconds by integer division, for example 2500 becomes
     * 2. With the clamp in place, the result is 0 to 5.
     */
    public int getSavedAdShowTime() {
        int showTime = RKStorageCenter.getInstance().getInt(KEY_LAUNCH_AD_SHOW_TIME, 0);
        return showTime / 1000;
    }

    /**
     * True only when strictly more than one day has passed. Example: if no timestamp was ever
     * saved, now - 0 exceeds 86,400,000, so the result is true.
     */
    public boolean isCanShowAd() {
        long currTimestamp = System.currentTimeMillis();
        long lastShowAdTimestamp = getLastShowAdTimestamp();
        return (currTimestamp - lastShowAdTimestamp) > SHOW_AD_INTERVAL;
    }

    /**
     * Returns whatever the storage save call reports.
     */
    public boolean saveLastShowAdTimestamp(long timestamp) {
        return RKStorageCenter.getInstance().save(KEY_LAUNCH_AD_TIMESTAMP, timestamp);
    }

    /**
     * Asynchronous. The result is handled by LaunchAdHttpCallback with this instance.
     */
    public void updateLaunchAdInfo() {
        HttpRequest.get()
                .url(RKEnvManager.app().getAPPServiceUrl() + "/conf/launch_screen_ad/latest")
                .build()
                .enqueue(LaunchAdBean.class, new LaunchAdHttpCallback(this));
    }
}

/*
 * Finishes the launch-ad update started by LaunchAdHttpCallback. Once the ad image has downloaded,
 * the ad's details are stored through LaunchAdHelper. Nothing is stored before completion, and a
 * failed download only logs, leaving whatever ad was saved earlier in place.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import com.qualerix.mobile.lib.base.http.callback.DownloadCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.appserver.bean.LaunchAdBean;

import java.io.File;

class LaunchAdDownloadCallback implements DownloadCallback {

    final LaunchAdHelper helper;

    final LaunchAdBean bean;

    final String savePath;

    LaunchAdDownloadCallback(LaunchAdHelper helper, LaunchAdBean bean, String savePath) {
        this.helper = helper;
        this.bean = bean;
        this.savePath = savePath;
    }

    @Override
    public void onStart() {
        Logger.d("Start to download the ad image.");
    }

    @Override
    public void onProgress(float progress, long downloadedLength, long totalLength) {

    }

    @Override
    public void onComplete(File file) {
        Logger.d("Download the ad image is complete.");
        // Stores the name, the local image path (savePath, not the path of the File passed in),
        // the link and the show time together. It then resets the last-shown timestamp to 0 for
        // the new ad.
        helper.saveAdName(bean.getName());
        helper.saveAdImagePath(savePath);
        helper.saveAdLinkUrl(bean.getLinkUrl());
        helper.saveAdShowTime(bean.getShowTime());
        helper.saveLastShowAdTimestamp(0L);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.d("Download the ad image is failed");
    }
}

/*
 * Collects the preview arguments into one Intent aimed at ImagesDetailActivity. from() creates the
 * builder, setData turns each item into its URL, and setCurrentIndex picks the first image shown.
 * start() launches the activity, so the setters must be called before it.
 */
package com.sytenia.smarthome.zl_bg_project.widgets.imagepreview.com.liuzq.imagepreview;

import android.app.Activity;
import android.content.Intent;

import com.sytenia.smarthome.zl_bg_project.views.activitys.ImagesDetailActivity;
import com.sytenia.smarthome.zl_bg_project.widgets.imagepreview.com.liuzq.imagepreview.entity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the picture preview (ImagesDetailActivity) on a list of images, starting at one of them.
 */
public final class GPreviewBuilder {

    public enum IndicatorType {
        Dot, Number
    }

    private final Activity mContext;
    private final Intent intent = new Intent();

    private GPreviewBuilder(Activity activity) {
        mContext = activity;
        intent.setClass(activity, ImagesDetailActivity.class);
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> imgUrls) {
        ArrayList<String> urls = new ArrayList<>();
        // Only getUrl is kept from each item. An empty list gives an empty extra, and the activity
        // then shows nothing.
        for (T info : imgUrls) {
            urls.add(info.getUrl());
        }
        intent.putStringArrayListExtra(ImagesDetailActivity.INTENT_IMAGE_URLS, urls);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        // ImagesDetailActivity resets any index outside 0 to size-1 back to 0. For example, 7 with
        // 3 images starts on the first image.
        intent.putExtra(ImagesDetailActivity.INTENT_IMAGE_INDEX, currentIndex);
        return this;
    }

    public GPreviewBuilder setSingleFling(boolean isSingleFling) {
        intent.putExtra("isSingleFling", isSingleFling);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra("type", type.name());
        return this;
    }

    public void start() {
        // Each call launches the activity again from the same Intent, so calling start twice opens
        // two previews.
        mContext.startActivity(intent);
    }
}

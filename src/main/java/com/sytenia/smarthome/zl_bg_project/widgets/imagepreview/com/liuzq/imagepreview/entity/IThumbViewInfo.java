/*
 * Describes a thumbnail by its image URL, video URL and on-screen bounds, and is Parcelable so it
 * can travel in a Bundle.
 */
package com.sytenia.smarthome.zl_bg_project.widgets.imagepreview.com.liuzq.imagepreview.entity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {

    String getUrl();

    String getVideoUrl();

    Rect getBounds();
}

/*
 * Callback that receives the URL of a video whose playback is requested.
 */
package com.sytenia.smarthome.zl_bg_project.widgets.imagepreview.com.liuzq.imagepreview.loader;

public interface VideoClickListener {
    void onPlayerVideo(String videoUrl);
}

package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.boredream.bdvideoplayer.bean.IVideoInfo;

/**
 * A video to play: its title and its path or URL.
 */
public class VideoDetailInfo implements IVideoInfo {

    public String title;
    public String videoPath;

    public VideoDetailInfo(String title, String videoPath) {
        this.title = title;
        this.videoPath = videoPath;
    }

    @Override
    public String getVideoTitle() {
        return title;
    }

    @Override
    public String getVideoPath() {
        return videoPath;
    }
}

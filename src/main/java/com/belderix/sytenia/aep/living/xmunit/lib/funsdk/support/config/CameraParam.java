/*
 * Holds the flip and mirror flags of a channel's picture, read from and written to the device as
 * JSON under Camera.Param.
 */
package com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config;

/**
 * Picture settings of a channel.
 */
public class CameraParam extends BaseConfig {

    public static final String CONFIG_NAME = "Camera.Param";

    /**
     * Gson maps these by field name, so the names must match the device's JSON keys.
     */
    public boolean PictureFlip;
    public boolean PictureMirror;

    @Override
    public String getConfigName() {
        return CONFIG_NAME;
    }

    public boolean getPictureFlip() {
        return PictureFlip;
    }

    public void setPictureFlip(boolean flip) {
        PictureFlip = flip;
    }

    public boolean getPictureMirror() {
        return PictureMirror;
    }

    public void setPictureMirror(boolean mirror) {
        PictureMirror = mirror;
    }
}

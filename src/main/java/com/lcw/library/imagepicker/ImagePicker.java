/*
 * Holds the picker's options in one shared instance. Callers chain the setters on getInstance()
 * and then call start, which opens ImagePickerActivity for a result. That activity reads the
 * title, GIF filtering, video, max count, preselected paths and loader back from the same
 * instance. Values stay set across uses until they are changed again.
 */
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.lcw.library.imagepicker.utils.ImageLoader;

import java.util.ArrayList;

/**
 * Sets up and opens the image picker; the chosen paths come back as the "selectItems" extra.
 */
public class ImagePicker {
    /**
     * Key of the ArrayList<String> of chosen paths in the result Intent.
     */
    public static final String EXTRA_SELECT_IMAGES = "selectItems";
    /**
     * Built eagerly when the class loads, so getInstance never returns null.
     */
    private static final ImagePicker instance = new ImagePicker();
    String title;
    boolean showCamera;
    boolean showImage = true;
    boolean showVideo;
    boolean filterGif;
    boolean singleType;
    /**
     * By default one item may be chosen. ImagePickerActivity refuses a confirm that has more
     * checked rows than this.
     */
    int maxCount = 1;
    ArrayList<String> imagePaths = new ArrayList<>();
    ImageLoader imageLoader;

    public static ImagePicker getInstance() {
        return instance;
    }

    public ImagePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public ImagePicker showImage(boolean showImage) {
        this.showImage = showImage;
        return this;
    }

    public ImagePicker showVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    public ImagePicker filterGif(boolean filterGif) {
        this.filterGif = filterGif;
        return this;
    }

    public ImagePicker setSingleType(boolean singleType) {
        this.singleType = singleType;
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ImagePicker setImagePaths(ArrayList<String> imagePaths) {
        // null becomes an empty list, and any other list is copied, so later changes to the
        // caller's list do not reach the picker.
        this.imagePaths = imagePaths == null ? new ArrayList<>() : new ArrayList<>(imagePaths);
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFilterGif() {
        return filterGif;
    }

    public boolean isShowVideo() {
        return showVideo;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public ArrayList<String> getImagePaths() {
        // Returns the held list itself, not a copy.
        return imagePaths;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void start(Activity activity, int requestCode) {
        // The Intent carries no settings; the activity reads them from this instance, so the
        // setters must be called before start.
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), requestCode);
    }
}

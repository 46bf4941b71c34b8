package com.sytenia.smarthome.zl_bg_project.bean.data;

import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import java.util.Objects;

/**
 * One picked image or video of the feedback form (its local path); an empty path is the "add" slot.
 * Two items are equal when their paths are.
 */
public class FeedBackImagePickerData extends MultipleItem {

    public String imgUrl;

    public FeedBackImagePickerData(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(imgUrl, ((FeedBackImagePickerData) o).imgUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(imgUrl);
    }

    @Override
    public String toString() {
        return "FeedBackImagePickerData{imgUrl='" + imgUrl + "'}";
    }
}

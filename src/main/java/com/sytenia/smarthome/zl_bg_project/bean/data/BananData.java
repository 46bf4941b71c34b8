/*
 * Holds one image entry built either from an int resource id alone or from title, URL and target
 * strings; its fields are read only through getters.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

public class BananData {

    private String imageTitle;
    private int imageResouer = 0;
    private String imageUrl;
    private String imageTo;

    public BananData(int resouerId) {
        imageResouer = resouerId;
    }

    /**
     * imageResouer stays 0 here, and the other constructor leaves the strings null; e.g. new
     * BananData("t", "u", "x").getImageResouer() returns 0.
     */
    public BananData(String imageTitle, String imageUrl, String imageTo) {
        this.imageTitle = imageTitle;
        this.imageUrl = imageUrl;
        this.imageTo = imageTo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageTo() {
        return imageTo;
    }

    /**
     * 获取图片标题
     */
    public String getImageTitle() {
        return imageTitle;
    }

    /**
     * 获取图片资源id
     */
    public int getImageResouer() {
        return imageResouer;
    }

    @Override
    public String toString() {
        return "BananData{" +
                "imageTitle='" + imageTitle + '\'' +
                ", imageResouer=" + imageResouer +
                ", imageUrl='" + imageUrl + '\'' +
                ", imageTo='" + imageTo + '\'' +
                '}';
    }
}

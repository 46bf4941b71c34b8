/*
 * Holds two int values for a home-page item. No getItemType override appears here, so the item
 * type comes from MultipleItem.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

//首页样式
public class ProjectData extends MultipleItem {

    public int imageUrl;//图片的路径
    public int imageName;//图片的名称

    public ProjectData(int imageUrl, int imageName) {
        this.imageUrl = imageUrl;
        this.imageName = imageName;
    }
}

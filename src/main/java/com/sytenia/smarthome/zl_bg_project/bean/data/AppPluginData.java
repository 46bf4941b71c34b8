/*
 * List item describing an app plugin entry: name, icon, open type and path, all set by the
 * constructor. getItemType always returns 1, and toString prints mOpenType through its own
 * toString inside quotes.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import com.belderix.sytenia.aep.living.page.ilopmain.AppPluginInfo;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

public class AppPluginData extends MultipleItem {
    public String mName;
    public String mIcon;
    /**
     * Typed as AppPluginInfo's nested OpenType, so values must come from that class.
     */
    public AppPluginInfo.ArrayBean.ChildrenBean.MenuBeanX.OpenType mOpenType;
    public String mPath;

    public AppPluginData(String mName, String mIcon, AppPluginInfo.ArrayBean.ChildrenBean.MenuBeanX.OpenType mOpenType, String mPath) {
        this.mName = mName;
        this.mIcon = mIcon;
        this.mOpenType = mOpenType;
        this.mPath = mPath;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public String toString() {
        return "AppPluginData{" +
                "mName='" + mName + '\'' +
                ", mIcon='" + mIcon + '\'' +
                ", mOpenType='" + mOpenType + '\'' +
                ", mPath='" + mPath + '\'' +
                '}';
    }
}

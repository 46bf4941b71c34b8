/*
 * Bundles five strings: userIcon, userName, userHomeid, changeUserName and deleteUser. They are
 * set once through the constructor and shown as a list item of type 1.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

public class JxSDKInfo extends MultipleItem {
    public String userIcon;
    public String userName;
    public String userHomeid;
    public String changeUserName;
    public String deleteUser;

    /**
     * Takes all five values in field order; there is no no-argument constructor.
     */
    public JxSDKInfo(String userIcon, String userName, String userHomeid, String changeUserName, String deleteUser) {
        this.userIcon = userIcon;
        this.userName = userName;
        this.userHomeid = userHomeid;
        this.changeUserName = changeUserName;
        this.deleteUser = deleteUser;
    }

    @Override
    public String toString() {
        return "JxSDKInfo{" +
                "userIcon='" + userIcon + '\'' +
                ", userName='" + userName + '\'' +
                ", userHomeid='" + userHomeid + '\'' +
                ", changeUserName='" + changeUserName + '\'' +
                ", deleteUser='" + deleteUser + '\'' +
                '}';
    }

    @Override
    public int getItemType() {
        return 1;
    }
}

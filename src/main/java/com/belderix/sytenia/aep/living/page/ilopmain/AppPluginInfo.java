/*
 * Holds a menu tree of top-level entries, each with children that carry a menu with an open type,
 * a path and an Android component. It also maps a route string to a local screen. CheckAndroidPage
 * scans the enum of known route fragments and either starts an Activity class or switches
 * MainActivity to a named tab. MenuBeanX turns its integer openType into an OpenType and uses it
 * to choose which field is the path to open.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import android.app.Activity;
import android.content.Intent;

import com.sytenia.smarthome.zl_bg_project.views.activitys.SmartOpenDoorsActivity;

import java.util.List;

public class AppPluginInfo {


    public List<ArrayBean> array;


    /**
     * Type tags that CheckAndroidPage compares with equals. The enum constants are built from
     * these same fields, so the tags and the constants have to stay in step.
     */
    private static String Fragment ="Fragment";
    private static String mActivity ="Activity";


    /**
     * path must not be null, because contains is called on it. Every enum constant is tested, and
     * a later match overwrites an earlier one, so when several match, the last declared wins. With
     * no match, the defaults open SmartOpenDoorsActivity. Example: "page/tab_smart_scene" matches
     * only SmartScene, which gives type Fragment and className "tab_scene", so MainActivity
     * switches to that tab.
     */
    public static void CheckAndroidPage(Activity activity, String path) {
        Object className = SmartOpenDoorsActivity.class;
        String type = mActivity;
        for (CheckAndroidPage dev : CheckAndroidPage.values()) {
            if (path.contains(dev.getOpenDoor())) {
                className = dev.getmClass();
                type = dev.getClassType();
            }
        }

        // For Fragment entries the tab tag is read from mClass. The
        // activity passed in must then be a MainActivity, or the cast throws ClassCastException.
        if (mActivity.equals(type)) {
            // On this branch className holds a Class, either the SmartOpenDoorsActivity default or
            // the class of an Activity entry, so the cast to Class succeeds.
            activity.startActivity(new Intent(
                    activity, (Class<?>) className));
        } else if (Fragment.equals(type)) {
            ((MainActivity) activity).setCurrentTab((String) className);
        }
    }


    /**
     * Each constant pairs a substring to look for in the route with either an Activity class or a
     * tab tag String. The third value is the type tag that says which of the two mClass holds.
     */
    public enum CheckAndroidPage {
        SmartOpenDoor("smartOpenDoor", SmartOpenDoorsActivity.class, mActivity),

        //主页tab
        SmartDevice("tab_smart_device", "tab_device", Fragment),
        SmartScene("tab_smart_scene", "tab_scene", Fragment);

        private String openDoor;
        private Object mClass;
        private String ClassType;

        CheckAndroidPage(String openDoor, Object mClass, String ClassType) {
            this.openDoor = openDoor;
            this.mClass = mClass;
            this.ClassType = ClassType;
        }

        public String getOpenDoor() {
            return openDoor;
        }

        public Object getmClass() {
            return mClass;
        }

        public String getClassType() {
            return ClassType;
        }
    }


    /**
     * A top-level menu entry that holds data only. The route logic lives in
     * ChildrenBean.MenuBeanX.
     */
    public static class ArrayBean {
        public String id;
        public String name;
        public String code;
        public String pid;
        public int sort;
        public int status;
        public String icon;
        public Object iconChecked;
        public String parentId;
        public MenuBean menu;
        public List<ChildrenBean> children;

        public static class MenuBean {
            public MetaBean meta;
            public String id;
            public String pid;
            public Object path;
            public Object pathIos;
            public Object pathAndroid;
            public String name;
            public Object component;
            public String componentIos;
            public Object componentAndroid;
            public String overall;
            public Object redirect;
            public boolean hidden;
            public int openType;

            public static class MetaBean {
                public String title;
                public String icon;
                public boolean show;
                public Object link;
                public Object target;
            }
        }

        public static class ChildrenBean {
            public String name;
            public String code;
            public String icon;
            public Object iconChecked;
            public String id;
            public String pid;
            public int sort;
            public int status;
            public String parentId;
            public MenuBeanX menu;
            public List<?> children;

            /**
             * Prints only name, icon and iconChecked, leaving out the menu and the ids.
             */
            @Override
            public String toString() {
                return "ChildrenBean{" +
                        "name='" + name + '\'' +
                        ", icon='" + icon + '\'' +
                        ", iconChecked=" + iconChecked +
                        '}';
            }

            public static class MenuBeanX {
                public String id;
                public String pid;
                public String path;
                public Object pathIos;
                public String componentAndroid;
                public String name;
                public Object component;
                public Object componentIos;
                public Object pathAndroid;
                public String overall;
                public String redirect;
                public boolean hidden;
                public int openType;
                public MetaBeanX meta;

                @Override
                public String toString() {
                    return "MenuBeanX{" +
                            "name='" + name + '\'' +
                            "openType='" + openType + '\'' +
                            ", path='" + path + '\'' +
                            ", componentAndroid='" + componentAndroid + '\'' +
                            '}';
                }

                /**
                 * Maps 1 to AndroidPage, 2 to NetPage, 3 to WEBPage and 4 to H5Page. Any other
                 * value, including the int default 0, falls back to AndroidPage. The local
                 * variable shadows the int field, which is why the field is read as this.openType.
                 */
                public OpenType getOpenType() {
                    OpenType openType = OpenType.AndroidPage;
                    switch (this.openType) {
                        case 1:
                            openType = OpenType.AndroidPage;
                            break;
                        case 2:
                            openType = OpenType.NetPage;
                            break;
                        case 3:
                            openType = OpenType.WEBPage;
                            break;
                        case 4:
                            openType = OpenType.H5Page;
                            break;
                        default:
                            break;
                    }
                    return openType;
                }

                /**
                 * Only WEBPage and AndroidPage have a source: WEBPage returns path and AndroidPage
                 * returns componentAndroid, while NetPage and H5Page return "". Example: openType
                 * 3 gives path, and openType 9 falls back to AndroidPage and gives
                 * componentAndroid. Either field may itself be null.
                 */
                public String getPath() {
                    String path = "";
                    OpenType openType = getOpenType();
                    switch (openType) {
                        case WEBPage:
                            path = this.path;
                            break;
                        case AndroidPage:
                            path = this.componentAndroid;
                            break;
                    }
                    return path;
                }


                public enum OpenType {
                    AndroidPage,
                    NetPage,
                    WEBPage,
                    H5Page
                }

                public static class MetaBeanX {
                    public String title;
                    public String icon;
                    public boolean show;
                    public String link;
                    public String target;
                }
            }
        }
    }
}

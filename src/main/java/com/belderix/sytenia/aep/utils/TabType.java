/*
 * Maps tab type codes to bottom-bar tab settings, filtered by which app package is running. Seven
 * code constants feed mTabType for membership checks, and TabTypeEnum binds each tab to a display
 * name, fragment class, drawable, sort number and package list. Each static enum lookup scans
 * entries in declaration order, returns the first whose code matches and whose package list holds
 * the current package per isApp, and otherwise falls back to DEVICE's value.
 */
package com.belderix.sytenia.aep.utils;

import com.brarovel.multichannepackaging.AppMessage;
import com.brarovel.multichannepackaging.MultData;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.widgets.ChangeFragment;
import com.belderix.sytenia.aep.living.DemoApplication;
import com.belderix.sytenia.aep.living.page.ilopmain.DiscoverFragment;
import com.belderix.sytenia.aep.living.page.ilopmain.HomeTabFragment;
import com.belderix.sytenia.aep.living.page.ilopmain.MyAccountTabFragment;
import com.belderix.sytenia.aep.living.page.ilopmain.SceneTabFragment;
import com.belderix.sytenia.aep.living.page.ilopmain.SecondFragment;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import java.util.Arrays;

public class TabType {
    public static final String Firest = "tab_home";
    public static final String Device = "tab_device";
    public static final String Scene = "tab_scene";
    public static final String Discover = "tab_mall";
    public static final String Project = "tab_project";
    /**
     * Same string as Firest, so both constants name the code tab_home and mTabType holds that code
     * twice.
     */
    public static final String Service = "tab_home";
    public static final String Mine = "tab_mine";

    public static String[] mTabType = {
            Firest
            , Device
            , Scene
            , Discover
            , Project
            , Service
            , Mine
    };

    /**
     * 判断类型
     *
     * @param typeCode 标签类型
     * @return 是否为已知的标签类型
     */
    public static boolean isTabType(String typeCode) {
        // contains compares with equals, so isTabType("tab_mall") is true while "Tab_Mall" or null
        // gives false.
        boolean flag = Arrays.asList(mTabType).contains(typeCode);//  标签 中是否包含改类型
        return flag;
    }


    /**
     * 底部导航栏Bar 各标签适用的APP包名
     */
    public static String[] SMARTS_All = {
            MultData.PackageNameList[0]
            , MultData.PackageNameList[1]
            , MultData.PackageNameList[2]
            , MultData.PackageNameList[3]
    };

    /**
     * Indices 0, 2 and 3 of PackageNameList, that is SMARTS_All without index 1; all three arrays
     * read PackageNameList during class initialization, so a list shorter than four entries makes
     * the class fail to load.
     */
    public static String[] SMARTS_Smart = {
            MultData.PackageNameList[0]
            , MultData.PackageNameList[2]
            , MultData.PackageNameList[3]
    };

    /**
     * Only index 1; PROJECT is the one entry using it, so tab_project resolves to ChangeFragment
     * only in that package.
     */
    public static String[] SMARTS_Bg = {
            MultData.PackageNameList[1]
    };


    /**
     * tab类型
     */
    public enum TabTypeEnum {

        /*
         * SERVICE 首页
         * DISCOVER 商城
         * */

        SERVICE("首页", TabType.Service, SecondFragment.class, R.drawable.maintab_4_selector_bg, 1, SMARTS_All),
        DEVICE("设备", TabType.Device, HomeTabFragment.class, R.drawable.maintab_0_selector, 2, SMARTS_All),
        SCENE("智能", TabType.Scene, SceneTabFragment.class, R.drawable.maintab_4_selector, 3, SMARTS_All),
        DISCOVER("商城", TabType.Discover, DiscoverFragment.class, R.drawable.maintab_2_selector, 4, SMARTS_All),
        PROJECT("项目", TabType.Project, ChangeFragment.class, R.drawable.maintab_1_selector_bg, 5, SMARTS_Bg),
        MINE("我的", TabType.Mine, MyAccountTabFragment.class, R.drawable.maintab_3_selector, 6, SMARTS_All)
        ;

        /**
         * Stores raw values without checks; sort values 1 to 6 follow declaration order, but
         * nothing in this class sorts by them.
         */
        TabTypeEnum(String n, String t, Class c, int d, int si, String[] apps) {
            this.name = n;
            this.typeStr = t;
            this.aClass = c;
            this.drawables = d;
            this.sort = si;
            this.apps = apps;
        }

        /**
         * Enum.name() still returns the constant identifier such as DEVICE, while getName()
         * returns this display text.
         */
        private String name;
        private String typeStr;
        private Class aClass;
        private int drawables;
        private int sort;
        private String[] apps;

        public String getTypeStr() {
            return typeStr;
        }

        public Class getaClass() {
            return aClass;
        }

        public int getDrawables() {
            return drawables;
        }

        public String getName() {
            return name;
        }

        public int getSort() {
            return sort;
        }

        public String[] getApps() {
            return apps;
        }

        /**
         * Returns the display name of the first entry whose type matches and whose apps list holds
         * the current package. With no match it returns the DEVICE display name.
         */
        public static String getName(String code) {
            TabTypeEnum[] alarmGrades = TabTypeEnum.values();

            for (int i = 0; i < alarmGrades.length; i++) {
                // Example: code tab_project while the running package is PackageNameList[0]
                // matches PROJECT's code, but isApp(SMARTS_Bg) is false, so the loop ends and
                // DEVICE's display name is returned.
                if (alarmGrades[i].getTypeStr().equals(code)) {
                    if (isApp(alarmGrades[i].getApps())) {
                        return alarmGrades[i].name;
                    }
                }
            }
            return DEVICE.name;
        }

        public static Class getAClass(String code) {
            TabTypeEnum[] alarmGrades = TabTypeEnum.values();

            for (int i = 0; i < alarmGrades.length; i++) {
                // Logs once per enum entry, and isApp logs again for each code match, so one call
                // can write several log lines.
                LogPlus.i(" alarmGrades[i].getTypeStr() : " + alarmGrades[i].getTypeStr() + " CODE : " + code);
                if (alarmGrades[i].getTypeStr().equals(code)) {
                    if (isApp(alarmGrades[i].getApps())) {
                        return alarmGrades[i].aClass;

                    }
                }
            }
            // HomeTabFragment is DEVICE's fragment, keeping this fallback consistent with getName
            // and getDrawables.
            return HomeTabFragment.class;
        }

        public static int getDrawables(String code) {
            TabTypeEnum[] alarmGrades = TabTypeEnum.values();

            for (int i = 0; i < alarmGrades.length; i++) {
                if (alarmGrades[i].getTypeStr().equals(code)) {
                    if (isApp(alarmGrades[i].getApps())) {
                        return alarmGrades[i].drawables;
                    }
                }
            }
            // maintab_0_selector is DEVICE's drawable, matching the other two fallbacks.
            return R.drawable.maintab_0_selector;
        }

    }

    /**
     * 是否是APP
     *
     * @param strs 包名列表
     * @return true 存在   false  不存在
     */
    public static boolean isApp(String[] strs) {
        // Reads the current package on every call with no caching, then requires an exact,
        // case-sensitive match with one list entry.
        AppMessage appMessage = AppMessage.getInstance(DemoApplication.getInstance());
        String pack_name = appMessage.getPackageNameAndAppName(DemoApplication.getInstance());
        boolean isb = Arrays.asList(strs).contains(pack_name);
        LogPlus.i(" isb : " + isb);
        return isb;
    }

}

/*
 * App configuration made of one app-info block and a list of page entries. The app info carries an
 * icon URL, a name and wake-up words, each tied to a device type id and name. Each page entry has
 * an icon URL, a name and a type string. Every nested class extends BaseBean, so any level can
 * produce its own JSON. Fields are filled through setters or Gson reflection. PageType names the
 * strings pageType is documented to hold, but no code here checks the value.
 */
package com.qualerix.mobile.lib.entity.bean.auth;

import com.qualerix.mobile.lib.entity.BaseBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class AppConfigInfo extends BaseBean {

    /**
     * 应用信息
     */
    private AppInfoBean appInfo;
    /**
     * 模块基本信息
     */
    private List<PageBasicInfosBean> pageBasicInfos;

    public AppInfoBean getAppInfo() {
        return appInfo;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this object. It is
     * null until set.
     */
    public List<PageBasicInfosBean> getPageBasicInfos() {
        return pageBasicInfos;
    }

    public void setAppInfo(AppInfoBean appInfo) {
        this.appInfo = appInfo;
    }

    public void setPageBasicInfos(List<PageBasicInfosBean> pageBasicInfos) {
        this.pageBasicInfos = pageBasicInfos;
    }

    /**
     * 应用信息
     */
    public static class AppInfoBean extends BaseBean {
        /**
         * iconUrl
         */
        private String iconUrl;
        /**
         * 名字
         */
        private String name;
        /**
         * 唤醒词
         */
        private List<WakeUpWordsBean> wakeUpWords;

        public String getIconUrl() {
            return iconUrl;
        }

        public String getName() {
            return name;
        }

        /**
         * Each entry pairs a wake-up word with a device type id and name. The list is returned by
         * reference and is null until set.
         */
        public List<WakeUpWordsBean> getWakeUpWords() {
            return wakeUpWords;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setWakeUpWords(List<WakeUpWordsBean> wakeUpWords) {
            this.wakeUpWords = wakeUpWords;
        }

        /**
         * Each entry keeps createTime as the raw string it was given. It is never parsed into a
         * time here.
         */
        public static class WakeUpWordsBean extends BaseBean{
            /**
             * createTime
             */
            private String createTime;
            /**
             * deviceTypeId
             */
            private String deviceTypeId;
            private String deviceTypeName;
            /**
             * The wake-up word text for the device type named in this entry.
             */
            private String wakeUpWord;

            public String getCreateTime() {
                return createTime;
            }

            public String getDeviceTypeId() {
                return deviceTypeId;
            }

            public String getDeviceTypeName() {
                return deviceTypeName;
            }

            public String getWakeUpWord() {
                return wakeUpWord;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDeviceTypeId(String deviceTypeId) {
                this.deviceTypeId = deviceTypeId;
            }

            public void setDeviceTypeName(String deviceTypeName) {
                this.deviceTypeName = deviceTypeName;
            }

            public void setWakeUpWord(String wakeUpWord) {
                this.wakeUpWord = wakeUpWord;
            }

        }

    }
    /**
     * 模块基本信息
     */
    public static class PageBasicInfosBean extends BaseBean {
        /**
         * pageIconUrl
         */
        private String pageIconUrl;
        /**
         * pageName
         */
        private String pageName;
        /**
         * pageType:
         * CHAT_PAGE DISCOVERY_PAGE CONTENT_PAGE USER_PAGE
         */
        private String pageType;

        public String getPageIconUrl() {
            return pageIconUrl;
        }

        public String getPageName() {
            return pageName;
        }

        /**
         * Returns the raw string. To find which page this is, compare it with the PageType
         * constants, for example "CHAT_PAGE" equals PageType.CHAT. Any other value passes through
         * unchanged.
         */
        public String getPageType() {
            return pageType;
        }

        public void setPageIconUrl(String pageIconUrl) {
            this.pageIconUrl = pageIconUrl;
        }

        public void setPageName(String pageName) {
            this.pageName = pageName;
        }

        public void setPageType(String pageType) {
            this.pageType = pageType;
        }

    }

    /**
     * Used only as a holder of compile-time String constants. No field is annotated with it, so
     * the compiler does not restrict what pageType holds.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageType {
        String CHAT = "CHAT_PAGE";
        String DISCOVERY = "DISCOVERY_PAGE";
        String CONTENT = "CONTENT_PAGE";
        String USER = "USER_PAGE";
    }
}

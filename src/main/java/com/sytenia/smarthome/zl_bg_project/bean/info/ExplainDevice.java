/*
 * Holds the help and guide texts and icons for one device product, its network type and record
 * audit fields. The i18nDTO tree holds per-language versions of the five text and icon fields.
 * Every class here is Serializable, so the whole tree can be written out together with its parent.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExplainDevice implements Serializable {

    /**
     * helpTitle :
     * helpIcon :
     * creator : null
     * deviceType : lidiankai_KDLZDPK92
     * strategy :
     * buttonCopywriting :
     * order : null
     * modifier : null
     * gmtModified : 1659503561
     * dnCopywriting :
     * isNBIot : 0
     * id : 6047
     * rbacTenantId : bold
     * dnGuideIcon :
     * gmtCreate : 1659503561
     * netType : 1
     */

    public String helpTitle;
    public String helpIcon;
    public String creator;
    public String productKey;//设备类型
    public String strategy;
    public String buttonCopywriting;
    public int order;
    public String modifier;
    public long gmtModified;
    public String dnCopywriting;
    /**
     * Localized forms of helpTitle, helpIcon, buttonCopywriting, dnCopywriting and dnGuideIcon.
     * Each is wrapped in its own small bean.
     */
    public I18nDTOBean i18nDTO;
    public int id;
    public String rbacTenantId;
    public String dnGuideIcon;
    public long gmtCreate;
    public int netType;//网络类型 1 Wifi 2 蓝牙  3 单品本地控制  4 单品远程本地控制  5体验号

    /**
     * Wraps i18nData, which has one bean per translatable field. Each bean currently carries only
     * a zh-CN value.
     */
    public static class I18nDTOBean implements Serializable {
        public I18nDataBean i18nData;

        public static class I18nDataBean implements Serializable {
            public ButtonCopywritingBean buttonCopywriting;
            public DnCopywritingBean dnCopywriting;
            public DnGuideIconBean dnGuideIcon;
            public HelpIconBean helpIcon;
            public HelpTitleBean helpTitle;

            public static class HelpIconBean implements Serializable{
                /**
                 * "zh-CN" contains a hyphen and cannot be a Java name, so SerializedName maps it
                 * to zhCN. The same mapping repeats in each bean below.
                 */
                @SerializedName("zh-CN")
                public String zhCN;
            }

            public static class DnCopywritingBean implements Serializable{
                @SerializedName("zh-CN")
                public String zhCN;
            }

            public static class ButtonCopywritingBean implements Serializable{
                @SerializedName("zh-CN")
                public String zhCN;
            }

            public static class DnGuideIconBean implements Serializable{

                @SerializedName("zh-CN")
                public String zhCN;

            }

            public static class HelpTitleBean implements Serializable{
                @SerializedName("zh-CN")
                public String zhCN;
            }
        }
    }
}

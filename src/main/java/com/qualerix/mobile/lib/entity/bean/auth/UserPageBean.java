/*
 * User page data: a FAQ URL plus a contact block holding a disclaimer, a QQ group, a telephone, a
 * WeChat service entry and a website. Both levels extend BaseBean for JSON. Nothing here validates
 * the values, and each stays null until set.
 */
package com.qualerix.mobile.lib.entity.bean.auth;

import com.qualerix.mobile.lib.entity.BaseBean;

public class UserPageBean extends BaseBean {

    private ContactUsBean contactUs;
    private String faqUrl;

    /**
     * Returns the nested object itself. It is null when never set, so callers should check before
     * reading its fields.
     */
    public ContactUsBean getContactUs() {
        return contactUs;
    }

    public String getFaqUrl() {
        return faqUrl;
    }

    public void setContactUs(ContactUsBean contactUs) {
        this.contactUs = contactUs;
    }

    public void setFaqUrl(String faqUrl) {
        this.faqUrl = faqUrl;
    }

    /**
     * The telephone is a String, so leading zeros and plus signs survive as given.
     */
    public static class ContactUsBean extends BaseBean{

        private String disclaimer;
        private String qqGroup;
        private String telephone;
        private String weChatService;
        private String webSite;

        public String getDisclaimer() {
            return disclaimer;
        }

        public String getQqGroup() {
            return qqGroup;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getWeChatService() {
            return weChatService;
        }

        public String getWebSite() {
            return webSite;
        }

        public void setDisclaimer(String disclaimer) {
            this.disclaimer = disclaimer;
        }

        public void setQqGroup(String qqGroup) {
            this.qqGroup = qqGroup;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setWeChatService(String weChatService) {
            this.weChatService = weChatService;
        }

        public void setWebSite(String webSite) {
            this.webSite = webSite;
        }
    }
}

/*
 * Carries seven string values for an auth exchange: ACode, ClientID, RedirectURI, sCode, sMsg,
 * topic and vendor. All fields are private and reached only through getters and setters that store
 * whatever they are given, null included, with no validation or defaults.
 */
package com.qualerix.mobile.binder.lib.bean;

import com.qualerix.mobile.lib.entity.BaseBean;

public class AuthRequestData extends BaseBean {
    private String ACode;
    private String ClientID;
    private String RedirectURI;
    private String sCode;
    private String sMsg;
    private String topic;
    private String vendor;

    public String getACode () {
        return ACode;
    }

    public String getClientID () {
        return ClientID;
    }

    public String getRedirectURI () {
        return RedirectURI;
    }

    /**
     * The accessor is spelled getSCode while the field is sCode, so code that maps by field name
     * and code that maps by JavaBeans accessor name see different spellings of this value.
     */
    public String getSCode () {
        return sCode;
    }

    public String getSMsg () {
        return sMsg;
    }

    public String getTopic () {
        return topic;
    }

    public String getVendor () {
        return vendor;
    }

    public void setACode (String ACode) {
        this.ACode = ACode;
    }

    public void setClientID (String clientID) {
        ClientID = clientID;
    }

    public void setRedirectURI (String redirectURI) {
        RedirectURI = redirectURI;
    }

    public void setSCode (String sCode) {
        this.sCode = sCode;
    }

    public void setSMsg (String sMsg) {
        this.sMsg = sMsg;
    }

    public void setTopic (String topic) {
        this.topic = topic;
    }

    public void setVendor (String vendor) {
        this.vendor = vendor;
    }
}

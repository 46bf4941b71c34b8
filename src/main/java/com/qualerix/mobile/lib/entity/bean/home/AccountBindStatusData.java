/*
 * Carries an account's bind status as a string code, together with a day count and a jump URL, and
 * turns that code into a fixed string key. Setters fill the fields. getBindStatusKey then reads
 * bindStatus, matches it against the BindStatusCode constants and returns the key paired with it,
 * so callers can work with the key rather than the raw code.
 */
package com.qualerix.mobile.lib.entity.bean.home;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.remotechannel.RCBaseBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AccountBindStatusData extends RCBaseBean {
    private String bindStatus;
    private int lastDays;
    private String skipUrl;

    private static final String KEY_DEFAULT = "default";
    private static final String KEY_NEVER_AUTH = "qq_music_never_binder";
    private static final String KEY_UNAUTH = "qq_music_unbinder";
    private static final String KEY_TOKEN_INVALID = "qq_music_token_invalid";
    private static final String KEY_TOKEN_WILL_INVALID = "qq_music_token_will_invalid";
    private static final String KEY_UNKNOWN = "unknown";

    public String getBindStatus() {
        return bindStatus;
    }

    /**
     * This is a switch on a String, so a null bindStatus throws NullPointerException before any
     * case is tried. For example, "3" returns KEY_TOKEN_INVALID, while "7" falls to default, is
     * logged and returns "unknown".
     */
    public String getBindStatusKey() {
        switch (bindStatus) {
            case BindStatusCode.DEFAULT:
                return KEY_DEFAULT;
            case BindStatusCode.NEVER_BOUND:
                return KEY_NEVER_AUTH;
            case BindStatusCode.UNBOUND:
                return KEY_UNAUTH;
            case BindStatusCode.TOKEN_INVALID:
                return KEY_TOKEN_INVALID;
            case BindStatusCode.TOKEN_WILL_INVALID:
                return KEY_TOKEN_WILL_INVALID;
            default :
                Logger.d("no such bind status");
                return KEY_UNKNOWN;
        }
    }

    public int getLastDays() {
        return lastDays;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public void setBindStatus(String bindStatus) {
        this.bindStatus = bindStatus;
    }

    public void setLastDays(int lastDays) {
        this.lastDays = lastDays;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }

    /**
     * The members are compile-time String constants, which is what lets them serve as case labels
     * above. SOURCE retention keeps the annotation itself out of the class file.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BindStatusCode {
        String DEFAULT = "0";
        String NEVER_BOUND = "1";
        String UNBOUND = "2";
        String TOKEN_INVALID = "3";
        String TOKEN_WILL_INVALID = "4";
    }
}

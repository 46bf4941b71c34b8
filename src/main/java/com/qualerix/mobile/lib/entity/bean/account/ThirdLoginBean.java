/*
 * Login payload holding a company user id, an access key, a token, a signature and the time it was
 * signed. sign() stamps the current time and signs a map of client id and time with the client
 * secret through MD5Utils, storing both results. The Builder mutates one bean it creates up front,
 * so its calls may come in any order before build().
 */
package com.qualerix.mobile.lib.entity.bean.account;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.util.MD5Utils;
import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.HashMap;
import java.util.Map;

public class ThirdLoginBean extends BaseBean {
    private String companyUserId;
    private String accessKey;
    private String sign;
    private long timestamp;
    private String token;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getAccessKey() {
        return accessKey;
    }

    public String getCompanyUserId() {
        return companyUserId;
    }

    public String getSign() {
        return sign;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }

    /**
     * Returns true only when companyUserId is non-null and non-empty; for null or "" it returns
     * false.
     */
    public boolean invalid() {
        return !TextUtils.isEmpty(companyUserId);
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public void setCompanyUserId(String companyUserId) {
        this.companyUserId = companyUserId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * timestamp and sign are set together. Calling again replaces both with a fresh time, so an
     * older signature no longer matches the stored timestamp. Only client_id and time go into the
     * map; the secret is passed to MD5Utils.sign on its own. For example, a timestamp of 1000 puts
     * time="1000" in the map.
     */
    public void sign(String clientId, String clientSecret) {
        this.timestamp = System.currentTimeMillis();
        Map<String, String> map = new HashMap<>();
        map.put("client_id", clientId);
        map.put("time", String.valueOf(this.timestamp));
        this.sign = MD5Utils.sign(map, clientSecret);
    }

    /**
     * Holds a single bean created with the Builder. Every build() returns that same instance, so
     * calls made after build() still change beans already handed out.
     */
    public static class Builder {
        private ThirdLoginBean mLoginBean = new ThirdLoginBean();

        public Builder accessKey(String accessKey) {
            mLoginBean.accessKey = accessKey;
            return this;
        }

        public ThirdLoginBean build() {
            return mLoginBean;
        }

        public Builder companyUserId(String companyUserId) {
            mLoginBean.companyUserId = companyUserId;
            return this;
        }

        public Builder sign(String clientId, String clientSecret) {
            mLoginBean.sign(clientId, clientSecret);
            return this;
        }

        public Builder token(String token) {
            mLoginBean.token = token;
            return this;
        }
    }
}

/*
 * Token record with an access token, creation time, expiry and openid. Its snake_case field names
 * become the JSON keys when Gson serializes it. The Builder fills one instance it creates up
 * front.
 */
package com.qualerix.mobile.lib.entity.bean.auth;

import com.qualerix.mobile.lib.entity.BaseBean;

public class UploadInfoBean extends BaseBean {
    private String access_token;
    private long create_time;
    private String expires_in;
    private String openid;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getAccess_token() {
        return this.access_token;
    }

    /**
     * Boxes the primitive long, so this getter never returns null; an unset value reads as 0.
     */
    public Long getCreate_time() {
        return this.create_time;
    }

    /**
     * The expiry is kept as text. It is not converted to a number here.
     */
    public String getExpires_in() {
        return this.expires_in;
    }

    public String getOpenid() {
        return this.openid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    /**
     * Unboxes its argument, so passing null throws a NullPointerException.
     */
    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    /**
     * Every build() returns the same instance, so later builder calls still change beans already
     * handed out.
     */
    public static class Builder {
        private UploadInfoBean uploadInfo = new UploadInfoBean();

        public Builder accessToken(String accessToken) {
            uploadInfo.access_token = accessToken;
            return this;
        }

        public UploadInfoBean build() {
            return uploadInfo;
        }

        public Builder createTime(long createTime) {
            uploadInfo.create_time = createTime;
            return this;
        }

        public Builder expiresIn(String expiresIn) {
            uploadInfo.expires_in = expiresIn;
            return this;
        }

        public Builder openid(String openid) {
            uploadInfo.openid = openid;
            return this;
        }
    }
}

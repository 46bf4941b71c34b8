package com.qualerix.mobile.lib.database.entity;

import android.text.TextUtils;

import com.qualerix.mobile.lib.entity.BaseBean;

import lombok.Getter;
import lombok.Setter;

/**
 * The signed-in account (table USER, one row). expiresIn is the access token's expiry time in
 * seconds since the epoch.
 */
@Getter
@Setter
public class User extends BaseBean {

    private Long id;
    private String userId;
    private String userName;
    private String passWord;
    private String accessToken;
    private String refreshToken;
    private long expiresIn;

    /**
     * A user whose credentials were dropped (no access token) is not signed in.
     */
    public boolean isInValid() {
        return TextUtils.isEmpty(accessToken);
    }
}

package com.qualerix.mobile.lib.xbase.account.bean;

import android.text.TextUtils;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LoginResultBean extends BaseBean {

    private String user_id;

    private String access_token;

    private String refresh_token;

    private long expires_in;

    /**
     * A usable login answer carries the user id and an access token.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(user_id) && !TextUtils.isEmpty(access_token);
    }
}

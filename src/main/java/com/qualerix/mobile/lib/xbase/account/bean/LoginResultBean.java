package com.qualerix.mobile.lib.xbase.account.bean;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LoginResultBean extends BaseBean {

    private boolean valid;

    private String user_id;

    private String access_token;

    private String refresh_token;

    private long expires_in;
}

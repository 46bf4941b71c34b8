/*
 * User profile bean with birthday, nick, user id, sex and token, all held as strings.
 */
package com.qualerix.mobile.lib.xbase.account.bean;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UserInfoBean extends BaseBean {

    private String birthday;

    private String nick;

    private String userId;

    private String sex;

    private String token;
}

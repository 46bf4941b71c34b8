/*
 * User profile handed to SDK callers: birthday, nickname, user id and gender as strings, with
 * accessors generated by Lombok.
 */
package com.qualerix.mobile.sdk.bean;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SDKUserInfo extends BaseBean {

    private String birthday;

    private String nickname;

    private String userId;

    private String gender;
}

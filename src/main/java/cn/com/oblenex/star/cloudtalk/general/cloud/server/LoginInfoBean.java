package cn.com.oblenex.star.cloudtalk.general.cloud.server;

import lombok.Getter;
import lombok.Setter;

/**
 * The logged-in account and the token the server gave it.
 */
@Getter
@Setter
public class LoginInfoBean {
    private String account;
    private String userId;
    private String token;
}

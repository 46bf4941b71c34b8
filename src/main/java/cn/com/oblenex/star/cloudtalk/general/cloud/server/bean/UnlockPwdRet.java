/*
 * A reply that adds a single randomPwd string to resultCode.
 */
package cn.com.oblenex.star.cloudtalk.general.cloud.server.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UnlockPwdRet extends BaseRet {
    private String randomPwd;
}

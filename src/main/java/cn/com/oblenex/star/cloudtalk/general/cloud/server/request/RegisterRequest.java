/*
 * Request body of phoneNo, password, verifyCode and type, all held as strings.
 */
package cn.com.oblenex.star.cloudtalk.general.cloud.server.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RegisterRequest {
    private String phoneNo;
    private String password;
    private String verifyCode;
    private String type;
}

/*
 * Request body of email, password, code and type, all held as strings.
 */
package cn.com.oblenex.star.cloudtalk.general.cloud.server.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class EmailRegisterRequest {
    private String email;
    private String password;
    private String code;
    private String type;
}

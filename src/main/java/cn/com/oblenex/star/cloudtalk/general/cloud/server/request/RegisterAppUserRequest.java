/*
 * Request body of appId, sign, timestamp, email and mobile, all held as strings.
 */
package cn.com.oblenex.star.cloudtalk.general.cloud.server.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RegisterAppUserRequest {
    private String appId;
    private String sign;
    private String timestamp;
    private String email;
    private String mobile;
}

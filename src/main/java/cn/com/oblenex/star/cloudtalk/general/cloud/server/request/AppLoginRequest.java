/*
 * Request body of appId, customerId and customerPwd, held as strings.
 */
package cn.com.oblenex.star.cloudtalk.general.cloud.server.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AppLoginRequest {
    private String appId;
    private String customerId;
    private String customerPwd;
}

/*
 * Request body of userId, token and deviceId, all held as strings.
 */
package cn.com.oblenex.star.cloudtalk.general.cloud.server.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DeviceTokenRequest {
    private String userId;
    private String token;
    private String deviceId;
}

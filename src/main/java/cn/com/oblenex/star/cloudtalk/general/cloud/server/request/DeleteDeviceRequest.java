/*
 * Request body of userId, token and the deviceUserId to delete.
 */
package cn.com.oblenex.star.cloudtalk.general.cloud.server.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DeleteDeviceRequest {
    private String userId;
    private String token;
    private String deviceUserId;
}

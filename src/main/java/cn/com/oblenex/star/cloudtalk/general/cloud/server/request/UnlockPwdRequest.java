/*
 * Request body with userId, token, deviceId and houseId, plus limitCount, startDate and
 * unlockType, all held as strings.
 */
package cn.com.oblenex.star.cloudtalk.general.cloud.server.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UnlockPwdRequest {
    private String userId;
    private String token;
    private String deviceId;
    private String houseId;
    private String limitCount;
    private String startDate;
    private String unlockType;
}

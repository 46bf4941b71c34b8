/*
 * Request body with userId and token, the houseId, the person's name, card, phone and user type,
 * and a bindFlag, all strings.
 */
package cn.com.oblenex.star.cloudtalk.general.cloud.server.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BindHouseRequest {
    private String userId;
    private String token;
    private String houseId;
    private String userName;
    private String cardId;
    private String phoneNo;
    private String userTypeId;
    private String bindFlag;
}

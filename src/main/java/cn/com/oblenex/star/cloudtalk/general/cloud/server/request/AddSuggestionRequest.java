/*
 * Request body with token and userId plus community, house, contact name, phone, type and info
 * text, all strings.
 */
package cn.com.oblenex.star.cloudtalk.general.cloud.server.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AddSuggestionRequest {
    private String token;
    private String userId;
    private String communityId;
    private String houseId;
    private String name;
    private String phoneNumber;
    private String type;
    private String info;
}

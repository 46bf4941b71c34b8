/*
 * Paged request body with token, userId, communityId and state; the page fields are strings.
 */
package cn.com.oblenex.star.cloudtalk.general.cloud.server.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RepairListRequest {
    private String token;
    private String userId;
    private String communityId;
    private String state;
    private String pageIndex;
    private String pageSize;
}

/*
 * Paged request body with token, userId, communityId and type; pageIndex and pageSize are strings.
 */
package cn.com.oblenex.star.cloudtalk.general.cloud.server.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SuggestionListRequest {
    private String token;
    private String userId;
    private String communityId;
    private String type;
    private String pageIndex;
    private String pageSize;
}

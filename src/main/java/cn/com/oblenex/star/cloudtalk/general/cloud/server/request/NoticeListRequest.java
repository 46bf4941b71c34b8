/*
 * Paged request body with token, userId, isDeleted and communityId; pageSize and pageIndex are
 * strings, not numbers.
 */
package cn.com.oblenex.star.cloudtalk.general.cloud.server.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NoticeListRequest {
    private String token;
    private String userId;
    private String isDeleted;
    private String communityId;
    private String pageSize;
    private String pageIndex;
}

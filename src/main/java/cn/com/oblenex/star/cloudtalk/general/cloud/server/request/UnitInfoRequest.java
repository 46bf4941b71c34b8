/*
 * Request body of token and userId that narrows by communitieId and buildId.
 */
package cn.com.oblenex.star.cloudtalk.general.cloud.server.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UnitInfoRequest {
    private String token;
    private String userId;
    private String communitieId;
    private String buildId;
}

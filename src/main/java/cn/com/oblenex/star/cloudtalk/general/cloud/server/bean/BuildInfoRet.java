/*
 * A reply that adds communitieId, communitieName and the builds list to resultCode. The list is
 * public as well as having accessors.
 */
package cn.com.oblenex.star.cloudtalk.general.cloud.server.bean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BuildInfoRet extends BaseRet {
    private String communitieId;
    private String communitieName;
    public List<BuildInfoBean> builds;
}

/*
 * One house record: its id, the names of its community, building, unit and house, and a state, all
 * held as strings.
 */
package cn.com.oblenex.star.cloudtalk.general.cloud.server.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HouseInfo {
    private String houseId;
    private String communityId;
    private String communityName;
    private String buildingName;
    private String unitName;
    private String houseName;
    private String state;
}

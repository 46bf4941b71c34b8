/*
 * A reply that adds list, a list of HouseInfo records, to resultCode.
 */
package cn.com.oblenex.star.cloudtalk.general.cloud.server.bean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UserHouseRet extends BaseRet {
    private List<HouseInfo> list;
}

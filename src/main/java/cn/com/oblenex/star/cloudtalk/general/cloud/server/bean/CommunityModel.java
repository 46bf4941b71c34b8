/*
 * Plain holder for an id and a name, with accessors made by Lombok.
 */
package cn.com.oblenex.star.cloudtalk.general.cloud.server.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CommunityModel {
    private String id;
    private String name;
}

/*
 * One device entry, with every field a string except selectState. online is a string, not a
 * boolean, and selectState is not set by the server reply types shown.
 */
package cn.com.oblenex.star.cloudtalk.general.cloud.server.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MachineInfo {
    private String deviceId;
    private String deviceName;
    private String deviceTypeName;
    private String online;
    private String communityName;
    private String buildingName;
    private String unitName;
    private String deviceUserId;
    private String key;
    private int selectState;
}

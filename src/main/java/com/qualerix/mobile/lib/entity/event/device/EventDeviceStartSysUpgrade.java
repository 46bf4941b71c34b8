/*
 * BaseEvent carrying sender and receiver strings plus a StartSysUpgradeBean; Lombok supplies a
 * builder, an empty constructor and an all-argument constructor in field order.
 */
package com.qualerix.mobile.lib.entity.event.device;

import com.qualerix.mobile.lib.entity.bean.device.StartSysUpgradeBean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class EventDeviceStartSysUpgrade extends BaseEvent {

    private String from;

    private String to;

    private StartSysUpgradeBean startSysUpgradeBean;
}

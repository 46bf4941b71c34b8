/*
 * BaseEvent carrying from and to strings plus a VersionInfo; construct it through the Lombok
 * builder or the all-argument constructor, in field order.
 */
package com.qualerix.mobile.lib.entity.event.device;

import com.qualerix.mobile.lib.entity.bean.device.VersionInfo;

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
public class EventDeviceSysUpdate extends BaseEvent {

    private String from;

    private String to;

    private VersionInfo versionInfo;
}

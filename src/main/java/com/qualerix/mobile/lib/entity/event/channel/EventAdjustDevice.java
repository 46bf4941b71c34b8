/*
 * BaseEvent carrying one device id; Lombok adds a builder plus no-argument and all-argument
 * constructors, the builder using the latter.
 */
package com.qualerix.mobile.lib.entity.event.channel;

import com.qualerix.mobile.lib.entity.event.device.BaseEvent;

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
public class EventAdjustDevice extends BaseEvent {

    private String deviceId;
}

/*
 * BaseEvent with from, to and status strings, built through Lombok's builder or its all-argument
 * constructor.
 */
package com.qualerix.mobile.lib.entity.event.device;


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
public class EventDeviceReset extends BaseEvent {

    private String from;

    private String to;

    private String status;
}

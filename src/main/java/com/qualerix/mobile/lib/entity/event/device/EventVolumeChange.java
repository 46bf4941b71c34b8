/*
 * BaseEvent carrying from, to and event strings with a VolumeTemplate; the Lombok all-argument
 * constructor follows declaration order, so the template comes before event.
 */
package com.qualerix.mobile.lib.entity.event.device;

import com.qualerix.mobile.lib.entity.bean.channel.VolumeTemplate;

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
public class EventVolumeChange extends BaseEvent {

    private String from;

    private String to;

    private VolumeTemplate volumeTemplate;

    private String event;
}

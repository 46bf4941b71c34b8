/*
 * Lombok-built bean that describes a volume change: its from and to values, the related
 * VolumeTemplate and an event string.
 */
package com.qualerix.mobile.sdk.event;

import com.qualerix.mobile.lib.entity.BaseBean;
import com.qualerix.mobile.lib.entity.bean.channel.VolumeTemplate;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Builder
public class SDKVolumeChange extends BaseBean {
    private String from;
    private String to;
    private VolumeTemplate volumeTemplate;
    private String event;
}

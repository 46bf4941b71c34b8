/*
 * Media event for SDK users: the app id, the event name, a version string and the media template.
 * Lombok adds the accessors, a builder and both constructors.
 */
package com.qualerix.mobile.sdk.event;

import com.qualerix.mobile.lib.entity.bean.media.cloud.template.MediaEventTemplate;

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
public class SDKMediaEvent {

    private String appId;

    private String event;

    private String version;

    private MediaEventTemplate template;
}

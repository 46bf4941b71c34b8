/*
 * Lombok-built event bean that carries a binder status code, a status message and a device id.
 */
package com.qualerix.mobile.sdk.event;

import com.qualerix.mobile.lib.entity.BaseBean;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@Builder
public class SDKBinderStatusEvent extends BaseBean {
    private String sCode;

    private String sMsg;

    private String deviceId;
}

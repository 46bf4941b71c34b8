/*
 * Lombok bean that pairs a device id with its online flag, one entry in ClientInfoResponse.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.qualerix.mobile.lib.entity.BaseBean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ClientInfo extends BaseBean {

    private String deviceId;

    private boolean online;
}

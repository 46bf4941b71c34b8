/*
 * Binder status for a device: a device id with sCode and sMsg strings.
 */
package com.qualerix.mobile.lib.entity.event.binder;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class EventBinderStatus extends BaseBean {

    private String deviceId;

    private String sCode;

    private String sMsg;
}

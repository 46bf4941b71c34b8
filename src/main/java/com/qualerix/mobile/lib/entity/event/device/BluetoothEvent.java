/*
 * BaseBean event with from, to, event, type and state strings plus a BluetoothEventTemplate; it
 * extends BaseBean rather than BaseEvent.
 */
package com.qualerix.mobile.lib.entity.event.device;

import com.qualerix.mobile.lib.entity.BaseBean;
import com.qualerix.mobile.lib.entity.bean.device.BluetoothEventTemplate;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BluetoothEvent extends BaseBean {

    private String from;

    private String to;

    private String event;

    private BluetoothEventTemplate template;

    private String type;

    private String state;
}

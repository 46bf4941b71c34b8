/*
 * Event extending BaseBean directly, not BaseEvent, carrying sender and receiver strings and a
 * DeviceBattery reading.
 */
package com.qualerix.mobile.lib.entity.event.device;

import com.qualerix.mobile.lib.entity.BaseBean;
import com.qualerix.mobile.lib.entity.bean.device.DeviceBattery;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BatteryEvent extends BaseBean {

    private String from;

    private String to;

    private DeviceBattery battery;
}

package com.qualerix.mobile.lib.entity.bean.bluetooth;

import com.qualerix.mobile.lib.entity.BaseBean;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * A speaker seen or linked over BLE during binding.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class BTDeviceBean extends BaseBean {

    private String name;

    private String mac;

    private int rssi;
}

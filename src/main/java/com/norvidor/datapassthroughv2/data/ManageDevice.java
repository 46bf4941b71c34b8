/*
 * ORMLite maps each instance to one row of table manageDevice, with deviceMac, deviceType and
 * order as columns; the empty constructor is there because ORMLite builds rows through a
 * no-argument constructor.
 */
package com.norvidor.datapassthroughv2.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A device kept in the local table; the MAC is the row key.
 */
@DatabaseTable(tableName = "manageDevice")
public class ManageDevice implements Serializable {
    /**
     * deviceMac is the id field, so it must be set before a row is stored, and two rows can't
     * share one MAC.
     */
    @DatabaseField(id = true)
    private String deviceMac;
    @DatabaseField(columnName = "deviceType")
    private int deviceType;
    @DatabaseField(columnName = "order")
    private int order;

    public ManageDevice() {
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}

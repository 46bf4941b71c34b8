/*
 * ORMLite row of the tb_device_info table, with getters, setters and toString generated by Lombok;
 * each field maps to the named column.
 */
package com.smart.lock.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * A lock this phone is bound to; device_default marks the one the screens work with.
 */
@Getter
@Setter
@ToString
@DatabaseTable(tableName = "tb_device_info")
public class DeviceInfo implements Serializable {
    /**
     * Assigned by the database on insert; zero until then.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "device_node_id")
    private String deviceNodeId;
    @DatabaseField(columnName = "device_sn")
    private String deviceSn;
    @DatabaseField(columnName = "ble_mac")
    private String bleMac;
    @DatabaseField(columnName = "device_name")
    private String deviceName;
    @DatabaseField(columnName = "user_id")
    private short userId;
    /**
     * The column name equals DeviceInfoDao.DEVICE_DEFAULT, which queryFirstData uses to find the
     * default lock.
     */
    @DatabaseField(columnName = "device_default")
    private boolean deviceDefault;
    @DatabaseField(columnName = "enable_privilege_switch")
    private boolean enablePrivilegeSwitch;
    @DatabaseField(columnName = "enable_face")
    private boolean enableFace;
}

/*
 * ORMLite row of tb_device_user with Lombok accessors, holding one user id on one lock.
 */
package com.smart.lock.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * A user kept on a lock: permission 1 admin, 2 member, 3 temporary.
 */
@Getter
@Setter
@ToString
@DatabaseTable(tableName = "tb_device_user")
public class DeviceUser implements Serializable {
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * The lock column is dev_node_id, not device_node_id; DeviceUserDao queries use this name.
     */
    @DatabaseField(columnName = "dev_node_id")
    private String devNodeId;
    @DatabaseField(columnName = "user_id")
    private short userId;
    @DatabaseField(columnName = "user_permission")
    private byte userPermission;
    @DatabaseField(columnName = "user_name")
    private String userName;
}

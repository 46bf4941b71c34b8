/*
 * ORMLite row of tb_device_key with Lombok accessors, tying one key to a user on a lock.
 */
package com.smart.lock.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * An unlock key of a lock user: type 0 password, 1 fingerprint, 2 card, 10 face.
 */
@Getter
@Setter
@ToString
@DatabaseTable(tableName = "tb_device_key")
public class DeviceKey implements Serializable {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "device_node_id")
    private String deviceNodeId;
    @DatabaseField(columnName = "user_id")
    private short userId;
    /**
     * DeviceKeyDao.deleteUserKey filters on this column to remove one kind of key.
     */
    @DatabaseField(columnName = "key_type")
    private byte keyType;
    @DatabaseField(columnName = "lock_id")
    private String lockId;
}

/*
 * ORMLite row of tb_device_log with Lombok getters and setters; unlike the other beans, it is not
 * Serializable.
 */
package com.smart.lock.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import lombok.Getter;
import lombok.Setter;

/**
 * One unlock event read from a lock.
 */
@Getter
@Setter
@DatabaseTable(tableName = "tb_device_log")
public class DeviceLog {
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * The column is named node_id here, not device_node_id as in the key and info tables.
     */
    @DatabaseField(columnName = "node_id")
    private String nodeId;
    @DatabaseField(columnName = "user_id")
    private short userId;
    @DatabaseField(columnName = "log_time")
    private long logTime;
    @DatabaseField(columnName = "event_type")
    private byte eventType;
}

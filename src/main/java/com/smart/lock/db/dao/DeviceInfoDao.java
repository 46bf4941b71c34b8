/*
 * Reads and writes DeviceInfo rows through the ORMLite Dao that DtDatabaseHelper supplies. Each
 * getInstance call returns a new object, and each operation fetches the Dao anew. A SQLException
 * is printed and swallowed. Writes then do nothing, queryAll returns an empty list and
 * queryFirstData returns null, so callers cannot tell a failure from missing data.
 */
package com.smart.lock.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.smart.lock.db.bean.DeviceInfo;
import com.smart.lock.db.helper.DtDatabaseHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DeviceInfoDao {
    /**
     * Column name for queryFirstData; for example, queryFirstData(DEVICE_DEFAULT, true) gives the
     * default lock.
     */
    public static final String DEVICE_DEFAULT = "device_default";
    private final Context context;

    private DeviceInfoDao(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DeviceInfoDao getInstance(Context context) {
        return new DeviceInfoDao(context);
    }

    private Dao<DeviceInfo, Integer> dao() throws SQLException {
        return DtDatabaseHelper.getHelper(context).getDao(DeviceInfo.class);
    }

    public void insert(DeviceInfo deviceInfo) {
        try {
            dao().create(deviceInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void updateDeviceInfo(DeviceInfo deviceInfo) {
        try {
            // Matches the row by id, so the object must come from the table or have been inserted
            // first.
            dao().update(deviceInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<DeviceInfo> queryAll() {
        try {
            return dao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /** The first lock whose column equals the value, or null. */
    public DeviceInfo queryFirstData(String column, Object value) {
        try {
            // column is a database column name, not a field name: "ble_mac", not "bleMac".
            return dao().queryBuilder().where().eq(column, value).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }
}

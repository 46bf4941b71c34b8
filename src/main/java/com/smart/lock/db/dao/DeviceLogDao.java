/*
 * Saves, lists and clears DeviceLog rows through the ORMLite Dao from DtDatabaseHelper, with a new
 * object per getInstance. SQL errors are printed and swallowed; queryAll then returns an empty
 * list.
 */
package com.smart.lock.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.smart.lock.db.bean.DeviceLog;
import com.smart.lock.db.helper.DtDatabaseHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DeviceLogDao {
    private final Context context;

    private DeviceLogDao(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DeviceLogDao getInstance(Context context) {
        return new DeviceLogDao(context);
    }

    private Dao<DeviceLog, Integer> dao() throws SQLException {
        return DtDatabaseHelper.getHelper(context).getDao(DeviceLog.class);
    }

    public void insert(DeviceLog log) {
        try {
            dao().create(log);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<DeviceLog> queryAll() {
        try {
            return dao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public void deleteAll() {
        try {
            // No where clause, so logs of every lock are removed, not only those of the current
            // one.
            dao().deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}

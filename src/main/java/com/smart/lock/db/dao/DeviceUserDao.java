/*
 * Keeps DeviceUser rows through the ORMLite Dao from DtDatabaseHelper, with a new object per
 * getInstance and a Dao fetched per call. Lookups filter on dev_node_id, this table's lock column.
 * SQL errors are printed and swallowed. Writes then do nothing, list queries return empty lists
 * and queryUser returns null.
 */
package com.smart.lock.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.smart.lock.db.bean.DeviceUser;
import com.smart.lock.db.helper.DtDatabaseHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DeviceUserDao {
    private final Context context;

    private DeviceUserDao(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DeviceUserDao getInstance(Context context) {
        return new DeviceUserDao(context);
    }

    private Dao<DeviceUser, Integer> dao() throws SQLException {
        return DtDatabaseHelper.getHelper(context).getDao(DeviceUser.class);
    }

    public void insert(DeviceUser user) {
        try {
            dao().create(user);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void delete(DeviceUser user) {
        try {
            // Deletes by the row's generated id, so the user must have been read from or inserted
            // into the table. The user's keys stay; DeviceKeyDao.deleteUserKey removes those.
            dao().delete(user);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<DeviceUser> queryAll() {
        try {
            return dao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /** The users of one lock. */
    public List<DeviceUser> queryDeviceUsers(String devNodeId) {
        try {
            // Use the lock's node id as stored in dev_node_id; a different text form matches
            // nothing and gives an empty list.
            return dao().queryBuilder().where().eq("dev_node_id", devNodeId).query();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /** The user with this id on the lock, or null. */
    public DeviceUser queryUser(String devNodeId, short userId) {
        try {
            // If several rows match, the first one found is returned.
            return dao().queryBuilder().where().eq("dev_node_id", devNodeId).and().eq("user_id", userId).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }
}

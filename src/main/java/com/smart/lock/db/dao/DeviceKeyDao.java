/*
 * Stores and removes DeviceKey rows through the ORMLite Dao from DtDatabaseHelper, with a new
 * object per getInstance and a Dao fetched per call. deleteUserKey builds one DELETE whose
 * conditions are ANDed. It narrows to one user on one lock and optionally to one key type. SQL
 * errors are printed and dropped, leaving the rows unchanged and making queryAll return an empty
 * list.
 */
package com.smart.lock.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.smart.lock.db.bean.DeviceKey;
import com.smart.lock.db.helper.DtDatabaseHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DeviceKeyDao {
    private final Context context;

    private DeviceKeyDao(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DeviceKeyDao getInstance(Context context) {
        return new DeviceKeyDao(context);
    }

    private Dao<DeviceKey, Integer> dao() throws SQLException {
        return DtDatabaseHelper.getHelper(context).getDao(DeviceKey.class);
    }

    public void insert(DeviceKey key) {
        try {
            dao().create(key);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<DeviceKey> queryAll() {
        try {
            return dao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /** Deletes every key of the user on the lock. */
    public void deleteUserKey(short userId, String nodeId) {
        // Passes a null type, which leaves the type condition out.
        deleteUserKey(userId, nodeId, null);
    }

    /** Deletes the user's keys of one type on the lock (all types when keyType is null). */
    public void deleteUserKey(short userId, String nodeId, Byte keyType) {
        try {
            DeleteBuilder<DeviceKey, Integer> builder = dao().deleteBuilder();
            if (keyType == null) {
                // Both conditions must hold; a user id alone would also match the same id on other
                // locks.
                builder.where().eq("user_id", userId).and().eq("device_node_id", nodeId);
            } else {
                // With keyType 1, only rows of that user, that lock and type 1 are deleted; other
                // types stay.
                builder.where().eq("user_id", userId).and().eq("device_node_id", nodeId).and().eq("key_type", keyType);
            }
            builder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}

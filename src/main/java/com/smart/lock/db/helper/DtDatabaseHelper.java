/*
 * Opens one ORMLite SQLite database per lock and keeps a single shared helper for the current one.
 * getHelper compares the name DB_Utils gives with the open helper's database name, and when they
 * differ it closes the old helper before making a new one. close clears the shared reference only
 * when it is that helper, so the next getHelper builds a fresh one. onCreate makes the four
 * tables, and deleteDatabse closes the database before removing its files.
 */
package com.smart.lock.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.smart.lock.db.bean.DeviceInfo;
import com.smart.lock.db.bean.DeviceKey;
import com.smart.lock.db.bean.DeviceLog;
import com.smart.lock.db.bean.DeviceUser;
import com.smart.lock.utils.DB_Utils;

import java.io.File;
import java.sql.SQLException;

/**
 * The lock database (one file a lock, named by DB_Utils) with its locks, users, keys and logs.
 */
public class DtDatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static DtDatabaseHelper instance;

    private DtDatabaseHelper(Context context, String name) {
        super(context, name, null, DATABASE_VERSION);
    }

    /** The helper of the current lock's database; a new one when the lock (its file) changed. */
    public static synchronized DtDatabaseHelper getHelper(Context context) {
        String name = DB_Utils.getDB_Name(context);
        // If the name switches from one lock's file to another's, the old helper is closed and
        // replaced; the same name returns the same instance.
        if (instance == null || !name.equals(instance.getDatabaseName())) {
            if (instance != null) {
                instance.close();
            }
            // The application context is used so the static helper keeps no activity alive.
            instance = new DtDatabaseHelper(context.getApplicationContext(), name);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource source) {
        try {
            TableUtils.createTableIfNotExists(source, DeviceInfo.class);
            TableUtils.createTableIfNotExists(source, DeviceUser.class);
            TableUtils.createTableIfNotExists(source, DeviceKey.class);
            TableUtils.createTableIfNotExists(source, DeviceLog.class);
        } catch (SQLException e) {
            // A table that cannot be made stops creation with an unchecked exception, because
            // onCreate cannot throw SQLException.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource source, int oldVersion, int newVersion) {
    }

    @Override
    public void close() {
        super.close();
        // Locked on the class, as getHelper is, so close and getHelper don't race on the shared
        // instance.
        synchronized (DtDatabaseHelper.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    /** Closes the database and deletes its files (the paths DB_Utils.getDBNameLists gives). */
    public void deleteDatabse(Context context, String[] paths) {
        // Closed first so no open connection remains on the files being deleted; missing files are
        // skipped, and a failed delete is not reported.
        close();
        for (String path : paths) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
    }
}

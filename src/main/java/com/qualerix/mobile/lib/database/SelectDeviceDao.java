/*
 * Converts SelectDevice objects to and from rows of SELECT_DEVICE for greenDAO's AbstractDao,
 * which calls these overrides on insert, update and load. The DDL in createTable, the binds in
 * both bindValues overloads and the reads in readEntity all use one column order, that of
 * Properties: _id, DEVICE_ID, USER, QUALERIX_NICK. Adding or moving a column means changing all
 * four places together.
 */
package com.qualerix.mobile.lib.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.qualerix.mobile.lib.database.entity.SelectDevice;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SELECT_DEVICE" (greenDAO generated form, written by hand).
 */
public class SelectDeviceDao extends AbstractDao<SelectDevice, Long> {

    public static final String TABLENAME = "SELECT_DEVICE";

    /**
     * Ordinals 0 to 3 give each column's place. Binding uses ordinal plus one because SQLite
     * statement parameters start at 1, so DeviceId at ordinal 1 is bound as parameter 2.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceId = new Property(1, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property User = new Property(2, String.class, "user", false, "USER");
        public final static Property QualerixNick = new Property(3, String.class, "qualerixNick", false, "QUALERIX_NICK");
    }

    public SelectDeviceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * ifNotExists true, as in MigrationHelper's upgrade path, skips an existing table. false, as
     * on first creation, makes SQLite raise an error if the table is already there.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SELECT_DEVICE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "\"DEVICE_ID\" TEXT, " +
                "\"USER\" TEXT, " +
                "\"QUALERIX_NICK\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SELECT_DEVICE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SelectDevice entity) {
        // Resets all four parameters to NULL, so each null field is stored as NULL and not as a
        // value left from the previous entity bound to this reused statement.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
        String user = entity.getUser();
        if (user != null) {
            stmt.bindString(3, user);
        }
        String qualerixNick = entity.getQualerixNick();
        if (qualerixNick != null) {
            stmt.bindString(4, qualerixNick);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a plain SQLiteStatement; both must bind the same
     * positions.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SelectDevice entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
        String user = entity.getUser();
        if (user != null) {
            stmt.bindString(3, user);
        }
        String qualerixNick = entity.getQualerixNick();
        if (qualerixNick != null) {
            stmt.bindString(4, qualerixNick);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public SelectDevice readEntity(Cursor cursor, int offset) {
        SelectDevice entity = new SelectDevice();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Column i of this entity sits at offset plus i; for example, with offset 0, QUALERIX_NICK is
     * read from column 3. The isNull checks keep SQL NULL as Java null.
     */
    @Override
    public void readEntity(Cursor cursor, SelectDevice entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQualerixNick(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /**
     * Copies the new row id into the entity, so later update and delete calls, which go by key,
     * find this row.
     */
    @Override
    protected final Long updateKeyAfterInsert(SelectDevice entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SelectDevice entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SelectDevice entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

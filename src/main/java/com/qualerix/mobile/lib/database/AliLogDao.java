/*
 * Maps AliLog entities to rows of table ALI_LOG for greenDAO. It holds the column list, the SQL to
 * create and drop the table, the binding of entity fields to insert and update statements, and the
 * reading of rows back from a cursor. Column positions are fixed: 0–5 in Properties and the
 * cursor, 1–6 in statement bindings, and all of these must change together. The id is an
 * auto-increment key that insert writes back into the entity.
 */
package com.qualerix.mobile.lib.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.qualerix.mobile.lib.database.entity.AliLog;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ALI_LOG" (greenDAO generated form, written by hand).
 */
public class AliLogDao extends AbstractDao<AliLog, Long> {

    public static final String TABLENAME = "ALI_LOG";

    /**
     * Ordinals match the column order in createTable and the cursor offsets in readEntity. Only Id
     * is the primary key, stored in column _id.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EndPoint = new Property(1, String.class, "endPoint", false, "END_POINT");
        public final static Property Project = new Property(2, String.class, "project", false, "PROJECT");
        public final static Property Store = new Property(3, String.class, "store", false, "STORE");
        public final static Property JsonString = new Property(4, String.class, "jsonString", false, "JSON_STRING");
        public final static Property Timestamp = new Property(5, Long.class, "timestamp", false, "TIMESTAMP");
    }

    public AliLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so it can run
        // where the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on _id stops SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"ALI_LOG\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "\"END_POINT\" TEXT, " +
                "\"PROJECT\" TEXT, " +
                "\"STORE\" TEXT, " +
                "\"JSON_STRING\" TEXT, " +
                "\"TIMESTAMP\" INTEGER);");
    }

    /**
     * With ifExists false, dropping a missing table makes SQLite raise an error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALI_LOG\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AliLog entity) {
        // Clearing resets every parameter to NULL first. A null field left unbound is then stored
        // as NULL, and no value from an earlier row survives on the reused statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the next auto-increment value on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String endPoint = entity.getEndPoint();
        if (endPoint != null) {
            stmt.bindString(2, endPoint);
        }
        String project = entity.getProject();
        if (project != null) {
            stmt.bindString(3, project);
        }
        String store = entity.getStore();
        if (store != null) {
            stmt.bindString(4, store);
        }
        String jsonString = entity.getJsonString();
        if (jsonString != null) {
            stmt.bindString(5, jsonString);
        }
        Long timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(6, timestamp);
        }
    }

    /**
     * The same bindings for the platform SQLiteStatement; both versions must be kept in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AliLog entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String endPoint = entity.getEndPoint();
        if (endPoint != null) {
            stmt.bindString(2, endPoint);
        }
        String project = entity.getProject();
        if (project != null) {
            stmt.bindString(3, project);
        }
        String store = entity.getStore();
        if (store != null) {
            stmt.bindString(4, store);
        }
        String jsonString = entity.getJsonString();
        if (jsonString != null) {
            stmt.bindString(5, jsonString);
        }
        Long timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(6, timestamp);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset points at the _id column within the row; a NULL id gives null.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public AliLog readEntity(Cursor cursor, int offset) {
        AliLog entity = new AliLog();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AliLog entity, int offset) {
        // offset is where this entity's first column sits in the row. The six columns follow in
        // Properties order, and a NULL column becomes a null field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEndPoint(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProject(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStore(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setJsonString(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTimestamp(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(AliLog entity, long rowId) {
        // After an insert, the row id SQLite assigned is written into the entity and returned as
        // its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AliLog entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AliLog entity) {
        // Unlike getKey, a null entity throws NullPointerException here. A null id means the
        // entity has no key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

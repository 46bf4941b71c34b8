/*
 * Maps CardInfo objects to rows of the CARD_INFO table for greenDAO's AbstractDao, which calls
 * these overrides on insert, update and load. createTable and dropTable hold the DDL. bindValues
 * writes the four fields into a statement by position, and readEntity reads them back from a
 * cursor in the same order, which is the order of Properties. A new column has to be added in that
 * order to Properties, the DDL, both bindValues overloads and readEntity.
 */
package com.qualerix.mobile.lib.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.qualerix.mobile.lib.database.entity.CardInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CARD_INFO" (greenDAO generated form, written by hand).
 */
public class CardInfoDao extends AbstractDao<CardInfo, Long> {

    public static final String TABLENAME = "CARD_INFO";

    /**
     * A Property's first argument is its column position. Cursor reads use offset plus that
     * number, and statement binds use that number plus one, since SQLite parameters start at 1.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MasterId = new Property(1, String.class, "masterId", false, "MASTER_ID");
        public final static Property CardJson = new Property(2, String.class, "cardJson", false, "CARD_JSON");
        public final static Property Date = new Property(3, Long.class, "date", false, "DATE");
    }

    public CardInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists false, SQLite raises an error when CARD_INFO already exists. With true, the
     * statement leaves the existing table and its rows untouched.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CARD_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "\"MASTER_ID\" TEXT, " +
                "\"CARD_JSON\" TEXT, " +
                "\"DATE\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CARD_INFO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CardInfo entity) {
        // Every parameter is reset to NULL first, so a null field skipped below is stored as NULL
        // and not as a value bound for an earlier entity.
        stmt.clearBindings();
        Long id = entity.getId();
        // Leaving _id NULL on insert makes SQLite assign the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String masterId = entity.getMasterId();
        if (masterId != null) {
            stmt.bindString(2, masterId);
        }
        String cardJson = entity.getCardJson();
        if (cardJson != null) {
            stmt.bindString(3, cardJson);
        }
        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(4, date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CardInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String masterId = entity.getMasterId();
        if (masterId != null) {
            stmt.bindString(2, masterId);
        }
        String cardJson = entity.getCardJson();
        if (cardJson != null) {
            stmt.bindString(3, cardJson);
        }
        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(4, date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public CardInfo readEntity(Cursor cursor, int offset) {
        CardInfo entity = new CardInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * offset is the cursor index of _id; for example, with offset 0, CARD_JSON is column 2. The
     * isNull checks keep SQL NULL as Java null for every field.
     */
    @Override
    public void readEntity(Cursor cursor, CardInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMasterId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCardJson(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDate(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    /**
     * Writes the row id that SQLite gave the insert back into the entity, so hasKey becomes true
     * and later updates find the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(CardInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CardInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(CardInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

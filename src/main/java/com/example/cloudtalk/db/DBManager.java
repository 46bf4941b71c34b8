/*
 * Keeps one SQLite connection for the whole process in static fields shared by every subclass,
 * opened through AppSqliteHelper when the first subclass instance is built. Subclasses reach it
 * only through sqliteDB(), which opens a new writable connection if closeDb or reopen has cleared
 * the old one; destroy closes both the helper and the connection.
 */
package com.example.cloudtalk.db;

import static com.example.cloudtalk.contract.AppConstants.Database.DATABASE_NAME;
import static com.example.cloudtalk.contract.AppConstants.Database.DATABASE_VERSION;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.example.cloudtalk.db.DBTable.UserInfo;

/**
 * 功能描述:数据库管理抽象类
 * 
 */
public abstract class DBManager {

    /**
     * These fields are static, so the helper and database created by the first constructor call
     * are reused by every later DBManager instance, whatever Context it is given.
     */
    private static AppSqliteHelper helper;
    private static SQLiteDatabase cloudDb;

    public DBManager(Context context) {
        openDb(context);
    }

    private void openDb(Context context) {

        if (helper == null) {
            helper = new AppSqliteHelper(context);
        }
        if (cloudDb == null) {
            cloudDb = helper.getWritableDatabase();
        }
    }

    private void open(boolean isRead) {
        // Opens only when the static connection is null; an already open handle is returned as it
        // is, even if a read-only one was requested, and helper must already be set by the
        // constructor.
        if (cloudDb == null) {
            if (isRead) {
                cloudDb = helper.getReadableDatabase();
            }
            else {
                cloudDb = helper.getWritableDatabase();
            }
        }
    }

    public void destroy() {

        try {
            if (helper != null) {
                helper.close();
            }
            closeDb();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重新打开数据库
     */
    public final void reopen() {
        // Closing first sets cloudDb to null, which is what lets open create a new writable
        // handle; without it, open would keep the old one.
        closeDb();
        open(false);
    }

    private void closeDb() {
        if (cloudDb != null) {
            cloudDb.close();
            cloudDb = null;
        }
    }

    protected final SQLiteDatabase sqliteDB() {

        open(false);

        return cloudDb;
    }

    /**
     * 功能描述:数据库link
     * 
     */
    public static class AppSqliteHelper extends SQLiteOpenHelper {

        public AppSqliteHelper(Context context, String name, CursorFactory factory, int version) {
            super(context, name, factory, version);

        }

        public AppSqliteHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase sql) {

            // Runs only when the database file does not exist yet, creating the user_info table
            // from DBTable.
            createTable(sql);

        }

        @Override
        public void onUpgrade(SQLiteDatabase sql, int arg1, int arg2) {

        }

        /**
         * 创建表
         * 
         * @param sql void
         */
        private void createTable(SQLiteDatabase sql) {
            sql.execSQL(UserInfo.SQL_CREATE_TABLE);
        }

        @Override
        public void onOpen(SQLiteDatabase sql) {
            super.onOpen(sql);
            Log.i("TAG", "-----------onOpen--------------");
        }

    }
}

/*
 * Holds the schema of the four tables and opens greenDAO sessions on it. createAllTables and
 * dropAllTables run each DAO's DDL in turn. The constructor registers each DAO class so that
 * AbstractDaoMaster builds a DaoConfig for it in daoConfigMap, which every new DaoSession copies.
 */
package com.qualerix.mobile.lib.database;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the SDK's greenDAO schema (generated form, written by hand).
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Passed to AbstractDaoMaster and, through MigrationHelper's constructor, to the open helper.
     * Raising it makes the helper run onUpgrade on a database created at a lower version.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        AliLogDao.createTable(db, ifNotExists);
        CardInfoDao.createTable(db, ifNotExists);
        SelectDeviceDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        AliLogDao.dropTable(db, ifExists);
        CardInfoDao.dropTable(db, ifExists);
        SelectDeviceDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AliLogDao.class);
        registerDaoClass(CardInfoDao.class);
        registerDaoClass(SelectDeviceDao.class);
        registerDaoClass(UserDao.class);
    }

    /**
     * The default session uses a Session identity scope, so loading the same row twice in one
     * session returns the same object.
     */
    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}

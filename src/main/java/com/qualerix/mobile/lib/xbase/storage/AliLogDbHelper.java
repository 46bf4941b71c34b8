/*
 * Wraps the greenDAO AliLog table behind a lazily created singleton. Rows are inserted one at a
 * time, read back in batches of the 30 oldest, and deleted one by one. Each method fetches the
 * shared DaoSession from DaoSessionHolder. If the session or its DAO is null, the method returns
 * quietly, or returns an empty list. When an insert throws SQLiteException, trimAliLogs removes up
 * to 2000 of the oldest rows and vacuums the database file.
 */
package com.qualerix.mobile.lib.xbase.storage;

import android.database.sqlite.SQLiteException;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.database.AliLogDao;
import com.qualerix.mobile.lib.database.DaoSession;
import com.qualerix.mobile.lib.database.entity.AliLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DbUtils;

public class AliLogDbHelper {

    /**
     * The field is volatile, so the double-checked locking in getInstance publishes a fully built
     * object to other threads.
     */
    private static volatile AliLogDbHelper instance;

    private AliLogDbHelper (){
        // Throws if a second instance is constructed after the singleton exists, for example
        // through reflection.
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    public static AliLogDbHelper getInstance (){
        if (instance == null) {
            synchronized (AliLogDbHelper.class) {
                if (instance == null) {
                    instance = new AliLogDbHelper();
                }
            }
        }
        return instance;
    }

    public void deleteAliLog (AliLog aliLog) {
        DaoSession daoSession = DaoSessionHolder.getInstance().getSession();
        if (daoSession == null) {
            Logger.w("inserAlilog2DB daoSession ==null do nothing");
            return;
        }
        AbstractDao aliLogDao = daoSession.getAliLogDao();
        if (aliLogDao == null) {
            Logger.w("inserAlilog2DB userDao ==null do nothing");
            return;
        }
        aliLogDao.delete(aliLog);
    }

    public List<AliLog> queryAliLogs() {
        DaoSession daoSession = DaoSessionHolder.getInstance().getSession();
        if (daoSession == null) {
            Logger.w("inserAlilog2DB daoSession ==null do nothing");
            return Collections.emptyList();
        }
        AbstractDao aliLogDao = daoSession.getAliLogDao();
        if (aliLogDao == null) {
            Logger.w("inserAlilog2DB userDao ==null do nothing");
            return Collections.emptyList();
        }
        // Returns only rows stamped at or before the current time, oldest first, capped at 30.
        // Rows with a future timestamp are skipped until the clock passes them.
        return aliLogDao.queryBuilder().where(AliLogDao.Properties.Timestamp.le(new Long(new Date().getTime())))
                .orderAsc(AliLogDao.Properties.Timestamp).limit(30).build().list();
    }

    public void trimAliLogs () {
        DaoSession daoSession = DaoSessionHolder.getInstance().getSession();
        if (daoSession == null) {
            Logger.w("inserAlilog2DB daoSession ==null do nothing");
            return;
        }
        AbstractDao aliLogDao = daoSession.getAliLogDao();
        if (aliLogDao == null) {
            Logger.w("inserAlilog2DB userDao ==null do nothing");
            return;
        }
        // Selects up to 2000 of the oldest rows by the same at-or-before-now rule, then deletes
        // them by id in one statement.
        List<AliLog> aliLogList = aliLogDao.queryBuilder().where(AliLogDao.Properties.Timestamp.le(new Long(new Date().getTime())))
                .orderAsc(AliLogDao.Properties.Timestamp).limit(2000).build().list();
        List<Long> needDeleteIds = new ArrayList<>();
        for (AliLog temp:aliLogList) {
            needDeleteIds.add(temp.getId());
        }

        // An empty id list makes the IN clause match nothing. Deleting without detaching leaves
        // the removed entities in the session cache, which the clear() below then empties.
        aliLogDao.queryBuilder().where(AliLogDao.Properties.Id.in(needDeleteIds))
                .buildDelete().executeDeleteWithoutDetachingEntities();

        // The vacuum runs after the delete so that SQLite can release the freed pages from the
        // file.
        daoSession.clear();
        DbUtils.vacuum(daoSession.getDatabase());
    }

    public void insertAliLog(AliLog aliLog) {
        try {
            DaoSession daoSession = DaoSessionHolder.getInstance().getSession();
            if (daoSession == null) {
                Logger.w("inserAlilog2DB daoSession ==null do nothing");
                return;
            }
            AbstractDao aliLogDao = daoSession.getAliLogDao();
            if (aliLogDao == null) {
                Logger.w("inserAlilog2DB userDao ==null do nothing");
                return;
            }
            aliLogDao.insert(aliLog);
        } catch (SQLiteException e) {
            // The failed row is not inserted again here; trimming only frees room for later
            // inserts.
            trimAliLogs();
        }
    }
}

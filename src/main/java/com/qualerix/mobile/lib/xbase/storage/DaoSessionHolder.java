/*
 * Opens the app's greenDAO database once, on the first getInstance call, and hands out the single
 * DaoSession that every storage helper here shares. The database file name carries the environment
 * suffix from RKStorageCenter, so each environment keeps its own file.
 */
package com.qualerix.mobile.lib.xbase.storage;

import com.qualerix.mobile.lib.BaseLibrary;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.database.DaoMaster;
import com.qualerix.mobile.lib.database.DaoSession;
import com.qualerix.mobile.lib.database.MigrationHelper;

import org.greenrobot.greendao.database.DatabaseOpenHelper;

class DaoSessionHolder {

    private static volatile DaoSessionHolder instance;
    /**
     * For example, env suffix "_test" gives "qualerix_test.db", and release gives "qualerix.db".
     */
    private static final String DB_NAME_FORMAT = "qualerix%s.db";
    /**
     * This field is static and assigned only in initDatabase, so it stays fixed for the process
     * even if the environment changes later.
     */
    private static DaoSession session ;

    private DaoSessionHolder() {
        Logger.d("Init the DBHelper");
        initDatabase();
    }

    public static DaoSessionHolder getInstance() {
        if (instance == null) {
            synchronized (DaoSessionHolder.class) {
                if (instance == null) {
                    instance = new DaoSessionHolder();
                }
            }
        }
        return instance;
    }

    /**
     * 使用 MigrationHelper 打开当前环境对应的数据库
     */
    private void initDatabase() {
        Logger.d("Init the default database.");
        Logger.d("The is MigrationHelper ");
        // For example, env "dev" gives "qualerix_dev.db".
        DatabaseOpenHelper helper = new MigrationHelper(BaseLibrary.getInstance().getContext(), String.format(DB_NAME_FORMAT, RKStorageCenter.getInstance().getEnvSuffix()), null);

        // getWritableDatabase opens or creates the file on the calling thread, so the first
        // getInstance call performs disk IO.
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDatabase());
        session = daoMaster.newSession();
    }


    public DaoSession getSession () {
        return session;
    }
}

package com.sytenia.smarthome.zl_bg_project.gen.genhelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.sytenia.smarthome.zl_bg_project.gen.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the app's greenDAO database; an upgrade keeps the data (the schema has no tables to migrate).
 */
public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {

    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.createAllTables(db, true);
    }
}

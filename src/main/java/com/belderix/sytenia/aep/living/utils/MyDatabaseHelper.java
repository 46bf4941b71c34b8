/*
 * Holds the SQL for six local tables (user info, groups, scenes, network config records, device
 * property data and per-user display type) and builds them through SQLiteOpenHelper. On a fresh
 * database, onCreate builds all six. On upgrade, only the tables picked by the old version number
 * are built. The database name and version come from the caller, so the version passed in decides
 * whether onUpgrade runs.
 */
package com.belderix.sytenia.aep.living.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDatabaseHelper extends SQLiteOpenHelper {
    public static final String CREATE_UserSIInfo = "create table smarthomesiinfo ("
            + "id integer primary key autoincrement, "
            + "userId text, "
            + "showPageType text)";

    public static final String CREATE_SmartHomedata = "create table smarthomedata ("

            + "id integer primary key autoincrement, "
            + "UserId text, "
            + "UsrInfo text, "
            + "DeviceList text, "
            + "GroupList text)";

    public static final String CREATE_SmartHomegroupList = "create table smarthomegroup ("

            + "id integer primary key autoincrement, "
            + "groupId text, "
            + "iotIdList text)";

    //情景联动数据
    public static final String CREATE_SmartHomeScenedata = "create table smarthomescene ("
            + "Id text, "
            + "Name text, "
            + "Enable text, "
            + "iotId text, "
            + "icon text, "
            + "isManual text, "
            + "condList text, "
            + "actionList text, "
            + "relatedList text)";

    public static final String CREATE_SmartHomegConfigSave = "create table smarthomeconfigsave ("
            + "id integer primary key autoincrement, "
            + "productKey text, "
            + "style text, "
            + "showType text, "
            + "address text)";

    public static final String CREATE_DeviceSTLData = "create table smarthomedevicestl ("
            + "id integer primary key autoincrement, "
            + "productKey text, "
            + "stldata text)";
    private Context mContext;

    public MyDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        mContext = context;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_SmartHomedata);
        db.execSQL(CREATE_SmartHomegroupList);
        db.execSQL(CREATE_SmartHomeScenedata);
        db.execSQL(CREATE_SmartHomegConfigSave);
        db.execSQL(CREATE_DeviceSTLData);
        db.execSQL(CREATE_UserSIInfo); //用户数据 用于存储用户的显示UI

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Cases do not fall through: each one creates its own tables and breaks, and then versions
        // 1 to 4 all reach the smarthomesiinfo create below. For example, oldVersion 2 creates
        // smarthomeconfigsave, smarthomedevicestl and smarthomesiinfo, while oldVersion 4 creates
        // only smarthomesiinfo.
        switch (oldVersion) {
            case 1:
                db.execSQL(CREATE_SmartHomeScenedata);
                db.execSQL(CREATE_SmartHomegConfigSave);
                db.execSQL(CREATE_DeviceSTLData);
                break;
            case 2:
                db.execSQL(CREATE_SmartHomegConfigSave);
                db.execSQL(CREATE_DeviceSTLData);
                break;
            case 3:
                db.execSQL(CREATE_DeviceSTLData);
                break;
            case 4:
                break;
            default:
                // Any other old version returns before the shared create, so no table is added.
                return;
        }

        // This is the shared last step for versions 1 to 4. A plain create table throws if the
        // table already exists, so only versions without smarthomesiinfo may reach this line.
        db.execSQL(CREATE_UserSIInfo); //用户数据 用于存储用户的显示UI
    }
}

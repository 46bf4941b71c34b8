/*
 * Wraps one SQLiteOpenHelper and gives string-keyed read, insert, update and delete calls for the
 * smart-home tables it defines. getInstance picks the database file name from the running app's
 * package and channel. initDatabase must run before any other call, because every method reads
 * dbHelper. Each method first stores the writable database in the shared db field, and isdbclose
 * reads that same field, so the fetch must come first. Reads return the chosen column of the last
 * matching row, or null (-1 for the int read) when no row matches.
 */
package com.belderix.sytenia.aep.living.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brarovel.multichannepackaging.AppMessage;
import com.brarovel.multichannepackaging.LogPlusMult;
import com.brarovel.multichannepackaging.MultData;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;

public class MyDatabaseManager {
    private MyDatabaseHelper dbHelper;

    private Context mContext;

    private SQLiteDatabase db;
    private String TAG = "MyDatabaseManager";
    /**
     * This field is static, so a name chosen by one getInstance call stays for later calls that
     * match no package; it starts as Default.
     */
    private static String sqName = "Default";


    public MyDatabaseManager(Context context) {

        mContext = context;

    }

    //按渠道包名选择数据库名称
    public static synchronized MyDatabaseHelper getInstance(Context context) {

        // Compares the combined package and app name with the four channel entries; the matching
        // index picks the database name from the parallel SQ_NAME array.
        String PackageNameAndAppName = AppMessage.getInstance(context).getPackageNameAndAppName(context);

        if (PackageNameAndAppName.equals(MultData.PackageNameList[0])) {

            sqName = MultData.SQ_NAME[0];

        } else if (PackageNameAndAppName.equals(MultData.PackageNameList[1])) {

            sqName = MultData.SQ_NAME[1];

        } else if (PackageNameAndAppName.equals(MultData.PackageNameList[2])) {

            sqName = MultData.SQ_NAME[2];

        } else if (PackageNameAndAppName.equals(MultData.PackageNameList[3])) {

            sqName = MultData.SQ_NAME[3];

        }

        LogPlusMult.i("多渠道打包 : " + AppMessage.getInstance(context).getAppName(context) + "数据库名称 : " + sqName);

        // Builds a new helper on every call and passes version 5, so MyDatabaseHelper.onUpgrade
        // runs for databases stored at a lower version.
        return new MyDatabaseHelper(context, sqName + ".db", null, 5);
    }

    public MyDatabaseHelper getDbHelper() {
        return dbHelper;
    }

    //创建数据库
    public void initDatabase() {
        // Must run before any other method; until then dbHelper is null and every accessor throws
        // a NullPointerException.
        dbHelper = getInstance(mContext);

    }

    public String getSmarthomeData(String PersonId, String getDataType) {
        String DataBackList = null;
        db = dbHelper.getWritableDatabase();

        //查询数据之前先判断是否已经打开

        if (!isdbclose()) {
            //查询语句
            Cursor cursor = db.rawQuery("select * from smarthomedata where UserId=?", new String[]{String.valueOf(PersonId)});
            // Every matching row is visited and each one overwrites the result, so with duplicate
            // UserId rows the last one read wins. getDataType names the column, for example
            // UsrInfo or GroupList.
            if (cursor.moveToFirst()) {
                do {
                    DataBackList = cursor.getString(cursor.getColumnIndex(getDataType));
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        }


        return DataBackList;
    }

    //是否关闭
    private boolean isdbclose() {
        return !db.isOpen();
    }

    public String getSmarthomegroupIotidlistData(String PersonId, String getDataType) {
        String DataBackList = null;
        db = dbHelper.getWritableDatabase();

        //查询数据之前先判断是否已经打开

        if (!isdbclose()) {
            Cursor cursor = null;
            // Ids of three characters or fewer skip the filter and read the whole table, so the
            // value comes from the last group row. A null PersonId throws here.
            if (PersonId.length() <= 3) {
                //查询语句
                cursor = db.rawQuery("select * from smarthomegroup", null);
            } else {
                //查询语句
                cursor = db.rawQuery("select * from smarthomegroup where groupId=?", new String[]{PersonId});
            }
            if (cursor.moveToFirst()) {
                do {
                    DataBackList = cursor.getString(cursor.getColumnIndex(getDataType));
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        }


        return DataBackList;
    }

    public void deleteSmarthomedataTableData() {
        db = dbHelper.getWritableDatabase();
        if (!isdbclose()) {
            db.execSQL("DELETE FROM " + "smarthomedata" + ";");
        }
    }

    public void deleteSmarthomegroupdataTableData() {
        db = dbHelper.getWritableDatabase();
        if (!isdbclose()) {
            db.execSQL("DELETE FROM " + "smarthomegroup" + ";");
        }
    }

    //插入用户数据
    public void insertSmarthomeData(String Id, String stringdata, String dydata) {

        db = dbHelper.getWritableDatabase();
        //查询数据之前先判断是否已经打开
        if (!isdbclose()) {
            //向ContentValues传入要插入的数据参数
            ContentValues values = new ContentValues();
            LogPlusMult.i(" UserService insertSmarthomeData ： " + stringdata);
            // The insert does not check for an existing row, so calling it twice for one user
            // leaves two rows. DeviceList is not set and stays null.
            values.put("UserId", Id);
            values.put("UsrInfo", stringdata);
            values.put("GroupList", dydata);

            //将数据插入表smarthomedata中
            db.insert("smarthomedata", null, values);
        }
    }

    public int updataSmarthomeData(String getDataType, String stringdata, String userId) {
        // 还是需要创建一个可写的SQLiteDatabase对象
        db = dbHelper.getWritableDatabase();
        //要修改的内容,必须创建一个ContentVlues对象
        String[] nowGroupId = new String[]{userId};
        ContentValues values = new ContentValues();

        values.put(getDataType, stringdata);
        // Returns the number of rows changed, which is 0 when no row has this UserId. Unlike the
        // other writers, it skips the open check.
        int i = db.update("smarthomedata", values, "UserId=?", nowGroupId);
        LogPlusMult.i("nowGroupId i : " + i);
        return i;
    }

    //用户数据 用于存储用户的显示UI
    public int getSmarthomeSiData(String userId, String getDataType) {
        // -1 marks that no row exists for this user, so callers can tell it apart from a stored
        // value.
        int DataBackList = -1;
        db = dbHelper.getWritableDatabase();

        //查询数据之前先判断是否已经打开
        if (!isdbclose()) {

            Cursor cursor = null;
            cursor = db.rawQuery("select * from smarthomesiinfo where userId=?", new String[]{String.valueOf(userId)});

            if (cursor.moveToFirst()) {
                do {
                    // showPageType is a text column; SQLite converts stored numeric text for
                    // getInt, so a stored '2' gives 2.
                    DataBackList = cursor.getInt(cursor.getColumnIndex(getDataType));
                } while (cursor.moveToNext());
            }
            cursor.close();


        }


        return DataBackList;
    }

    public void updataSmarthomeSiData(String getDataType, int stringdata, String userId) {
        db = dbHelper.getWritableDatabase();
        //查询数据之前先判断是否已经打开
        if (!isdbclose()) {

            //要修改的内容,必须创建一个ContentVlues对象
            String[] nowGroupId = new String[]{userId};
            ContentValues values = new ContentValues();
            values.put(getDataType, stringdata);
            // Changes every row with this userId. If no row exists nothing is written, so the
            // first value must go through insertSmartSiInfo.
            db.update("smarthomesiinfo", values, "userId=?", nowGroupId);
        }
    }

    public void insertSmartSiInfo(String userId, int stringdata) {
        LogPlusMult.i("showSIType insertSmartSiInfo showPageType :" + stringdata);
        db = dbHelper.getWritableDatabase();
        //查询数据之前先判断是否已经打开
        if (!isdbclose()) {
            //向ContentValues传入要插入的数据参数
            ContentValues values = new ContentValues();
            //将Id值放入
            values.put("userId", userId);
            // The int goes into the text column showPageType, which getSmarthomeSiData reads back
            // with getInt.
            values.put("showPageType", stringdata);
            //将数据插入表smarthomesiinfo中
            db.insert("smarthomesiinfo", null, values);

        }

    }

    //用户数据 用于存储用户的显示UI
    public void deleteSmartSiinfo(String userId) {
        db = dbHelper.getWritableDatabase();
        // Deletes all rows for the user, without the open check the other methods use.
        String nowGroupId[] = new String[]{userId};
        //按userId删除
        db.delete("smarthomesiinfo", "userId=?", nowGroupId);
    }

    public void insertSmartGroupIotid(String userId, String stringdata) {
        db = dbHelper.getWritableDatabase();
        //查询数据之前先判断是否已经打开
        if (!isdbclose()) {
            //向ContentValues传入要插入的数据参数
            ContentValues values = new ContentValues();
            //将Id值放入
            values.put("groupId", userId);
            // The userId parameter becomes the groupId column. Rows are appended, so one group can
            // gain duplicates unless deleteSmarthomegroupdataTableData ran first.
            values.put("iotIdList", stringdata);

            //将数据插入表smarthomegroup中
            db.insert("smarthomegroup", null, values);
        }
    }

    public void updataSmartGroupIotidData(String getDataType, String userId) {
        db = dbHelper.getWritableDatabase();
        //查询数据之前先判断是否已经打开
        if (!isdbclose()) {
            //要修改的内容,必须创建一个ContentVlues对象
            String[] nowGroupId = new String[]{userId};
            ContentValues values = new ContentValues();
            // The first parameter is the new iotIdList value and the second is the groupId to
            // match, despite their names.
            values.put("iotIdList", getDataType);
            db.update("smarthomegroup", values, "groupId=?", nowGroupId);
        }
    }

    /***************************************************************************
     * 网络配网记录数据
     ***************************************************************************/

    public String getSmarthomeConfigSave(String productKey, String getDataType) {
        String DataBackList = null;
        db = dbHelper.getWritableDatabase();

        //查询数据之前先判断是否已经打开

        if (!isdbclose()) {
            //查询语句
            Cursor cursor = db.rawQuery("select * from smarthomeconfigsave where productKey=?", new String[]{String.valueOf(productKey)});
            if (cursor.moveToFirst()) {
                do {
                    // getDataType picks the column, for example style, showType or address; the
                    // last row for the product key wins.
                    DataBackList = cursor.getString(cursor.getColumnIndex(getDataType));
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        }


        return DataBackList;
    }


    /***************************************************************************
     * 离线缓存数据
     ***************************************************************************/
    //============================================数据库更新============================================//

    //---------------------------------------------添加数据到数据库中---------------------------------------------//
    public void insertdevicetsl(String productKey, String stldata) {

        db = dbHelper.getWritableDatabase();
        //查询数据之前先判断是否已经打开
        if (!isdbclose()) {
            //向ContentValues传入要插入的数据参数
            ContentValues values = new ContentValues();

            //将Id值放入
            values.put("productKey", productKey);
            // Appends without replacing, so repeated calls for one productKey stack rows, and
            // getDeviceTSLdata returns the last row its cursor reaches.
            values.put("stldata", stldata);

            //将数据插入表smarthomedevicestl中
            db.insert("smarthomedevicestl", null, values);
        }

    }

    //---------------------------------------------添加数据到数据库中---------------------------------------------//

    //---------------------------------------------获取数据库中的产品属性数据---------------------------------------------//
    public String getDeviceTSLdata(String productKey) {
        String DataBackList = null;
        db = dbHelper.getWritableDatabase();

        //查询数据之前先判断是否已经打开

        if (!isdbclose()) {
            //查询语句
            Cursor cursor = db.rawQuery("select * from smarthomedevicestl where productKey=?", new String[]{String.valueOf(productKey)});
            if (cursor.moveToFirst()) {
                do {
                    // The column is fixed to stldata; null is returned when the product key has no
                    // row.
                    DataBackList = cursor.getString(cursor.getColumnIndex("stldata"));
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        }

        return DataBackList;
    }
    //---------------------------------------------获取数据库中的产品属性数据---------------------------------------------//

    /**
     * 数据库打开时输出日志
     */
    public void databaseclose(SQLiteDatabase sqLiteDatabase) {
        // Only logs when the database is open; it does not close it.
        if (sqLiteDatabase.isOpen()) {
            LogUtils.i(TAG, "close db now");
        }
    }
}

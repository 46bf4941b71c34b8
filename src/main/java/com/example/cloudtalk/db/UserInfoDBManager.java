/*
 * Stores the logged-in user as one row of user_info, which insert keeps to a single row, and reads
 * that row back or deletes it through the connection shared from DBManager. A lazily created
 * singleton serves every call, and each method fetches the database again through
 * getInstance(context).sqliteDB(). insert replaces any existing row inside a transaction,
 * getCurrentLoginUser maps the first row to a UserInfo or yields null, and deleteLoginUser empties
 * the table and then closes the connection.
 */
package com.example.cloudtalk.db;

import static com.example.cloudtalk.db.DBTable.UserInfo.COLUMN_LOGIN_TOKEN;
import static com.example.cloudtalk.db.DBTable.UserInfo.COLUMN_TOKEN;
import static com.example.cloudtalk.db.DBTable.UserInfo.COLUMN_UPDATETIME;
import static com.example.cloudtalk.db.DBTable.UserInfo.COLUMN_USERID;
import static com.example.cloudtalk.db.DBTable.UserInfo.COLUMN_USERNAME;
import static com.example.cloudtalk.db.DBTable.UserInfo.TABLE_NAME;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.example.cloudtalk.bean.UserInfo;
import com.example.cloudtalk.utils.DateUtils;

import library.common.util.LogUtils;

/**
 * 功能描述: 用户相关数据库操作
 * 
 */
public class UserInfoDBManager extends DBManager {

    public static final String TAG = "UserInfoDBManager";

    private static UserInfoDBManager mInstance = null;

    /**
     * Only insert takes this lock; the query and delete methods run without it.
     */
    private Object mLock = new Object();

    private UserInfoDBManager(Context context) {
        super(context);
    }

    public static UserInfoDBManager getInstance(Context context) {

        // The first caller's context opens the database; contexts passed on later calls do not
        // change the instance.
        if (mInstance == null) {
            mInstance = new UserInfoDBManager(context);
        }

        return mInstance;
    }

    /**
     * 插入注册账户信息
     * 
     * @param registerUserInfo
     * @param context
     * @return int 1:正常
     * @throws Exception
     */
    public int insert(UserInfo registerUserInfo, Context context) throws Exception {

        synchronized (mLock) {
            ContentValues values = null;
            try {

                // Reopening closes and recreates the shared writable handle, so the transaction
                // starts on a new connection even after deleteLoginUser has closed the old one.
                UserInfoDBManager.getInstance(context).reopen();
                UserInfoDBManager.getInstance(context).sqliteDB().beginTransaction();
                // Deleting every row before the insert keeps the table to the single current user.
                UserInfoDBManager.getInstance(context).sqliteDB().delete(TABLE_NAME, null, null);
                values = new ContentValues();
                values.put(COLUMN_USERNAME, registerUserInfo.getPhoneNo());
                values.put(COLUMN_LOGIN_TOKEN, registerUserInfo.getLoginToken());
                values.put(COLUMN_USERID, registerUserInfo.getUserId());
                values.put(COLUMN_UPDATETIME, DateUtils.format(DateUtils.getNow(), "yyyy-MM-dd HH:mm:ss"));
                values.put(COLUMN_TOKEN, registerUserInfo.getToken());
                // SQLiteDatabase.insert returns the new row id, or -1 on failure, and the value is
                // cast to int here; because the delete has just emptied the table, the new row id
                // is 1, which matches the documented normal result.
                int ret = (int) UserInfoDBManager.getInstance(context).sqliteDB().insert(TABLE_NAME, null, values);
                UserInfoDBManager.getInstance(context).sqliteDB().setTransactionSuccessful();
                return ret;

            } catch (Exception e) {
                throw e;

            } finally {

                // endTransaction commits only if setTransactionSuccessful ran, so an exception
                // thrown earlier rolls back both the delete and the insert.
                UserInfoDBManager.getInstance(context).sqliteDB().endTransaction();
                if (values != null) {
                    values.clear();
                }
            }
        }
    }

    /**
     * 获取注册账户信息
     * 
     * @param context
     * @return UserInfo
     */
    public UserInfo getCurrentLoginUser(Context context) {

        LogUtils.i(TAG, "query login user begin----------");
        UserInfo userInfo = null;
        Cursor cursor = null;
        try {

            cursor = UserInfoDBManager.getInstance(context).sqliteDB().query(TABLE_NAME, null, null, null, null, null, null);

            // With no rows the mapping is skipped and null is returned; query errors are logged
            // and also yield null.
            if (cursor.getCount() >= 1) {

                cursor.moveToFirst();

                final String userName = cursor.getString(0);
                final String loginToken = cursor.getString(1);
                final String userId = cursor.getString(2);
                // Index 3 is updatetime, which is not read, so the token comes from index 4 in the
                // column order of the creation SQL.
                final String token = cursor.getString(4);

                userInfo = new UserInfo();
                userInfo.setPhoneNo(userName);
                userInfo.setLoginToken(loginToken);
                userInfo.setUserId(userId);
                userInfo.setToken(token);

            }

        } catch (Exception e) {

            LogUtils.i(TAG, "query login user error----------" + e.getLocalizedMessage());

        } finally {

            if (cursor != null) {
                cursor.close();
            }
        }

        LogUtils.i(TAG, "query login user begin end----------" + userInfo);

        return userInfo;
    }

    /**
     * 删除登入用户
     * @param context
     * @return
     */
	public int deleteLoginUser(Context context) {

		int deleteRet = 0;

		LogUtils.i(TAG, "delete login user begin----------");
		try {
			deleteRet = UserInfoDBManager.getInstance(context).sqliteDB().delete(TABLE_NAME, null, null);
		}
		catch (Exception e) {

			LogUtils.i(TAG, "delete login user error----------" + e.getLocalizedMessage());

		}
		finally {
			// The shared handle is closed whether or not the delete succeeded.
			UserInfoDBManager.getInstance(context).sqliteDB().close();
		}

		// deleteRet stays 0 when the delete throws, so a 0 result means either an empty table or a
		// failure.
		LogUtils.i(TAG, "delete login user begin end----------" + deleteRet);
		return deleteRet;
	}

}

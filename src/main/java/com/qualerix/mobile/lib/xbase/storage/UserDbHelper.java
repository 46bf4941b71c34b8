package com.qualerix.mobile.lib.xbase.storage;

import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.database.DaoSession;
import com.qualerix.mobile.lib.database.entity.User;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * User DB Helper Class
 */

class UserDbHelper {

    /**
     * Only the bundled asset is read for this file, never a local copy.
     */
    private static final String COUNTRY_FILE_NAME = "country.json";

    private UserDbHelper() {
    }

    /**
     * Save the {@link User} to the DB
     *
     * @param user 要保存到数据库的用户信息.
     * @return If the user is invalid or the DB is unavailable, return false; Or return true.
     * @see User
     */
    static boolean insertUser(User user) {
        // user must not be null. An invalid user is rejected before any DB access.
        if (user.isInValid()) {
            Logger.w("insertUser2DB phoneNum or pwd is empty do nothing");
            return false;
        }
        Logger.d("insertUser2DB UserName: " + user.getUserName()
                + " ,UserId: " + user.getUserId()
                + " ,ExpiresIn: " + user.getExpiresIn());
        DaoSession daoSession = DaoSessionHolder.getInstance().getSession();
        if (daoSession == null) {
            Logger.w("insertUser2DB daoSession ==null do nothing");
            return false;
        }
        AbstractDao userDao = daoSession.getUserDao();
        if (userDao == null) {
            Logger.w("insertUser2DB userDao ==null do nothing");
            return false;
        }
        // The table holds at most one user. Old rows are deleted before the insert, so the first
        // row in getUser is the current user.
        userDao.deleteAll();
        userDao.insert(user);
        return true;
    }

    /**
     * Update the user info item in the DB.
     *
     * @param user The user info is going to be update in the DB.
     * @return If the user is invalid or the DB is unavailable, return false; Or return true.
     * @see User
     */
    static boolean updateUser(User user) {
        if (user.isInValid()) {
            Logger.w("insertUser2DB phoneNum or pwd is empty do nothing");
            return false;
        }
        Logger.d("insertUser2DB UserName: " + user.getUserName()
                + " ,UserId: " + user.getUserId()
                + " ,ExpiresIn: " + user.getExpiresIn());
        DaoSession daoSession = DaoSessionHolder.getInstance().getSession();
        if (daoSession == null) {
            Logger.w("insertUser2DB daoSession ==null do nothing");
            return false;
        }
        AbstractDao userDao = daoSession.getUserDao();
        if (userDao == null) {
            Logger.w("insertUser2DB userDao ==null do nothing");
            return false;
        }
        // Writes over the existing row. Unlike insertUser, it does not delete other rows first.
        userDao.update(user);
        return true;
    }

    /**
     * Clear the All the user info in the DB.
     */
    static void clearUsers() {
        Logger.d("Start to clear user DB.");
        DaoSession daoSession = DaoSessionHolder.getInstance().getSession();
        if (daoSession == null) {
            Logger.w("insertUser2DB daoSession ==null do nothing");
            return;
        }
        AbstractDao userDao = daoSession.getUserDao();
        if (userDao == null) {
            Logger.w("insertUser2DB userDao ==null do nothing");
            return;
        }
        userDao.deleteAll();
    }

    /**
     * Get the {@link User} info from the DB.
     *
     * @return If getting the user info, return the user info; Or return null.
     * @see User
     */
    static User getUser() {
        DaoSession daoSession = DaoSessionHolder.getInstance().getSession();
        if (daoSession == null) {
            Logger.w("AccountHelper getUserName daoSession == null do nothing");
            return null;
        }
        AbstractDao userDao = daoSession.getUserDao();
        if (userDao == null) {
            Logger.w("AccountHelper getUserName  userDao == null do nothing");
            return null;
        }
        // Only the first row is used, because insertUser keeps the table to a single row.
        List<User> userList = userDao.queryBuilder().build().list();
        if (userList != null && !userList.isEmpty() && userList.get(0) != null) {
            User user = userList.get(0);
            Logger.d("AccountHelper userName: " + user.getUserName()
                    + " ,userId: " + user.getUserId());
            return user;
        }
        Logger.w("AccountHelper userList is empty ");
        return null;
    }

    static String readCountryConfig() {
        return FileConfigHelper.readDefaultConfig(COUNTRY_FILE_NAME);
    }

    /**
     * Drops the credentials but keeps the row, so user name and id stay available to getUser.
     * Returns false when no user is stored.
     */
    static boolean clearUserPassword() {
        Logger.i("clearUserInfo is called ");
        DaoSession daoSession = DaoSessionHolder.getInstance().getSession();
        if (daoSession == null) {
            Logger.w("clearUserPwd daoSession ==null do nothing");
            return false;
        }
        AbstractDao userDao = daoSession.getUserDao();
        if (userDao == null) {
            Logger.w("clearUserPwd userDao ==null do nothing");
            return false;
        }

        List<User> userList = userDao.queryBuilder().build().list();
        if (!CollectionUtils.isEmpty(userList) && userList.get(0) != null) {
            User user = userList.get(0);
            // Empty strings and an expiry of 0 mark the session as cleared.
            user.setPassWord("");
            user.setAccessToken("");
            user.setRefreshToken("");
            user.setExpiresIn(0L);
            userDao.update(user);
            Logger.d("clear pwd is success userName: " + user.getUserName() + " ,userId: " + user.getUserId() + " , userPwd:" + user.getPassWord());
            return true;
        } else {
            Logger.w("The user is empty.");
            return false;
        }
    }

}

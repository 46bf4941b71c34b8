/*
 * Holds the table name, column names and creation SQL for the single user_info table that
 * DBManager and UserInfoDBManager use.
 */
package com.example.cloudtalk.db;

/**
 * 功能描述:用户数据表
 * 
 */
public interface DBTable {

    /**
     * 用户表
     */
    public interface UserInfo {

        public static final String TABLE_NAME = "user_info";

        public static final String COLUMN_USERNAME = "username";
        public static final String COLUMN_LOGIN_TOKEN = "login_token";
        public static final String COLUMN_USERID = "user_id";
        public static final String COLUMN_TOKEN = "token";
        public static final String COLUMN_UPDATETIME = "updatetime";

        /**
         * Builds CREATE TABLE IF NOT EXISTS user_info with the columns in the order username,
         * login_token, user_id, updatetime, token; UserInfoDBManager reads query results by these
         * positions, 0 through 4, so reordering the columns breaks those reads.
         */
        public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME
                + " ("
                + COLUMN_USERNAME
                + " varchar(22), "
                + COLUMN_LOGIN_TOKEN
                + " varchar(512)"
                + ", "
                + COLUMN_USERID
                + " varchar(48)"
                + ","
                + COLUMN_UPDATETIME
                + " varchar(24)"
                + "," + COLUMN_TOKEN + " varchar(512))";

    }
}

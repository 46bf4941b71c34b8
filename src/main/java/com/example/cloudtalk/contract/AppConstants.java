/*
 * Groups application-wide constants: numeric and string return codes, shared string literals, app
 * identifiers, and nested interfaces for server command strings, house types and review states,
 * and the database name and version. The nested interfaces hold only static final fields, which
 * other classes such as HouseAdapter and DBManager pull in through static imports.
 */
package com.example.cloudtalk.contract;

/**
 * 功能描述:应用常量
 * 
 */
public class AppConstants {

    /**
     * 函数返回码
     */
    public static final int OK = 0;
    public static final int FAIL = 1;
    public static final int ERROR = 99;
    /**
     * The success code here is the string "10000", separate from the integer OK of 0, so each is
     * compared against values of its own type.
     */
    public static final String CODE_OK = "10000";

    public static final String EMPTY = "";
    public static final String SPACE = " ";
    public static final String ZREO = "0";

    public static final String AppId = "YOUR_APP_ID";
    public static final String AppScrect = "YOUR_APP_SECRET";

    public static final String APP_NAME = "cloudtalk";

    /**
     * 服务器相关常量
     */
    public interface Server {
        public static final String QRCODE_SEMICOLON = ";";//分号
        public static final String QRCODE_DEVICE = "=";//等于号

        public static final String CMD_DEVICE_BIND = "Cmd=DeviceBind";
        public static final String CMD_ROOM_INFO = "Cmd=RoomInfo";

        public static final String CMD_ROOM_CELLCODE = "CellCode";
        public static final String CMD_ROOM_ADDR = "Addr";

        public static final String HOUSE_ADDR_SPLIT = "-"; // 地址连接
        public static final String GET_GROUP_HOUSE_LIST_FILE = "house_file"; // 组的房屋列表
    }

    /**
     * 系统相关常量
     */
    public interface System {

        public static final String HOUSE_TYPE_OWN = "业主"; // 房屋性质
        /**
         * Each house type label has a companion _ID constant, holding "0", "1" or "2" in
         * declaration order.
         */
        public static final String HOUSE_TYPE_OWN_ID = "0"; // 房屋性质
        public static final String HOUSE_TYPE_MEMBER = "家属"; // 房屋性质
        public static final String HOUSE_TYPE_MEMBER_ID = "1"; // 房屋性质
        public static final String HOUSE_TYPE_MEMBER_EXT = "租户"; // 房屋性质
        public static final String HOUSE_TYPE_MEMBER_EXT_ID = "2"; // 房屋性质
        public static final int THREAD_POOL_NUM = 5;// 线程池个数

        /**
         * 房屋状态
         */
        public static final String HOUSE_STATE_DOING = "0"; // 审核中
        /**
         * HouseAdapter compares HouseInfo.getState() against these three codes with equals, so a
         * state must arrive as exactly "0", "1" or "2"; any other string matches none of them.
         */
        public static final String HOUSE_STATE_PASS = "1"; // 审核通过
        public static final String HOUSE_STATE_REFUSE = "2"; // 拒绝
    }

    /**
     * 数据库常量
     */
    public interface Database {

        /**
         * 版本
         */
        public static final int DATABASE_VERSION = 1;

        /**
         * 数据库名称
         */
        public static final String DATABASE_NAME = "cloud.db";
    }


}

/*
 * Integer codes for request outcomes and device states. Negative values are errors, while 7 and 8
 * report online and offline. SUCCESS and DEVICE_NOT_INIT are both 0, so a 0 alone can't tell them
 * apart, and a switch can hold only one of them.
 */
package com.norvidor.datapassthroughv2;

public class ResultCode {

    /**
     * 操作成功
     */
    public static final int SUCCESS = 0;
    /**
     * 认证失败
     */
    public static final int AUTH_FAIL = -1;
    /**
     * 设备未接入网络
     */
    public static final int NOT_ACCESS = -3;
    /**
     * 设备未认证成功
     */
    public static final int NOT_AUTH = -2;
    /**
     * 设备认证数量已满
     */
    public static final int DEVICE_FULL = -5;
    /**
     * 不支持的操作
     */
    public static final int NOT_SUPPORT = -4;
    /**
     * 指定设备不存在
     */
    public static final int NOT_EXIST = -101;
    /**
     * 设备未初始化
     */
    public static final int DEVICE_NOT_INIT = 0;
    /**
     * 设备在线
     */
    public static final int DEVICE_ON_LINE = 7;
    /**
     * 设备离线
     */
    public static final int DEVICE_OFF_LINE = 8;
    /**
     * 设备内存不足
     */
    public static final int NO_MEMORY = -102;
    /**
     * 设备信息错误
     */
    public static final int STRUCT_FAIL = -6;
    /**
     * 设备复位
     */
    public static final int DEVICE_RESET = -7;
    /**
     * 设备超时无响应
     */
    public static final int TIME_OUT = -100;
    /**
     * 设备未初始化
     */
    public static final int NOT_INIT = -103;

    /**
     * Extends the -100 series after TIME_OUT, NOT_EXIST, NO_MEMORY and NOT_INIT; ErrCodeParseUnit
     * gives it the network-pause message.
     */
    public static final int NETWORK_PAUSE = -104;

}

/*
 * Labels the kind of each Bluetooth write passed to X7OperateUtils, for example through
 * sendResponse and writeBLE.
 */
package com.belderix.sytenia.aep.living.page.x7video

/**
 * 下发蓝牙数据类型
 *
 */
enum class X7WriteBLEType {
    CONNECT,
    CONFIG_WIFI,
    CONFIG_ALIKEY,
    ACK,
    BIND,
    BIND_CONFIRM,
    LOCAL_FIND,
    NORMAL,
}

package com.smart.lock.ble.creator;

import com.smart.lock.ble.message.Message;

/**
 * 蓝牙指令组装
 */
public interface BleCreator {
    /**
     * 打印日志的TAG
     */
    String getTag();

    /**
     * 蓝牙指令组装的方法
     *
     * @param msg 消息主体
     * @return byte[]
     */
    byte[] create(Message msg);
}

/*
 * Takes the first four bytes of a frame's payload, with no decryption, and wraps them as a key
 * 0x0E message through MessageCreator.getCmd0EMessage. When ConstantUtil.DATA_NB is set, the raw
 * frame and the payload are both logged in hex and in decimal.
 */
package com.smart.lock.ble.parser;

import com.smart.lock.ble.message.Message;
import com.smart.lock.ble.message.MessageCreator;
import com.smart.lock.utils.ConstantUtil;
import com.smart.lock.utils.LogUtil;
import com.smart.lock.utils.StringUtil;

import java.util.Arrays;

/**
 * 蓝牙命令解析器
 */
public class BleCmd0EParse implements BleCommandParse {

    public BleCmd0EParse() {
    }

    @Override
    public String getTag() {
        return this.getClass().getName();
    }

    @Override
    public Message parse(byte[] data) {
        if (ConstantUtil.DATA_NB) {
            LogUtil.e("NB", "MSG0E RECEIVE=" + StringUtil.bytesToHexString(data));
            LogUtil.e("NB", "MSG0E RECEIVE=" + Arrays.toString(data));

        }

        // The big-endian size in bytes 1 and 2, plus 5 framing bytes, sets the payload's end index
        // of length-2.
        int length = (data[1] * 256 + (data[2] < 0 ? data[2] + 256 : data[2])) + 5;

        byte[] dataCopy = Arrays.copyOfRange(data, 3, length - 2);
        if (ConstantUtil.DATA_NB) {
            LogUtil.e("NB", "MSG0E 解析=" + StringUtil.bytesToHexString(dataCopy));
            LogUtil.e("NB", "MSG0E 解析=" + Arrays.toString(dataCopy));

        }
        // copyOfRange pads with zeros when the payload has fewer than four bytes, so daysBit is
        // always four bytes long.
        byte[] daysBit = Arrays.copyOfRange(dataCopy, 0, 4);

        return MessageCreator.getCmd0EMessage(getParseKey(), daysBit);
    }

    @Override
    public byte getParseKey() {
        return (byte) 0x0E;
    }
}

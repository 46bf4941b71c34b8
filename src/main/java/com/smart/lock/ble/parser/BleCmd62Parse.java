/*
 * Takes the payload of a 0x62 frame without decrypting it and passes those bytes to
 * MessageCreator.
 */
package com.smart.lock.ble.parser;

import com.smart.lock.ble.message.Message;
import com.smart.lock.ble.message.MessageCreator;

import java.util.Arrays;

public class BleCmd62Parse implements BleCommandParse {
    /**********************
     * After Encode
     * data[0]~data[...] : content data
     * data[...] : crc data
     *************************/

    @Override
    public String getTag() {
        return getClass().getName();
    }

    @Override
    public Message parse(byte[] buff) {
        if (buff == null || buff.length < 3) return null;
        int length = buff[1] * 0x100 + (buff[2] < 0 ? buff[2] + 256 : buff[2]) + 5;
        if (length < 5) return null;
        // Skips the command byte and the two length bytes and drops the two CRC bytes; a declared
        // length of 0 gives an empty array.
        byte[] srcBuff = Arrays.copyOfRange(buff, 3, length - 2);
        return MessageCreator.getCmd62Message(getParseKey(), srcBuff);
    }

    @Override
    public byte getParseKey() {
        return (byte) 0x62;
    }
}

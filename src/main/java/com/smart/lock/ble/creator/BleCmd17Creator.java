/*
 * Builds the 21-byte frame of command 0x17 from a message made by MessageCreator.getCmd17Message.
 * The frame is the command byte, a 2-byte length of 16, one AES block and a CRC16. The block holds
 * cmdType, userId, keyId and keyType, encrypted with the key and AES size that MessageCreator
 * holds. MessageCreator.setSk must therefore have run for the current lock first.
 */
package com.smart.lock.ble.creator;

import android.os.Bundle;

import com.smart.lock.ble.AES_ECB_PKCS7;
import com.smart.lock.ble.message.Message;
import com.smart.lock.ble.message.MessageCreator;
import com.smart.lock.utils.StringUtil;

import java.util.Arrays;

/**
 * Bundle usage keys: 'cmdType':byte, 'userId':short, 'keyId':short, 'keyType':byte (delete keys)
 */
public class BleCmd17Creator implements BleCreator {
    private static final String TAG = BleCmd17Creator.class.getSimpleName();

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public byte[] create(Message msg) {
        Bundle data = msg.getData();
        if (data == null) {
            throw new RuntimeException("AK is error!");
        }
        byte[] sendBuffer = new byte[21];
        sendBuffer[0] = 0x17;
        byte[] dataByte = new byte[16];
        // dataByte first carries the length (only its first 2 bytes), then the cipher block, then
        // the CRC.
        StringUtil.short2Bytes((short) 16, dataByte);
        System.arraycopy(dataByte, 0, sendBuffer, 1, 2);
        byte[] pkcs7text = new byte[16];
        byte[] shortByte = new byte[2];
        pkcs7text[0] = data.getByte("cmdType");
        StringUtil.short2Bytes(data.getShort("userId"), shortByte);
        System.arraycopy(shortByte, 0, pkcs7text, 1, 2);
        StringUtil.short2Bytes(data.getShort("keyId"), shortByte);
        System.arraycopy(shortByte, 0, pkcs7text, 3, 2);
        pkcs7text[5] = data.getByte("keyType");
        // The 6 bytes of fields leave 10, each filled with the value 10 as PKCS7 padding to one
        // 16-byte block.
        Arrays.fill(pkcs7text, 6, 16, (byte) 10);
        if (MessageCreator.mIs128Code) {
            AES_ECB_PKCS7.AES128Encode(pkcs7text, dataByte, MessageCreator.m128AK);
        } else {
            AES_ECB_PKCS7.AES256Encode(pkcs7text, dataByte, MessageCreator.m256AK);
        }
        System.arraycopy(dataByte, 0, sendBuffer, 3, 16);
        // The CRC covers bytes 0 to 18 (command, length and cipher) and fills the last two bytes.
        StringUtil.short2Bytes(StringUtil.crc16(sendBuffer, 19), dataByte);
        System.arraycopy(dataByte, 0, sendBuffer, 19, 2);
        return sendBuffer;
    }
}

/*
 * Builds the 21-byte frame for command 37 (0x25), which carries a user id. It uses the same
 * header, length, single encrypted block and CRC16 layout as the other creators, with the AES key
 * chosen by MessageCreator's static mode flag.
 */
package com.smart.lock.ble.creator;

import android.os.Bundle;

import com.smart.lock.ble.AES_ECB_PKCS7;
import com.smart.lock.ble.message.Message;
import com.smart.lock.ble.message.MessageCreator;
import com.smart.lock.utils.StringUtil;

import java.util.Arrays;

/**
 * Bundle usage keys: 'userId':short
 */
public class BleCmd25Creator implements BleCreator {
    private static final String TAG = BleCmd25Creator.class.getSimpleName();

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public byte[] create(Message msg) {
        // get userId
        Bundle data = msg.getData();
        if (data == null) {
            throw new RuntimeException("AK is error!");
        }
        // Bundle.getShort returns 0 when the key is absent, so a bundle without userId still
        // produces a frame for id 0.
        short userId = data.getShort("userId");
        //construct
        byte[] sendBuffer = new byte[128];
        sendBuffer[0] = 37;
        //construct length
        byte[] dataByte = new byte[32];
        StringUtil.short2Bytes((short) 16, dataByte);
        System.arraycopy(dataByte, 0, sendBuffer, 1, 2);
        //construct pkcs7plain text
        byte[] pkcs7text = new byte[16];
        byte[] userIdByte = new byte[2];
        StringUtil.short2Bytes(userId, userIdByte);
        System.arraycopy(userIdByte, 0, pkcs7text, 0, 2);
        // The two id bytes are followed by 14 filler bytes, each holding the value 14.
        Arrays.fill(pkcs7text, 2, 16, (byte) 14);
        try {
            if (MessageCreator.mIs128Code) {
                AES_ECB_PKCS7.AES128Encode(pkcs7text, dataByte, MessageCreator.m128AK);
            } else {
                AES_ECB_PKCS7.AES256Encode(pkcs7text, dataByte, MessageCreator.m256AK);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On an encryption error the method returns null, not a partial frame.
            return null;
        }
        System.arraycopy(dataByte, 0, sendBuffer, 3, 16);
        //construct crc
        StringUtil.short2Bytes(StringUtil.crc16(sendBuffer, (short) 19), dataByte);
        System.arraycopy(dataByte, 0, sendBuffer, 19, 2);
        byte[] sendBuffer0 = new byte[21];
        System.arraycopy(sendBuffer, 0, sendBuffer0, 0, 21);
        return sendBuffer0;
    }
}

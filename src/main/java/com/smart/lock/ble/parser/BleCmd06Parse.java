/*
 * Decrypts a frame's payload with AES/ECB/PKCS7 and passes the first two plaintext bytes to
 * MessageCreator.getCmd06Message under key 6. MessageCreator's static mIs128Code flag and its keys
 * choose the cipher, so they must be set before parse runs. If decryption throws, the stack trace
 * is printed and null is returned.
 */
package com.smart.lock.ble.parser;

import com.smart.lock.ble.AES_ECB_PKCS7;
import com.smart.lock.ble.message.Message;
import com.smart.lock.ble.message.MessageCreator;

import java.util.Arrays;

/**
 * 蓝牙命令解析器
 */
public class BleCmd06Parse implements BleCommandParse {

    public BleCmd06Parse() {
    }

    @Override
    public String getTag() {
        return this.getClass().getName();
    }

    @Override
    public Message parse(byte[] data) {
        // Byte 2 is read unsigned, so data[1]=0 and data[2]=-112 give 0+144+5=149. The payload is
        // then bytes 3 to 146 (144 bytes), which leaves out the frame's last two bytes.
        int length = (data[1] * 256 + (data[2] < 0 ? data[2] + 256 : data[2])) + 5;
        byte[] dataCopy = Arrays.copyOfRange(data, 3, length - 2);

        byte[] decodedata = new byte[length - 5];

        try {
            if (MessageCreator.mIs128Code)
                AES_ECB_PKCS7.AES128Decode(dataCopy, decodedata, MessageCreator.m128AK);
            else
                AES_ECB_PKCS7.AES256Decode(dataCopy, decodedata, MessageCreator.m256AK);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        byte[] randoma = Arrays.copyOfRange(decodedata, 0, 1);
        byte[] randomb = Arrays.copyOfRange(decodedata, 1, 2);
        return MessageCreator.getCmd06Message(getParseKey(), randoma[0], randomb[0]);
    }

    @Override
    public byte getParseKey() {
        return (byte) 6;
    }
}

/*
 * Decrypts a frame's payload and splits the plaintext into a one-byte commond and the next four
 * bytes, which go with key 0x1a to MessageCreator.getCmd1AMessage. The cipher follows
 * MessageCreator's static 128/256 flag and keys, and any decryption exception gives null. DATA_NB
 * logging shows the frame and the payload before and after decryption. memcmp repeats the prefix
 * comparison found in the 0x18 parser.
 */
package com.smart.lock.ble.parser;

import com.smart.lock.ble.AES_ECB_PKCS7;
import com.smart.lock.ble.message.Message;
import com.smart.lock.ble.message.MessageCreator;
import com.smart.lock.utils.ConstantUtil;
import com.smart.lock.utils.LogUtil;
import com.smart.lock.utils.StringUtil;

import java.util.Arrays;

/**
 * 蓝牙命令解析器
 */
public class BleCmd1AParse implements BleCommandParse {

    public BleCmd1AParse() {
    }

    @Override
    public String getTag() {
        return this.getClass().getName();
    }

    @Override
    public Message parse(byte[] data) {
        if (ConstantUtil.DATA_NB) {
            LogUtil.e("NB", "MSG1A RECEIVE=" + StringUtil.bytesToHexString(data));
            LogUtil.e("NB", "MSG1A RECEIVE=" + Arrays.toString(data));

        }
        // Byte 2 is taken unsigned (-1 becomes 255), so data[1]=0 and data[2]=-1 give 260. The
        // payload then runs from index 3 to 257.
        int length = (data[1] * 256 + (data[2] < 0 ? data[2] + 256 : data[2])) + 5;

        byte[] dataCopy = Arrays.copyOfRange(data, 3, length - 2);

        byte[] decodedata = new byte[length - 5];
        if (ConstantUtil.DATA_NB) {
            LogUtil.e("NB", "MSG1A 解密前=" + StringUtil.byteArrayToHexStr(dataCopy));
            LogUtil.e("NB", "MSG1A 解密前=" + Arrays.toString(dataCopy));
        }
        try {
            if (MessageCreator.mIs128Code)
                AES_ECB_PKCS7.AES128Decode(dataCopy, decodedata, MessageCreator.m128AK);
            else
                AES_ECB_PKCS7.AES256Decode(dataCopy, decodedata, MessageCreator.m256AK);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        if (ConstantUtil.DATA_NB) {
            LogUtil.e("NB", "MSG1A 解密后=" + StringUtil.bytesToHexString(decodedata));
            LogUtil.e("NB", "MSG1A 解密后=" + Arrays.toString(decodedata));
        }
        // The declared payload must be at least one byte long, or reading index 0 throws. The copy
        // of bytes 1 to 4 zero-pads when the plaintext buffer is shorter than five bytes.
        byte commond = decodedata[0];
        byte[] lockcommond = Arrays.copyOfRange(decodedata, 1, 5);

        return MessageCreator.getCmd1AMessage(getParseKey(), commond, lockcommond);
    }

    /**
     * Checks null and identity first, then compares only the first count bytes that both arrays
     * have. If count is 0 or either array is empty, the result is true.
     */
    public static boolean memcmp(byte[] buf1,byte[] buf2, int count)
    {
        if( buf1 == null && buf2 == null ) {
            return true;
        }
        if (buf1 == null || buf2 == null) {
            return false;
        }
        if (buf1 == buf2) {
            return true;
        }
        boolean rv = true;
        for (int i=0; i < buf1.length && i < buf2.length && i < count; i++) {
            if (buf1[i] != buf2[i]) {
                rv = false;
                break;
            }
        }
        return rv;
    }

    @Override
    public byte getParseKey() {
        return (byte) 0x1a;
    }
}

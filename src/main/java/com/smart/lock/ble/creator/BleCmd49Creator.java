/*
 * Builds the 21-byte cmd 0x49 frame that writes one key byte and a four-byte int value. Both go
 * into a 16-byte block, which is encrypted with AES-128 or AES-256 according to MessageCreator's
 * shared flag and keys. The block is then framed with the command byte, a length of 16 and a
 * CRC16. A missing bundle throws, and an encryption failure returns null.
 */
package com.smart.lock.ble.creator;

import android.os.Bundle;

import com.smart.lock.ble.AES_ECB_PKCS7;
import com.smart.lock.ble.message.Message;
import com.smart.lock.ble.message.MessageCreator;
import com.smart.lock.utils.StringUtil;

import java.util.Arrays;

/**
 * 蓝牙命令 cmd=49，写入键值
 */
public class BleCmd49Creator implements BleCreator {
    private static final String TAG = "BleCmd49Creator";

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public byte[] create(Message msg) {
        Bundle bundle = msg.getData();
        if (bundle == null) {
            throw new RuntimeException("AK is error!");
        }
        final int BSIZE = 16;
        // 16 payload bytes, plus 3 header bytes for the command and length, plus 2 CRC bytes,
        // gives 21.
        final int OSIZE = BSIZE + 3 + 2;
        byte[] out = new byte[OSIZE];
        out[0] = 0x49;
        byte[] temp = new byte[BSIZE];
        StringUtil.short2Bytes((short) BSIZE, temp);
        System.arraycopy(temp, 0, out, 1, 2);
        final byte[] zero = new byte[BSIZE];
        final int dataIdx = 3;
        zero[0] = bundle.getByte("msg49Key");
        byte[] msg49Value = new byte[4];
        StringUtil.int2Bytes(bundle.getInt("msg49Value"), msg49Value);
        System.arraycopy(msg49Value, 0, zero, 1, 4);
        // The key takes index 0 and the value indexes 1 to 4, leaving indexes 5 to 15: eleven
        // bytes, each set to 11 as PKCS7 padding expects.
        Arrays.fill(zero, 5, BSIZE, (byte) 11);// 填充
        try {
            if (MessageCreator.mIs128Code) {
                AES_ECB_PKCS7.AES128Encode(zero, temp, MessageCreator.m128AK);
            } else {
                AES_ECB_PKCS7.AES256Encode(zero, temp, MessageCreator.m256AK);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        System.arraycopy(temp, 0, out, dataIdx, BSIZE);
        int sumIdx = dataIdx + BSIZE;
        byte[] crc = new byte[2];
        // The CRC covers the command byte, the length and the ciphertext, and fills the last two
        // bytes of out.
        StringUtil.short2Bytes(StringUtil.crc16(out, sumIdx), crc);
        System.arraycopy(crc, 0, out, sumIdx, 2);
        byte[] ret = new byte[out.length];
        System.arraycopy(out, 0, ret, 0, out.length);
        return ret;
    }
}

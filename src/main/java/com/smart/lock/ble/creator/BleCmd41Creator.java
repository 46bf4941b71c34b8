/*
 * Builds the 21-byte cmd 0x41 frame: a command byte, a two-byte length of 16, one AES-encrypted
 * 16-byte block, and a CRC16 over the 19 bytes before it. The plain block carries cmdType,
 * FaceModel and a four-byte KPDSize, followed by padding. MessageCreator's shared flag and keys
 * choose between AES-128 and AES-256, and an encryption failure returns null.
 */
package com.smart.lock.ble.creator;

import android.os.Bundle;

import com.smart.lock.ble.AES_ECB_PKCS7;
import com.smart.lock.ble.message.Message;
import com.smart.lock.ble.message.MessageCreator;
import com.smart.lock.utils.LogUtil;
import com.smart.lock.utils.StringUtil;

import java.util.Arrays;

/**
 * 蓝牙命令 cmd=41
 */
public class BleCmd41Creator implements BleCreator {
    private static final String TAG = "BleCmd41Creator";

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public byte[] create(Message msg) {
        Bundle bundle = msg.getData();
        byte cmdType = bundle.getByte("cmdType");
        byte FaceModel = bundle.getByte("FaceModel");
        final long KPDSize = bundle.getLong("KPDSize");

        final int BSIZE = 16;
        final int OSIZE = 128;
        byte[] out = new byte[OSIZE];
        int curIdx;
        out[0] = 0x41;
        byte[] temp = new byte[BSIZE];
        StringUtil.short2Bytes((short) BSIZE, temp);
        System.arraycopy(temp, 0, out, 1, 2);
        final byte[] zero = new byte[BSIZE];
        final int dataIdx = 3;
        zero[0] = cmdType;
        zero[1] = FaceModel;
        LogUtil.d(TAG, "cmd=" + cmdType + "\n" + "ota =" + FaceModel + "\n" + "size =" + KPDSize);
        // A KPDSize of zero is sent as four 0xff bytes instead of a zero count.
        if (KPDSize != 0) {
            byte[] KPDSizeByte = new byte[4];
            StringUtil.long2Bytes(KPDSize, KPDSizeByte);
            curIdx = 2;
            System.arraycopy(KPDSizeByte, 0, zero, curIdx, 4);
        } else {
            Arrays.fill(zero, 2, 6, (byte) 0xff);
        }
        curIdx = 6;
        // Indexes 6 to 15 are ten bytes that each hold 10, so the block ends in PKCS7-style
        // padding before encryption.
        Arrays.fill(zero, curIdx, BSIZE, (byte) 10);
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
        curIdx = dataIdx + BSIZE;
        byte[] crc = new byte[2];
        // The CRC covers indexes 0 to 18 (the command byte, the length and the ciphertext) and is
        // written at indexes 19 and 20.
        StringUtil.short2Bytes(StringUtil.crc16(out, curIdx), crc);
        System.arraycopy(crc, 0, out, curIdx, 2);
        // 只返回头部、数据与crc
        byte[] ret = new byte[curIdx + 2];
        System.arraycopy(out, 0, ret, 0, curIdx + 2);
        return ret;
    }
}

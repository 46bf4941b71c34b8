/*
 * Builds the 21-byte cmd 0x57 frame that carries a single cmdType byte. The byte is padded to a
 * 16-byte block and encrypted with AES-128 or AES-256 according to MessageCreator's shared flag
 * and keys. It is then framed with the command byte, a length of 16 and a CRC16. A missing bundle
 * throws, and an encryption failure returns null.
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
 * 蓝牙命令 cmd=57
 */
public class BleCmd57Creator implements BleCreator {
    private static final String TAG = "BleCmd57Creator";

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
        final byte cmdType = bundle.getByte("cmdType");
        final int BSIZE = 16;
        // 21 is 1 command byte, 2 length bytes, 16 encrypted bytes and 2 CRC bytes.
        byte[] output = new byte[21];
        output[0] = 0x57;

        // 用户数据
        final byte[] tmpArr = new byte[BSIZE];

        byte[] lenArr = new byte[2];
        StringUtil.short2Bytes((short) BSIZE, lenArr);
        int curIdx = 1;
        System.arraycopy(lenArr, 0, output, curIdx, 2);

        // 用户数据
        curIdx = 0;
        tmpArr[curIdx++] = cmdType;
        // The remaining 15 bytes each hold 15, the PKCS7-style pad for one data byte in a 16-byte
        // block.
        Arrays.fill(tmpArr, curIdx, BSIZE, (byte) 15);
        LogUtil.d(TAG, "userData : " + StringUtil.bytesToHexString(tmpArr, ":"));
        try {
            if (MessageCreator.mIs128Code) {
                AES_ECB_PKCS7.AES128Encode(tmpArr, tmpArr, MessageCreator.m128AK);
            } else {
                AES_ECB_PKCS7.AES256Encode(tmpArr, tmpArr, MessageCreator.m256AK);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        LogUtil.d(TAG, "userData encode : " + StringUtil.bytesToHexString(tmpArr, ":"));
        System.arraycopy(tmpArr, 0, output, 3, BSIZE);
        curIdx = 3 + BSIZE;
        byte[] crcBuff = new byte[2];
        // The CRC covers indexes 0 to 18 and fills 19 and 20, the last two bytes of output, so
        // output can be returned without a trimming copy.
        StringUtil.short2Bytes(StringUtil.crc16(output, curIdx), crcBuff);
        LogUtil.d(TAG, "crcBuff : " + StringUtil.bytesToHexString(crcBuff, ":"));
        System.arraycopy(crcBuff, 0, output, curIdx, 2);
        LogUtil.d(TAG, "cmd encode : " + StringUtil.bytesToHexString(output, ":"));
        return output;
    }
}

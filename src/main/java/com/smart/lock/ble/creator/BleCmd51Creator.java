/*
 * Builds unencrypted cmd 0x51 frames for OTA transfer. Headers 0xff01 and 0xff02 produce a 12-byte
 * control frame that carries OTA_TYPE and a four-byte OTA_SIZE count. Any other header produces a
 * 136-byte data frame that carries up to 128 bytes of OTA_DATA. Both kinds start with the command
 * byte and a two-byte length, and end with a CRC16 over everything before it. A missing bundle or
 * missing OTA_DATA throws.
 */
package com.smart.lock.ble.creator;

import android.os.Bundle;

import com.smart.lock.ble.message.Message;
import com.smart.lock.utils.StringUtil;

import java.util.Arrays;

/**
 * 用于OTA升级无线传输数据
 */
public class BleCmd51Creator implements BleCreator {
    private static final String TAG = "BleCmd51Creator";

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

        final int BSIZE;
        byte[] temp = new byte[2];
        byte[] out;
        int curIdx;
        final int OTA_HEADER = bundle.getInt("OTA_HEADER");
        int sumIdx;
        byte[] otaheader = new byte[2];
        StringUtil.short2Bytes((short) OTA_HEADER, otaheader);
        // The int header is compared before truncation, so only these exact values choose the
        // control form; otaheader gets the header after the cast to short, which keeps its low 16
        // bits.
        if (OTA_HEADER == 0xff01 || OTA_HEADER == 0xff02) {
            long packetCount = bundle.getLong("OTA_SIZE");
            byte[] countByte = new byte[4];
            StringUtil.long2Bytes(packetCount, countByte);
            // A length of 7 counts the two header bytes, the type byte and the four count bytes;
            // adding the command, length and CRC makes the frame 12 bytes.
            BSIZE = 7;
            out = new byte[BSIZE + 2 + 3];
            out[0] = 0x51;
            StringUtil.short2Bytes((short) BSIZE, temp);
            curIdx = 1;
            System.arraycopy(temp, 0, out, curIdx, 2);
            curIdx = 3;
            System.arraycopy(otaheader, 0, out, curIdx, 2);
            curIdx = 5;
            out[curIdx] = bundle.getByte("OTA_TYPE", (byte) 0);
            curIdx = 6;
            System.arraycopy(countByte, 0, out, curIdx, 4);
            sumIdx = curIdx + 4;
            byte[] crc = new byte[2];
            StringUtil.short2Bytes(StringUtil.crc16(out, sumIdx), crc);
            System.arraycopy(crc, 0, out, sumIdx, 2);
            byte[] ret = new byte[out.length];
            System.arraycopy(out, 0, ret, 0, out.length);
            return ret;
        }

        out = bundle.getByteArray("OTA_DATA");
        if (out == null) {
            throw new RuntimeException("AK is error!");
        }
        final int OSIZE = 128;
        // A length of 131 counts the two header bytes, the type byte and 128 data bytes, giving a
        // 136-byte frame.
        BSIZE = OSIZE + 3;
        temp = new byte[BSIZE + 2 + 3];
        temp[0] = 0x51;
        byte[] lenArr = new byte[2];
        StringUtil.short2Bytes((short) BSIZE, lenArr);
        curIdx = 1;
        System.arraycopy(lenArr, 0, temp, curIdx, 2);
        curIdx = 3;
        System.arraycopy(otaheader, 0, temp, curIdx, 2);
        curIdx = 5;
        temp[curIdx] = bundle.getByte("OTA_TYPE", (byte) 0);
        curIdx = 6;
        // OTA_DATA must not exceed 128 bytes, because a longer array would make this copy throw.
        System.arraycopy(out, 0, temp, curIdx, out.length);
        // 数据不足128字节时补0xff
        if (out.length < OSIZE) {
            curIdx = 6 + out.length;
            Arrays.fill(temp, curIdx, 6 + OSIZE, (byte) 0xff);
        }
        // The CRC is always placed after a full 128-byte data area, whatever the length of
        // OTA_DATA.
        sumIdx = 6 + OSIZE;
        byte[] crc = new byte[2];
        StringUtil.short2Bytes(StringUtil.crc16(temp, sumIdx), crc);
        System.arraycopy(crc, 0, temp, sumIdx, 2);
        byte[] ret = new byte[temp.length];
        System.arraycopy(temp, 0, ret, 0, temp.length);
        return ret;
    }
}

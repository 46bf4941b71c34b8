/*
 * Builds the fixed 15-byte 0x07 command from the company serial number stored in the message's
 * Bundle under "companySn". The frame is a command byte, a two-byte length of 10, ten serial
 * bytes, and a CRC16 over the first 13 bytes.
 */
package com.smart.lock.ble.creator;

import android.os.Bundle;

import com.smart.lock.ble.message.Message;
import com.smart.lock.utils.LogUtil;
import com.smart.lock.utils.StringUtil;

import java.util.Arrays;

/**
 * Description: 蓝牙07指令构造（公司序列号）
 */
public class BleCmd07Creator implements BleCreator
{
    private static final String TAG = BleCmd07Creator.class.getSimpleName();

    @Override
    public String getTag()
    {
        return TAG;
    }

    @Override
    public byte[] create(Message msg)
    {
        // 获取属性文件
        Bundle properties = msg.getData();
        String companySn = properties.getString("companySn");
        // 首先将公司序列号转为字节
        byte[] snBuf = new byte[0x0A];
        // A null serial, or one shorter than ten characters, leaves snBuf as ten zero bytes. A
        // longer serial is converted whole, but only its first ten bytes are copied below.
        if(StringUtil.checkNotNull(companySn) && (companySn.length() >= snBuf.length))
        {
            // 如果是全0，则填充为全0xFF
            if("0000000000".equals(companySn))
            {
                for (int i = 0; i < 10; i++)
                {
                    // As a signed byte, -1 is 0xFF, so the ten '0' characters become ten 0xFF
                    // bytes instead of their ASCII codes.
                    snBuf[i] = -1;
                }
            }
            else
            {
                snBuf = StringUtil.str2ASCII(companySn);
            }

            LogUtil.d(TAG, "snBuf = " + Arrays.toString(snBuf));
        }

        // 构造待CRC校验的数据信息
        byte[] tmpBuf = new byte[15];
        // 命令值
        tmpBuf[0] = 0x07;
        // 长度值
        byte[] tmpLen = new byte[2];
        // 长度固定为10字节
        StringUtil.short2Bytes((short) 10, tmpLen);
        // Bytes 1 and 2 hold the payload length, in whatever byte order short2Bytes writes it.
        System.arraycopy(tmpLen, 0, tmpBuf, 1, 2);
        // 数据内容（只取前10字节）
        System.arraycopy(snBuf, 0, tmpBuf, 3, 10);

        // CRC校验值
        short crc = StringUtil.crc16(tmpBuf, 13);
        byte[] crcValue = new byte[2];
        StringUtil.short2Bytes(crc, crcValue);
        // The CRC fills bytes 13 and 14, right after the 13 bytes it covers, which completes all
        // 15 bytes.
        System.arraycopy(crcValue, 0, tmpBuf, 13, 2);

        // 实际指令
        byte[] bleCmd = new byte[15];
        // The copy gives the caller a 15-byte array identical to tmpBuf.
        System.arraycopy(tmpBuf, 0, bleCmd, 0, bleCmd.length);
        LogUtil.d(TAG, "bleCmd = " + Arrays.toString(bleCmd));

        return bleCmd;
    }
}

/*
 * Builds the 21-byte 0x13 command: a command byte, a two-byte length of 16, sixteen AES-encrypted
 * bytes, and a CRC16 over the first 19 bytes. The plaintext is the cmdType byte from the message
 * Bundle followed by fifteen 0x0F bytes. The static flag and keys on MessageCreator choose AES-128
 * or AES-256 and the key, so they must be set before create is called.
 */
package com.smart.lock.ble.creator;

import android.os.Bundle;

import com.smart.lock.ble.AES_ECB_PKCS7;
import com.smart.lock.ble.message.Message;
import com.smart.lock.ble.message.MessageCreator;
import com.smart.lock.utils.StringUtil;

import java.util.Arrays;

/**
 * Description: 蓝牙13指令构造
 */
public class BleCmd13Creator implements BleCreator
{
    private static final String TAG = BleCmd13Creator.class.getSimpleName();

    @Override
    public String getTag()
    {
        return TAG;
    }

    @Override
    public byte[] create(Message msg)
    {
        byte[] bleCmd = null;
        // 解析属性
        Bundle props = msg.getData();
        // A message with no Bundle stops with a RuntimeException, and no frame is built.
        if(props == null)
        {
            throw new RuntimeException("AK is error!");
        }

        // 命令类型
        byte cmdType = props.getByte("cmdType");

        // 构造指令
        byte[] tmpCmd = new byte[0x80]; // 128字节长度
        // 命令
        tmpCmd[0] = 0x13;
        // 长度（该缓冲区随后也用作加密输出和CRC缓冲）
        byte[] tmpLen = new byte[0x20]; // 32字节长度
        StringUtil.short2Bytes((short) 16, tmpLen);
        System.arraycopy(tmpLen, 0, tmpCmd, 1, 2);

        // 加密内容
        byte[] encodeBuf = new byte[16]; // 待加密内容（加密前）
        // 命令类型
        encodeBuf[0] = cmdType;
        // 保留位
        Arrays.fill(encodeBuf, 1, 16, (byte)0x0F);

        try
        {
            // 加密
            if(MessageCreator.mIs128Code)
            {
                // The cipher output is written into tmpLen, and the 32-byte buffer leaves room for
                // it. Only its first 16 bytes go into the frame.
                AES_ECB_PKCS7.AES128Encode(encodeBuf, tmpLen, MessageCreator.m128AK);
            }
            else
            {
                AES_ECB_PKCS7.AES256Encode(encodeBuf, tmpLen, MessageCreator.m256AK);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Any encryption failure returns null instead of a frame, so callers must handle a
            // null command.
            return null;
        }

        // 将内容复制到最终指令
        System.arraycopy(tmpLen, 0, tmpCmd, 3, 0x10);

        // CRC16校验
        short crc = StringUtil.crc16(tmpCmd, 3 + 16);
        // crc
        StringUtil.short2Bytes(crc, tmpLen);
        // tmpLen is reused a third time here, and only its first two bytes, the CRC, are copied.
        System.arraycopy(tmpLen, 0, tmpCmd, 3 + 16, 2);

        // 复制到实际数据
        bleCmd = new byte[3 + 16 + 2];
        System.arraycopy(tmpCmd, 0, bleCmd, 0, bleCmd.length);

        return bleCmd;
    }
}

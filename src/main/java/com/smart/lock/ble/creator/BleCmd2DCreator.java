/*
 * Builds the 21-byte frame for command 45 (0x2D), which carries an 8-byte powerSave setting from
 * the message bundle. The block is encrypted with the 128- or 256-bit key chosen by
 * MessageCreator's static fields. It follows a header byte and a two-byte length of 16 and is
 * followed by a CRC16 of the first 19 bytes. The bytes before encryption, after encryption and as
 * sent are logged when ConstantUtil.DATA_NB is set.
 */
package com.smart.lock.ble.creator;

import android.os.Bundle;

import com.smart.lock.ble.AES_ECB_PKCS7;
import com.smart.lock.ble.message.Message;
import com.smart.lock.ble.message.MessageCreator;
import com.smart.lock.utils.ConstantUtil;
import com.smart.lock.utils.LogUtil;
import com.smart.lock.utils.StringUtil;

import java.util.Arrays;

/**
 * 发送2Dh协议
 * <p>
 * Bundle usage keys: 'powerSave':byte[8]
 */
public class BleCmd2DCreator implements BleCreator {
    private static final String TAG = BleCmd2DCreator.class.getSimpleName();

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public byte[] create(Message msg) {
        // get powerSave;
        Bundle data = msg.getData();
        byte[] powerSaveByte = data.getByteArray("powerSave");
        //construct
        byte[] sendBuffer = new byte[128];
        sendBuffer[0] = 45;
        //construct length
        byte[] dataByte = new byte[16];
        StringUtil.short2Bytes((short) 16, dataByte);
        System.arraycopy(dataByte, 0, sendBuffer, 1, 2);
        //construct pkcs7plain text
        byte[] pkcs7text = new byte[16];
        // An array that is null or not exactly 8 bytes long is ignored, so the first 8 plaintext
        // bytes stay zero and a frame is still sent; for example, a 7-byte array yields an
        // all-zero block.
        if (powerSaveByte != null && powerSaveByte.length == 8) {
            System.arraycopy(powerSaveByte, 0, pkcs7text, 0, 8);
        }
        // Bytes 8 to 15 are always zero, so the plaintext is exactly one 16-byte block.
        Arrays.fill(pkcs7text, 8, 16, (byte) 0);
        if (ConstantUtil.DATA_NB) {
            LogUtil.e("NB", "MSG2D 加密前=" + StringUtil.bytesToHexString(pkcs7text));
            LogUtil.e("NB", "MSG2D 加密前=" + Arrays.toString(pkcs7text));
        }
        try {
            if (MessageCreator.mIs128Code) {
                AES_ECB_PKCS7.AES128Encode(pkcs7text, dataByte, MessageCreator.m128AK);
            } else {
                AES_ECB_PKCS7.AES256Encode(pkcs7text, dataByte, MessageCreator.m256AK);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Returning null signals an encryption failure; no frame is built.
            return null;
        }
        // Offsets 3 to 18 take the first 16 ciphertext bytes.
        System.arraycopy(dataByte, 0, sendBuffer, 3, 16);
        if (ConstantUtil.DATA_NB) {
            LogUtil.e("NB", "MSG2D 加密后=" + StringUtil.bytesToHexString(dataByte));
            LogUtil.e("NB", "MSG2D 加密后=" + Arrays.toString(dataByte));
        }
        //construct crc
        StringUtil.short2Bytes(StringUtil.crc16(sendBuffer, (short) 19), dataByte);
        System.arraycopy(dataByte, 0, sendBuffer, 19, 2);
        // Trimming keeps only the 21 used bytes of the 128-byte work buffer.
        byte[] sendBuffer0 = new byte[21];
        System.arraycopy(sendBuffer, 0, sendBuffer0, 0, 21);
        if (ConstantUtil.DATA_NB) {
            LogUtil.e("NB", "MSG2D SEND=" + StringUtil.bytesToHexString(sendBuffer0));
            LogUtil.e("NB", "MSG2D SEND=" + Arrays.toString(sendBuffer0));
        }
        return sendBuffer0;
    }
}

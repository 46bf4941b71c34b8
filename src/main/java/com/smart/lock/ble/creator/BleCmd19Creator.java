/*
 * Builds the 21-byte frame for command 25 (0x19). The frame has a header byte, a two-byte length
 * of 16, one 16-byte AES block holding the caller's cmdType, and a CRC16 over the preceding 19
 * bytes. The key and the AES width come from static fields on MessageCreator, so those must be set
 * before create is called.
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
 * Bundle usage keys: 'cmdType':byte
 */
public class BleCmd19Creator implements BleCreator {
    private static final String TAG = BleCmd19Creator.class.getSimpleName();

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public byte[] create(Message msg) {
        // get cmdType;
        Bundle data = msg.getData();
        // A missing bundle aborts with an unchecked exception rather than sending a block with a
        // default cmdType.
        if (data == null) {
            throw new RuntimeException("AK is error!");
        }
        byte cmdType = data.getByte("cmdType");
        //construct
        byte[] sendBuffer = new byte[128];
        sendBuffer[0] = 25;
        //construct length
        byte[] dataByte = new byte[16];
        StringUtil.short2Bytes((short) 16, dataByte);
        System.arraycopy(dataByte, 0, sendBuffer, 1, 2);
        //construct pkcs7plain text
        byte[] pkcs7text = new byte[16];
        // Only byte 0 carries data; the other 15 bytes stay zero.
        pkcs7text[0] = cmdType;
        Arrays.fill(pkcs7text, 1, 16, (byte) 0);
        if (ConstantUtil.DATA_NB) {
            LogUtil.e("NB", "MSG19 加密前=" + StringUtil.bytesToHexString(pkcs7text));
            LogUtil.e("NB", "MSG19 加密前=" + Arrays.toString(pkcs7text));
        }
        // An encryption failure returns null instead of a frame, so callers must check for it.
        try {
            if (MessageCreator.mIs128Code) {
                AES_ECB_PKCS7.AES128Encode(pkcs7text, dataByte, MessageCreator.m128AK);
            } else {
                AES_ECB_PKCS7.AES256Encode(pkcs7text, dataByte, MessageCreator.m256AK);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        if (ConstantUtil.DATA_NB) {
            LogUtil.e("NB", "MSG19 加密后=" + StringUtil.bytesToHexString(dataByte));
            LogUtil.e("NB", "MSG19 加密后=" + Arrays.toString(dataByte));
        }
        // Only the first 16 ciphertext bytes go into the frame, at offsets 3 to 18.
        System.arraycopy(dataByte, 0, sendBuffer, 3, 16);
        //construct crc
        StringUtil.short2Bytes(StringUtil.crc16(sendBuffer, (short) 19), dataByte);
        System.arraycopy(dataByte, 0, sendBuffer, 19, 2);
        // The 128-byte work buffer is trimmed so that only the 21 used bytes are returned.
        byte[] sendBuffer0 = new byte[21];
        System.arraycopy(sendBuffer, 0, sendBuffer0, 0, 21);
        if (ConstantUtil.DATA_NB) {
            LogUtil.e("NB", "MSG19 SEND=" + StringUtil.bytesToHexString(sendBuffer0));
            LogUtil.e("NB", "MSG19 SEND=" + Arrays.toString(sendBuffer0));
        }
        return sendBuffer0;
    }

}

/*
 * Decrypts a 0x5E response frame and splits the plaintext into a one-byte result code and four
 * bytes of event data, which MessageCreator turns into a Message. Frame layout and key choice are
 * the same as in BleCmd58Parse.
 */
package com.smart.lock.ble.parser;

import com.smart.lock.ble.AES_ECB_PKCS7;
import com.smart.lock.ble.message.Message;
import com.smart.lock.ble.message.MessageCreator;
import com.smart.lock.utils.LogUtil;

import java.util.Arrays;

public class BleCmd5EParse  implements BleCommandParse{

    /******************
        Before Encode
        data[0] : result code
        data[1] ~ data[4] : event data

     ********************
        others
        After Encode
        data[0]~[...] : content data
        data[...] : crc data
     *******************/

    @Override
    public String getTag() {
        return getClass().getName();
    }

    @Override
    public Message parse(byte[] buff) {
        if (buff == null || buff.length < 3) return null;
        int length = buff[1] * 0x100 + (buff[2] < 0 ? buff[2] + 256 : buff[2]) + 5;
        // A length of at least 6 leaves at least one plaintext byte, so srcBuff[0] below exists.
        if (length < 6) return null;
        byte[] crypbuff = Arrays.copyOfRange(buff, 3, length - 2);
        byte[] srcBuff = new byte[length - 5];

        // The raw frame, the plaintext and the event bytes are all logged under the tag sDE.
        LogUtil.d("sDE","ErrorCode =" + Arrays.toString(buff));
        try {
            if (MessageCreator.mIs128Code) {
                AES_ECB_PKCS7.AES128Decode(crypbuff, srcBuff, MessageCreator.m128AK);
            } else {
                AES_ECB_PKCS7.AES256Decode(crypbuff, srcBuff, MessageCreator.m256AK);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        LogUtil.d("sDE","ErrorCode =" + Arrays.toString(srcBuff));
        int index0 = 0;
        // ErrorCode
        byte errorCode = srcBuff[index0];
        byte[] buff2;
        // copyOfRange pads with zero bytes when the plaintext has fewer than five bytes, so the
        // event data always has four bytes.
        buff2 = Arrays.copyOfRange(srcBuff, 1, 5);
        LogUtil.d("sDE","ErrorCode =" + Arrays.toString(buff2));
        return MessageCreator.getCmd5EMessage(getParseKey(), errorCode, buff2);
    }

    @Override
    public byte getParseKey() {
        return (byte) 0x5E;
    }
}

/*
 * Decrypts the payload of a 0x58 response frame and reads its length-prefixed Wi-Fi fields into a
 * WifiModel, which MessageCreator wraps into a Message. The fields are read in a fixed order:
 * rssi, ssid, server URL, port, bssid and password. A static helper checks each length byte before
 * its field is read, and the running index then moves past one length byte plus that many data
 * bytes. If a length byte is missing, or its field would run past the decrypted buffer, parsing
 * stops and the fields read so far are returned.
 */
package com.smart.lock.ble.parser;

import com.smart.lock.ble.AES_ECB_PKCS7;
import com.smart.lock.ble.message.Message;
import com.smart.lock.ble.message.MessageCreator;
import com.smart.lock.entity.WifiModel;
import com.smart.lock.utils.LogUtil;
import com.smart.lock.utils.StringUtil;

import java.util.Arrays;

public class BleCmd58Parse  implements BleCommandParse{

    /*******************
        Before Encode
        data[0] : rssi Length
        data[1] : rssi data
        data[2] : ssid length
        data[3] ~ [ssid length] : ssid data
        data[...] : apn length
        data[...]: apn data
        data[...] : port length
        data[...]: port data
        data[...]: bssid length
        data[...]: bssid data
        data[...]: pwd length
        data[...]: pwd data
     ********************
        others
        After Encode
        data[0]~[...] : content data
        data[...] : crc data
     *********************/

    @Override
    public String getTag() {
        return getClass().getName();
    }

    /**
     * Returns the length byte at index when it is non-negative and its field fits inside src, else
     * -1; e.g. with src of 10 bytes and index 2, a length of 7 gives 2+1+7 = 10, which fits, while
     * a length of 8 gives -1.
     */
    private static int fieldLength(byte[] src, int index) {
        if (index < 0 || index >= src.length) return -1;
        int len = src[index];
        return (len >= 0 && index + 1 + len <= src.length) ? len : -1;
    }

    @Override
    public Message parse(byte[] buff) {
        if (buff == null || buff.length < 3) return null;
        // The frame is one command byte, a two-byte length with the high byte first, the payload
        // and two trailing CRC bytes, hence the +5; buff[2] is read unsigned, so 0x00, 0x20 gives
        // 32 + 5 = 37, while a negative buff[1] makes length negative and the check below rejects
        // it.
        int length = buff[1] * 0x100 + (buff[2] < 0 ? buff[2] + 256 : buff[2]) + 5;
        if (length < 5) return null;

        // The ciphertext runs from after the three header bytes to before the CRC, so 32 bytes in
        // the example, and srcBuff has the same size for the plaintext.
        byte[] crypbuff = Arrays.copyOfRange(buff, 3, length - 2);
        byte[] srcBuff = new byte[length - 5];

        try {
            // The static flag in MessageCreator chooses AES-128 or AES-256 with the matching key;
            // if decoding throws, null is returned instead of a partial model.
            if (MessageCreator.mIs128Code) {
                AES_ECB_PKCS7.AES128Decode(crypbuff, srcBuff, MessageCreator.m128AK);
            } else {
                AES_ECB_PKCS7.AES256Decode(crypbuff, srcBuff, MessageCreator.m256AK);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        int index = 0;
        WifiModel model = new WifiModel();

        LogUtil.d(getTag(), "buf : " + StringUtil.bytesToHexString(srcBuff, ":"));

        // rssi
        if (fieldLength(srcBuff, index) < 0) return MessageCreator.getCmd58Message(getParseKey(), model);
        byte rssiLength = srcBuff[index];
        // Only the first rssi data byte is kept, but the index step below skips the whole declared
        // rssi length.
        if (rssiLength > 0) {
            byte rssi = srcBuff[index + 1];
            LogUtil.d(getTag(), "rssi : " + rssi);
            model.setRssi(rssi);
        }

        // ssid
        index += 1 + rssiLength;
        if (fieldLength(srcBuff, index) < 0) return MessageCreator.getCmd58Message(getParseKey(), model);
        byte ssidLength = srcBuff[index];

        LogUtil.d(getTag(), "ssidLen : " + ssidLength);

        byte[] ssidBuff = new byte[ssidLength];
        if (ssidLength > 0) {
            System.arraycopy(srcBuff, index + 1, ssidBuff, 0, ssidLength);

            LogUtil.d(getTag(), "ssidBuff : " + StringUtil.bytesToHexString(ssidBuff, ":"));

            String wifiName = StringUtil.asciiDeBytesToCharString(ssidBuff);
            LogUtil.d(getTag(), "ssid : " + wifiName);

            model.setSsid(wifiName);
        }
        // apn
        index += 1 + ssidLength;
        if (fieldLength(srcBuff, index) < 0) return MessageCreator.getCmd58Message(getParseKey(), model);
        byte apnLength = srcBuff[index];

        LogUtil.d(getTag(), "urlLen : " + apnLength);

        byte[] apnBuff = new byte[apnLength];
        if (apnLength > 0) {

            System.arraycopy(srcBuff, index + 1, apnBuff, 0, apnLength);

            String apn = StringUtil.asciiDeBytesToCharString(apnBuff);
            LogUtil.d(getTag(), "url : " + apn);

            model.setServerUrl(apn);
        }

        // port
        index += 1 + apnLength;
        if (fieldLength(srcBuff, index) < 0) return MessageCreator.getCmd58Message(getParseKey(), model);
        byte portLength = srcBuff[index];

        LogUtil.d(getTag(), "portLen : " + portLength);

        byte[] portBuff = new byte[portLength];
        if (portLength > 0) {

            System.arraycopy(srcBuff, index + 1, portBuff, 0, portLength);

            String port = StringUtil.asciiDeBytesToCharString(portBuff);
            // The port arrives as ASCII decimal text, so the bytes '8','0' give 80;
            // Integer.parseInt throws on non-digit text and that exception is not caught here.
            int portValue = Integer.parseInt(port);
            LogUtil.d(getTag(), "port : " + portValue);

            model.setServerPort(portValue);
        }

        // bsid
        index += 1 + portLength;
        if (fieldLength(srcBuff, index) < 0) return MessageCreator.getCmd58Message(getParseKey(), model);
        byte bsidLength = srcBuff[index];

        LogUtil.d(getTag(), "bssidLen : " + bsidLength);

        byte[] bsidBuff = new byte[bsidLength];
        if (bsidLength > 0) {

            System.arraycopy(srcBuff, index + 1, bsidBuff, 0, bsidLength);

            String bsid = StringUtil.asciiDeBytesToCharString(bsidBuff);
            LogUtil.d(getTag(), "bssid : " + bsid);

            model.setApMac(bsid);
        }

        // pwd
        index += 1 + bsidLength;
        if (fieldLength(srcBuff, index) < 0) return MessageCreator.getCmd58Message(getParseKey(), model);
        // The password is stored in the model, but unlike the other fields it is never logged.
        byte pwdLength = srcBuff[index];

        byte[] pwdBuff = new byte[pwdLength];
        if (pwdLength > 0) {
            System.arraycopy(srcBuff, index + 1, pwdBuff, 0, pwdLength);

            String password = StringUtil.asciiDeBytesToCharString(pwdBuff);

            model.setPassword(password);
        }

        LogUtil.d(getTag(), "wifiModel : " + model.toString());

        return MessageCreator.getCmd58Message(getParseKey(), model);
    }

    @Override
    public byte getParseKey() {
        return (byte) 0x58;
    }
}

/*
 * Builds the cmd 0x55 network-setup frame that sends WiFi parameters from the bundled WifiModel.
 * The plaintext record is a capabilities byte followed by length-prefixed SSID, server address,
 * server port text, AP MAC and password. It is padded to a multiple of 16 and encrypted with
 * AES-128 or AES-256 according to MessageCreator's shared flag and keys. It is then framed with
 * the command byte, a two-byte length and a CRC16. A missing bundle throws, and an encryption
 * failure returns null.
 */
package com.smart.lock.ble.creator;

import android.os.Bundle;
import android.text.TextUtils;

import com.smart.lock.ble.AES_ECB_PKCS7;
import com.smart.lock.ble.message.Message;
import com.smart.lock.ble.message.MessageCreator;
import com.smart.lock.entity.WifiModel;
import com.smart.lock.utils.LogUtil;
import com.smart.lock.utils.StringUtil;

import java.util.Arrays;

/**
 * 用于配网，向设备写入WiFi参数
 */
public class BleCmd55Creator implements BleCreator {
    private static final String TAG = "BleCmd55Creator";

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public byte[] create(Message msg) {
        byte[] user;
        Bundle bundle = msg.getData();
        if (bundle == null) {
            throw new RuntimeException("AK is error!");
        }
        WifiModel wifiModel = (WifiModel) bundle.getSerializable("wifiModel");
        LogUtil.d(TAG, "wifiModel : " + wifiModel.toString());
        // 参数长度
        int ssidLen, serverAddrLen, serverPort, macLen, passwardLen;
        // 参数数据
        byte[] serverAdd, serverPortArr, ssid, mac, passward;
        // 具体参数赋值（校验长度不为null)
        String str = wifiModel.getSsid();
        // ssid
        if (TextUtils.isEmpty(str)) {
            ssidLen = 0;
            ssid = new byte[ssidLen];
        } else {
            ssid = str.getBytes();
            ssidLen = ssid.length;
        }
        // AP服务器域名/公网IP地址
        str = wifiModel.getServerUrl();
        if (TextUtils.isEmpty(str)) {
            serverAddrLen = 0;
            serverAdd = new byte[serverAddrLen];
        } else {
            serverAddrLen = str.length();
            serverAdd = str.getBytes();
        }
        // AP服务器端口号
        str = String.valueOf(wifiModel.getServerPort());
        // The port is sent as decimal text, so port 8080 becomes the four bytes of "8080" with a
        // length of 4.
        serverPort = str.length();
        serverPortArr = str.getBytes();
        // ap模块mac地址
        str = wifiModel.getApMac();
        if (TextUtils.isEmpty(str)) {
            macLen = 0;
            mac = new byte[macLen];
        } else {
            macLen = str.length();
            mac = str.getBytes();
        }

        // ssid密码
        str = wifiModel.getPassword();
        if (TextUtils.isEmpty(str)) {
            passwardLen = 0;
            passward = new byte[passwardLen];
        } else {
            passward = str.getBytes();
            passwardLen = passward.length;
        }

        // The 2 covers the capabilities byte and the SSID length byte; each 1 is the length byte
        // of the next field.
        int tmpIdx = 2 + ssidLen + 1 + serverAddrLen + 1 + serverPort + 1 + macLen + 1 + passwardLen;
        // For example, tmpIdx 37 gives num 11 and size 48, while tmpIdx 32, already a multiple of
        // 16, gives num 16 and size 48, adding a whole block.
        byte num = (byte) (16 - tmpIdx % 16);
        int size = tmpIdx + num;
        // 用户数据
        user = new byte[size];
        byte[] temp = new byte[3 + size + 2];
        temp[0] = 0x55;

        byte[] buff = new byte[2];
        StringUtil.short2Bytes((short) size, buff);
        System.arraycopy(buff, 0, temp, 1, 2);

        int curIdx = 0;
        // 参数（长度(1)+数据内容）
        // capabilities
        user[curIdx++] = wifiModel.getCapabilities();
        // ssid
        user[curIdx++] = (byte) ssidLen;
        System.arraycopy(ssid, 0, user, curIdx, ssidLen);

        curIdx += ssidLen;
        // AP服务器域名/公网IP地址
        user[curIdx++] = (byte) serverAddrLen;
        System.arraycopy(serverAdd, 0, user, curIdx, serverAddrLen);

        curIdx += serverAddrLen;
        // AP服务器端口号
        user[curIdx++] = (byte) serverPort;
        System.arraycopy(serverPortArr, 0, user, curIdx, serverPort);

        curIdx += serverPort;
        // ap模块mac地址
        user[curIdx++] = (byte) macLen;
        if (macLen != 0) {
            System.arraycopy(mac, 0, user, curIdx, macLen);
        }

        curIdx += macLen;
        // ssid密码
        user[curIdx++] = (byte) passwardLen;
        if (passwardLen != 0) {
            System.arraycopy(passward, 0, user, curIdx, passwardLen);
        }
        // Every pad byte holds num, the pad count, matching PKCS7.
        Arrays.fill(user, tmpIdx, size, num);
        try {
            if (MessageCreator.mIs128Code) {
                // user is passed as both source and destination, so the bytes copied into the
                // frame below are whatever the call writes back into it.
                AES_ECB_PKCS7.AES128Encode(user, user, MessageCreator.m128AK);
            } else {
                AES_ECB_PKCS7.AES256Encode(user, user, MessageCreator.m256AK);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        LogUtil.d(TAG, "userData encode : " + StringUtil.bytesToHexString(user, ":"));
        System.arraycopy(user, 0, temp, 3, size);

        // The CRC covers the command byte, the length and the ciphertext, and is written right
        // after them.
        int sumIdx = 3 + size;
        final byte[] crc = new byte[2];
        StringUtil.short2Bytes(StringUtil.crc16(temp, sumIdx), crc);
        System.arraycopy(crc, 0, temp, sumIdx, 2);
        final byte[] ret = new byte[temp.length];
        System.arraycopy(temp, 0, ret, 0, ret.length);
        LogUtil.d(TAG, "cmd encode : " + StringUtil.bytesToHexString(ret, ":"));
        return ret;
    }
}

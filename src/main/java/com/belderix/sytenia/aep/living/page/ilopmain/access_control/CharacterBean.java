/*
 * Builds a text frame for a Bluetooth device. The stored notiVal, eight random characters and the
 * device MAC with its byte groups reversed are joined, AES-encrypted through AesUtil with a fixed
 * key and Base64-encoded. getCharacterBytes then puts a header in front, holding a length field, a
 * random sequence number and 16 more random characters. Each getCharacterBytes call overwrites
 * seqNum, so callers can read the number that was sent once the call returns.
 */
package com.belderix.sytenia.aep.living.page.ilopmain.access_control;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import java.security.SecureRandom;
import java.util.Random;

import org.apache.commons.codec.binary.Base64;

public class CharacterBean {

    private static final SecureRandom SECURE_RANDOM = new SecureRandom();

    public String notiVal;

    public BluetoothDevice bluetoothDevice;
    /**
     * Stays 0 until the first getCharacterBytes call, which sets it again on every call.
     */
    public int seqNum = 0;

    public CharacterBean(BluetoothDevice bleDevice, String notiVal) {
        this.bluetoothDevice = bleDevice;
        this.notiVal = notiVal;
    }

    private String getContentString() {
        String timeString = notiVal;
        String radString = getRandomString(8);
        String newMac = "";
        String oldMac = getBluetoothDevice() != null ? getBluetoothDevice().getAddress() : "";
        LogPlus.i("老的MAC地址 : " + oldMac);
        if (!TextUtils.isEmpty(oldMac)) {
            // reverse the byte order of the MAC address and drop the separators
            String macs[] = oldMac.split(":");
            StringBuilder macStringBuilder = new StringBuilder();
            // Copies the groups in reverse order with no separators, so "AA:BB:CC:DD:EE:FF"
            // becomes "FFEEDDCCBBAA".
            for (int i = 0; i < macs.length; i++) {
                macStringBuilder.append(macs[macs.length - 1 - i]);
            }
            newMac = macStringBuilder.toString();
        }

        LogPlus.i(" timeString  ： " + timeString);
        LogPlus.i(" radString  ： " + radString);
        LogPlus.i(" newMac : " + newMac);

        // A device without an address adds nothing here, so the plaintext is only the time and
        // random parts.
        byte[] bytInfo = AesUtil.encrypt((timeString + radString + newMac).getBytes(), "AES_KEY_16_BYTES".getBytes());
        String content = new String(Base64.encodeBase64(bytInfo));

        return content;


    }

    public byte[] getCharacterBytes() {
        Random random = SECURE_RANDOM;
        // The sum of two draws from 0 to 99 falls between 0 and 198, so it always fits the four
        // hex digits below (198 gives "00C6").
        seqNum = random.nextInt(100) + random.nextInt(100);

        LogPlus.i(" seqNum : " + seqNum);

        String content_string = getContentString();
        // The length field is decimal, not hex, and equals the Base64 length plus 32, so a
        // 44-character content gives "0076".
        String finalDataToSend = "FE" + "01"
                + String.format("%04d", (content_string.length() + 32))
                + "0001"
                + String.format("%04X", seqNum)                               // seq_num
                + getRandomString(16)                                         // random_number_string
                + content_string;


        LogPlus.i(" seqNum  ： " + seqNum);
        LogPlus.i("seqNum ", " seqNum format  ： " + String.format("%04X", seqNum));
        LogPlus.i(" 需要发送的数据 ： " + finalDataToSend);

        // Every character is a hex digit, a letter, a digit or a Base64 symbol, so each one
        // becomes a single byte.
        return finalDataToSend.getBytes();

    }

    // 随机字符串
    private String getRandomString(int length) {
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = SECURE_RANDOM.nextInt(str.length());
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }


    private BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }
}

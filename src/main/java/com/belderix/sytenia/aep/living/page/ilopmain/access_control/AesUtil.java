/*
 * Wraps AES in ECB mode without padding. encrypt takes raw bytes, and the two decrypt overloads
 * take Base64 text or raw bytes and return a trimmed string. Each call builds a new key and
 * cipher, and any failure prints a stack trace and yields null.
 */
package com.belderix.sytenia.aep.living.page.ilopmain.access_control;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class AesUtil {
    /**
     * Without padding, every input to doFinal must be a multiple of 16 bytes long; a 20-byte input
     * throws, and the method then returns null.
     */
    private static String Padding = "AES/ECB/NoPadding";

    public static byte[] encrypt(byte[] content, byte[] password) {
        byte[] encryptedText = null;
        try {
            // The key must be 16, 24 or 32 bytes long; any other length makes init throw, and null
            // is returned.
            SecretKey key = new SecretKeySpec(password, "AES");

            Cipher cipher = Cipher.getInstance(Padding);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            encryptedText = cipher.doFinal(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedText;
    }


    public static String decrypt(String cryptograph, String password) {
        byte[] content = Base64.decodeBase64(cryptograph);
        byte[] encryptedText = null;
        try {
            SecretKey key = new SecretKeySpec(password.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance(Padding);
            cipher.init(Cipher.DECRYPT_MODE, key);
            encryptedText = cipher.doFinal(content);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // trim drops trailing characters at or below a space, such as zero bytes that fill out the
        // last block.
        return new String(encryptedText).trim();
    }

    public static String decrypt(byte[] content, String password) {
        byte[] encryptedText = null;
        try {
            SecretKey key = new SecretKeySpec(password.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance(Padding);
            cipher.init(Cipher.DECRYPT_MODE, key);
            encryptedText = cipher.doFinal(content);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return new String(encryptedText).trim();
    }
}

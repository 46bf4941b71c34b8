/*
 * Provides static AES helpers. decryptJX decrypts raw bytes with a key built from the key string's
 * bytes. Encrypt and Decrypt form a matching pair: each requires a 16-character key, encodes it as
 * UTF-8, uses ECB with PKCS5 padding, and moves ciphertext as unwrapped Base64, so Decrypt
 * reverses Encrypt when given the same key. Failures surface differently per method: decryptJX
 * returns null, Decrypt returns null or an empty string, and Encrypt returns null for a bad key
 * but throws for other errors.
 */
package com.belderix.sytenia.aep.living.secretutils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
    //加密模式
    private static final String CIPHERMODE = "AES/ECB/PKCS7Padding";
    //字符集
    private static final String defaultCharset = "UTF-8";
    private static final String KEY_AES = "AES";
    //key
    private static final String KEY_DEBUG = "DEBUG_KEY_16CHAR";
    private static final String KEY_RELEASE = "RELEASE_KEY_16CH";
    private static final String AES = "AES";

    /**
     * Returns KEY_RELEASE unconditionally; that string is 16 characters long, so it passes the
     * length checks in Encrypt and Decrypt.
     */
    public static String getAESKey() {
        return KEY_RELEASE;
    }

    /**
     * The key bytes use the platform default charset and their length is not checked, so the byte
     * count must be one AES accepts (16, 24 or 32) or init throws. Every failure, including a bad
     * padding check, is printed and turned into a null return.
     */
    public static byte[] decryptJX(String sKeyStr, byte[] BaseDataArry) {
        try {
            byte[] sbt = sKeyStr.getBytes(); // 得到对称密钥二进制标准编码格式
            SecretKeySpec secretKeySpec = new SecretKeySpec(sbt, AES);
            //Cipher 负责完成加密或解密工作，基于所提供的密钥
            Cipher cipher = Cipher.getInstance(CIPHERMODE);  //"AES/ECB/PKCS7Padding"
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);  //解密

            return cipher.doFinal(BaseDataArry);//返回解密后数据
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @param sskey 秘钥
     * @param strSR 加密文字
     * @return Encrypt 加密密文
     * @throws Exception 加密异常
     */
//加密
    public static String Encrypt(String strSR, String sskey) throws Exception {
        // A null key prints to standard output and returns null instead of throwing, so callers
        // must null-check the result.
        if (sskey == null) {
            System.out.print("Key为空null");
            return null;
        }
        // The check counts chars, but the key bytes come from UTF-8, so only an ASCII key is sure
        // to give exactly the 16 bytes of an AES-128 key.
        if (sskey.length() != 16) {
            System.out.print("Key长度不是16位");
            return null;
        }
        byte[] raw = sskey.getBytes("utf-8");
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");//"算法/模式/补码方式"
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        // Example: a 5-byte UTF-8 plaintext pads to one 16-byte block, which Base64 renders as 24
        // characters; NO_WRAP keeps that output on a single line with no trailing newline.
        byte[] encrypted = cipher.doFinal(strSR.getBytes("utf-8"));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);//使用BASE64做转码功能，加密后的字符串
    }

    //解密
    public static String Decrypt(String strKS, String sskey) throws Exception {
        try {
            // Only a null or wrong-length key yields null here; every later failure yields an
            // empty string instead.
            if (sskey == null) {
                System.out.print("Key为空null");
                return null;
            }
            // 判断Key是否为16位
            if (sskey.length() != 16) {
                System.out.print("Key长度不是16位");
                return null;
            }
            byte[] raw = sskey.getBytes("utf-8");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);

            // Malformed Base64 throws IllegalArgumentException, which the outer catch turns into
            // an empty string.
            byte[] encrypted1 = Base64.decode(strKS, Base64.NO_WRAP);//先用base64解密
            try {
                // A wrong key or corrupted data usually fails the padding check and lands in this
                // catch, so an empty plaintext and a failed decryption both come back as an empty
                // string.
                byte[] original = cipher.doFinal(encrypted1);
                return new String(original, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }
}

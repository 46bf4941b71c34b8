package com.smart.lock.ble;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES in ECB mode for the lock frames. The callers pad the data to whole 16-byte blocks
 * themselves, so the cipher adds no padding; the result goes into the start of out (which may be
 * the input array itself).
 */
public class AES_ECB_PKCS7 {

    public static void AES128Encode(byte[] in, byte[] out, byte[] key) {
        crypt(Cipher.ENCRYPT_MODE, in, out, key, 16);
    }

    public static void AES128Decode(byte[] in, byte[] out, byte[] key) {
        crypt(Cipher.DECRYPT_MODE, in, out, key, 16);
    }

    public static void AES256Encode(byte[] in, byte[] out, byte[] key) {
        crypt(Cipher.ENCRYPT_MODE, in, out, key, 32);
    }

    public static void AES256Decode(byte[] in, byte[] out, byte[] key) {
        crypt(Cipher.DECRYPT_MODE, in, out, key, 32);
    }

    private static void crypt(int mode, byte[] in, byte[] out, byte[] key, int keyLength) {
        if (key == null || key.length < keyLength) {
            throw new IllegalArgumentException("AES key must hold " + keyLength + " bytes");
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, 0, keyLength, "AES"));
            byte[] result = cipher.doFinal(in, 0, in.length - in.length % 16);
            System.arraycopy(result, 0, out, 0, Math.min(result.length, out.length));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}

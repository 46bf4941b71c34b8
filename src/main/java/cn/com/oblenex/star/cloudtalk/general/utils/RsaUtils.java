package cn.com.oblenex.star.cloudtalk.general.utils;

import android.util.Base64;

import cn.com.oblenex.star.cloudtalk.general.cloud.server.ServerConstants;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA (PKCS#1 v1.5) encryption of request bodies with the server's public key. Data longer than
 * one block is encrypted block by block; the result is the Base64 of the joined blocks.
 */
public class RsaUtils {

    public static PublicKey getPublicKey(String base64Key) throws Exception {
        byte[] der = Base64.decode(base64Key, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
    }

    public static String encrypt(byte[] data, PublicKey publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        int block = ((RSAPublicKey) publicKey).getModulus().bitLength() / 8 - 11;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int off = 0; off < data.length; off += block) {
            out.write(cipher.doFinal(data, off, Math.min(block, data.length - off)));
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** Base64 of the text, then encrypted with the server key, as the other secured calls do. */
    public static String encryptString(String text) throws Exception {
        byte[] base64Buf = Base64.encode(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        return encrypt(base64Buf, getPublicKey(ServerConstants.PUBLIC_KEY));
    }
}

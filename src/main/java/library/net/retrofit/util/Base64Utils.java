package library.net.retrofit.util;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Base64 text of bytes and files (no line breaks).
 */
public class Base64Utils {

    public static String encodeToString(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decodeToBytes(String data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }

    /**
     * The file at path as Base64 text, or null when it cannot be read.
     */
    public static String imageToBase64(String path) {
        File file = new File(path);
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int read;
            while (off < data.length && (read = in.read(data, off, data.length - off)) != -1) {
                off += read;
            }
            return encodeToString(data);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}

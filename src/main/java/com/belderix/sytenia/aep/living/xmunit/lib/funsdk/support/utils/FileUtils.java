/*
 * Copies one file to another path in 8 KB chunks, creating missing parent folders first.
 */
package com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /** Copies a file, making the target's folder; false when it could not be copied. */
    public static boolean copyFile(String from, String to) {
        File target = new File(to);
        // A bare file name has no parent folder to make; if making the folder fails, opening the
        // output throws and the method returns false.
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}

/*
 * Packs one regular file into a new zip archive and reports the result through an optional
 * listener. exportZipFromFiles creates the output first, copies the file into a single entry in
 * 4096-byte chunks, then calls onZipSuccess and returns true. Any exception calls onZipFaild and
 * returns false. A directory source gives an empty archive that still counts as success.
 */
package library.common.log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 文件压缩工具类
 */
public class ZipFileUtil {

    /**
     * 把文件打成压缩包（目录不写入内容）
     *
     * @param srcFile             将要压缩的文件
     * @param zipFile             保存的zip文件，文件名自己指定好
     * @param onZipLogFileListener 压缩结果回调，可为空
     * @return 压缩成功返回true
     */
    public boolean exportZipFromFiles(File srcFile, File zipFile, OnZipLogFileListener onZipLogFileListener) {
        // Null arguments return false without calling the listener.
        if (srcFile == null || zipFile == null)
            return false;
        InputStream inputStream = null;
        ZipOutputStream zos = null;
        try {
            // The zip file is created or truncated here, even when the source turns out to be a
            // directory.
            zos = new ZipOutputStream(new FileOutputStream(zipFile));
            byte[] buffer = new byte[4096];
            int r = 0;

            if (!srcFile.isDirectory()) {
                inputStream = new FileInputStream(srcFile);
                // The entry name is the parent's absolute path plus the file name, so the archive
                // keeps the full source path.
                ZipEntry entry = new ZipEntry(srcFile.getParentFile().getAbsolutePath() + File.separator + srcFile.getName());
                zos.putNextEntry(entry);
                while ((r = inputStream.read(buffer)) > 0) {
                    zos.write(buffer, 0, r);
                }
                zos.closeEntry();
                inputStream.close();
            }
            zos.close();
            if (onZipLogFileListener != null)
                onZipLogFileListener.onZipSuccess();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            if (onZipLogFileListener != null)
                onZipLogFileListener.onZipFaild();
        } finally {
            // Runs on both paths: after success it closes streams that are already closed, and
            // after failure it releases whatever was opened.
            try {
                if (inputStream != null)
                    inputStream.close();
                if (zos != null)
                    zos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 压缩文件回调
     */
    public interface OnZipLogFileListener {

        /**
         * 压缩成功回调
         */
        void onZipSuccess();

        /**
         * 压缩失败回调
         */
        void onZipFaild();
    }

}

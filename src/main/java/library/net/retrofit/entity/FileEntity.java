/*
 * Describes one download's target directory, file name and byte counts, and keeps that resume
 * state in shared storage under keys made of a fixed prefix plus the url. initFromSharedPre loads
 * a saved state, commitToSharedPre stores it, and initSavePath builds the output path, naming the
 * file from the content type when no name is set. DownloadUtils maps the file from completedBytes
 * and commits the entity after each write attempt.
 */
package library.net.retrofit.entity;

import android.os.Environment;

import java.io.File;

import library.common.util.LogUtils;
import library.common.util.SharedUtils;

public class FileEntity {

    //接口地址
    public String url;

    //已下载字节数
    public Long completedBytes;

    //总字节数
    public long totalBytes;

    //下载目的地址
    public String destFileDir;

    //网络下载速度
    public long networkSpeed = 0;

    /**
     * 下载目的文件名，为空时按contentType生成
     */
    public String destFileName;

    // 存储断点数据的参数
    private static final String dest_file_dir = "dest_file_dir";
    private static final String dest_file_name = "dest_file_name";
    private static final String dest_complete_bytes = "dest_complete_bytes";
    private static final String dest_total_bytes = "dest_total_bytes";

    /**
     * Read once when the class loads; it is used by the constructor and as the fallback directory
     * when nothing is stored for a url.
     */
    private static final String DEFAULT_DEST_FILE_DIR = Environment.getExternalStorageDirectory().getPath();

    public FileEntity() {
        this.destFileDir = DEFAULT_DEST_FILE_DIR;
    }

    /**
     * Missing entries fall back to the external-storage directory, a null name and zero byte
     * counts, so an unknown url starts a fresh download from offset 0.
     */
    public FileEntity initFromSharedPre(String url) {
        this.destFileDir = SharedUtils.getString(dest_file_dir + url, DEFAULT_DEST_FILE_DIR);
        this.destFileName = SharedUtils.getString(dest_file_name + url, null);
        this.completedBytes = SharedUtils.getLong(dest_complete_bytes + url, 0L);
        this.totalBytes = SharedUtils.getLong(dest_total_bytes + url, 0L);
        this.url = url;
        return this;
    }

    public void commitToSharedPre(String url) {
        if (url == null || "".equals(url)) {
            return;
        }
        // A finished download is stored as 0 and 0, so the next load starts over. For example,
        // total 1000 with 1000 done saves zeros, while 400 done saves 400 and 1000 for a resume.
        if (totalBytes == completedBytes) {
            SharedUtils.setLong(dest_complete_bytes + url, 0L);
            SharedUtils.setLong(dest_total_bytes + url, 0L);
        } else {
            SharedUtils.setLong(dest_complete_bytes + url, completedBytes);
            SharedUtils.setLong(dest_total_bytes + url, totalBytes);
        }
        SharedUtils.setString(dest_file_dir + url, destFileDir);
        SharedUtils.setString(dest_file_name + url, destFileName);
    }

    /**
     * Fills in destFileName when it is null or empty, which changes the entity, then joins it to
     * destFileDir.
     */
    public static String initSavePath(FileEntity fileEntity, String contentType) throws Exception {
        if (fileEntity == null) {
            throw new Exception("no file local desc");
        }
        if (fileEntity.destFileName == null || "".equals(fileEntity.destFileName)) {
            String fileHeadSuffix;
            LogUtils.i("initSavePath", "contentType:>>>>" + contentType);

            // Matching is on the exact content-type string, so "image/png" gives a name like the
            // current millis plus ".png". Plain "text/plain" without the charset part falls to
            // ".default".
            switch (contentType) {
                case "application/vnd.android.package-archive":
                    fileHeadSuffix = ".apk";
                    break;
                case "image/jpg":
                    fileHeadSuffix = ".jpg";
                    break;
                case "image/png":
                    fileHeadSuffix = ".png";
                    break;
                case "text/plain; charset=utf-8":
                    fileHeadSuffix = ".txt";
                    break;
                default:
                    fileHeadSuffix = ".default";// 默认 格式
                    break;
            }

            fileEntity.destFileName = System.currentTimeMillis() + fileHeadSuffix;
        }
        String savePath;
        // Adds a separator only when the directory lacks one, so "/a/" and "/a" both give
        // "/a/name".
        if (fileEntity.destFileDir.endsWith(File.separator)) {
            savePath = fileEntity.destFileDir + fileEntity.destFileName;
        } else {
            savePath = fileEntity.destFileDir + File.separator + fileEntity.destFileName;
        }
        LogUtils.i("initSavePath", "savePath:>>>>" + savePath);

        return savePath;
    }

}

/*
 * Holds an application context in a lazily created singleton and supplies two chained background
 * tasks for plugin packages. DownLoaderTask streams a URL into a file and posts download progress
 * as percentage events on EventBus. On the main thread it then clears an old folder, checks the
 * file's MD5 against an expected digest and starts a ZipExtractorTask. ZipExtractorTask expands
 * the archive into a target directory, posts a completion or failure event keyed by the plugin
 * key, and deletes the archive on success. The static delete helpers serve both tasks.
 */
package com.belderix.sytenia.aep.living.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.brarovel.multichannepackaging.LogPlusMult;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.my.module.jsbridge.pluginManager.FilesDeleteUtils;
import com.belderix.sytenia.aep.living.utils.logtofile.FileUtils;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import library.common.util.RxFileTool;
import library.common.util.TextUtil;

import org.greenrobot.eventbus.EventBus;

public class HYSupport {

    private static String TAG = "HYSupport";
    private static HYSupport mInstance = null;
    /**
     * Static, so the context set by init is shared process-wide and read by getApplication and
     * getString; it stays null until init runs.
     */
    private static Context mContext;

    /**
     * Synchronized so concurrent first calls cannot create two instances; the instance itself
     * holds no state beyond the static context.
     */
    public static synchronized HYSupport getInstance() {   //获得单例
        if (mInstance == null) {
            mInstance = new HYSupport();
        }
        return mInstance;
    }

    public void init(Context context) {
        mContext = context;
    }

    public Context getApplication() {
        return mContext;
    }

    public static void deletefload(String dir) {
        FilesDeleteUtils.DeleteFolder(dir);
    }

    /**
     * Returns false both when the path does not exist and when building or checking it throws; for
     * example a null path makes new File throw, which yields false.
     */
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }


    /**
     * Called after a successful extraction and when a downloaded file fails the MD5 check.
     */
    public static void deletezipfile(String dir) {
        LogPlus.i(" zip文件开始删除 dir : " + dir);
        FileUtils.delete(new File(dir));
    }

    /**
     * Expands a zip archive on a background thread; unzip returns 0 on success and -1 on any
     * exception, and onPostExecute turns that result into plugin events.
     */
    public static class ZipExtractorTask extends AsyncTask<Void, Integer, Long> {

        private final File mInput;
        private final File mOutput;
        private boolean mReplaceAll;
        private int mProgress = 0;
        private String outPath;
        private String zipFilePath;
        private String pluginKey;
        private String mH5Path;

        /**
         * Creates the output directory right away; if that fails it is only logged and
         * construction continues.
         */
        public ZipExtractorTask(String in, String out, boolean replaceAll) {
            super();
            mInput = new File(in);
            mOutput = new File(out);
            if (!mOutput.exists()) {
                if (!mOutput.mkdirs()) {
                    LogPlus.e(TAG, "Failed to make directories:" + mOutput.getAbsolutePath());
                }
            }
            outPath = out;
            LogUtils.i(TAG, "unzip inpath:" + in + "  outpath:" + out);
            zipFilePath = in;
            mReplaceAll = replaceAll;
        }

        /**
         * Carried into the UpdateAdapterBean posted on success, so set it before execute.
         */
        public void setmH5Path(String mH5Path) {
            this.mH5Path = mH5Path;
        }

        @Override
        protected void onPreExecute() {
        }


        @Override
        protected Long doInBackground(Void... params) {
            return unzip();
        }

        @Override
        protected void onPostExecute(Long result) {
            // A cancelled task posts nothing, so listeners receive neither a success nor a failure
            // event.
            if (isCancelled()) return;
            // A -1 from unzip becomes a failure event with progress -1, and the zip stays on disk.
            if (result < 0) {
                EventBus.getDefault().post(new EventUpdatePluginBean(pluginKey, -1, false));
                return;
            }

            // Success posts 100% complete, then the adapter update with the H5 path, and only then
            // deletes the archive.
            EventBus.getDefault().post(new EventUpdatePluginBean(pluginKey, 100, true));
            EventBus.getDefault().post(new UpdateAdapterBean(pluginKey, true, mH5Path));
            deletezipfile(zipFilePath);
            LogUtils.i(TAG, "解压完成 删除文件  zipFilePath ： " + zipFilePath);
        }


        /**
         * Cancelling stops the result from turning into events; unzip itself does not poll
         * isCancelled.
         */
        public void cancelZip() {
            this.cancel(true);
        }


        public void setPluginKey(String key) {
            pluginKey = key;
        }


        @Override
        protected void onProgressUpdate(Integer... values) {
            int pro = 0;
            if (values.length > 1) {
                values[1].intValue();
            } else {
                pro = values[0];
            }

            LogUtils.i(TAG, "zip progress:" + pro);

        }


        /**
         * Streams each entry to disk in 2048-byte chunks. Any exception aborts the whole
         * extraction with -1 and leaves files already written in place, and the finally block
         * closes whatever streams are still open.
         */
        private long unzip() {
            String in = zipFilePath;
            String out = outPath;
            ZipFile zipFile = null;
            BufferedInputStream bi = null;
            BufferedOutputStream bos = null;
            try {
                zipFile = new ZipFile(in);
                // The trailing separator makes the prefix test exact: with out = /data/p, an entry
                // that resolves to /data/p2/x does not start with /data/p/ and is skipped, as is a
                // name like ../x.
                String outCanonical = new File(out).getCanonicalPath() + File.separator;
                Enumeration<?> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = (ZipEntry) entries.nextElement();
                    // 跳过会解压到目标目录之外的条目
                    if (!new File(out, entry.getName()).getCanonicalPath().startsWith(outCanonical)) {
                        continue;
                    }
                    // Directory entries only create folders; file entries get their parent folders
                    // created separately, because the archive need not list directories first.
                    if (entry.isDirectory()) {
                        (new File(out + "/" + entry.getName())).mkdirs();
                        continue;
                    }
                    bi = new BufferedInputStream(zipFile.getInputStream(entry));

                    File file = new File(out + "/" + entry.getName());
                    //创建不存在的文件夹
                    File parentFile = file.getParentFile();
                    if (parentFile != null && !parentFile.exists()) {
                        parentFile.mkdirs();
                    }

                    // Opening a FileOutputStream overwrites any existing file of the same name.
                    FileOutputStream fos = new FileOutputStream(file);
                    bos = new BufferedOutputStream(fos, 2048);

                    int count;
                    byte data[] = new byte[2048];
                    while ((count = bi.read(data, 0, 2048)) != -1) {
                        bos.write(data, 0, count);
                    }
                    // Streams are closed per entry so the next entry can reuse bi and bos; the
                    // finally block only covers the ones still open when an exception hits.
                    bos.flush();
                    bos.close();
                    bi.close();
                }
                zipFile.close();
                return 0L;
            } catch (Exception e) {

                e.printStackTrace();
            } finally {
                try {
                    if (bos != null) bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (bi != null) bi.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (zipFile != null) zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return -1L;
        }
    }

    /**
     * Downloads one URL into a file in the output directory and, on success, hands that file to
     * ZipExtractorTask. download returns the byte count, or -1 after an IOException or a short
     * read.
     */
    public static class DownLoaderTask extends AsyncTask<Void, Integer, Long> {

        private URL mUrl;
        private File mFile;
        private int mProgress = 0;
        /**
         * Starts at 1 so the percentage divides by a non-zero value until publishProgress(0,
         * length) supplies the content length; a reported length of -1 leaves it at 1.
         */
        private int maxLength = 1;
        private String unZipPath;
        private String deleteF;
        private String pluginMd5;
        private String downloadZipFileName;
        private String webjsPath;
        private String pluginKey;
        private String mH5Path;

        /**
         * The saved file name is the last segment of the URL path: for the path /plugins/a.zip and
         * out /cache, the target is /cache/a.zip. A malformed URL is only logged, which leaves
         * mUrl null and the other fields unset.
         */
        public DownLoaderTask(String url, String out, String unPathZip, String deatePath, String pluginMd5) {
            super();
            try {
                mUrl = new URL(url);
                String name = new File(mUrl.getFile()).getName();
                mFile = new File(out, name);
                unZipPath = unPathZip;
                deleteF = deatePath;
                this.pluginMd5 = pluginMd5;
                downloadZipFileName = name;
                webjsPath = out;
                LogPlus.i(TAG, "out=" + out + ", name=" + downloadZipFileName + ",mUrl.getFile()=" + mUrl.getFile() + "  deatePath:" + deatePath);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }

        public void setmH5Path(String mH5Path) {
            this.mH5Path = mH5Path;
        }


        public void cancelDownload() {
            this.cancel(true);
        }

        @Override
        protected Long doInBackground(Void... params) {

            return download();
        }


        /**
         * Two values carry (position, total) and only update maxLength, so they post 0%; a single
         * value is the byte position. Example: pos 5120 with maxLength 10240 posts (int)(0.5 *
         * 100) = 50.
         */
        @Override
        protected void onProgressUpdate(Integer... values) {

            int pos = 0;
            if (values.length > 1) {
                int max = values[1];
                if (max != -1) {
                    maxLength = max;
                }
            } else {
                pos = values[0];
            }
            LogPlusMult.i(TAG, "下载进度 dowload pregress:" + (int) (pos / (float) maxLength * 100));
            EventBus.getDefault().post(new EventUpdatePluginBean(pluginKey, (int) (pos / (float) maxLength * 100), false));
        }


        @Override
        protected void onPostExecute(Long result) {
            // A null URL makes download return 0, so this mUrl check is what keeps a failed
            // construction from reaching the unzip step.
            if (isCancelled() || mUrl == null || result < 0) return;

            // The deleteF folder is removed before the MD5 check, so it is gone even when the
            // download is rejected afterwards.
            deletefload(deleteF);
            String strfilename = webjsPath + "/" + downloadZipFileName;
            LogPlus.i(" pluginMd5 : " + pluginMd5);
            String fileMd5 = RxFileTool.getFileMD5(strfilename);
            // The MD5 check runs only when TextUtil.isEmptys returns false for the expected and
            // computed digests; otherwise the file goes straight to extraction.
            if (!TextUtil.isEmptys(pluginMd5, fileMd5)) {
                pluginMd5 = pluginMd5.toLowerCase();
                fileMd5 = fileMd5.toLowerCase();
                LogPlus.i("下载文件的22222 fileMd5 : " + fileMd5 + " 网络中的 pluginMd5 : " + pluginMd5 + " filePath : " + strfilename);
                // Both digests are lower-cased and compared by containment, so a difference in
                // letter case alone still matches; a mismatch deletes the file and stops here.
                if (!fileMd5.contains(pluginMd5)) {
                    LogPlus.e(" 该文件不完整的文件 准备删除: " + downloadZipFileName);
                    deletezipfile(strfilename);
                    return;
                }
                LogPlus.e(" 该文件是完整的文件 准备解压 : " + downloadZipFileName);
            }

            LogPlus.i(" 文件开始解压 " + downloadZipFileName);
            // strfilename names the same file as mFile, since both join the output directory with
            // the URL file name.
            ZipExtractorTask extracor = new ZipExtractorTask(strfilename, unZipPath, true);
            extracor.setPluginKey(pluginKey);
            extracor.setmH5Path(mH5Path);
            extracor.execute();

        }

        /**
         * Set this before execute: every event this task and its extractor post carries this key.
         */
        public void setPluginKey(String key) {
            pluginKey = key;
        }


        @Override
        protected void onPreExecute() {
        }


        private long download() {
            URLConnection connection;
            InputStream is;
            int length, bytesCopied = 0;
            // Posts a failure event but returns 0, so onPostExecute relies on its own mUrl check
            // to stop.
            if (mUrl == null) {
                EventBus.getDefault().post(new EventUpdatePluginBean(pluginKey, -1, false));
                return 0L;
            }
            try {
                connection = mUrl.openConnection();
                is = connection.getInputStream();
                length = connection.getContentLength();

                // A file already present with the server's exact length is reused: download
                // returns 0, and onPostExecute still verifies and extracts it.
                if (mFile.exists() && length == mFile.length()) {
                    LogPlus.d(TAG, "file " + mFile.getName() + " already exits!!");
                    is.close();
                    return 0L;
                }

                mOutputStream = new ProgressReportingOutputStream(mFile);
                // Sends (0, length) so onProgressUpdate records the total before any bytes arrive.
                publishProgress(0, length);
                bytesCopied = copy(is, mOutputStream);
                // copy swallows read errors and returns the bytes written so far, so a broken
                // transfer shows up here as a count below the content length. With length -1
                // (unknown) there is nothing to compare against.
                if (bytesCopied != length && length != -1) {
                    LogPlus.e(TAG, "Download incomplete bytesCopied=" + bytesCopied + ", length" + length);
                    EventBus.getDefault().post(new EventUpdatePluginBean(pluginKey, -1, false));
                    bytesCopied = -1;
                }
                mOutputStream.close();
            } catch (IOException e) {
                EventBus.getDefault().post(new EventUpdatePluginBean(pluginKey, -1, false));
                e.printStackTrace();
                bytesCopied = -1;
            }

            return (long) bytesCopied;
        }

        /**
         * Copies in 8 KB blocks and closes both streams in its finally block, including the
         * output, so the caller's later close of the file stream has nothing left to flush.
         */
        private int copy(InputStream input, OutputStream output) {
            byte[] buffer = new byte[1024 * 8];
            BufferedInputStream in = new BufferedInputStream(input, 1024 * 8);
            BufferedOutputStream out = new BufferedOutputStream(output, 1024 * 8);
            int count = 0, n = 0;
            try {
                while ((n = in.read(buffer, 0, 1024 * 8)) != -1) {
                    out.write(buffer, 0, n);
                    count += n;
                }
                out.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return count;
        }


        /**
         * Each write adds its byteCount to the task's running mProgress and publishes it, which
         * gives onProgressUpdate the cumulative byte position.
         */
        private final class ProgressReportingOutputStream extends FileOutputStream {

            public ProgressReportingOutputStream(File file) throws FileNotFoundException {
                super(file);
            }

            @Override
            public void write(byte[] buffer, int byteOffset, int byteCount) throws IOException {
                super.write(buffer, byteOffset, byteCount);
                mProgress += byteCount;
                publishProgress(mProgress);
            }
        }

        private ProgressReportingOutputStream mOutputStream;
    }

    /**
     * Returns an empty string when init has not set the context; id is unboxed, so a null id
     * throws.
     */
    public String getString(Integer id) {
        if (mContext != null)
            return mContext.getResources().getString(id);
        return "";
    }
}

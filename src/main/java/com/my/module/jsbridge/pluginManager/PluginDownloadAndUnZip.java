/*
 * Fetches a plugin archive over a URLConnection and then unpacks it into a target folder, using
 * two chained AsyncTasks. DownLoaderTask writes the file and reports percentage progress as
 * EventUpdatePluginBean events. When it succeeds, it deletes a given folder and starts a
 * ZipExtractorTask on the downloaded file. The extractor skips any entry that would land outside
 * the target folder. After a successful extraction it asks PluginManager to apply the plugin for
 * the same pluginKey and removes the archive. Both tasks signal failure by returning -1, which
 * stops the chain in onPostExecute.
 */
package com.my.module.jsbridge.pluginManager;

import android.os.AsyncTask;

import com.my.mymvvm.base.utils.UtilsKt;
import com.galtator.debugfirappupdate.LogUtils.logtofile.LogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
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

public class PluginDownloadAndUnZip {

  private static PluginDownloadAndUnZip mInstance;

  /**
   * Lazily creates one shared instance; the method is synchronized so concurrent first calls
   * cannot create two.
   */
  public synchronized static PluginDownloadAndUnZip getInstance() {
    if (mInstance == null) {
      mInstance = new PluginDownloadAndUnZip();
    }
    return mInstance;
  }

  /**
   * Both tasks use this helper to remove a path: the download task removes the old plugin folder,
   * and the extractor removes the archive.
   */
  public static void deletefload(String path) {
    FilesDeleteUtils.DeleteFolder(path);
  }

  /**
   * setPluginKey must be called before execute(), because progress events and the follow-up
   * extraction carry this key.
   */
  public static class DownLoaderTask extends AsyncTask<Void, Integer, Long> {
    // The URL to download from
    private URL mUrl;

    // The file where the downloaded content should go
    private File mFile;
    private String unZipPath;
    private String downloadZipFileName;
    private String webjsPath, deleteF;

    private String pluginKey;

    // Used to store download progress
    private int mProgress = 0;

    /**
     * Holds the total byte count announced by publishProgress(0, length). It becomes -1 when the
     * server sends no Content-Length, and that stops percentage events.
     */
    private int maxLength = 1;

    // The output stream which wraps around a file output stream
    private ProgressReportingOutputStream mOutputStream;

    public void cancelDownload() {
      cancel(true);
    }

    /**
     * The saved file name is the last segment of the URL path. For example, "/files/plugin.zip" is
     * saved as path/plugin.zip. On a malformed URL only the stack trace is printed and every field
     * is left null.
     */
    public DownLoaderTask(String url, String path, String unZipthPath, String deletePath) {
      super();
      try {
        mUrl = new URL(url);
        String name = new File(mUrl.getFile()).getName();
        mFile = new File(path, name);
        this.unZipPath = unZipthPath;
        deleteF = deletePath;
        this.downloadZipFileName = name;
        webjsPath = path;
        LogUtils.i("out=" + webjsPath + ", name=" + downloadZipFileName + ",mUrl.getFile()="+mUrl.getFile()+ "  deatePath:"+deleteF);

      } catch (MalformedURLException e) {
        e.printStackTrace();
      }
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected Long doInBackground(Void... paths) {
      return download();
    }

    /**
     * Two call shapes are handled: (0, length) announces the total and reports 0%, while a single
     * value is the running byte count. For example, with length 2048 and progress 512, the event
     * carries (int)(512 / 2048f * 100) = 25.
     */
    @Override
    protected void onProgressUpdate(Integer... progress) {
      int currentProgress = 0;
      if (progress.length > 1) {
        int length = progress[1];
        if (length != -1) {
          maxLength = progress[1];
        } else {
          maxLength = -1;
        }
        currentProgress = 0;
      } else {
        currentProgress = progress[0];
      }

      if (maxLength == -1) {
        return;
      }

      LogUtils.i("dowload pregress:" + (int) (currentProgress / (float) maxLength * 100));
      UtilsKt.sendEvent(new EventUpdatePluginBean(pluginKey, (int) (currentProgress / (float) maxLength * 100), false));
    }

    /*
     * This is called when the file was downloaded.
     */
    @Override
    protected void onPostExecute(Long bytesCopied) {
      // A cancelled task or a negative result (a failed download) ends the chain without
      // extracting.
      if (isCancelled() || bytesCopied < 0) {
        return;
      }

      // The old folder is removed before extraction starts. The archive path is rebuilt from the
      // download folder and file name, and overwrite is true.
      deletefload(deleteF);
      ZipExtractorTask task = new ZipExtractorTask(webjsPath + "/" + downloadZipFileName, unZipPath, true);
      task.setPluginKey(pluginKey);
      task.execute();
    }

    public void setPluginKey(String pluginKey) {
      this.pluginKey = pluginKey;
    }

    /**
     * Returns the number of bytes written, 0 when an existing file is kept, or -1 on any
     * IOException. Because 0 is not negative, the kept-file case still goes on to extraction.
     */
    private long download() {
      URLConnection connection = null;
      int bytesCopied = 0;
      try {
        connection = mUrl.openConnection();
        int length = connection.getContentLength();

        // An existing file counts as already downloaded only when its size equals the reported
        // Content-Length. Any other size is downloaded again over it.
        if (mFile.exists()) {
          if (length == mFile.length()) {
            LogUtils.d("file " + mFile.getName() + " already exits!!");
          } else {
            // Output stream
            mOutputStream = new ProgressReportingOutputStream(mFile);

            publishProgress(0, length);
            bytesCopied = copy(connection.getInputStream(), mOutputStream);

            // Content-Length -1 means the size is unknown, so any non-negative count is accepted.
            // Otherwise the copied count must match exactly, or the download counts as failed.
            if (bytesCopied < 0 || (bytesCopied != length && length != -1)) {
              LogUtils.e("Download incomplete bytesCopied=" + bytesCopied + ", length" + length);
              throw new IOException("Download incomplete");
            }
            mOutputStream.close();
          }
        } else {
          // Output stream
          mOutputStream = new ProgressReportingOutputStream(mFile);

          publishProgress(0, length);
          bytesCopied = copy(connection.getInputStream(), mOutputStream);

          if (bytesCopied < 0 || (bytesCopied != length && length != -1)) {
            LogUtils.e("Download incomplete bytesCopied=" + bytesCopied + ", length" + length);
            throw new IOException("Download incomplete");
          }
          mOutputStream.close();
        }
      } catch (IOException e) {
        if (mOutputStream != null) {
          try {
            mOutputStream.close();
          } catch (IOException closeError) {
            closeError.printStackTrace();
          }
        }
        // The failure event carries progress -1 so listeners can tell it apart from a percentage.
        UtilsKt.sendEvent(new EventUpdatePluginBean(pluginKey, -1, false));
        e.printStackTrace();
        bytesCopied = -1;
      }
      return bytesCopied;
    }

    /**
     * Copies in 8 KiB chunks and returns the total number of bytes, or -1 if a read or write
     * fails. Both streams are closed in every case, including the caller's output stream.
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
        count = -1;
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
     * Each chunk that the BufferedOutputStream flushes into this stream adds to mProgress and
     * publishes the running total. That total drives the single-value branch of onProgressUpdate.
     */
    private final class ProgressReportingOutputStream extends FileOutputStream {

      public ProgressReportingOutputStream(File file)
          throws FileNotFoundException {
        super(file);
      }

      @Override
      public void write(byte[] buffer, int byteOffset, int byteCount)
          throws IOException {
        super.write(buffer, byteOffset, byteCount);
        mProgress += byteCount;
        publishProgress(mProgress);
      }

    }

  }

  /**
   * Extracts zipFilePath into outPath. setPluginKey must be called before execute(), because
   * onPostExecute passes the key to PluginManager.
   */
  public static class ZipExtractorTask extends AsyncTask<Void, Integer, Long> {

    private final File mInput;
    private final File mOutput;

    private int mProgress = 0;
    private boolean mReplaceAll;
    private String pluginKey;

    private String outPath, zipFilePath;

    public ZipExtractorTask(String in, String out, boolean overwrite) {
      super();
      mInput = new File(in);
      mOutput = new File(out);
      // The target folder is created up front. A failed mkdirs is only logged, and extraction will
      // then fail when it writes files.
      if (!mOutput.exists()) {
        if (!mOutput.mkdirs()) {
          LogUtils.e("Failed to make directories:" + mOutput.getAbsolutePath());
        }
      }
      outPath = out;
      LogUtils.i("unzip inpath:" + in + "  outpath:" + out);
      zipFilePath = in;
      mReplaceAll = overwrite;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected Long doInBackground(Void... params) {
      return unzip();
    }

    /**
     * Only logs; unzip never calls publishProgress.
     */
    @Override
    protected void onProgressUpdate(Integer... progress) {
      int cprogress = 0;
      int maxLength = 0;
      if (progress.length > 1) {
        maxLength = progress[1];
        cprogress = 0;
      } else {
        cprogress = progress[0];
      }
      LogUtils.i("zip progress:" + cprogress);
    }

    @Override
    protected void onPostExecute(Long result) {
      // Cancellation or a -1 result skips both the plugin update and the archive deletion, so the
      // archive stays on disk.
      if (isCancelled() || result < 0) {
        return;
      }
      // update
      PluginManager.Companion.getInstance().updateCloudToLocal(pluginKey);
      // delete
      deletefload(zipFilePath);
      LogUtils.i("un zip finished");
    }

    public void cancelZip() {
      cancel(true);
    }

    public void setPluginKey(String pluginKey) {
      this.pluginKey = pluginKey;
    }

    /**
     * Returns 0 once every entry is written, or -1 on any exception. The in and fout variables are
     * reused for each entry, so the finally block only closes the ones from the last entry.
     */
    private long unzip() {
      ZipFile zipFile = null;
      BufferedInputStream in = null;
      FileOutputStream fout = null;
      try {
        String inpath = zipFilePath;
        String toPath = outPath;
        zipFile = new ZipFile(inpath);

        Enumeration<?> entryEnum = zipFile.entries();
        ZipEntry zipEntry = null;
        while (entryEnum.hasMoreElements()) {
          zipEntry = (ZipEntry) entryEnum.nextElement();
          File temp = new File(toPath + "/" + zipEntry.getName());
          // Blocks entries whose names climb out of the target. For example, with toPath
          // "/data/p", the entry "../x" resolves to "/data/x" and is skipped.
          if (!isInsideDir(new File(toPath + "/"), temp)) {
            LogUtils.e("Skipping zip entry outside target directory:" + zipEntry.getName());
            continue;
          }
          if (zipEntry.isDirectory()) {
            //noinspection ResultOfMethodCallIgnored
            temp.mkdirs();
          } else {
            in = new BufferedInputStream(
                zipFile.getInputStream(zipEntry));
            // Parent folders are created for file entries, because an archive may list files
            // without separate directory entries.
            File pfile = temp.getParentFile();
            if (pfile != null) {
              if (!pfile.exists()) {
                //noinspection ResultOfMethodCallIgnored
                pfile.mkdirs();
              }
            }
            fout = new FileOutputStream(temp);

            int readLen;
            BufferedOutputStream bos = new BufferedOutputStream(fout, 4096);
            byte[] buffer = new byte[1024 * 4];
            while ((readLen = in.read(buffer, 0, 1024 * 4)) != -1) {
              bos.write(buffer, 0, readLen);
            }

            bos.flush();
            bos.close();
            in.close();
          }
        }
        zipFile.close();
      } catch (Exception e) {
        e.printStackTrace();
        return -1;
      } finally {
        closeQuietly(in);
        closeQuietly(fout);
        if (zipFile != null) {
          try {
            zipFile.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
      return 0;
    }

    private static void closeQuietly(Closeable closeable) {
      if (closeable != null) {
        try {
          closeable.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the comparison. A trailing separator
     * is added so that "/data/p" does not match "/data/px/file". The target folder itself also
     * counts as inside.
     */
    private static boolean isInsideDir(File dir, File target) throws IOException {
      File base = dir.getCanonicalFile();
      File canonicalTarget = target.getCanonicalFile();
      String basePath = base.getPath();
      if (!basePath.endsWith(File.separator)) {
        basePath = basePath + File.separator;
      }
      return canonicalTarget.equals(base) || canonicalTarget.getPath().startsWith(basePath);
    }
  }
}

/*
 * Downloads one URL on AsyncTask's worker thread into a file in the given folder, named after the
 * URL's last path segment, with an optional horizontal progress dialog. The first publishProgress
 * carries the total length. After that, each write through ProgressReportingOutputStream publishes
 * the running byte count. onPostExecute closes the dialog. On a non-negative result with a
 * BaseActivity context, it has that Activity delete its old folder and extract the zip. A result
 * of -1 means failure, and 0 means the file was already there.
 */
package com.belderix.sytenia.aep.living.utils.DownloadManager;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import com.belderix.sytenia.aep.living.page.main.BaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads a web package zip into a folder; when done the activity that started it removes the
 * old unpacked folder and extracts the new zip (BaseActivity.deletefload / doZipExtractorWork).
 */
public class DownLoaderTask extends AsyncTask<Void, Integer, Long> {
    private final String TAG = "DownLoaderTask";
    /**
     * Stays null on a malformed URL, and download then returns -1 at once.
     */
    private URL mUrl;
    private File mFile;
    private ProgressDialog mDialog;
    private Context mContext;
    private ProgressReportingOutputStream mOutputStream;
    /**
     * Running total of bytes written, sent to onProgressUpdate after each write.
     */
    private int mProgress = 0;

    public DownLoaderTask(String url, String outPath, Context context) {
        if (context != null) {
            mDialog = new ProgressDialog(context);
            mContext = context;
        } else {
            mDialog = null;
        }
        try {
            mUrl = new URL(url);
            String fileName = new File(mUrl.getFile()).getName();
            mFile = new File(outPath, fileName);
            Log.d(TAG, "out=" + outPath + ", name=" + fileName + ",mUrl.getFile()=" + mUrl.getFile());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPreExecute() {
        if (mDialog != null) {
            mDialog.setTitle("Downloading...");
            mDialog.setMessage("更新中..");
            mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    // cancel(true) also interrupts the worker thread that is downloading.
                    cancel(true);
                }
            });
            mDialog.show();
        }
    }

    @Override
    protected Long doInBackground(Void... params) {
        return download();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (mDialog == null) return;
        // Two values mark the start, with values[1] holding the content length. A length of -1
        // means the server sent none and makes the bar indeterminate. A single value is the
        // running byte count.
        if (values.length > 1) {
            int length = values[1];
            if (length == -1) {
                mDialog.setIndeterminate(true);
            } else {
                mDialog.setMax(length);
            }
        } else {
            mDialog.setProgress(values[0]);
        }
    }

    @Override
    protected void onPostExecute(Long result) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (isCancelled()) return;
        // Null or -1 means failure and stops here. A result of 0, meaning the file was already
        // present, still goes on to unpack.
        if (result == null || result < 0) return;
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).deletefload();
            ((BaseActivity) mContext).doZipExtractorWork();
        }
    }

    private long download() {
        int bytesCopied = 0;
        if (mUrl == null) return -1;
        try {
            URLConnection connection = mUrl.openConnection();
            int length = connection.getContentLength();
            // A file with the server's length counts as already downloaded, so no body is read. An
            // unknown length of -1 never matches a file's length.
            if (mFile.exists() && length == mFile.length()) {
                Log.d(TAG, "file " + mFile.getName() + " already exits!!");
                return 0;
            }
            mFile.getParentFile().mkdirs();
            mOutputStream = new ProgressReportingOutputStream(mFile);
            // Two-value progress (0 and the total), which onProgressUpdate uses to set the
            // maximum.
            publishProgress(0, length);
            // copy closes both streams itself. The closes below then run on a stream already
            // closed, which FileOutputStream allows.
            bytesCopied = ZipExtractorTask.copy(connection.getInputStream(), mOutputStream);
            // A short copy counts as failure only when the length is known: 900 of 1000 bytes
            // becomes -1. With length -1, any count is accepted. A failed copy (-1) also becomes
            // -1 here whenever the length is known.
            if ((bytesCopied != length) && (length != -1)) {
                Log.e(TAG, "Download incomplete bytesCopied=" + bytesCopied + ", length" + length);
                bytesCopied = -1;
            }
            mOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        } finally {
            if (mOutputStream != null) {
                try {
                    mOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bytesCopied;
    }

    /**
     * Publishes after every write on the worker thread; AsyncTask delivers each value to
     * onProgressUpdate on the UI thread.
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
}

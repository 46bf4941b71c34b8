/*
 * Unpacks a zip file into a folder on AsyncTask's worker thread, with an optional progress dialog
 * whose cancel cancels the task. unzip sets the bar's maximum from the entries' uncompressed
 * sizes. It then writes each file entry through ProgressReportingOutputStream, which publishes the
 * running byte total. An I/O error sets mFailed and ends the loop. onPostExecute closes the
 * dialog. When nothing failed or was cancelled and the context is a BaseActivity, it asks that
 * Activity to delete the zip. The static copy is shared with DownLoaderTask.
 */
package com.belderix.sytenia.aep.living.utils.DownloadManager;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import com.belderix.sytenia.aep.living.page.main.BaseActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Extracts every file of a zip into a folder; when it succeeds the activity that started it deletes the
 * zip (BaseActivity.deletezipfile, which then calls after_deleteZip).
 */
public class ZipExtractorTask extends AsyncTask<Void, Integer, Long> {
    private final String TAG = "ZipExtractorTask";
    private final File mInput;
    private final File mOutput;
    private final ProgressDialog mDialog;
    private final Context mContext;
    /**
     * Bytes written so far across all entries, not per entry.
     */
    private int mProgress = 0;
    /**
     * When false, files already in the output folder are kept and their entries are skipped.
     */
    private boolean mReplaceAll;
    /**
     * Written in unzip on the worker thread and read in onPostExecute, after AsyncTask has handed
     * the result over.
     */
    private boolean mFailed = false;

    public ZipExtractorTask(String in, String out, Context context, boolean replaceAll) {
        mInput = new File(in);
        mOutput = new File(out);
        // The folder is made here on the calling thread. A failure is only logged, and unzip then
        // fails on its first write.
        if (!mOutput.exists()) {
            if (!mOutput.mkdirs()) {
                Log.e(TAG, "Failed to make directories:" + mOutput.getAbsolutePath());
            }
        }
        if (context != null) {
            mDialog = new ProgressDialog(context);
        } else {
            mDialog = null;
        }
        mContext = context;
        mReplaceAll = replaceAll;
    }

    @Override
    protected Long doInBackground(Void... params) {
        return unzip();
    }

    @Override
    protected void onPostExecute(Long result) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // A partial extraction keeps the zip, because deletezipfile runs only after a complete
        // run.
        if (isCancelled() || mFailed) return;
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).deletezipfile();
        }
    }

    @Override
    protected void onPreExecute() {
        if (mDialog != null) {
            mDialog.setTitle("Extracting");
            mDialog.setMessage(mInput.getName());
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    cancel(true);
                }
            });
            mDialog.show();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (mDialog == null) return;
        // Two values carry the total size used as the maximum; a single value is the running byte
        // count.
        if (values.length > 1) {
            mDialog.setMax(values[1]);
        } else {
            mDialog.setProgress(values[0]);
        }
    }

    private long unzip() {
        long extractedSize = 0L;
        ZipFile zip = null;
        try {
            zip = new ZipFile(mInput);
            // The total comes from the entries' recorded sizes before any data is read.
            publishProgress(0, (int) getOriginalSize(zip));
            // The trailing separator makes the prefix test exact. With output /data/web, an entry
            // that resolves to /data/web2/x does not start with /data/web/.
            String base = mOutput.getCanonicalPath() + File.separator;
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // Directory entries write nothing; folders are made from each file's parent
                // instead.
                if (entry.isDirectory()) continue;
                File file = new File(mOutput, entry.getName());
                // Entries whose names, such as ../x, resolve outside the output folder are
                // skipped, not written.
                if (!file.getCanonicalPath().startsWith(base)) {
                    Log.e(TAG, "skip entry outside output dir:" + entry.getName());
                    continue;
                }
                // With replaceAll false, an existing file is left as it is and its bytes are not
                // counted.
                if (file.exists() && !mReplaceAll) continue;
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                InputStream entryInput = zip.getInputStream(entry);
                // FileOutputStream truncates an existing file, so a replaced file is rewritten
                // from empty.
                ProgressReportingOutputStream outputStream = new ProgressReportingOutputStream(file);
                int copied = copy(entryInput, outputStream);
                outputStream.close();
                // A failed copy deletes the partial file and throws, which ends the loop; later
                // entries are not extracted.
                if (copied < 0) {
                    file.delete();
                    throw new IOException("Failed to extract " + entry.getName());
                }
                extractedSize += copied;
            }
        } catch (IOException e) {
            mFailed = true;
            e.printStackTrace();
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Bytes of the files actually written. On failure this is the count so far, and mFailed
        // decides what onPostExecute does.
        return extractedSize;
    }

    private long getOriginalSize(ZipFile file) {
        Enumeration<? extends ZipEntry> entries = file.entries();
        long total = 0;
        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            // Unknown sizes (-1) are left out, so the total can fall short and progress can pass
            // the maximum.
            if (entry.getSize() >= 0) total += entry.getSize();
        }
        return total;
    }

    /** Copies input to output through 8 KB buffers and closes both; the number of bytes copied, or -1 if the copy fails. */
    static int copy(InputStream input, OutputStream output) {
        byte[] buffer = new byte[8 * 1024];
        BufferedInputStream in = new BufferedInputStream(input, 8 * 1024);
        BufferedOutputStream out = new BufferedOutputStream(output, 8 * 1024);
        int count = 0, n = 0;
        try {
            while ((n = in.read(buffer, 0, buffer.length)) != -1) {
                out.write(buffer, 0, n);
                count += n;
            }
            // The flush sits inside the try, so a failure writing the last buffer still turns the
            // count into -1.
            out.flush();
        } catch (IOException e) {
            count = -1;
            e.printStackTrace();
        } finally {
            try {
                // Closing out also closes output, and closing in also closes input, on success and
                // failure alike.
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

    private final class ProgressReportingOutputStream extends FileOutputStream {
        public ProgressReportingOutputStream(File file) throws FileNotFoundException {
            super(file);
        }

        @Override
        public void write(byte[] buf, int offset, int count) throws IOException {
            super.write(buf, offset, count);
            // Counts every write across all entries to give the bar its running position.
            mProgress += count;
            publishProgress(mProgress);
        }
    }
}

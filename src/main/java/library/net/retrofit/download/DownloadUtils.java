/*
 * Saves a downloaded HTTP response body to disk. The Call variant enqueues the request with an
 * RxFileCallback built from the FileEntity and passes its progress, success and error events on to
 * the listener. The two Observable variants wrap each body in an RxProgressResponseBody, apply the
 * RxSchedulers transformers and write the bytes with writeFile. writeFile writes into a
 * memory-mapped region that starts at the entity's completedBytes, then stores the resume state
 * through FileEntity.commitToSharedPre whether or not the copy succeeded. writeResponseBodyToDisk
 * is a plain stream copy that always starts at the beginning of the file.
 */
package library.net.retrofit.download;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Objects;

import library.common.util.LogUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.callback.IRxCallback;
import library.net.retrofit.callback.RxFileCallback;
import library.net.retrofit.entity.FileEntity;
import library.net.retrofit.response.RxProgressResponseBody;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * 文件下载工具类
 */
public class DownloadUtils {

    /**
     * Size of the copy buffer in writeFile, so each read moves at most 1024 bytes into the mapped
     * region.
     */
    private static final int BLOCK_SIZE = 1024; // 1kb


    /**
     * 下载文件
     *
     * @param call             请求服务
     * @param progressListener 进度监听器
     */
    public static void download(Call<ResponseBody> call, FileEntity fileEntity, final IRxCallback<File> progressListener) {

        // Retrofit's enqueue runs the call asynchronously and returns at once, so results reach
        // the caller only through these callbacks.
        call.enqueue(new RxFileCallback(fileEntity) {
            @Override
            public void onProgress(Object tag, long total, long current, long speed) {
                // A null listener is allowed, and each event is then dropped instead of raising a
                // NullPointerException.
                if (progressListener != null) {
                    progressListener.onProgress(tag, total, current, speed);
                }
            }

            @Override
            public void onSuccess(Object tag, File file) {
                if (progressListener != null) {
                    progressListener.onSuccess(tag, file);
                }
            }

            @Override
            public void onError(Object tag, Throwable throwable) {
                if (progressListener != null) {
                    progressListener.onError(tag, throwable);
                }
            }
        });
    }

    /**
     * 下载文件
     *
     * @param rxService        请求服务
     * @param progressListener 进度监听器
     */
    public static void download(Observable<ResponseBody> rxService, final FileEntity fileEntity, final IRxCallback progressListener, Observer<File> observer) {
        // The progress wrapper is built from the entity and listener, and writeFile reads its
        // bytes from this wrapper, not from the raw body.
        rxService.map(new Function<ResponseBody, RxProgressResponseBody>() {
            @Override
            public RxProgressResponseBody apply(ResponseBody responseBody) {
                return new RxProgressResponseBody(responseBody, fileEntity, progressListener);
            }
        }).compose(RxSchedulers.io_io()).map(new Function<RxProgressResponseBody, File>() {
            @Override
            public File apply(RxProgressResponseBody progressResponseBody) throws Exception {
                return writeFile(progressResponseBody, fileEntity);
            }
        }).compose(RxSchedulers.io_main()).subscribe(observer);
    }

    /**
     * 下载文件
     *
     * @param rxService        请求服务
     * @param progressListener 进度监听器
     */
    public static void download(Observable<ResponseBody> rxService, final FileEntity fileEntity, final IRxCallback progressListener, Consumer<File> consumer) {
        // Same pipeline as the Observer variant, but results go to a Consumer, so only success
        // values are handled by the caller.
        rxService.map(new Function<ResponseBody, RxProgressResponseBody>() {
            @Override
            public RxProgressResponseBody apply(ResponseBody responseBody) {
                return new RxProgressResponseBody(responseBody, fileEntity, progressListener);
            }
        }).compose(RxSchedulers.io_io()).map(new Function<RxProgressResponseBody, File>() {
            @Override
            public File apply(RxProgressResponseBody progressResponseBody) throws Exception {
                return writeFile(progressResponseBody, fileEntity);
            }
        }).compose(RxSchedulers.io_main()).subscribe(consumer);
    }


    /**
     * Creates the target directory and file, maps the still-missing part of the file and copies
     * the body into it. Any exception during the copy is rethrown with the generic save-failed
     * message.
     */
    private static File writeFile(RxProgressResponseBody responseBody, FileEntity fileEntity) throws Exception {
        if (responseBody == null)
            return null;

        // A null or empty directory is rejected before makeFileDir, which would otherwise build a
        // File from it.
        if (fileEntity.destFileDir == null || "".equals(fileEntity.destFileDir)) {
            throw new Exception("文件保存路径不存在！");
        }
        if (!makeFileDir(fileEntity.destFileDir)) {
            throw new Exception("文件保存路径不存在！");
        }
        MediaType mediaType = responseBody.contentType();
        // The content type must be present because initSavePath switches on its string form to
        // pick a file suffix when no name is set.
        Objects.requireNonNull(mediaType);
        String contentType = mediaType.toString();
        String savePath = FileEntity.initSavePath(fileEntity, contentType);

        // 从已完成的字节位置开始映射写入
        File file = new File(savePath);
        // An existing file is kept, so bytes saved by an earlier partial download stay in place
        // for the resume.
        if (!file.exists()) {
            boolean flag = file.createNewFile();
            if (!flag) {
                throw new Exception("文件保存失败！");
            }
        }
        // Mode "rwd" makes every change to the file content be written synchronously to the
        // storage device.
        RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rwd");
        FileChannel channelOut = randomAccessFile.getChannel();
        MappedByteBuffer mappedByteBuffer;
        try {
            // The mapped region starts at completedBytes and covers only the remaining bytes. For
            // example, with 400 of 1000 bytes done it maps 600 bytes at offset 400, so new data
            // lands right after the saved part. A READ_WRITE mapping past the current end grows
            // the file to that size.
            mappedByteBuffer = channelOut.map(
                    FileChannel.MapMode.READ_WRITE,
                    fileEntity.completedBytes,
                    fileEntity.totalBytes - fileEntity.completedBytes);
        } catch (Exception e) {
            // The finally below has not been entered yet, so the channel and file are closed here
            // before the mapping failure is rethrown.
            channelOut.close();
            randomAccessFile.close();
            throw e;
        }

        try {
            byte[] buffer = new byte[BLOCK_SIZE];
            int bufferSize;
            // The loop stops when read returns -1 at end of stream, and each chunk goes in at the
            // buffer's current position.
            while ((bufferSize = responseBody.byteStream().read(buffer)) != -1) {
                mappedByteBuffer.put(buffer, 0, bufferSize);
            }
        } catch (Exception e) {
            throw new Exception("文件保存失败！");
        } finally {
            // 存储断点数据的信息
            fileEntity.commitToSharedPre(fileEntity.url);
            // A failure while closing is only printed, so it neither replaces the returned file
            // nor hides the exception already being thrown.
            try {
                responseBody.byteStream().close();
                channelOut.close();
                randomAccessFile.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Creates the parent directory first, then the directory itself, and reports success only if
     * the directory exists afterwards. A path that already exists needs no mkdirs and passes.
     */
    private static boolean makeFileDir(String filePath) {
        File file = new File(filePath);
        if (!file.getParentFile().exists() && !file.getParentFile().mkdirs()) {
            return false;
        }

        if (!file.exists() && !file.mkdirs()) {
            return false;
        }

        return file.exists();
    }


    /**
     * Writes the body to destFileDir plus separator plus destFileName with a FileOutputStream,
     * which replaces any earlier content. No resume offset is used and no resume state is saved.
     */
    public static File writeResponseBodyToDisk(ResponseBody body, FileEntity fileEntity) throws Exception {
        try {
            File futureStudioIconFile = new File(fileEntity.destFileDir + File.separator + fileEntity.destFileName);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                // OkHttp reports -1 here when the length is unknown, and this value is used only
                // in the progress log line.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    LogUtils.i("PDFActivity file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                // Flushed before returning, and the finally block closes both streams whether the
                // copy succeeded or threw.
                outputStream.flush();

                return futureStudioIconFile;
            } catch (IOException e) {
                e.fillInStackTrace();
                throw e;

            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            e.fillInStackTrace();
            throw e;
        }
    }
}

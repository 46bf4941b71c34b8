package library.net.retrofit.callback;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Type;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Objects;

import library.net.retrofit.entity.FileEntity;
import library.net.retrofit.exception.RxException;
import library.net.retrofit.exception.RxExceptionHandler;
import library.net.retrofit.response.RxProgressResponseBody;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @description : 文件抽象回调, 使用者可以有两种匿名内部类的方式进行实现。
 */
public abstract class RxFileCallback extends RxAbsCallback<File> {
  //每次读取缓存大小
  private static final int BLOCK_SIZE = 1024;
  //文件下载组件的配置
  private FileEntity fileEntity = null;

  public RxFileCallback() {
    super();
  }

  public RxFileCallback(FileEntity fileEntity) {
    this.fileEntity = fileEntity;
  }

  /**
   * 文件下载
   * call 可以通过 call.isCanceled() 来判断是否被取消了
   * 通过 call.execute() 或者 call.enqueue(rxCallback) 来发起通信
   */
  @Override
  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    // Without a FileEntity from the constructor, a default one is used.
    if (fileEntity == null) {
      fileEntity = new FileEntity();
    }
    // 恢复上次下载的文件 fileEntity
    fileEntity.initFromSharedPre(call.request().url().toString());

    // Content-Range means the server sent a partial range, so the restored completedBytes is kept
    // as the write offset.
    if (response.headers() != null && response.headers().get("Content-Range") != null && !Objects.requireNonNull(response.headers().get("Content-Range")).isEmpty()) {
      //有 Content-Range，保留已经下载的字节
    } else {
      //没有 Content-Range，所有已经下载的字节全部从0开始
      fileEntity.completedBytes = 0L;
    }
    // The superclass does the cancel and success checks, then reaches transform through
    // onHandleResponse.
    super.onResponse(call, response);
  }

  @Override
  public File transform(ResponseBody response, Type type) throws Exception {
    // A null body yields a null file passed to onSuccess.
    if (response == null) {
      return null;
    }
    //无效的下载路径
    if (fileEntity.destFileDir == null || "".equals(fileEntity.destFileDir)) {
      // Code 1009 marks save-path problems and 1010 marks write failures. They are thrown, so
      // onResponse reports them through onError and onSuccess is not called.
      RxException exception = new RxException(null, 1009, "文件保存路径不存在！");
      throw exception;
    }

    //创建文件父目录
    if (!makeFileDir(fileEntity.destFileDir)) {
      RxException exception = new RxException(null, 1009, "文件保存路径不存在！");
      throw exception;
    }

    //初始化文件保存路径
    File file = new File(FileEntity.initSavePath(fileEntity, Objects.requireNonNull(response.contentType()).toString()));
    if (!file.exists()) {
      if (!file.createNewFile()) {
        RxException exception = new RxException(null, 1010, "文件保存失败！");
        onError(this.getClass().getSimpleName(), RxExceptionHandler.handleException(exception));
      }
    }

    //监听下载进度
    RxProgressResponseBody progressResponseBody = new RxProgressResponseBody(response, fileEntity, this);
    //大文件下载使用 MappedByteBuffer 和 RandomAccessFile，效率快，小文件下载，效率会快一些。
    RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rwd");
    FileChannel channelOut = randomAccessFile.getChannel();
    // The file is mapped from completedBytes for the remaining length. For example, total 10,000
    // and completed 4,000 maps 6,000 bytes at offset 4,000. totalBytes must not be less than
    // completedBytes, or map throws.
    try {
      MappedByteBuffer mappedByteBuffer = channelOut.map(FileChannel.MapMode.READ_WRITE, fileEntity.completedBytes, fileEntity.totalBytes - fileEntity.completedBytes);
      int len;
      //每次读取缓存大小
      byte[] buf = new byte[BLOCK_SIZE];
      while ((len = progressResponseBody.byteStream().read(buf)) != -1) {
        mappedByteBuffer.put(buf, 0, len);
      }
    } catch (Exception e) {
      // The original cause is kept in a 1010 error, thrown as for the other save errors.
      RxException exception = new RxException(e, 1010, "文件保存失败！");
      throw exception;
    } finally {
      //将下载进度保存起来
      fileEntity.commitToSharedPre(fileEntity.url);
      try {
        progressResponseBody.byteStream().close();
        channelOut.close();
        randomAccessFile.close();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return file;
  }


  /**
   * 创建文件夹
   *
   * @param path 文件夹路径
   * @return 是否创建成功
   */
  private boolean makeFileDir(String path) {
    File file = new File(path);
    // path must have a parent component, since getParentFile() returns null otherwise.
    if (!file.getParentFile().exists()) {
      if (!file.getParentFile().mkdirs()) {
        RxException exception = new RxException(null, 1009, "文件保存路径不存在！");
        onError(this.getClass().getSimpleName(), RxExceptionHandler.handleException(exception));
        return false;
      }
    }
    if (!file.exists()) {
      if (!file.mkdirs()) {
        RxException exception = new RxException(null, 1009, "文件保存路径不存在！");
        onError(this.getClass().getSimpleName(), RxExceptionHandler.handleException(exception));
        return false;
      }
    }
    // This re-checks after mkdirs so that a directory that still does not exist is reported
    // instead of being used.
    if (!file.exists()) {
      RxException exception = new RxException(null, 1009, "文件保存路径不存在！");
      onError(this.getClass().getSimpleName(), RxExceptionHandler.handleException(exception));
      return false;
    }
    return true;
  }


}

package library.net.retrofit.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import library.net.retrofit.exception.RxExceptionHandler;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * @description : OKHttpCallBack  ,  返回的内容必须可以通过 transform 解析
 */
public abstract class RxAbsCallback<T> implements Callback<ResponseBody>, IRxCallback<T> {

  /**
   * 响应结果的初步解析
   *
   * @param body :响应的body
   * @return 解析的结果
   */
  @SuppressWarnings(value = {"unchecked", "deprecation"})
  private T onHandleResponse(ResponseBody body) throws Exception {
    //支持解析泛型中的自定义类型的对象
    ParameterizedType pt = (ParameterizedType) getClass().getGenericSuperclass();
    // The runtime class's direct superclass must be parameterized, e.g. new RxAbsCallback<User>()
    // {}. Otherwise the cast above throws. The first type argument is the target type.
    Type[] types = pt.getActualTypeArguments();
    Type type = types[0];
    return transform(body, type);
  }

  @Override
  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    //的响应在onResponse 要再次检查，很可能因为到达这里的时候，请求已经被取消了
    if (call.isCanceled()) {
      // A cancelled request stops here, so no result is parsed or delivered after onCancel.
      onCancel(call.request().tag(), null);
      return;
    }
    //服务器的响应
    if (response.isSuccessful()) {
      //响应成功之后检查当次请求，是否有效
      if (checkResponseOk(call.request().tag(), response.body())) {
        try {
          // Only the three-argument onSuccess receives results on this path. Overriding the
          // two-argument form alone gets nothing.
          onSuccess(call.request().tag(), onHandleResponse(response.body()), call.request().method());
        } catch (Exception e) {
          e.printStackTrace();
          onError(call.request().tag(), RxExceptionHandler.handleException(e));
        }
      }
    } else {
      onError(call.request().tag(), RxExceptionHandler.handleException(new HttpException(response)));
    }
  }

  @Override
  public void onFailure(Call<ResponseBody> call, Throwable t) {
    //服务器请求连接失败
    onError(call.request().tag(), RxExceptionHandler.handleException(t));
  }

  /**
   * 响应有效性检查
   *
   * @param rt ResponseBody
   * @return 响应数据是否有效
   */
  protected boolean checkResponseOk(Object tag, ResponseBody rt) {
    // This hook accepts every response by default. Returning false drops the response without any
    // callback.
    return true;
  }

  /**
   * 结果类型转换
   *
   * @param response 返回的响应结果
   * @param type     类型
   * @return 解析类型根据type返回
   * @throws Exception 解析失败的时候会直接抛出异常,调用 {@link RxExceptionHandler #handleException(Throwable)  } 错误处理
   */
  protected abstract T transform(ResponseBody response, Type type) throws Exception;

  /********************************************************* IRxCallback 默认实现 ********************************************************/
  @Override
  public void onStart(Object tag) {
    //默认的空实现
  }

  @Override
  public void onError(Object tag, Throwable e) {
    //默认的空实现
  }

  @Override
  public void onCancel(Object tag, T t) {
    //默认的空实现
  }

  @Override
  public void onCompleted(Object tag) {
    //默认的空实现
  }

  @Override
  public void onCompleted(Object tag, T t) {
    //默认的空实现
  }

  @Override
  public void onPause(Object tag, T t) {
    //默认的空实现
  }

  @Override
  public void onProgress(Object tag, long progress, long completedBytes, long totalBytes) {
    //默认的空实现
  }

  @Override
  public void onSuccess(Object tag, T t) {
    //默认的空实现
  }

  @Override
  public void onSuccess(Object tag, T t, String method) {
    //默认的空实现
  }

  @Override
  public void onSuccess(Object tag, String url, String path, long size) {
    //默认的空实现
  }

  public void onRelease() {
    //每个Callbak的自由定制回收方法
  }
}

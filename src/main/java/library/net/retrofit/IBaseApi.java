package library.net.retrofit;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import library.net.retrofit.response.RxBaseResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 网络请求接口
 */
public interface IBaseApi {

    /**
     * 文件上传
     *
     * @param url  上传接口，支持URL全路径和 realUrl 两种
     * @param body 使用 RequestBody 需要注意标注 @Multipart 注解
     */
    @POST
    Flowable<ResponseBody> uploadFile(@Url String url, @Body RequestBody body);

    /**
     * 文件上传
     * 文件上传可以使用 RequestBody ，表单键值对同理，以 @PartMap 传入。
     * 不过需要注意的是通过 RequestBody 进行文件上传的时候需要使用 @Multipart 注解。但是直接使用键值对同时传输 文件和键值对，会抛出异常。
     *
     * @param map 键值对
     */
    @POST
    @Multipart
    Observable<RxBaseResponse<Object>> uploadFiles(@Url String url, @PartMap Map<String, RequestBody> map);

    /**
     * 文件上传 一个表单标记，value 为 MultipartBody.Part
     *
     * @param partMap   MultipartBody.Part 集合
     */
    @POST
    @Multipart
    Observable<RxBaseResponse<Object>> uploadFileWithPartMap(@Url String url, @PartMap Map<String, MultipartBody.Part> partMap);

    /**
     * 文件上传
     *
     * @param part MultipartBody.Part 变量
     */
    @POST
    @Multipart
    Observable<RxBaseResponse<Object>> uploadFileWithPart(@Url String url, @Part MultipartBody.Part part);

    /**
     * 文件上传
     *
     * @param parts 键值对
     */
    @POST
    @Multipart
    Observable<RxBaseResponse<Object>> uploadFileWithPartList(@Url String url, @Part List<MultipartBody.Part> parts);

    /**
     * 一个普通的 POST 请求, 可以 POST 一个普通的字段 / 和一个文件
     *
     * @param url       url地址
     * @param map       其他字段
     */
    @POST
    Observable<RxBaseResponse<Object>> executePost(@Url String url, @Body Object map);

    /**
     * Post 普通 请求
     * 带有表单编码标识 @FormUrlEncoded，适用于简单的键值对请求。
     */
    @FormUrlEncoded
    @POST
    Observable<RxBaseResponse<Object>> executePost(@Url String url, @FieldMap Map<String, Object> map);

    /**
     * Post 普通 请求
     */
    @POST
    Observable<RxBaseResponse<Object>> executePost(@Url String url, @Body RequestBody requestBody);

    /**
     * Get 普通请求
     */
    @GET
    Observable<RxBaseResponse<Object>> executeGet(@Url String url, @QueryMap Map<String, Object> map);

    /**
     * 图片上传
     *
     * @param url 图片上传地址
     * @param img 使用 RequestBody 方法上传
     */
    @POST
    @Multipart
    Observable<RxBaseResponse<Object>> upLoadImage(@Url String url, @Part("image\"; filename=\"image.jpg") RequestBody img);

    /**
     * 文件下载
     *
     * @param url 文件的链接
     */
    @GET
    Observable<ResponseBody> downloadSmallFile(@Url String url);

    /**
     * 文件下载
     *
     * @return 返回同步的请求 Call
     */
    @GET
    Call<ResponseBody> downloadSmallFile2(@Url String url);

    /**
     * 文件下载
     *
     * @param dynamicUrl 文件的链接
     * @return 返回同步的请求 Call
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String dynamicUrl);

    /**
     * 大文件下载
     *
     * @param fileUrl 文件的链接
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadBigFile(@Url String fileUrl);
}

/*
 * Uploads one file as a multipart POST through Retrofit and turns the asynchronous result into
 * ReqResultInterface calls. The constructor fixes the server base URL and the relative upload
 * path. upLoadFile builds the request body and enqueues the call, and later reports success or
 * failure to the callback.
 */
package com.galtator.debugfirappupdate.uploadFile;

import com.galtator.debugfirappupdate.ReqResultInterface;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UpLoadFileRetrofit {
    /**
     * The constructor always overwrites this default with its baseUrl argument.
     */
    private  String FileUploadBaseUrl ="http://files.upload.example:10088/";// 文件上传服务器
    private Retrofit retrofit;
    private String url;

    public UpLoadFileRetrofit(String baseUrl,String url) {
        this.FileUploadBaseUrl=baseUrl;
        // Retrofit rejects a base URL whose path does not end in "/", so a bad baseUrl fails here,
        // at construction.
        this.retrofit = new Retrofit.Builder()
                .baseUrl(FileUploadBaseUrl)
                .addConverterFactory(GsonConverterFactory.create()).build();
        this.url=url;
    }

    public void upLoadFile(File file, String deviceTag,ReqResultInterface<UploadFileResBean> reqResult) {
        UploadFileInterface fileInterface=retrofit.create(UploadFileInterface.class);
        // 创建 RequestBody，用于封装要上传的文件
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The server receives the file under the form field "filetoupload", with the file's own
        // name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("filetoupload", file.getName(), requestFile);
        // Because of @Url, url is resolved against the base URL for each call. enqueue returns at
        // once, so results arrive later on Retrofit's callback thread.
        fileInterface.postFormDataFiles(url,body,deviceTag).enqueue(new Callback<UploadFileResBean>() {
            @Override
            public void onResponse(Call<UploadFileResBean> call, Response<UploadFileResBean> response) {
                UploadFileResBean resBean=response.body();
                // body() is null for a non-2xx status or an empty body, and either case becomes a
                // failure that carries the HTTP code and an empty message.
                if (resBean!=null) {
                    reqResult.success(response.code(), resBean);
                }else{
                    reqResult.faild(response.code(),"");
                }
            }

            @Override
            public void onFailure(Call<UploadFileResBean> call, Throwable t) {
                // Transport and parsing errors have no HTTP status, so they are reported with a
                // fixed 500 and the exception message.
                reqResult.faild(500,t.getMessage());
            }
        });
    }
}

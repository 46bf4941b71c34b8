/*
 * Declares the Retrofit multipart POST. It sends one file part to a URL given per call and adds a
 * "devicetag" header.
 */
package com.galtator.debugfirappupdate.uploadFile;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface UploadFileInterface {
    @Multipart
    @POST
    Call<UploadFileResBean> postFormDataFiles(@Url String url,
                                              @Part MultipartBody.Part file,
                                                @Header("devicetag") String deviceTag);
}

/*
 * Retrofit declaration of a multipart file upload whose reply arrives as an RxJava Observable
 * wrapping an RxBaseResponse.
 */
package com.smart.lock.net;

import com.smart.lock.entity.CreateLockInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import library.net.retrofit.response.RxBaseResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface LockApiUtls {

    String ADD_SIGN_PARAMS = "addSign: true";
    String NO_ADD_SIGN_PARAMS = "addSign: false";

    /**
     * Posts every paramMap entry as a named part plus one file part, sending the NeedToken true
     * and addSign false headers.
     */
    @Headers({"NeedToken: true", NO_ADD_SIGN_PARAMS})
    @Multipart
    @POST("util/file/uploadByFilePath")
    Observable<RxBaseResponse<CreateLockInfo>> createDBUpdateLoadApi(
            @PartMap Map<String, RequestBody> paramMap,
            @Part MultipartBody.Part file);
}

package com.galtator.debugfirappupdate.firDebugAPPUpdate;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service with two POSTs to "/", one sending a ReqAppDataBean and one sending a raw Gson
 * JsonObject, both decoding into NewAppInfoBean.
 */
public interface GetAppInfoInterface {
    @POST("/")
    Call<NewAppInfoBean> getAppInfo(@Body ReqAppDataBean body);

    @POST("/")
    Call<NewAppInfoBean> getAppInfoByString(@Body JsonObject body);
}

/*
 * Performs the app-info POST through Retrofit on an OkHttp client with 20-second timeouts,
 * connection retry and a logging interceptor. Both request methods enqueue asynchronously and
 * report through ReqResultInterface. reqAppInfoByString builds its body with org.json and converts
 * it to a Gson JsonObject; it reports success only when both the body and its updates text are
 * non-null. requestAppinfo passes the body on even when it is null. The static interceptor is
 * shared by every instance.
 */
package com.galtator.debugfirappupdate.firDebugAPPUpdate;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.galtator.debugfirappupdate.LogUtils.logtofile.LogUtils;
import com.galtator.debugfirappupdate.ReqResultInterface;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetNewAppInfo {
    private String TAG = getClass().getSimpleName();

    private Gson gson = new Gson();

    /**
     * Always replaced by the constructor argument before retrofit is built.
     */
    private String AppUpdateBaseUrl = "http://app.updates.example:10088/";

    private Retrofit retrofit = null;

    /**
     * Logs the URL, the request body with the firToken value masked, the elapsed time and the full
     * response body for every call on any client that uses it.
     */
    static Interceptor mLogInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            LogUtils.i("url:" + request.url());
            // 请求
            RequestBody requestBody = request.body();
            if (requestBody != null) {
                Charset charset = Charset.forName("UTF-8");
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);

                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    // Uses the body's declared charset when it has one, otherwise UTF-8.
                    charset = contentType.charset(charset);
                }
                String requestBodyMsg = buffer.readString(charset);
                // 日志中隐藏 firToken
                requestBodyMsg = requestBodyMsg.replaceAll("(\"firToken\"\\s*:\\s*\")[^\"]*\"", "$1***\"");
                LogUtils.i("request-body:" + requestBodyMsg);
            }

            long t1 = System.nanoTime();
            Response response;
            try {
                response = chain.proceed(request);
            } catch (Exception e) {
                throw e;
            }
            LogUtils.i("耗时:" + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - t1) + "ms");

            // 响应
            BufferedSource source = response.body().source();
            // Buffers the whole response body. Reading from a clone leaves the buffer unread, so
            // Retrofit's converter can still parse it after logging.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            // Always decoded as UTF-8, whatever the response's content type says.
            LogUtils.i(request.url() + " response:" + buffer.clone().readString(Charset.forName("UTF-8")));
            return response;
        }
    };
    private OkHttpClient okHttpClient = new OkHttpClient
            .Builder()
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .connectTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(mLogInterceptor)
            .retryOnConnectionFailure(true)
            .build();
    /**
     * Retrofit.Builder.build throws unless the base URL parses and ends with '/'.
     */
    public GetNewAppInfo(String baseUrl){
        AppUpdateBaseUrl =baseUrl;
        retrofit = new Retrofit.Builder().baseUrl(AppUpdateBaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
    }
    /**
     * needurl and appKey are sent as a ReqAppDataBean body.
     */
    public void requestAppinfo(boolean needurl,final String appKey, final ReqResultInterface<NewAppInfoBean> reqResult){
        GetAppInfoInterface getAppInfoInterface;
        getAppInfoInterface =  retrofit.create(GetAppInfoInterface.class);
        ReqAppDataBean postData = new ReqAppDataBean(needurl,appKey);
        Call<NewAppInfoBean> call = getAppInfoInterface.getAppInfo(postData);
        call.enqueue(new Callback<NewAppInfoBean>() {
            @Override
            public void onResponse(Call<NewAppInfoBean> call, retrofit2.Response<NewAppInfoBean> response) {
                // body() is null for non-2xx or empty responses, and here it reaches success
                // unchecked.
                NewAppInfoBean mdata = response.body();
                reqResult.success(response.code(),mdata);
            }

            @Override
            public void onFailure(Call<NewAppInfoBean> call, Throwable t) {
                // 500 marks transport failures, not a real HTTP status.
                reqResult.faild(500,t.getMessage());
                LogUtils.i(TAG,"get APP faild:"+t.getMessage());
            }
        });
    }
    public void reqAppInfoByString(boolean needurl, final String appKey, final String firToken, final ReqResultInterface<NewAppInfoBean> reqResult) {
        GetAppInfoInterface getAppInfoInterface;
        getAppInfoInterface =  retrofit.create(GetAppInfoInterface.class);
        // Example body: {"needurl":false,"appKey":"k","firToken":"t"}. A JSONException is only
        // printed, and the request is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("needurl",needurl);
            jsonObject.put("appKey",appKey);
            jsonObject.put("firToken",firToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonParser jsonParser = new JsonParser();
        // Reparsed into Gson's JsonObject because getAppInfoByString takes that type and
        // GsonConverterFactory serializes it.
        JsonObject jsonObj = jsonParser.parse(jsonObject.toString()).getAsJsonObject();
        Call<NewAppInfoBean> call = getAppInfoInterface.getAppInfoByString(jsonObj);
        call.enqueue(new Callback<NewAppInfoBean>() {
            @Override
            public void onResponse(Call<NewAppInfoBean> call, retrofit2.Response<NewAppInfoBean> response) {
                NewAppInfoBean mdata = response.body();
                // Callers such as CheckNeedAppUpdate.checkAppInfo read updates without a null
                // check, so a missing body or missing updates is reported as a failure with the
                // HTTP code and an empty message.
                if (mdata!=null){
                    LogUtils.i(TAG,"get APP success:"+gson.toJson(mdata));
                    if (mdata.updates!=null){
                        reqResult.success(response.code(),mdata);
                    }else {
                        reqResult.faild(response.code(),"");
                    }
                }else {
                    reqResult.faild(response.code(),"");
                }
            }

            @Override
            public void onFailure(Call<NewAppInfoBean> call, Throwable t) {
                // Network or parse failures also use code 500 and reach faild with the exception's
                // message.
                reqResult.faild(500,t.getMessage());
                LogUtils.i(TAG,"get APP faild:"+t.getMessage());
            }
        });

    }
}

package com.belderix.sytenia.aep.living.interceotor;

import com.belderix.sytenia.aep.living.DemoApplication;
import com.belderix.sytenia.aep.living.secretutils.Base64SecurityAction;
import com.brarovel.multichannepackaging.AppInfoConstans;

import java.io.IOException;
import java.security.SecureRandom;

import library.common.other.SharedPrefsUtil;
import library.net.retrofit.util.MD5Util;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs the back end's requests as the app's other clients do (net/Fog, the MVVM client's
 * interceptor): the body goes as {"object": Base64 of the body, "sign": MD5 of object + randomKey
 * + AppSecret + timestamp + nonce}, with the Timestamp and SignatureNonce headers. A request
 * marked "addSign: false" goes as it is; the marker header never leaves the app.
 */
public class RequestEncryptInterceptor implements Interceptor {
    private static final SecureRandom NONCE_RANDOM = new SecureRandom();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        String addSign = originalRequest.header("addSign");
        Request.Builder builder = originalRequest.newBuilder().removeHeader("addSign");
        RequestBody requestBody = originalRequest.body();
        if (!"false".equals(addSign) && requestBody != null) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            String object = new Base64SecurityAction().doAction(buffer.readUtf8());
            String randomKey = SharedPrefsUtil.getInstance().getValue("share_data", "mrandomKey", "");
            String appSecret = AppInfoConstans.getAPPSECRET(DemoApplication.getInstance());
            String timestamp = String.valueOf(System.currentTimeMillis());
            String nonce = String.valueOf(NONCE_RANDOM.nextInt(Integer.MAX_VALUE));
            JSONObject json = new JSONObject();
            try {
                json.put("object", object);
                json.put("sign", MD5Util.encrypt(object + randomKey + appSecret + timestamp + nonce));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody signed = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
            // a network interceptor runs after okhttp has set Content-Length from the plain body
            builder.header("Timestamp", timestamp)
                    .header("SignatureNonce", nonce)
                    .header("Content-Length", String.valueOf(signed.contentLength()))
                    .method(originalRequest.method(), signed);
        }
        return chain.proceed(builder.build());
    }
}

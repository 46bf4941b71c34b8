package com.belderix.sytenia.aep.living.interceotor;

import com.belderix.sytenia.aep.living.DemoApplication;
import com.brarovel.multichannepackaging.AppInfoConstans;

import java.io.IOException;
import java.security.SecureRandom;

import library.common.other.SharedPrefsUtil;
import library.net.retrofit.util.MD5Util;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Signs the back end's requests as the app's own client does (net/Fog): Timestamp and
 * SignatureNonce headers and a Sign header, the MD5 of body + randomKey + AppSecret + timestamp +
 * nonce. A request marked "addSign: false" goes unsigned; the marker header never leaves the app.
 */
public class RequestEncryptInterceptor implements Interceptor {
    private static final SecureRandom NONCE_RANDOM = new SecureRandom();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        String addSign = originalRequest.header("addSign");
        Request.Builder builder = originalRequest.newBuilder().removeHeader("addSign");
        if (!"false".equals(addSign)) {
            String body = "";
            RequestBody requestBody = originalRequest.body();
            if (requestBody != null && !(requestBody instanceof okhttp3.MultipartBody)) {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                body = buffer.readUtf8();
            }
            String randomKey = SharedPrefsUtil.getInstance().getValue("share_data", "mrandomKey", "");
            String appSecret = AppInfoConstans.getAPPSECRET(DemoApplication.getInstance());
            String timestamp = String.valueOf(System.currentTimeMillis());
            String nonce = String.valueOf(NONCE_RANDOM.nextInt(Integer.MAX_VALUE));
            builder.header("Timestamp", timestamp)
                    .header("SignatureNonce", nonce)
                    .header("Sign", MD5Util.encrypt(body + randomKey + appSecret + timestamp + nonce));
        }
        return chain.proceed(builder.build());
    }
}

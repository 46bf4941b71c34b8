/*
 * Builds signed OkHttp requests for a cloud API and sends them on new background threads, passing
 * each outcome to a CommonFunc helper that invokes the caller's FogCallBack. Each instance owns
 * one OkHttpClient, while the static request builders read device details from the shared
 * PublicOpenAData header bean and, when the caller passes no token, read the token from
 * LivingSupport. Any URL that exactly equals an entry of outTokens is sent without an
 * Authorization header. The POST senders treat a response as successful only when the JSON body's
 * "code" field is 200, while the PUT sender relies on the HTTP status alone. Exceptions while
 * building or sending a request reach the callback as code 408 with a JSON message body.
 */
package com.belderix.sytenia.aep.living.net;

import android.content.Context;
import android.util.Log;

import com.brarovel.multichannepackaging.AppInfoConstans;
import com.brarovel.multichannepackaging.LogPlusMult;

import io.synevia.sdk.fog.callback.FogCallBack;
import io.synevia.sdk.fog.helper.Configuration;
import io.synevia.sdk.fog.mxchipfile.ErrorLogBean;
import io.synevia.sdk.fog.mxchipfile.HeaderBean;
import io.synevia.sdk.fog.mxchipfile.LivingSupport;
import io.synevia.sdk.fog.mxchipfile.PublicOpenAData;

import java.io.IOException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import library.common.util.LogUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpSendParam {

    /**
     * Shared singleton read through getmHeaderBean on every request; when it returns null, the
     * five device headers are sent as empty strings instead of the bean's values.
     */
    private static PublicOpenAData mPublicOpenAData = PublicOpenAData.getInstance();

    /**
     * Shared singleton whose requestPath is overwritten by every POST send, so it holds the path
     * of the most recently started POST, not necessarily the one that failed.
     */
    private static ErrorLogBean mErrorLogBean = ErrorLogBean.getInstance();

    // 这些接口不添加Authorization头
    public static String[] outTokens = {Configuration.GETVERCODE(), Configuration.REGISTER(),Configuration.MODIFYPSD(), Configuration.AUTHENTICATION()};

    /**
     * Converts a response code and body into success or failure callbacks; the senders test it for
     * null before each use, though the constructor always assigns it.
     */
    private CommonFunc comfunc;

    /**
     * Built once per instance and reused for every call; each sender copies it into a local final
     * so the worker thread sees a fixed reference.
     */
    private okhttp3.OkHttpClient client;

    /**
     * Sets up the helper and the client, so an instance can send as soon as it is constructed.
     */
    public HttpSendParam() {

        comfunc = new CommonFunc();

        client = null;

        // Connect waits up to 10 seconds, and reads and writes up to 30 seconds each; when a limit
        // is exceeded, OkHttp throws and the senders' catch blocks report a 408.
        client
                = new OkHttpClient.Builder().
                connectTimeout(10, TimeUnit.SECONDS).
                readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .hostnameVerifier(new TrustAllHostnameVerifier())
                .build();
    }

    private static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;

        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{new TrustAllManager()},
                    new SecureRandom());

            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }

        return ssfFactory;
    }

    private static class TrustAllManager implements X509TrustManager {
        public void checkClientTrusted(X509Certificate[] xcs, String str) throws CertificateException {

        }

        public void checkServerTrusted(X509Certificate[] xcs, String str) throws CertificateException {

        }

        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    /**
     * Delegates every check to the platform default verifier, so hostnames are verified exactly as
     * HttpsURLConnection would verify them.
     */
    private static class TrustAllHostnameVerifier implements HostnameVerifier {
        // 使用系统默认的主机名校验
        public boolean verify(String s, SSLSession sslSession) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
        }
    }


    /**
     * Builds a POST request, not a GET, carrying the formBody and the signing headers. Token is
     * optional: Token[0] becomes the Authorization value and Token[1], if present, overrides
     * ApiVersion (default "1.0"). With Token = {"abc", "3.1"} the request gets Authorization abc
     * and ApiVersion 3.1 with a JSON Content-Type. With no Token, the Content-Type is
     * multipart/form-data, ApiVersion is fixed at "1.0" and the token comes from LivingSupport.
     * Extra Token elements beyond the second are ignored.
     */
    private static Request newGetRequest(Context context, String httpsUrl, String Timestamp, String SignatureNonce, RequestBody formBody, String... Token) {

        Request.Builder builder = null;

        // Read once, so every device header in this request comes from the same bean; a null bean
        // selects the branches that send empty strings.
        HeaderBean mHeaderBean = mPublicOpenAData.getmHeaderBean();

        Request request = null;

        // An explicit token selects the JSON branches; an empty varargs array selects the
        // multipart branches that fall back to the stored token.
        if (Token.length > 0) {


            if (mHeaderBean != null) {

                String apiVersionStr = "1.0";
                if (Token.length > 1) {
                    apiVersionStr = Token[1];
                }

                // OkHttp's addHeader rejects a null value, so a null AppKey or a null device field
                // from the bean makes this throw; the sending thread's catch then reports a 408.
                builder = new Request.Builder()
                        .url(httpsUrl)
                        .post(formBody)
                        .addHeader("Content-Type", "application/json")
                        .addHeader("AppKey", AppInfoConstans.getAPPKEY(context))
                        .addHeader("Timestamp", Timestamp)
                        .addHeader("SignatureNonce", SignatureNonce)
                        .addHeader("SignatureVersion", "2.0")
                        .addHeader("ApiVersion", apiVersionStr)

                        .addHeader("Position", mHeaderBean.getPosition())
                        .addHeader("PhoneModel", mHeaderBean.getPhoneModel())
                        .addHeader("APPVersion", String.valueOf(mHeaderBean.getAppVersion()))
                        .addHeader("ClientId", mHeaderBean.getClientId())
                        .addHeader("ClientIdType", mHeaderBean.getClientIdyype());

                // contains compares whole strings with equals, so the URL must match an entry
                // exactly; the same URL with an added query string would still get Authorization.
                List outTokenList = Arrays.asList(outTokens);

                if (outTokenList.contains(httpsUrl)) {
                    LogPlusMult.i("HttpSendParam outTokens", "不能 添加toke ");
                } else {
                    // Token[0] is sent as given, with no prefix or trimming.
                    builder.addHeader("Authorization", Token[0]);
                    LogPlusMult.i("HttpSendParam outTokens", " 添加toke ");
                }

            } else {

                // Same headers as the branch above, except that the five device headers are empty
                // strings because no header bean is available.
                String apiVersionStr = "1.0";
                if (Token.length > 1) {
                    apiVersionStr = Token[1];
                }

                builder = new Request.Builder()
                        .url(httpsUrl)
                        .post(formBody)
                        .addHeader("Content-Type", "application/json")
                        .addHeader("AppKey", AppInfoConstans.getAPPKEY(context))
                        .addHeader("Timestamp", Timestamp)
                        .addHeader("SignatureNonce", SignatureNonce)
                        .addHeader("SignatureVersion", "2.0")
                        .addHeader("ApiVersion", apiVersionStr)
                        .addHeader("Position", "")
                        .addHeader("PhoneModel", "")
                        .addHeader("APPVersion", "")
                        .addHeader("ClientId", "")
                        .addHeader("ClientIdType", "")
                ;

                // The outTokens rule applies in every branch, so an excluded URL never gets
                // Authorization even when the caller passes a token.
                List outTokenList = Arrays.asList(outTokens);

                if (outTokenList.contains(httpsUrl)) {
                    LogPlusMult.i("HttpSendParam outTokens", "不能 添加toke ");
                } else {
                    builder.addHeader("Authorization", Token[0]);
                    LogPlusMult.i("HttpSendParam outTokens", " 添加toke ");
                }

            }

        } else {

            // Read only when the caller passed no token; the multipart branches below send this
            // value as Authorization unless the URL is excluded.
            String mToken = LivingSupport.getInstance().getToken();

            if (mHeaderBean != null) {

                // Unlike the token branches, ApiVersion here is always "1.0", because there is no
                // Token[1] to override it.
                builder = new Request.Builder()
                        .url(httpsUrl)
                        .post(formBody)
                        .addHeader("Content-Type", "multipart/form-data")
                        .addHeader("AppKey", AppInfoConstans.getAPPKEY(context))
                        .addHeader("Timestamp", Timestamp)
                        .addHeader("SignatureNonce", SignatureNonce)
                        .addHeader("SignatureVersion", "2.0")
                        .addHeader("ApiVersion", "1.0")
                        .addHeader("Position", mHeaderBean.getPosition())
                        .addHeader("PhoneModel", mHeaderBean.getPhoneModel())
                        .addHeader("APPVersion", String.valueOf(mHeaderBean.getAppVersion()))
                        .addHeader("ClientId", mHeaderBean.getClientId())
                        .addHeader("ClientIdType", mHeaderBean.getClientIdyype());

                List outTokenList = Arrays.asList(outTokens);

                if (outTokenList.contains(httpsUrl)) {
                    LogPlusMult.i("HttpSendParam outTokens", "不能 添加toke ");
                } else {
                    builder.addHeader("Authorization", mToken);
                    LogPlusMult.i("HttpSendParam outTokens", " 添加toke ");
                }

            } else {

                // Multipart variant for a null header bean; the device headers are empty strings.
                builder = new Request.Builder()
                        .url(httpsUrl)
                        .post(formBody)
                        .addHeader("Content-Type", "multipart/form-data")
                        .addHeader("AppKey", AppInfoConstans.getAPPKEY(context))
                        .addHeader("Timestamp", Timestamp)
                        .addHeader("SignatureNonce", SignatureNonce)
                        .addHeader("SignatureVersion", "2.0")
                        .addHeader("ApiVersion", "1.0")
                        .addHeader("Position", "")
                        .addHeader("PhoneModel", "")
                        .addHeader("APPVersion", "")
                        .addHeader("ClientId", "")
                        .addHeader("ClientIdType", "");

                List outTokenList = Arrays.asList(outTokens);

                if (outTokenList.contains(httpsUrl)) {
                    LogPlusMult.i("HttpSendParam outTokens", "不能 添加toke ");
                } else {
                    builder.addHeader("Authorization", mToken);
                    LogPlusMult.i("HttpSendParam outTokens", " 添加toke ");
                }
            }
        }

        // build throws if the URL was never set or is invalid; that exception also reaches the
        // sender's catch and becomes a 408.
        request = builder.build();

        // 日志中不输出Authorization
        LogUtils.i("HttpSendParam", "data head:" + httpsUrl + "   " + request.headers().newBuilder().removeAll("Authorization").build().toString());

        // Every path above assigns builder before build is called, so a non-null request is
        // returned unless an exception was thrown.
        return request;
    }

    /**
     * Mirrors newGetRequest header for header, except that the default ApiVersion is "2.0". With
     * Token = {"t"} the request gets Authorization t and ApiVersion 2.0; with Token = {"t", "1.5"}
     * it gets ApiVersion 1.5; with no Token it gets ApiVersion 2.0, a multipart Content-Type and
     * the LivingSupport token.
     */
    private static Request newGetRequest2_0(Context context, String httpsUrl, String Timestamp, String SignatureNonce, RequestBody formBody, String... Token) {

        Request.Builder builder = null;

        HeaderBean mHeaderBean = mPublicOpenAData.getmHeaderBean();

        Request request = null;

        if (Token.length > 0) {


            if (mHeaderBean != null) {

                // Index 1 is read only after the length check, so a one-element Token never throws
                // here.
                String apiVersionStr = "2.0";
                if (Token.length > 1) {
                    apiVersionStr = Token[1];
                }

                builder = new Request.Builder()
                        .url(httpsUrl)
                        .post(formBody)
                        .addHeader("Content-Type", "application/json")
                        .addHeader("AppKey", AppInfoConstans.getAPPKEY(context))
                        .addHeader("Timestamp", Timestamp)
                        .addHeader("SignatureNonce", SignatureNonce)
                        .addHeader("SignatureVersion", "2.0")
                        .addHeader("ApiVersion", apiVersionStr)

                        .addHeader("Position", mHeaderBean.getPosition())
                        .addHeader("PhoneModel", mHeaderBean.getPhoneModel())
                        .addHeader("APPVersion", String.valueOf(mHeaderBean.getAppVersion()))
                        .addHeader("ClientId", mHeaderBean.getClientId())
                        .addHeader("ClientIdType", mHeaderBean.getClientIdyype());

                List outTokenList = Arrays.asList(outTokens);

                // Same exact-match exclusion as in newGetRequest: excluded URLs skip Authorization
                // regardless of the token source.
                if (outTokenList.contains(httpsUrl)) {
                    LogPlusMult.i("HttpSendParam outTokens", "不能 添加toke ");
                } else {
                    builder.addHeader("Authorization", Token[0]);
                    LogPlusMult.i("HttpSendParam outTokens", " 添加toke ");
                }

            } else {

                String apiVersionStr = "2.0";
                if (Token.length > 1) {
                    apiVersionStr = Token[1];
                }

                builder = new Request.Builder()
                        .url(httpsUrl)
                        .post(formBody)
                        .addHeader("Content-Type", "application/json")
                        .addHeader("AppKey", AppInfoConstans.getAPPKEY(context))
                        .addHeader("Timestamp", Timestamp)
                        .addHeader("SignatureNonce", SignatureNonce)
                        .addHeader("SignatureVersion", "2.0")
                        .addHeader("ApiVersion", apiVersionStr)

                        .addHeader("Position", "")
                        .addHeader("PhoneModel", "")
                        .addHeader("APPVersion", "")
                        .addHeader("ClientId", "")
                        .addHeader("ClientIdType", "");

                List outTokenList = Arrays.asList(outTokens);

                if (outTokenList.contains(httpsUrl)) {
                    LogPlusMult.i("HttpSendParam outTokens", "不能 添加toke ");
                } else {
                    builder.addHeader("Authorization", Token[0]);
                    LogPlusMult.i("HttpSendParam outTokens", " 添加toke ");
                }

            }

        } else {

            // Token source for the no-argument case, as in newGetRequest.
            String mToken = LivingSupport.getInstance().getToken();

            if (mHeaderBean != null) {

                builder = new Request.Builder()
                        .url(httpsUrl)
                        .post(formBody)
                        .addHeader("Content-Type", "multipart/form-data")
                        .addHeader("AppKey", AppInfoConstans.getAPPKEY(context))
                        .addHeader("Timestamp", Timestamp)
                        .addHeader("SignatureNonce", SignatureNonce)
                        .addHeader("SignatureVersion", "2.0")
                        .addHeader("ApiVersion", "2.0")
                        .addHeader("Position", mHeaderBean.getPosition())
                        .addHeader("PhoneModel", mHeaderBean.getPhoneModel())
                        .addHeader("APPVersion", String.valueOf(mHeaderBean.getAppVersion()))
                        .addHeader("ClientId", mHeaderBean.getClientId())
                        .addHeader("ClientIdType", mHeaderBean.getClientIdyype());

                List outTokenList = Arrays.asList(outTokens);

                if (outTokenList.contains(httpsUrl)) {
                    LogPlusMult.i("HttpSendParam outTokens", "不能 添加toke ");
                } else {
                    builder.addHeader("Authorization", mToken);
                    LogPlusMult.i("HttpSendParam outTokens", " 添加toke ");
                }

            } else {

                builder = new Request.Builder()
                        .url(httpsUrl)
                        .post(formBody)
                        .addHeader("Content-Type", "multipart/form-data")
                        .addHeader("AppKey", AppInfoConstans.getAPPKEY(context))
                        .addHeader("Timestamp", Timestamp)
                        .addHeader("SignatureNonce", SignatureNonce)
                        .addHeader("SignatureVersion", "2.0")
                        .addHeader("ApiVersion", "2.0")
                        .addHeader("Position", "")
                        .addHeader("PhoneModel", "")
                        .addHeader("APPVersion", "")
                        .addHeader("ClientId", "")
                        .addHeader("ClientIdType", "");

                List outTokenList = Arrays.asList(outTokens);

                if (outTokenList.contains(httpsUrl)) {
                    LogPlusMult.i("HttpSendParam outTokens", "不能 添加toke ");
                } else {
                    builder.addHeader("Authorization", mToken);
                    LogPlusMult.i("HttpSendParam outTokens", " 添加toke ");
                }
            }
        }

        // Any header or URL error surfaces here or earlier as an exception to newdoHttpPost2_0's
        // catch.
        request = builder.build();

        // 日志中不输出Authorization
        LogUtils.i("HttpSendParam", "data head:" + httpsUrl + "   " + request.headers().newBuilder().removeAll("Authorization").build().toString());
        return request;
    }

    /**
     * Sends a PUT on a new thread, building the request inline instead of through the builders
     * above. It differs from the POST path in four ways: Authorization is added whenever a token
     * is passed, without the outTokens check; no Authorization is sent without a token; ApiVersion
     * is always "1.0"; and Token[1] is ignored. Success depends only on the HTTP status, and the
     * success callback receives that status code. If client is null, nothing is sent and no
     * callback fires.
     */
    public void newdoHttpPut(final Context context, final String httpsUrl, final String Timestamp, final String SignatureNonce, final RequestBody formBody, final FogCallBack fogcb, final String... Token) {
        final okhttp3.OkHttpClient mClient = client;
        // Captured on the calling thread before the worker starts, so the worker uses the bean as
        // it was when the call was made.
        final HeaderBean mHeaderBean = mPublicOpenAData.getmHeaderBean();
        if (mClient != null) {
            new Thread() {
                @Override
                public void run() {

                    Request request = null;

                    try {

                        // Both branches send a JSON Content-Type; they differ only in whether
                        // Authorization is present.
                        if (Token.length > 0) {

                            // With an explicit token but no header bean, the device headers are
                            // sent as empty strings.
                            request = new Request.Builder()
                                    .url(httpsUrl)
                                    .addHeader("Content-Type", "application/json")
                                    .addHeader("Authorization", Token[0])
                                    .addHeader("AppKey", AppInfoConstans.getAPPKEY(context))
                                    .addHeader("Timestamp", Timestamp)
                                    .addHeader("SignatureNonce", SignatureNonce)
                                    .addHeader("SignatureVersion", "2.0")
                                    .addHeader("ApiVersion", "1.0")
                                    .addHeader("Position", mHeaderBean != null ? mHeaderBean.getPosition() : "")
                                    .addHeader("PhoneModel", mHeaderBean != null ? mHeaderBean.getPhoneModel() : "")
                                    .addHeader("APPVersion", mHeaderBean != null ? String.valueOf(mHeaderBean.getAppVersion()) : "")
                                    .addHeader("ClientId", mHeaderBean != null ? mHeaderBean.getClientId() : "")
                                    .addHeader("ClientIdType", mHeaderBean != null ? mHeaderBean.getClientIdyype() : "")
                                    .put(formBody)
                                    .build();

                        } else {

                            // No token means no Authorization header at all; this path never reads
                            // the LivingSupport token.
                            request = new Request.Builder()
                                    .url(httpsUrl)
                                    .addHeader("Content-Type", "application/json")
                                    .addHeader("AppKey", AppInfoConstans.getAPPKEY(context))
                                    .addHeader("Timestamp", Timestamp)
                                    .addHeader("SignatureNonce", SignatureNonce)
                                    .addHeader("SignatureVersion", "2.0")
                                    .addHeader("ApiVersion", "1.0")
                                    .addHeader("Position", mHeaderBean != null ? mHeaderBean.getPosition() : "")
                                    .addHeader("PhoneModel", mHeaderBean != null ? mHeaderBean.getPhoneModel() : "")
                                    .addHeader("APPVersion", mHeaderBean != null ? String.valueOf(mHeaderBean.getAppVersion()) : "")
                                    .addHeader("ClientId", mHeaderBean != null ? mHeaderBean.getClientId() : "")
                                    .addHeader("ClientIdType", mHeaderBean != null ? mHeaderBean.getClientIdyype() : "")
                                    .put(formBody)
                                    .build();
                        }

                        Response response = null;
                        // request is always non-null here because both branches assign it, so this
                        // effectively checks only comfunc.
                        if (comfunc != null && request != null) {

                            // execute blocks until the response or a timeout arrives, so it runs
                            // on this worker thread rather than the caller's.
                            response = mClient.newCall(request).execute();
                            if (response.isSuccessful()) {
                                // The body can be read only once; here it is consumed and handed
                                // straight to the callback together with the HTTP status.
                                comfunc.succeesCBFilterUser(response.code(), response.body().string(), fogcb);
                            } else {
                                try {
                                    // A non-2xx status goes to the failure callback with its real
                                    // code and body; if reading the body fails, it falls back to
                                    // 408 with the general message.
                                    comfunc.failureCBFilterUser(context, response.code(), response.body().string(), fogcb);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    comfunc.failureCBFilterUser(context, 408, "{\"message\":\"与服务器通信异常。\"}", fogcb);
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Only an exception whose message is exactly "timeout" gets the timeout
                        // text; any other exception, including a timeout with a different message,
                        // gets the general text, and both use code 408.
                        if (comfunc != null && ("timeout").equals(e.getMessage())) {
                            comfunc.failureCBFilterUser(context, 408, "{\"message\":\"与服务器通信异常，请求超时。\"}", fogcb);
                        } else if (comfunc != null) {
                            comfunc.failureCBFilterUser(context, 408, "{\"message\":\"与服务器通信异常。\"}", fogcb);
                        }
                    }
                }

            }.start();
        }
    }

    /**
     * Sends a POST built by newGetRequest on a new thread and decides success from the JSON body,
     * not from the HTTP status alone. A 2xx reply whose body has "code" 200 goes to the success
     * callback. Any other body code, a non-2xx status or an exception goes to the failure
     * callback. If client is null, nothing is sent and no callback fires.
     */
    public void newdoHttpPost(final Context context, final String httpsUrl, final String Timestamp, final String SignatureNonce, final RequestBody formBody, final FogCallBack fogcb, final String... Token) {

        // Set on the calling thread before the worker starts, so it is recorded even if building
        // the request fails later.
        mErrorLogBean.requestPath =  "requestPath:" + httpsUrl;

        final okhttp3.OkHttpClient mClient = client;

        if (mClient != null) {
            new Thread() {
                @Override
                public void run() {

                    Request request = null;

                    try {
                        // Built inside the try, so a header or URL exception from the builder is
                        // reported through the 408 path instead of escaping the thread.
                        request = newGetRequest(context, httpsUrl, Timestamp, SignatureNonce, formBody, Token);

                        Response response = null;
                        if (comfunc != null && request != null) {
                            response = mClient.newCall(request).execute();
                            Log.i("####data", "code:"+ response.code());
                            if (response.isSuccessful()) {

                                // Read once and reused for both the code parse and the callback,
                                // because the body cannot be read twice.
                                String dataStr = response.body().string();
                                // Stays 0 when the body is not JSON or has no "code" key. For
                                // example, a body of plain text raises JSONException, which is
                                // caught, and the failure callback then gets code 0 with the raw
                                // text.
                                int code = 0;

                                Log.i("####data", "code:"+ response.code());

                                try {
                                    JSONObject jsonObject = new JSONObject(dataStr);
                                    String codeStr = jsonObject.getString("code");
                                    // A "code" of "200" or the number 200 parses to 200. A
                                    // non-numeric value such as "ok" throws NumberFormatException,
                                    // which the JSONException catch does not handle, so the outer
                                    // catch reports the general 408 instead.
                                    code = Integer.parseInt(codeStr);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // An HTTP 200 whose body says {"code":401,...} is passed to the
                                // failure callback with 401, so callers see the server's own code
                                // rather than the HTTP status.
                                if (code == 200) {
                                    comfunc.succeesCBFilterUser(code, dataStr, fogcb);
                                } else {
                                    comfunc.failureCBFilterUser(context, code, dataStr, fogcb);
                                }

                            } else {
                                // Non-2xx replies skip the body parse and report the HTTP status
                                // code with the raw body.
                                try {
                                    comfunc.failureCBFilterUser(context, response.code(), response.body().string(), fogcb);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    comfunc.failureCBFilterUser(context, 408, "{\"message\":\"与服务器通信异常。\"}", fogcb);
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i("tag","network error_message:" + e.getMessage());
                        // Checking for null before equals is not needed, since equals on the
                        // literal already returns false for null, but this keeps the first branch
                        // limited to the exact message "timeout".
                        if (e.getMessage() != null && ("timeout").equals(e.getMessage())) {
                            comfunc.failureCBFilterUser(context, 408, "{\"message\":\"与服务器通信异常，请求超时。\"}", fogcb);
                        } else {
                            // An exception with a null message also gets the general
                            // communication error.
                            if (comfunc != null) {
                                if (comfunc != null && e.getMessage() != null && ("timeout").equals(e.getMessage())) {
                                    comfunc.failureCBFilterUser(context, 408, "{\"message\":\"与服务器通信异常，请求超时。\"}", fogcb);
                                } else {
                                    if (comfunc != null) {
                                        comfunc.failureCBFilterUser(context, 408, "{\"message\":\"与服务器通信异常。\"}", fogcb);
                                    }
                                }
                            }
                        }
                    }
                }

            }.start();
        }
    }

    /**
     * Same flow as newdoHttpPost, including the code-200 rule in the body and the 408 fallbacks,
     * but builds the request with newGetRequest2_0, so the default ApiVersion is "2.0".
     */
    public void newdoHttpPost2_0(final Context context, final String httpsUrl, final String Timestamp, final String SignatureNonce, final RequestBody formBody, final FogCallBack fogcb, final String... Token) {

        // Overwrites the shared error-log path in the same way newdoHttpPost does.
        mErrorLogBean.requestPath =  "requestPath:" + httpsUrl;

        final okhttp3.OkHttpClient mClient = client;

        if (mClient != null) {
            new Thread() {
                @Override
                public void run() {

                    Request request = null;

                    try {
                        // Built inside the try so builder exceptions are reported as a 408 instead
                        // of ending the thread silently.
                        request = newGetRequest2_0(context, httpsUrl, Timestamp, SignatureNonce, formBody, Token);

                        Response response = null;
                        if (comfunc != null && request != null) {
                            response = mClient.newCall(request).execute();

                            Log.i("####data", "code:"+ response.code());

                            if (response.isSuccessful()) {
                                // Consumed once here; the same string feeds both the code parse
                                // and the callback.
                                String dataStr = response.body().string();
                                int code = 0;

                                Log.i("####data", "code:"+ response.code());

                                try {
                                    JSONObject jsonObject = new JSONObject(dataStr);
                                    String codeStr = jsonObject.getString("code");
                                    code = Integer.parseInt(codeStr);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // As in newdoHttpPost, a body code of 0 (unparseable JSON) or
                                // anything other than 200 goes to the failure callback, even on
                                // HTTP 2xx.
                                if (code == 200) {
                                    comfunc.succeesCBFilterUser(code, dataStr, fogcb);
                                } else {
                                    comfunc.failureCBFilterUser(context, code, dataStr, fogcb);
                                }

                            } else {
                                try {
                                    // The HTTP status and raw body are forwarded; a failed body
                                    // read falls back to 408 with the general message.
                                    comfunc.failureCBFilterUser(context, response.code(), response.body().string(), fogcb);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    comfunc.failureCBFilterUser(context, 408, "{\"message\":\"与服务器通信异常。\"}", fogcb);
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i("tag","network error_message:" + e.getMessage());
                        // As in newdoHttpPost, the message "timeout" maps to the timeout text,
                        // and any other message, null included, maps to the general error.
                        if (comfunc != null && e.getMessage() != null && ("timeout").equals(e.getMessage())) {
                            comfunc.failureCBFilterUser(context, 408, "{\"message\":\"与服务器通信异常，请求超时。\"}", fogcb);
                        } else {
                            if (comfunc != null) {
                                if (comfunc != null && e.getMessage() != null && ("timeout").equals(e.getMessage())) {
                                    comfunc.failureCBFilterUser(context, 408, "{\"message\":\"与服务器通信异常，请求超时。\"}", fogcb);
                                } else {
                                    if (comfunc != null) {
                                        comfunc.failureCBFilterUser(context, 408, "{\"message\":\"与服务器通信异常。\"}", fogcb);
                                    }
                                }
                            }
                        }
                    }
                }

            }.start();
        }
    }

}

/*
 * Sends a log group to the log service: postLog builds the resource path from the log store, signs
 * method, content type, date and path with HMAC-SHA1 under the STS secret, and posts the group's
 * JSON to the project-prefixed endpoint host. The call runs asynchronously on the client from
 * HttpRequest; postLog throws only when signing fails, while network errors and non-2xx replies
 * reach the callback's onFailure.
 */
package com.qualerix.mobile.lib.logservice.client;

import android.content.Context;
import android.util.Base64;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.logservice.client.auth.credential.StsCredentialProvider;
import com.qualerix.mobile.lib.logservice.client.request.LogUploadRequest;
import com.qualerix.mobile.lib.logservice.client.result.LogUploadResult;
import com.qualerix.mobile.lib.xbase.alilog.core.callback.CompletedCallback;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Log service client: posts a log group as JSON to {project}.{endpoint host}/logstores/{store}/shards/lb,
 * signed with the STS credentials (HMAC-SHA1 over method, content type, date and resource).
 */
public class LogClient {

    private static final String CONTENT_TYPE = "application/json";

    private final HttpUrl endpoint;
    private final StsCredentialProvider credentials;

    public LogClient(Context context, String endpoint, StsCredentialProvider credentials, LogClientConfig config) {
        // HttpUrl.get throws IllegalArgumentException when the endpoint string is not a valid http
        // or https URL, so a bad endpoint fails at construction.
        this.endpoint = HttpUrl.get(endpoint);
        this.credentials = credentials;
    }

    public void postLog(final LogUploadRequest request,
                        final CompletedCallback<LogUploadRequest, LogUploadResult> callback) throws LogClientException {
        String resource = "/logstores/" + request.logStore + "/shards/lb";
        // Locale.US keeps weekday and month names in English on any device, and the GMT zone makes
        // the literal GMT suffix true; one date string feeds both the signature and the Date
        // header, so they agree.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = format.format(new Date());
        String signature;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(String.valueOf(credentials.accessKeySecret).getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            // The string to sign is method, content type, date and resource joined by newlines;
            // for log store app the resource is /logstores/app/shards/lb.
            byte[] sign = mac.doFinal(("POST\n" + CONTENT_TYPE + "\n" + date + "\n" + resource).getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the Base64 text free of line breaks, which a header value cannot
            // contain.
            signature = Base64.encodeToString(sign, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new LogClientException("sign failed", e);
        }
        // For project p and endpoint host h the request goes to host p.h, keeping the endpoint's
        // scheme and port.
        HttpUrl url = endpoint.newBuilder().host(request.project + "." + endpoint.host())
                .encodedPath(resource).build();
        Request httpRequest = new Request.Builder().url(url)
                .header("Date", date)
                .header("x-acs-security-token", String.valueOf(credentials.securityToken))
                .header("Authorization", "LOG " + credentials.accessKeyId + ":" + signature)
                .post(RequestBody.create(MediaType.parse(CONTENT_TYPE), request.logGroup.toJsonString().getBytes(StandardCharsets.UTF_8)))
                .build();
        HttpRequest.getInstance().getClient().newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(request, new LogClientException(e.getMessage(), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing first frees the connection; the status code stays readable afterwards
                // because the Response holds it apart from the body.
                response.close();
                if (response.isSuccessful()) {
                    callback.onSuccess(request, new LogUploadResult(response.code()));
                } else {
                    callback.onFailure(request, new LogClientException("HTTP " + response.code()));
                }
            }
        });
    }
}

/*
 * Sends a JSON body by POST to a given address and returns at once, reporting the outcome later
 * through HttpCallback2. One shared OkHttp client with fixed timeouts serves every call: a 2xx
 * reply passes its body text, any other reply its status code, and a failed call -1.
 */
package cn.com.oblenex.star.cloudtalk.general.http;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Posts JSON to the intercom server; the callback runs on OkHttp's thread.
 */
public class HttpClient {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Shared by all calls so OkHttp can reuse connections; the static block below sets its
     * timeouts once, when the class loads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    static {
        client.setConnectTimeout(10, TimeUnit.SECONDS);
        client.setReadTimeout(15, TimeUnit.SECONDS);
    }

    public static void post(String url, String json, final HttpCallback2 callback) {
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Every I/O failure, timeouts included, maps to -1, and the exception itself is
                // not passed on.
                callback.onFailure(-1);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body().string());
                } else {
                    // The body is closed unread to release the connection, since only the status
                    // code is reported.
                    response.body().close();
                    callback.onFailure(response.code());
                }
            }
        });
    }
}

package cn.com.oblenex.star.cloudtalk.general.http;

/**
 * Result of one HTTP call: the reply body, or the HTTP status (-1 when no reply came).
 */
public interface HttpCallback2 {
    void onSuccess(String result);

    void onFailure(int statusCode);
}

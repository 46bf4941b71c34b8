/*
 * Two OkHttp interceptors for the main client. The first adds token, app, timestamp, nonce and
 * device headers to each request. When a body exists, it also encodes that body and usually
 * replaces it with a signed JSON wrapper. The second buffers each response body so it can be
 * logged without being consumed. They are added signer first, so the logger sees the rewritten
 * request.
 */
package com.my.mymvvm.common.di

import com.my.mymvvm.base.BaseApplication
import com.my.mymvvm.base.utils.SpUtils
import com.my.mymvvm.base.utils.getVersionCode
import com.my.mymvvm.common.R
import com.my.mymvvm.common.utils.Base64SecurityAction
import com.my.mymvvm.common.utils.MD5Util
import com.galtator.debugfirappupdate.LogUtils.logtofile.LogUtils
import com.galtator.debugfirappupdate.LogUtils.logtofile.SystemUtil
import java.nio.charset.Charset
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject

/**1.前置拦截器：添加时间戳和签名
 */

var mCreateTimeInterceptor = Interceptor {
    // Millisecond timestamp; the same value goes in the Timestamp header and into the signed
    // string, so the two always match.
    val timestapt = System.currentTimeMillis().toString() + ""  //时间戳加密串,单位是ms
    // Nonce drawn from SecureRandom in 0 until Int.MAX_VALUE, sent as SignatureNonce and appended
    // last to the signed string.
    val random = SecureRandom().nextInt(Int.MAX_VALUE).toString() + ""
    // newBuilder copies the incoming request, so these headers are added on top of any set by the
    // caller; addHeader appends rather than replaces.
    var newRequestBuilder = it.request().newBuilder()
        .addHeader("Content-Type", "multipart/form-data")

    //新增请求头
    var request = newRequestBuilder
        .addHeader("Authorization", SpUtils.instance.getString("token", "", "hy_sp") ?: "")   //token
        .addHeader("AppKey", BaseApplication.application.resources.getString(R.string.LORLARA_APP_KEY))  //AppKey
        .addHeader("Timestamp", timestapt) //时间戳
        .addHeader("SignatureNonce", random)       //随机数
        .addHeader("SignatureVersion", "2.0")               //版本
        .addHeader("Position", SpUtils.instance.getString("hy_position", "") ?: "")
        .addHeader("PhoneModel", SystemUtil.getDeviceBrand() + "|" + SystemUtil.getSystemModel() + "|" + SystemUtil.getSdkVersion())
        .addHeader("APPVersion", getVersionCode().toString())  //当前版本
        .addHeader("ClientId", SystemUtil.getIMEI(BaseApplication.application))  //手机码
        .addHeader("ClientIdType", "IMEI")    //设备码类型
        .build()

    //取得请求和body（sign前的数据）
    var UTF8 = Charset.forName("UTF-8")
    val requestBody = request.body()
    // Requests without a body, such as GET, skip signing and go out with the new headers only.
    if (requestBody != null) {
        //取得原始的请求body
        val buffer = Buffer()
        // writeTo copies the body bytes into an in-memory buffer so they can be read as text and
        // encoded.
        requestBody.writeTo(buffer)
        //取得字符编码
        val responseCharset: Charset = requestBody.contentType()?.charset(UTF8) ?: UTF8
        //取得body数据（sign前的数据）
        val reqBody = buffer.readString(responseCharset)
        //取得url
        val requestUrl = request.url().toString()
        //打印日志
        LogUtils.i("$requestUrl request body old:$reqBody");

        //base64加密
        val data = Base64SecurityAction.doAction(reqBody)//加密处理
        //签名前的数据
        LogUtils.i("$requestUrl request sign before:" + data + timestapt + random)
        //签名加密
        var sign = MD5Util.encrypt(
            data + SpUtils.instance.getString(
                "randomkey",
                "",
                "hy_sp"
            ) + BaseApplication.application.resources.getString(R.string.LORLARA_APP_SECRET) + timestapt + random
        )
        //组装加密后的body
        val jsonObject = JSONObject()
        try {
            jsonObject.put("object", data)
            jsonObject.put("sign", sign)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val url = request.url().encodedPath()
        val newBodyString: RequestBody

        // For these two paths the request keeps its original body; every other path gets the
        // wrapper.
        if (url.equals("/rest/oauth/register") || url.equals("/rest/oauth/modifyPwd")) {
            newBodyString = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                reqBody.toString()
            )
        } else {
            // The wrapper is {"object": encoded body, "sign": MD5 of encoded body + stored
            // randomkey + app secret + timestamp + nonce}, sent as UTF-8 JSON.
            newBodyString = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString()
            )
            // Rebuilding with the original method swaps only the body; the URL and the headers
            // added above are kept.
            request = request.newBuilder()
                .method(request.method(), newBodyString)
                .build()
        }
    }

    // Passes the possibly rewritten request down the chain, so later interceptors and the network
    // see the signed form.
    it.proceed(request)
}

//2.日志和处理时长拦截器
var mLogInterceptor = Interceptor {
    val UTF8 = Charset.forName("UTF-8")
    val request = it.request()
    val requestBody = request.body()
    var bodyString: String? = ""

    if (requestBody != null) {
        val buffer = Buffer()
        requestBody.writeTo(buffer)
        val responseCharset: Charset = requestBody.contentType()?.charset(UTF8) ?: UTF8
        bodyString = buffer.readString(responseCharset)
    }

    val t1 = System.nanoTime()

    val response = it.proceed(request)
    val t2 = System.nanoTime()
    val duration = TimeUnit.NANOSECONDS.toMillis(t2 - t1)

    val responseBody = response.body()
    // The !! throws a NullPointerException when a response has no body; otherwise the whole body
    // is pulled into the source's buffer.
    val source = responseBody!!.source()
    source.request(Long.MAX_VALUE) // Buffer the entire body.
    val buffer = source.buffer
    // Responses from one endpoint are left out of the log; every other response is logged with its
    // URL.
    if (request.url().toString() != "https://api.vendor.example/rest/tool/getErrCode") {
        val requestUrl = request.url().toString()
        // Reading a clone leaves the original buffer unread, so Retrofit can still convert the
        // body after logging; the text is always decoded as UTF-8.
        LogUtils.i("$requestUrl response:" + buffer.clone().readString(Charset.forName("UTF-8")))
    }

    response
}

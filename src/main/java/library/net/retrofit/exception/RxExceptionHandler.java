/*
 * Turns any Throwable from a network call into an RxException with a numeric code and a
 * user-facing message. handleException checks the throwable against a fixed chain of types, and
 * the first match sets the result. HttpException keeps its HTTP status as the code.
 * RxServerException and RxFormatException keep their own code and message. Local failures such as
 * parsing, connecting, certificates, timeouts and casts get codes from ERROR. The private
 * constants name the HTTP statuses that the switch matches.
 */
package library.net.retrofit.exception;

import android.text.TextUtils;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.cert.CertPathValidatorException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import library.common.util.LogUtils;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 功能：异常统一管理
 */
public class RxExceptionHandler {
    /**
     * Has the value 302, the same as DEVICECOMMERROR; the HTTP switch matches 302 through this
     * constant and sets "网络错误".
     */
    private static final int ACCESS_DENIED = 302;//无权限
    /**
     * 未经授权
     */
    private static final int UNAUTHORIZED = 401;
    /**
     * 未认证
     */
    private static final int UNAUTHORIZED_Z = 301;
    /**
     * 禁止访问
     */
    private static final int FORBIDDEN = 403;
    /**
     * 资源不存在
     */
    private static final int NOT_FOUND = 404;
    /**
     * 请求超时
     */
    private static final int REQUEST_TIMEOUT = 408;
    /**
     * 内部服务器错误
     */
    private static final int INTERNAL_SERVER_ERROR = 500;
    /**
     * 错误的网关
     */
    private static final int BAD_GATEWAY = 502;
    /**
     * 服务器当前无法处理请求
     */
    private static final int SERVICE_UNAVAILABLE = 503;
    /**
     * 网关超时
     */
    private static final int GATEWAY_TIMEOUT = 504;
    private static final int DEVICECOMMERROR = 302;
    /**
     * token
     */
    private static final int TOKEN_ERROR = 100;
    /**
     * 处理系统错误
     */
    private static final int HANDEL_ERROR = 104;
    /**
     * Codes the handler gives to failures that have no HTTP status, plus the server token codes.
     * None of them collide with the status constants above: they run 1000 to 1010, 100001 to
     * 700002, and NULL at -100.
     */
    public static class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NET_WORD_ERROR = 1002;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1003;
        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;
        /**
         * 连接超时
         */
        public static final int TIMEOUT_ERROR = 1006;
        /**
         * 找不到证书
         */
        public static final int SSL_NOT_FOUND = 1007;
        /**
         * 数据有空
         */
        public static final int NULL = -100;
        /**
         * 转换类型错误
         */
        public static final int FORMAT_ERROR = 1008;
        /**
         * 路径错误
         */
        public static final int INVALID_SAVING_PATH = 1009;
        public static final int INVALID_SAVING_FILE = 1010;
        /**
         * 服务器返回的异常code
         */
        public static final int TokenError1 = 100001;
        public static final int TokenError2 = 100002;
        public static final int TokenError3 = 100003;
        public static final int TokenError4 = 100004;
        public static final int TokenError5 = 100005;
        public static final int TokenError6 = 700001;
        public static final int TokenError7 = 700002;
    }

    /**
     * Text forms of ERROR.TokenError1 to TokenError7, in the same order; these are the same codes
     * RxConvertException maps to fixed messages.
     */
    public static String[] TOKENSTRS = {"100001", "100002", "100003", "100004", "100005", "700001", "700002"};


    /**
     * For a non-null input, every branch returns an RxException, either built here or passed
     * through. The first matching instanceof decides the result, so the order of the checks
     * matters.
     */
    public static RxException handleException(Throwable e) {

        // Both logs run before any classification. The cause is read only when it is present, and
        // a null e already fails on the first call here.
        LogUtils.i("RxExceptionHandler 统一错误处理 刚刚进入时 " , e.getMessage());
        LogUtils.i("RxExceptionHandler 统一错误处理 分析部分时  " , e.getCause() != null ? e.getCause().getMessage() : "");

        // An RxException comes back unchanged, so handling an already handled error again keeps
        // its code and message.
        if (e instanceof RxException) {
            return (RxException) e;
        }
        if (e instanceof RxServerException) {
            RxServerException ex2 = (RxServerException) e;
            // Carries over the server's own code and message together with the original exception.
            RxException ex = new RxException(ex2, ex2.getCode());
            ex.getCode();
            ex.setMessage(ex2.getMessage());
            return ex;
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            //请求网络错误
            RxException ex1 = new RxException(e, httpException.code());
            // The HTTP status becomes the code, so a 503 response ends up as code 503.
            LogUtils.i(" 统一的错误处理 ex.getCode() ： " + ex1.getCode());
            // 301, 401, 403, 404, 408, 500, 502, 503 and 504 all share the generic retry message;
            // 104 and 302 get their own texts.
            switch (ex1.getCode()) {
                case REQUEST_TIMEOUT:
                case UNAUTHORIZED_Z:
                case UNAUTHORIZED:
                    ex1.setMessage("服务开小差啦，请再试一次吧~");
                    break;
                case FORBIDDEN:
                    ex1.setMessage("服务开小差啦，请再试一次吧~");
                    break;
                case NOT_FOUND:
                    ex1.setMessage("服务开小差啦，请再试一次吧~");
                    break;
                case HANDEL_ERROR:
                    ex1.setMessage("未发送验证码或验证码已过期");
                    break;
                case ACCESS_DENIED:
                    ex1.setMessage("网络错误");
                    break;
                case INTERNAL_SERVER_ERROR:
                    ex1.setMessage("服务开小差啦，请再试一次吧~");
                    break;
                case BAD_GATEWAY:
                    ex1.setMessage("服务开小差啦，请再试一次吧~");
                    break;
                case SERVICE_UNAVAILABLE:
                    ex1.setMessage("服务开小差啦，请再试一次吧~");
                    break;
                case GATEWAY_TIMEOUT:
                    ex1.setMessage("服务开小差啦，请再试一次吧~");
                    break;
                default:
                    // Any other status keeps a message the RxException already has; only an empty
                    // one is filled from the HttpException's message.
                    if (TextUtils.isEmpty(ex1.getMessage())) {
                        ex1.setMessage(e.getMessage());
                    } else if (TextUtils.isEmpty(ex1.getMessage()) && e.getLocalizedMessage() != null) {
                        ex1.setMessage(e.getLocalizedMessage());
                    } else if (TextUtils.isEmpty(ex1.getMessage())) {
                        ex1.setMessage("未知错误");
                    }
                    break;
            }
            return ex1;

        } else if (e instanceof RxFormatException) {
            RxFormatException formatException = (RxFormatException) e;
            RxException ex = new RxException(e, formatException.getCode());
            ex.getCode();
            ex.setMessage(formatException.getMessage());
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // Parse failures from Gson, org.json and java.text all map to PARSE_ERROR 1001 with
            // one message.
            RxException ex = new RxException(e, ERROR.PARSE_ERROR);
            ex.setMessage("解析错误");
            return ex;
        } else if (e instanceof ConnectException) {
            RxException ex = new RxException(e, ERROR.NET_WORD_ERROR);
            ex.setMessage("连接失败");
            return ex;
        } else if (e instanceof SSLHandshakeException) {
            // A handshake failure gets SSL_ERROR 1005; the two certificate cases below share
            // SSL_NOT_FOUND 1007 and differ only in their message.
            RxException ex = new RxException(e, ERROR.SSL_ERROR);
            ex.setMessage("证书验证失败");
            return ex;
        } else if (e instanceof CertPathValidatorException) {
            LogUtils.i("RxExceptionHandler", e.getMessage());
            RxException ex = new RxException(e, ERROR.SSL_NOT_FOUND);
            ex.setMessage("证书路径没找到");
            return ex;
        } else if (e instanceof SSLPeerUnverifiedException) {
            LogUtils.i("RxExceptionHandler", e.getMessage());
            RxException ex = new RxException(e, ERROR.SSL_NOT_FOUND);
            ex.setMessage("无有效的SSL证书");
            return ex;
        } else if (e instanceof ConnectTimeoutException) {
            // The connect timeout here and the socket timeout below both end as TIMEOUT_ERROR
            // 1006.
            RxException ex = new RxException(e, ERROR.TIMEOUT_ERROR);
            ex.setMessage("连接超时");
            return ex;
        } else if (e instanceof SocketTimeoutException) {
            RxException ex = new RxException(e, ERROR.TIMEOUT_ERROR);
            ex.setMessage("连接超时");
            return ex;
        } else if (e instanceof ClassCastException) {
            RxException ex = new RxException(e, ERROR.FORMAT_ERROR);
            ex.setMessage("类型转换出错");
            return ex;
        } else if (e instanceof NullPointerException) {
            // Maps to ERROR.NULL, the only negative code, -100.
            RxException ex = new RxException(e, ERROR.NULL);
            ex.setMessage("数据有空");
            return ex;
        } else if (e instanceof UnknownHostException) {
            LogUtils.i("RxExceptionHandler", e.getMessage());
            // An unresolved host reuses the HTTP value 404 instead of an ERROR code, so callers
            // see it the same as a 404 response.
            RxException ex = new RxException(e, NOT_FOUND);
            ex.setMessage("服务器地址未找到,请检查网络或Url");
            return ex;
        }
        /**
         * token异常
         */
        else if (e instanceof RxTokenException) {
            LogUtils.i("RxExceptionHandler", e.getMessage());
            // Every RxTokenException gets TokenError6, 700001, whatever its own content.
            RxException ex = new RxException(e, ERROR.TokenError6);
            ex.setMessage("Token失效");
            return ex;
        } else {
            LogUtils.i("RxExceptionHandler 统一错误处理 最后精细分析时  ", e.getMessage());
            // Anything not matched above becomes UNKNOWN 1000 and keeps the original message,
            // which may be null.
            RxException ex = new RxException(e, ERROR.UNKNOWN);
            ex.setMessage(e.getMessage());
            return ex;
        }

    }
}

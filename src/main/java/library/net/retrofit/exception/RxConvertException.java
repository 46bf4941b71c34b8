/*
 * Carries an int status code with its own message, and the two-argument constructor replaces the
 * caller's message with a fixed text for seven known token codes.
 */
package library.net.retrofit.exception;

/**
 * 功能：按错误码转换提示信息的异常
 */
public class RxConvertException  extends RuntimeException{

    private int code; //状态码

    private String message;

    /**
     * Leaves message null, so getMessage returns null until setMessage is called.
     */
    public RxConvertException(int code) {
        this.code = code;
    }

    /**
     * For example, code 100005 stores "AccessToken非法" and drops the passed message, while code 42
     * stores the passed message unchanged.
     */
    public RxConvertException(int code, String message) {
        this.code = code;
        switch (code){
            case 100001:
                this.message = "AccessToken过期";
                return;
            case 100002:
                this.message = "用code换取access token值失败";
                return;
            case 100003:
                this.message = "RefreshToken已过期或已失效";
                return;
            case 100004:
                this.message = "用户改密或解除授权导致AccessToken失效";
                return;
            case 100005:
                this.message = "AccessToken非法";
                return;
            case 700001:
                this.message = "token过期";
                return;
            case 700002:
                this.message = "token验证失败";
                return;
            default:
                this.message = message;
                return;
        }

    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns this class's own field, not the message held by RuntimeException.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

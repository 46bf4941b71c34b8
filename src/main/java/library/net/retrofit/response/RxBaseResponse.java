/*
 * Plain mutable bean for the envelope. The payload type is left generic, so one class wraps every
 * answer whatever its data.
 */
package library.net.retrofit.response;

/**
 * The envelope of every API answer: {"code":200,"message":"...","data":{...}}.
 */
public class RxBaseResponse<T> {

    /**
     * A primitive, so it reads as 0 until it is set, never null.
     */
    private int code;

    private String message;

    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RxBaseResponse{code=" + code + ", message='" + message + "', data=" + data + "}";
    }
}

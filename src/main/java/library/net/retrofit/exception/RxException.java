/*
 * Carries a numeric code and an optional user message through the subscriber chain as an unchecked
 * exception, with the underlying failure kept as its cause when one is given.
 */
package library.net.retrofit.exception;

/**
 * Error carried to the subscribers: a code (HTTP status, server code or RxExceptionHandler.ERROR)
 * and a message for the user.
 */
public class RxException extends RuntimeException {

    private int code;

    /**
     * Kept separately from RuntimeException's own message; getMessage returns this field instead.
     */
    private String message;

    /**
     * The message stays null here, so getMessage returns null even though the superclass builds a
     * detail message from the cause.
     */
    public RxException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public RxException(Throwable throwable, int code, String message) {
        super(message, throwable);
        this.code = code;
        this.message = message;
    }

    public RxException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Reads only the field above, so setMessage changes what callers and toString see.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "RxException{code=" + code + ", message='" + message + "'}";
    }
}

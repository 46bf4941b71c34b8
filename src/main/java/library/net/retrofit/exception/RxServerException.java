/*
 * Unchecked exception that pairs the server's non-success code with its message, both fixed at
 * construction.
 */
package library.net.retrofit.exception;

/**
 * The server answered with a code other than success.
 */
public class RxServerException extends RuntimeException {

    private final int code;

    public RxServerException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "RxServerException{code=" + code + ", message='" + getMessage() + "'}";
    }
}
